/*
 * Observer that puts each new free-space string, with no formatting of its own, into the home
 * screen's freeSpace text view through the activity's binding.
 */
package transfer;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.StartActivity;

/* Shows the free storage on the home screen. */
public final class FreeSpaceObserver implements Observer<String> {
    public final StartActivity activity;

    public FreeSpaceObserver(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        activity.binding.getAppBarStart().getContentStart().freeSpace.setText(value);
    }
}
