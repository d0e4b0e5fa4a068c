/*
 * Observer that copies each new used-space string unchanged into the home screen's usedSpace text
 * view, looking the view up through the activity's binding on every call rather than caching it.
 */
package transfer;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.StartActivity;

/* Shows the used storage on the home screen. */
public final class UsedSpaceObserver implements Observer<String> {
    public final StartActivity activity;
    public final int kind;

    public UsedSpaceObserver(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        activity.binding.getAppBarStart().getContentStart().usedSpace.setText(value);
    }
}
