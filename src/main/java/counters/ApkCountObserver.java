/*
 * Receives the app count from a LiveData and writes it both to Controller and to the apps card in
 * StartActivity's layout.
 */
package counters;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.StartActivity;

/* Shows the number of installed apps on the home screen and keeps it for the file chooser. */
public final class ApkCountObserver implements Observer<Integer> {
    public final StartActivity activity;
    public final int kind;

    public ApkCountObserver(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        // A null value becomes the text "null", because String.valueOf(Object) is the overload
        // chosen for an Integer.
        Controller.appsSizeText = String.valueOf(value);
        activity.binding.getAppBarStart().getContentStart().apkInfo.sizeText.setText(String.valueOf(value));
    }
}
