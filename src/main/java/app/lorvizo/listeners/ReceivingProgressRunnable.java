/*
 * Applies one progress value to the receiving screen. It is a Runnable so it can be posted to the
 * thread that owns the views. Each run sets the bar and the percent label. Once the value reaches
 * 99, it switches the screen to its finished state: the progress widgets are hidden, the success
 * and finish views are shown, and onTransferComplete is called. The activity's binding must be set
 * before any run, or UninitializedPropertyAccessException is thrown.
 */
package app.lorvizo.listeners;

import android.view.View;

import com.app.lorvizo.activities.ReceivingDataActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.ReceivingDataBinding;

public final class ReceivingProgressRunnable implements Runnable {
    public final ReceivingDataActivity activity;
    /**
     * The percentage fixed when the runnable is created; it is used as given for both the bar and
     * the label, so 42 shows "42%".
     */
    public final int progress;

    public ReceivingProgressRunnable(ReceivingDataActivity receivingDataActivity, int progress) {
        this.activity = receivingDataActivity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ReceivingDataActivity activity = this.activity;
        int i = progress;
        ReceivingDataActivity.Companion companion = ReceivingDataActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ReceivingDataBinding receivingDataBinding = activity.binding;
        if (receivingDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        receivingDataBinding.progressBar.setProgress(i);
        ReceivingDataBinding receivingDataBinding2 = activity.binding;
        if (receivingDataBinding2 != null) {
            receivingDataBinding2.progressText.setText(i + "%");
            // Completion is taken at 99 or above, not at 100. A value of 99 already ends the
            // transfer view, while 98 only updates the bar and the label.
            if (i >= 99) {
                ReceivingDataBinding receivingDataBinding3 = activity.binding;
                if (receivingDataBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                receivingDataBinding3.statusText.setText("Data Received Successfully!");
                ReceivingDataBinding receivingDataBinding4 = activity.binding;
                if (receivingDataBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                receivingDataBinding4.progressBar.setVisibility(View.GONE);
                ReceivingDataBinding receivingDataBinding5 = activity.binding;
                if (receivingDataBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                receivingDataBinding5.progressLayout.setVisibility(View.GONE);
                ReceivingDataBinding receivingDataBinding6 = activity.binding;
                if (receivingDataBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                receivingDataBinding6.progressText.setVisibility(View.GONE);
                ReceivingDataBinding receivingDataBinding7 = activity.binding;
                if (receivingDataBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                receivingDataBinding7.successView.setVisibility(View.VISIBLE);
                ReceivingDataBinding receivingDataBinding8 = activity.binding;
                if (receivingDataBinding8 != null) {
                    receivingDataBinding8.finishView.setVisibility(View.VISIBLE);
                    // The callback comes only after every view has been switched, and only from
                    // this branch. It fires again on each later run posted with 99 or more.
                    activity.onTransferComplete();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Below 99 the run stops here, leaving the success and finish views as they were.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
