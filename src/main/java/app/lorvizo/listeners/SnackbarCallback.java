/*
 * Snackbar callback whose show and dismiss hooks only cast their argument to Snackbar and do
 * nothing more; any other argument type throws ClassCastException.
 */
package app.lorvizo.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback {

    @Override
    public final void onDismissed(Object o, int event) {
        Snackbar snackbar = (Snackbar) o;
    }

    @Override
    public final void onShown(Object o) {
        Snackbar snackbar = (Snackbar) o;
    }
}
