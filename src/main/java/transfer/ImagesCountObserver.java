/*
 * Observer that, for each new image count, first stores its decimal text in the static
 * Controller.imagesSizeText and then writes the same text into the home screen's images figure.
 */
package transfer;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.StartActivity;

/* Shows the number of images on the home screen and keeps it for the file chooser. */
public final class ImagesCountObserver implements Observer<Integer> {
    public final StartActivity activity;

    public ImagesCountObserver(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        // String.valueOf(Object) is the overload chosen for an Integer, so a null count becomes
        // the text "null" in both places.
        Controller.imagesSizeText = String.valueOf(value);
        activity.binding.getAppBarStart().getContentStart().imagesInfo.sizeText.setText(String.valueOf(value));
    }
}
