package com.app.wifishare.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.wifishare.activities.work.WorkFortransferFiles;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import f.e_2;

import ui.ActivityDataTransferBinding;
import ui.StorageCategoriesLayoutBinding;

import ic.g0_2;

import java.io.File;
import java.util.Objects;

import lc.l_2;

import nc.k_2;

import u2.q_2;

import ub.h_2;

import zb.p_2;

import helpers.ProgressHolder;
import listeners.TransferProgressListener;

public final class DataTransferActivity extends e_2 implements TransferProgressListener {
    public static final DataTransferActivity.Companion Companion;
    /**
     * fromWifi is static, so it keeps the FROM_WIFI value of the last created instance. It starts
     * as an empty string.
     */
    public static String fromWifi;
    /**
     * returnToStart decides whether Done and exit leave through the normal back handling or by
     * starting StartActivity. This class only ever sets it to false.
     */
    public static boolean returnToStart;
    public final String logTag;
    public ActivityDataTransferBinding binding;
    /**
     * sentCount and totalFiles are written only inside the launched tasks.
     */
    public int sentCount;
    public int totalFiles;

    static {
        fromWifi = "";
        Companion = new DataTransferActivity.Companion();
    }

    public DataTransferActivity() {
        this.logTag = "DataTransfer";
    }

    // Click action of the "Done" button shown once every file has been sent.
    public static void doneAction(DataTransferActivity activity) {
        SplashScreen.resumed = true;
        if (!returnToStart) {
            // This goes to the superclass back handling directly. Calling onBackPressed here would
            // reopen the leave-transfer dialog instead of closing the screen.
            activity.callSuperOnBackPressed();
        } else {
            Intent intent = new Intent(activity, StartActivity.class);
            intent.setFlags(536870912);
            intent.setFlags(1140850688);
            intent.setFlags(268468224);
            activity.startActivity(intent);
            activity.finish();
            yb.b_2.w(new File(activity.getCacheDir().getPath()));
        }
    }

