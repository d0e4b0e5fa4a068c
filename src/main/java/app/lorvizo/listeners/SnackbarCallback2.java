/*
 * A Snackbar show and dismiss callback whose handlers only cast the given bar to Snackbar. If any
 * other type is passed, the cast throws ClassCastException; otherwise nothing happens on either
 * event.
 */
package app.lorvizo.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCallback2 extends BaseTransientBottomBar.BaseCallback {
    @Override
    public final void onDismissed(Object baseTransientBottomBar, int event) {
        Snackbar snackbar = (Snackbar) baseTransientBottomBar;
    }

    @Override
    public final void onShown(Object baseTransientBottomBar) {
        Snackbar snackbar = (Snackbar) baseTransientBottomBar;
    }
}
