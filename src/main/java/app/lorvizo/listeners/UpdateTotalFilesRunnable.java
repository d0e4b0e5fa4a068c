/*
 * Records how many files the receiving screen should expect and refreshes its status line. It is a
 * Runnable so it can be posted to the thread that owns the views.
 */
package app.lorvizo.listeners;

import android.util.Log;

import com.app.lorvizo.activities.ReceivingDataActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.ReceivingDataBinding;

public final class UpdateTotalFilesRunnable implements Runnable {
    public final ReceivingDataActivity activity;
    public final int count;

    public UpdateTotalFilesRunnable(ReceivingDataActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void run() {
        ReceivingDataActivity activity = this.activity;
        int count = this.count;
        ReceivingDataActivity.Companion companion = ReceivingDataActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.e(activity.tag, "totalFiles:   " + count);
        // totalFiles is written before the text is built, so the line always shows the new total.
        // For example, receivedCount 2 and count 7 give "Received  2 out of 7 ".
        activity.totalFiles = count;
        ReceivingDataBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.statusText.setText("Received  " + activity.receivedCount + " out of " + activity.totalFiles + ' ');
    }
}
