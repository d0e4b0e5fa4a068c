/*
 * Gives subclasses a one-call way to show a short toast, using the activity itself as the context.
 */
package app.lorvizo.listeners;

import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

/* The base of the app's activities: an AppCompatActivity that shows short messages. */
public class ScreenHost extends AppCompatActivity {
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
