/*
 * Observer of a Float percentage that reaches the home screen's content through the activity's
 * binding on every change and sets both the disk progress bar and its text label.
 */
package storagestats;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.StartActivity;

import ui.ScannerLayout;

/* Shows the share of storage in use on the home screen. */
public final class DiskPercentObserver implements Observer<Float> {
    public final StartActivity activity;

    public DiskPercentObserver(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Float value) {
        ScannerLayout content = activity.binding.getAppBarStart().getContentStart();
        // Both views get the same rounded value, so 42.5 becomes position 43 and the text "43%".
        content.diskProgress.setProgress(Math.round(value));
        content.diskPercent.setText(Math.round(value) + "%");
    }
}
