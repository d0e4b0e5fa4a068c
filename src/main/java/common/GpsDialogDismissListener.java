/*
 * The listener keeps no state, so one shared instance serves every dialog it is set on.
 */
package common;

import android.content.DialogInterface;

/* The home screen's GPS prompt needs nothing done when it closes. */
public final class GpsDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final GpsDialogDismissListener INSTANCE = new GpsDialogDismissListener();

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
