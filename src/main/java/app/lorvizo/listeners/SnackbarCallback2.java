package app.lorvizo.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Both callbacks only cast their argument, which throws ClassCastException for anything that is
 * not a Snackbar.
 */
public final class SnackbarCallback2 extends BaseTransientBottomBar.f_2 {
    @Override
    public final void a(Object baseTransientBottomBar) {
        Snackbar snackbar = (Snackbar) baseTransientBottomBar;
    }

    @Override
    public final void b(Object baseTransientBottomBar) {
        Snackbar snackbar = (Snackbar) baseTransientBottomBar;
    }
}
