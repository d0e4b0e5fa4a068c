package app.lorvizo.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCallback extends BaseTransientBottomBar.f_2 {

    @Override
    public final void a(Object o) {
        Snackbar snackbar = (Snackbar) o;
    }

    @Override
    public final void b(Object o) {
        Snackbar snackbar = (Snackbar) o;
    }
}
