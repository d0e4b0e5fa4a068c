/*
 * Shows the progress of an outgoing file transfer and lets the user leave once it is done.
 * onCreate checks and binds the layout, reads the host, device name and Wi-Fi extras, and
 * registers the activity as ProgressHolder.progressListener. When HOST_ADDRESS is present it
 * queues a WorkFortransferFiles request. onTotalFilesCounted, onProgressChanged and
 * onTransferFinished each hand their view update to a coroutine on the main dispatcher, and
 * sentCount and totalFiles are read and written only inside those tasks. The completion views
 * appear only if the total count has been stored before the last file finishes; Done and the exit
 * dialog then leave either through normal back handling or by starting StartActivity.
 */
package com.app.lorvizo.activities;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.lorvizo.listeners.TotalFilesCounterCoroutine;
import com.app.wifishare.activities.work.WorkFortransferFiles;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.ActivityDataTransferBinding;
import ui.StorageCategoriesLayoutBinding;

import java.io.File;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import helpers.ProgressHolder;
import listeners.TransferProgressListener;

public final class DataTransferActivity extends AppCompatActivity implements TransferProgressListener {
    /**
     * Instance of the empty nested Companion class, created in the static initializer; nothing is
     * reached through it in this class.
     */
    public static final DataTransferActivity.Companion Companion;
    /**
     * Set in onCreate from the FROM_WIFI extra, so it holds the text "null" when the extra is
     * absent; this class only writes it.
     */
    public static String fromWifi;
    /**
     * returnToStart decides whether Done and exit leave through the normal back handling or by
     * starting StartActivity. It is set when the work is queued and cleared when nothing is sent.
     */
    public static boolean returnToStart;
    /**
     * Tag for the total-files and finished-file logs; the other logs use their own literal tags.
     */
    public final String logTag;
    /**
     * Assigned only after every required view was found in onCreate, and every progress callback
     * dereferences it, so the callbacks rely on onCreate having completed.
     */
    public ActivityDataTransferBinding binding;
    /**
     * Files finished so far, raised by one in each onTransferFinished task. It starts at 0 for
     * each activity instance and is never reset here.
     */
    public int sentCount;
    /**
     * Total reported by onTotalFilesCounted; it stays 0 until that callback's task has run, which
     * decides which branch onTransferFinished takes.
     */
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
        // Sets SplashScreen.resumed before either way out, as exitDialogAction does.
        SplashScreen.resumed = true;
        // Calling the superclass back handling skips this class's onBackPressed override, so the
        // leave dialog does not open again and the activity is popped normally.
        if (!returnToStart) {
            activity.callSuperOnBackPressed();
        } else {
            Intent intent = new Intent(activity, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(1140850688);
            intent.setFlags(268468224);
            activity.startActivity(intent);
            // finish keeps this screen off the back stack once StartActivity is shown; the code
            // after it still runs in this call.
            activity.finish();
            // Deletes the app cache directory and everything in it. Only the Done path does this;
            // leaving through the exit dialog keeps the cache.
            FilesKt.deleteRecursively(new File(activity.getCacheDir().getPath()));
        }
    }

