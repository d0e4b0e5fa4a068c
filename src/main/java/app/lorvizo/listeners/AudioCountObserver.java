/*
 * Takes each new audio file count and writes it as text to the static Controller.audioSizeText and
 * to the home screen's audio size label.
 */
package app.lorvizo.listeners;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.StartActivity;

/* Shows the number of audio files on the home screen and keeps it for the file chooser. */
public final class AudioCountObserver implements Observer<Integer> {
    public final StartActivity activity;

    public AudioCountObserver(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        // String.valueOf turns a null count into the text "null", which then shows in both places.
        Controller.audioSizeText = String.valueOf(value);
        activity.binding.getAppBarStart().getContentStart().audioInfo.sizeText.setText(String.valueOf(value));
    }
}
