/*
 * Receives the document count from a LiveData and writes it both to Controller and to the
 * documents card in StartActivity's layout.
 */
package counters;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.StartActivity;

/* Shows the number of documents on the home screen and keeps it for the file chooser. */
public final class DocsCountObserver implements Observer<Integer> {
    public final StartActivity activity;
    public final int kind;

    public DocsCountObserver(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        // A null value becomes the text "null", because String.valueOf(Object) is the overload
        // chosen for an Integer.
        Controller.documentsSizeText = String.valueOf(value);
        activity.binding.getAppBarStart().getContentStart().docsInfo.sizeText.setText(String.valueOf(value));
    }
}