    // Click action of the exit button in the leave-transfer dialog.
    public static void exitDialogAction(Dialog dialog, DataTransferActivity activity) {
        SplashScreen.resumed = true;
        // The dialog is dismissed before the activity goes away, so its window is not still
        // attached to a finishing activity.
        dialog.dismiss();
        if (!returnToStart) {
            activity.callSuperOnBackPressed();
        } else {
            Intent intent = new Intent(activity, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(1140850688);
            intent.setFlags(268468224);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(com.app.smartswitchmobile.transfermydata.R.layout.processing_dialog_layout);
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // A colour of 0 is fully transparent, so only the dialog layout's own background
                // is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            // The LinearLayout casts can throw ClassCastException, which the surrounding catch
            // also absorbs.
            final View btnRate = (LinearLayout) dialog.findViewById(com.app.smartswitchmobile.transfermydata.R.id.btnRate);
            View btnExit = dialog.findViewById(com.app.smartswitchmobile.transfermydata.R.id.btnExit);
            ((LinearLayout) btnExit).setOnClickListener(v -> exitDialogAction(dialog, this));
            btnRate.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and then checked view by view. Before each lookup
        // missingViewId is set to the id being checked, so the exception at the end names the
        // first absent view. For example, if btnDone is missing, the nesting falls through with
        // missingViewId equal to btnDone's id.
        View view = getLayoutInflater()
                .inflate(com.app.smartswitchmobile.transfermydata.R.layout.activity_data_transfer, null, false);
        int missingViewId = com.app.smartswitchmobile.transfermydata.R.id.backBtn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(view, com.app.smartswitchmobile.transfermydata.R.id.backBtn);
        if (backBtn != null) {
            missingViewId = com.app.smartswitchmobile.transfermydata.R.id.btnDone;
            Button btnDone = (Button) ViewBindings.findChildViewById(view, com.app.smartswitchmobile.transfermydata.R.id.btnDone);
            if (btnDone != null) {
                missingViewId = com.app.smartswitchmobile.transfermydata.R.id.circleView;
                CircularProgressIndicator circleView = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                        com.app.smartswitchmobile.transfermydata.R.id.circleView);
                if (circleView != null) {
                    missingViewId = com.app.smartswitchmobile.transfermydata.R.id.layout1;
                    ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            com.app.smartswitchmobile.transfermydata.R.id.layout1);
                    if (layout1 != null) {
                        missingViewId = com.app.smartswitchmobile.transfermydata.R.id.llTabBar;
                        LinearLayout llTabBar = (LinearLayout) ViewBindings.findChildViewById(view,
                                com.app.smartswitchmobile.transfermydata.R.id.llTabBar);
                        if (llTabBar != null) {
                            missingViewId = com.app.smartswitchmobile.transfermydata.R.id.percent_age;
                            TextView percentAge = (TextView) ViewBindings.findChildViewById(view,
                                    com.app.smartswitchmobile.transfermydata.R.id.percent_age);
                            if (percentAge != null) {
                                missingViewId = com.app.smartswitchmobile.transfermydata.R.id.tabBar;
                                View tabBarView = ViewBindings.findChildViewById(view, com.app.smartswitchmobile.transfermydata.R.id.tabBar);
                                if (tabBarView != null) {
                                    StorageCategoriesLayoutBinding tabBar = StorageCategoriesLayoutBinding.bind(tabBarView);
                                    missingViewId = com.app.smartswitchmobile.transfermydata.R.id.tickGreen;
                                    ImageView tickGreen = (ImageView) ViewBindings.findChildViewById(view,
                                            com.app.smartswitchmobile.transfermydata.R.id.tickGreen);
                                    if (tickGreen != null) {
                                        missingViewId = com.app.smartswitchmobile.transfermydata.R.id.title;
                                        // title and toolBar must exist, but neither is kept in the
                                        // binding.
                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                com.app.smartswitchmobile.transfermydata.R.id.title) != null) {
                                            missingViewId = com.app.smartswitchmobile.transfermydata.R.id.toolBar;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                                    com.app.smartswitchmobile.transfermydata.R.id.toolBar) != null) {
                                                missingViewId = com.app.smartswitchmobile.transfermydata.R.id.totalData;
                                                TextView totalData = (TextView) ViewBindings.findChildViewById(view,
                                                        com.app.smartswitchmobile.transfermydata.R.id.totalData);
                                                if (totalData != null) {
                                                    missingViewId = com.app.smartswitchmobile.transfermydata.R.id.totalSend;
                                                    TextView totalSend = (TextView) ViewBindings.findChildViewById(view,
                                                            com.app.smartswitchmobile.transfermydata.R.id.totalSend);
                                                    if (totalSend != null) {
                                                        missingViewId = com.app.smartswitchmobile.transfermydata.R.id.transferringTo;
                                                        TextView transferringTo = (TextView) ViewBindings.findChildViewById(view,
                                                                com.app.smartswitchmobile.transfermydata.R.id.transferringTo);
                                                        if (transferringTo != null) {
                                                            // The root is cast to LinearLayout; a different root
                                                            // type throws ClassCastException here.
                                                            LinearLayout root = (LinearLayout) view;
                                                            this.binding = new ActivityDataTransferBinding(root, backBtn,
                                                                    btnDone, circleView, layout1, llTabBar, percentAge,
                                                                    tabBar, tickGreen, totalData, totalSend,
                                                                    transferringTo);
                                                            this.setContentView(root);

                                                            // The toolbar back button goes through the
                                                            // overridden onBackPressed, so it shows the same
                                                            // leave dialog as the system back key.
                                                            this.binding.backBtn.setOnClickListener(v -> onBackPressed());
                                                            // Controller.appContext and Controller.receiverHost
                                                            // are both assigned before the work request is
                                                            // queued below.
                                                            Controller.appContext = this;
                                                            // String.valueOf turns an absent extra into the text
                                                            // "null", so receiverHost, deviceName and fromWifi
                                                            // are never null. A missing DEVICE_NAME shows as
                                                            // "Transferring to: null".
                                                            Controller.receiverHost = String.valueOf(this.getIntent()
                                                                    .getStringExtra("HOST_ADDRESS"));
                                                            Log.e("checkHost",
                                                                    new StringBuilder("").append(Controller.receiverHost).toString());
                                                            String deviceName = String.valueOf(this.getIntent()
                                                                    .getStringExtra("DEVICE_NAME"));
                                                            fromWifi = String.valueOf(this.getIntent()
                                                                    .getStringExtra("FROM_WIFI"));

                                                            this.binding.transferringTo.setText("Transferring to: " + deviceName);
                                                            // The listener is registered before the work is
                                                            // queued, so callbacks from the transfer reach this
                                                            // instance. A later instance replaces it.
                                                            ProgressHolder.progressListener = this;
                                                            Log.e("HelperJordan", "setProgressChangListener");
                                                            // hasExtra checks whether the extra is really there,
                                                            // unlike receiverHost, which holds "null" when it is
                                                            // absent. Without HOST_ADDRESS, returnToStart
                                                            // becomes false, a short toast appears, no work is
                                                            // queued and the progress views stay in their
                                                            // initial state.
                                                            if (this.getIntent().hasExtra("HOST_ADDRESS")) {
                                                                try {
                                                                    // Set before queueing, so it stays true even when
                                                                    // enqueue throws and the exception is caught.
                                                                    returnToStart = true;
                                                                    WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WorkFortransferFiles.class);
                                                                    // If the app's expedited quota is used up, the
                                                                    // request runs as ordinary work instead of being
                                                                    // rejected.
                                                                    builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                                                                    OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();
                                                                    // The context-free getInstance throws
                                                                    // IllegalStateException when WorkManager has not
                                                                    // been initialized; that case is only printed, and
                                                                    // nothing is sent.
                                                                    WorkManager.getInstance().enqueue(workRequest);
                                                                } catch (IllegalStateException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else {
                                                                returnToStart = false;
                                                                Toast.makeText(this, "Connection Terminated", 0).show();
                                                            }

                                                            // btnDone becomes visible only in the completion
                                                            // branch of onTransferFinished.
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
                                                            // This is the only normal exit; reaching the code
                                                            // after the nesting means a required view was
                                                            // absent.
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
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onProgressChanged(String fileName, int progress) {
        Log.e("checkReceive", "====== File      " + progress + "  ===========  " + fileName);

        // Updates the progress views on the main dispatcher.
        final class ProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public ProgressTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                ProgressTask task = new ProgressTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                DataTransferActivity.this.binding.circleView.setProgress(progress);
                // A progress of 42 shows as "42%" next to the circle set to 42.
                DataTransferActivity.this.binding.percentAge.setText(progress + "%");
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ProgressTask((Continuation) completion);
            }
        }
        // Each call launches in a new scope on the main dispatcher, so the views are touched only
        // on the UI thread whatever thread called in.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressTask(null));
    }

    @Override
    public final void onTotalFilesCounted(int count) {

        // Stores the total file count and refreshes the counter text on the main dispatcher.
        final class TotalFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public TotalFilesTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                TotalFilesTask task = new TotalFilesTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                Log.e(DataTransferActivity.this.logTag, new StringBuilder("totalFiles:   ").append(count).toString());
                // Storing the total here, on the main dispatcher, keeps it in step with the
                // sentCount updates made by the finished-file tasks.
                DataTransferActivity.this.totalFiles = count;
                // With sentCount 3 and count 10 the text reads "Sent  3 out of 10 ", with two
                // spaces after Sent and a trailing space.
                DataTransferActivity.this.binding.totalSend.setText(new StringBuilder("Sent  ")
                        .append(DataTransferActivity.this.sentCount).append(" out of ")
                        .append(DataTransferActivity.this.totalFiles).append(' ').toString());
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new TotalFilesTask((Continuation) completion);
            }
        }
        // The total is stored only when this task runs, not when the callback returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TotalFilesTask(null));
    }

    @Override
    public final void onTransferFinished(String fileName) {

        // Counts the finished file and shows the completion views once all files are sent.
        final class TransferFinishedTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public TransferFinishedTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                TransferFinishedTask task = new TransferFinishedTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                DataTransferActivity activity = DataTransferActivity.this;
                // Example with totalFiles 3: the first two finishes show "Sent  1 out of 3" and
                // "Sent  2 out of 3", and the third takes the completion branch. If totalFiles is
                // still 0, or more files finish than were counted, sent is larger than total and
                // neither branch runs.
                int sent = activity.sentCount + 1;
                activity.sentCount = sent;
                int total = activity.totalFiles;
                if (sent < total) {
                    activity.binding.totalSend.setText(new StringBuilder("Sent  ")
                            .append(DataTransferActivity.this.sentCount).append(" out of ")
                            .append(DataTransferActivity.this.totalFiles).append(' ').toString());
                    // The circle is reset so the next file's progress starts from zero.
                    DataTransferActivity.this.binding.circleView.setProgress(0);
                } else if (sent == total) {
                    // Completion uses a single equality test, so these views are switched only
                    // once, when the count first reaches the total.
                    activity.binding.totalSend.setText("Data Sent Successfully!");
                    // GONE hides the progress area; the tick, Done button and tab bar become
                    // VISIBLE.
                    DataTransferActivity.this.binding.layout1.setVisibility(8);
                    DataTransferActivity.this.binding.tickGreen.setVisibility(0);
                    DataTransferActivity.this.binding.btnDone.setVisibility(0);
                    DataTransferActivity.this.binding.llTabBar.setVisibility(0);

                    // A further coroutine from TotalFilesCounterCoroutine, given this activity, is
                    // launched only on the completion branch.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TotalFilesCounterCoroutine(DataTransferActivity.this, null));
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new TransferFinishedTask((Continuation) completion);
            }
        }
        // launch returns before the task runs, so the log below can be written before sentCount
        // changes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferFinishedTask(null));
        String tag = this.logTag;
        // A null fileName throws here, after the counting task has already been launched, so the
        // count still advances.
        Objects.requireNonNull(fileName);
        Log.e(tag, "onTransferFinished: " + fileName);
    }

    public static final class Companion {
    }

    /**
     * Exposes the superclass back handling to the static click actions while leaving the
     * overridden dialog behaviour in place for back presses.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
