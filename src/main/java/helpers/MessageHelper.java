/*
 * Wraps one Context to build toasts from string resources and their format arguments.
 */
package helpers;

import android.content.Context;
import android.widget.Toast;
import androidx.annotation.StringRes;

/* Makes the short messages a screen shows from its string resources. */
public class MessageHelper {
    public final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public Toast message(@StringRes int resId, Object... args) {
        // The toast is only built here; callers must call show() on it.
        return Toast.makeText(context, context.getString(resId, args), Toast.LENGTH_SHORT);
    }
}