    // Click action of the exit button in the leave-transfer dialog.
    public static void exitDialogAction(Dialog dialog, DataTransferActivity activity) {
        SplashScreen.resumed = true;
        dialog.dismiss();
        if (!returnToStart) {
            activity.callSuperOnBackPressed();
        } else {
            Intent intent = new Intent(activity, StartActivity.class);
            intent.setFlags(536870912);
            intent.setFlags(1140850688);
            intent.setFlags(268468224);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Any RuntimeException while building or showing the dialog is only printed, so the back
        // press then does nothing and the activity stays open.
        try {
            final Dialog dialog = new Dialog(this);
            // Window features must be requested before setContentView, so this call has to stay
            // first.
            dialog.requestWindowFeature(1);
            dialog.setContentView(com.app.smartswitchmobile.transfermydata.R.layout.processing_dialog_layout);
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // A fully transparent window background lets the dialog layout's own shape show
                // without the default frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            final View btnRate = (LinearLayout) dialog.findViewById(com.app.smartswitchmobile.transfermydata.R.id.btnRate);
            View btnExit = dialog.findViewById(com.app.smartswitchmobile.transfermydata.R.id.btnExit);
            ((LinearLayout) btnExit).setOnClickListener(v -> exitDialogAction(dialog, this));
            // The rate button only closes the dialog and keeps the transfer screen open. Leaving
            // happens only through btnExit.
            btnRate.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater()
                .inflate(com.app.smartswitchmobile.transfermydata.R.layout.activity_data_transfer, null, false);
        // missingViewId is set before each lookup, so if a view is not found the exception at the
        // end names the first missing one.
        int missingViewId = com.app.smartswitchmobile.transfermydata.R.id.backBtn;
        ImageView backBtn = (ImageView) o9.a_2.f(view, com.app.smartswitchmobile.transfermydata.R.id.backBtn);
        if (backBtn != null) {
            missingViewId = com.app.smartswitchmobile.transfermydata.R.id.btnDone;
            Button btnDone = (Button) o9.a_2.f(view, com.app.smartswitchmobile.transfermydata.R.id.btnDone);
            if (btnDone != null) {
                missingViewId = com.app.smartswitchmobile.transfermydata.R.id.circleView;
                CircularProgressIndicator circleView = (CircularProgressIndicator) o9.a_2.f(view,
                        com.app.smartswitchmobile.transfermydata.R.id.circleView);
                if (circleView != null) {
                    missingViewId = com.app.smartswitchmobile.transfermydata.R.id.layout1;
                    ConstraintLayout layout1 = (ConstraintLayout) o9.a_2.f(view,
                            com.app.smartswitchmobile.transfermydata.R.id.layout1);
                    if (layout1 != null) {
                        missingViewId = com.app.smartswitchmobile.transfermydata.R.id.llTabBar;
                        LinearLayout llTabBar = (LinearLayout) o9.a_2.f(view,
                                com.app.smartswitchmobile.transfermydata.R.id.llTabBar);
                        if (llTabBar != null) {
                            missingViewId = com.app.smartswitchmobile.transfermydata.R.id.percent_age;
                            TextView percentAge = (TextView) o9.a_2.f(view,
                                    com.app.smartswitchmobile.transfermydata.R.id.percent_age);
                            if (percentAge != null) {
                                missingViewId = com.app.smartswitchmobile.transfermydata.R.id.tabBar;
                                View tabBarView = o9.a_2.f(view, com.app.smartswitchmobile.transfermydata.R.id.tabBar);
                                if (tabBarView != null) {
                                    StorageCategoriesLayoutBinding tabBar = StorageCategoriesLayoutBinding.bind(tabBarView);
                                    missingViewId = com.app.smartswitchmobile.transfermydata.R.id.tickGreen;
                                    ImageView tickGreen = (ImageView) o9.a_2.f(view,
                                            com.app.smartswitchmobile.transfermydata.R.id.tickGreen);
                                    if (tickGreen != null) {
                                        missingViewId = com.app.smartswitchmobile.transfermydata.R.id.title;
                                        // title and toolBar are only checked for presence. They
                                        // are not passed to the binding.
                                        if ((TextView) o9.a_2.f(view,
                                                com.app.smartswitchmobile.transfermydata.R.id.title) != null) {
                                            missingViewId = com.app.smartswitchmobile.transfermydata.R.id.toolBar;
                                            if ((RelativeLayout) o9.a_2.f(view,
                                                    com.app.smartswitchmobile.transfermydata.R.id.toolBar) != null) {
                                                missingViewId = com.app.smartswitchmobile.transfermydata.R.id.totalData;
                                                TextView totalData = (TextView) o9.a_2.f(view,
                                                        com.app.smartswitchmobile.transfermydata.R.id.totalData);
                                                if (totalData != null) {
                                                    missingViewId = com.app.smartswitchmobile.transfermydata.R.id.totalSend;
                                                    TextView totalSend = (TextView) o9.a_2.f(view,
                                                            com.app.smartswitchmobile.transfermydata.R.id.totalSend);
                                                    if (totalSend != null) {
                                                        missingViewId = com.app.smartswitchmobile.transfermydata.R.id.transferringTo;
                                                        TextView transferringTo = (TextView) o9.a_2.f(view,
                                                                com.app.smartswitchmobile.transfermydata.R.id.transferringTo);
                                                        if (transferringTo != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            this.binding = new ActivityDataTransferBinding(root, backBtn,
                                                                    btnDone, circleView, layout1, llTabBar, percentAge,
                                                                    tabBar, tickGreen, totalData, totalSend,
                                                                    transferringTo);
                                                            this.setContentView(root);

                                                            this.binding.backBtn.setOnClickListener(v -> onBackPressed());
                                                            Controller.context = this;
                                                            // String.valueOf turns an absent extra into the text
                                                            // "null", so pendingStatus, deviceName and fromWifi
                                                            // are never null. A missing DEVICE_NAME shows as
                                                            // "Transferring to: null".
                                                            Controller.pendingStatus = String.valueOf(this.getIntent()
                                                                    .getStringExtra("HOST_ADDRESS"));
                                                            Log.e("checkHost",
                                                                    a0.e_2.e("").append(Controller.pendingStatus).toString());
                                                            String deviceName = String.valueOf(this.getIntent()
                                                                    .getStringExtra("DEVICE_NAME"));
                                                            fromWifi = String.valueOf(this.getIntent()
                                                                    .getStringExtra("FROM_WIFI"));

                                                            this.binding.transferringTo.setText("Transferring to: " + deviceName);
                                                            // The listener is registered before the work is
                                                            // queued, so progress callbacks from the first file
                                                            // already reach this activity.
                                                            ProgressHolder.progressChangListener = this;
                                                            Log.e("HelperJordan", "setProgressChangListener");
                                                            // Work is queued only when HOST_ADDRESS was passed.
                                                            // Without it nothing is sent, and returnToStart is
                                                            // cleared so Done and exit fall back to the normal
                                                            // back handling.
                                                            if (this.getIntent().hasExtra("HOST_ADDRESS")) {
                                                                try {
                                                                    q_2.a_2 builder = new u2.l_2.a_2(WorkFortransferFiles.class);
                                                                    d3.p_2 workSpec = builder.b;
                                                                    workSpec.q = true;
                                                                    workSpec.r = 1;
                                                                    u2.l_2 workRequest = (u2.l_2) builder.b();
                                                                    u2.p_2.c().b(workRequest);
                                                                } catch (IllegalStateException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else {
                                                                returnToStart = false;
                                                                Toast.makeText(this, "Connection Terminated", 0).show();
                                                            }

                                                            this.binding.btnDone.setOnClickListener(v -> doneAction(this));
                                                            this.binding.tabBar.imagesLayout.setOnClickListener(v -> {
                                                            });
                                                            this.binding.tabBar.videoLayout.setOnClickListener(v -> {
                                                            });
                                                            this.binding.tabBar.musicLayout.setOnClickListener(v -> {
                                                            });
                                                            this.binding.tabBar.documentsLayout.setOnClickListener(v -> {
                                                            });
                                                            this.binding.tabBar.apkLayout.setOnClickListener(v -> {
                                                            });
                                                            this.binding.tabBar.imagesLayout.setOnClickListener(v -> {
                                                            });
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId));
        throw new NullPointerException(message);
    }

    /**
     * Called for each progress step of the current file. The view update runs inside the launched
     * task, not in this method.
     */
    @Override
    public final void onProgressChanged(String fileName, int progress) {
        Log.e("checkReceive", "====== File      " + progress + "  ===========  " + fileName);
        mc.c_2 dispatcher = g0_2.a;

        // Updates the progress views on the main dispatcher.
        final class ProgressTask extends h_2 implements p_2 {
            public ProgressTask(sb.d_2 completion) {
                super(completion);
            }

            /**
             * This builds a fresh task bound to the given continuation and runs its body at once
             * with the unit value. The same pattern is repeated in every task class here.
             */
            @Override
            public final Object d(Object scope, Object continuation) {
                sb.d_2 completion = (sb.d_2) continuation;
                ProgressTask task = new ProgressTask(completion);
                qb.h_2 unit = qb.h_2.a;
                task.j(unit);
                return unit;
            }

            @Override
            public final Object j(Object result) {
                k_2.t(result);
                DataTransferActivity.this.binding.circleView.setProgress(progress);
                DataTransferActivity.this.binding.percentAge.setText(progress + "%");
                return qb.h_2.a;
            }

            @Override
            public final sb.d_2<qb.h_2> a(Object value, sb.d_2<?> completion) {
                return (sb.d_2<qb.h_2>) (sb.d_2) new ProgressTask((sb.d_2) completion);
            }
        }
        i.c_2.c(u0.d_2.b(l_2.a), new ProgressTask(null));
    }

    /**
     * totalFiles is assigned inside the launched task, not here. Until that task runs, totalFiles
     * stays 0, and a finish callback handled before it matches neither branch in
     * onTransferFinished.
     */
    @Override
    public final void onTotalFilesCounted(int count) {
        mc.c_2 dispatcher = g0_2.a;

        // Stores the total file count and refreshes the counter text on the main dispatcher.
        final class TotalFilesTask extends h_2 implements p_2 {
            public TotalFilesTask(sb.d_2 completion) {
                super(completion);
            }

            @Override
            public final Object d(Object scope, Object continuation) {
                sb.d_2 completion = (sb.d_2) continuation;
                TotalFilesTask task = new TotalFilesTask(completion);
                qb.h_2 unit = qb.h_2.a;
                task.j(unit);
                return unit;
            }

            @Override
            public final Object j(Object result) {
                k_2.t(result);
                Log.e(DataTransferActivity.this.logTag, a0.e_2.e("totalFiles:   ").append(count).toString());
                DataTransferActivity.this.totalFiles = count;
                DataTransferActivity.this.binding.totalSend.setText(a0.e_2.e("Sent  ")
                        .append(DataTransferActivity.this.sentCount).append(" out of ")
                        .append(DataTransferActivity.this.totalFiles).append(' ').toString());
                return qb.h_2.a;
            }

            @Override
            public final sb.d_2<qb.h_2> a(Object value, sb.d_2<?> completion) {
                return (sb.d_2<qb.h_2>) (sb.d_2) new TotalFilesTask((sb.d_2) completion);
            }
        }
        i.c_2.c(u0.d_2.b(l_2.a), new TotalFilesTask(null));
    }

    @Override
    public final void onTransferFinished(String fileName) {
        mc.c_2 dispatcher = g0_2.a;

        // Counts the finished file and shows the completion views once all files are sent.
        final class TransferFinishedTask extends h_2 implements p_2 {
            public TransferFinishedTask(sb.d_2 completion) {
                super(completion);
            }

            @Override
            public final Object d(Object scope, Object continuation) {
                sb.d_2 completion = (sb.d_2) continuation;
                TransferFinishedTask task = new TransferFinishedTask(completion);
                qb.h_2 unit = qb.h_2.a;
                task.j(unit);
                return unit;
            }

            @Override
            public final Object j(Object result) {
                k_2.t(result);
                DataTransferActivity activity = DataTransferActivity.this;
                int sent = activity.sentCount + 1;
                activity.sentCount = sent;
                int total = activity.totalFiles;
                // With totalFiles = 3, the first two callbacks show "Sent  1 out of 3 " and "Sent
                // 2 out of 3 " and reset the ring. The third switches to the completed views. Any
                // further callback leaves sent above total, so neither branch runs and the success
                // views stay.
                if (sent < total) {
                    activity.binding.totalSend.setText(a0.e_2.e("Sent  ")
                            .append(DataTransferActivity.this.sentCount).append(" out of ")
                            .append(DataTransferActivity.this.totalFiles).append(' ').toString());
                    // The ring is reset so the next file's progress starts from zero.
                    DataTransferActivity.this.binding.circleView.setProgress(0);
                } else if (sent == total) {
                    activity.binding.totalSend.setText("Data Sent Successfully!");
                    // The progress layout is hidden and the tick, the Done button and the tab bar
                    // are shown together, so the Done action is only reachable after every file is
                    // counted.
                    DataTransferActivity.this.binding.layout1.setVisibility(8);
                    DataTransferActivity.this.binding.tickGreen.setVisibility(0);
                    DataTransferActivity.this.binding.btnDone.setVisibility(0);
                    DataTransferActivity.this.binding.llTabBar.setVisibility(0);

                    final class FollowUpTask extends h_2 implements p_2 {
                        public FollowUpTask(sb.d_2 completion) {
                            super(completion);
                        }

                        @Override
                        public final Object d(Object scope, Object continuation) {
                            sb.d_2 completion = (sb.d_2) continuation;
                            FollowUpTask task = new FollowUpTask(completion);
                            qb.h_2 unit = qb.h_2.a;
                            task.j(unit);
                            return unit;
                        }

                        @Override
                        public final Object j(Object result) {
                            k_2.t(result);
                            return qb.h_2.a;
                        }

                        @Override
                        public final sb.d_2<qb.h_2> a(Object value, sb.d_2<?> completion) {
                            return (sb.d_2<qb.h_2>) (sb.d_2) new FollowUpTask((sb.d_2) completion);
                        }
                    }
                    mc.c_2 dispatcher = g0_2.a;
                    i.c_2.c(u0.d_2.b(l_2.a), new FollowUpTask(null));
                }

                return qb.h_2.a;
            }

            @Override
            public final sb.d_2<qb.h_2> a(Object value, sb.d_2<?> completion) {
                return (sb.d_2<qb.h_2>) (sb.d_2) new TransferFinishedTask((sb.d_2) completion);
            }
        }
        // The task is launched before fileName is checked. A null fileName therefore still
        // increments sentCount and only then throws here.
        i.c_2.c(u0.d_2.b(l_2.a), new TransferFinishedTask(null));
        String tag = this.logTag;
        Objects.requireNonNull(fileName);
        Log.e(tag, "onTransferFinished: " + fileName);
    }

    public static final class Companion {
    }

    /**
     * This bypasses the overridden onBackPressed, which always shows a dialog rather than leaving.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
