/*
 * Click handler whose behaviour is picked by kind. Only kind 2 acts, by sending host's back press;
 * every other kind does nothing.
 */
package app.lorvizo.listeners;

import android.view.View;

import com.app.lorvizo.activities.PremiumActivity;

/** Kind 2 goes back from PremiumActivity. */
public final class BackClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public BackClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // host must be a PremiumActivity when kind is 2, or the cast throws ClassCastException.
        if (kind == 2) {
            ((PremiumActivity) host).onBackPressed();
        }
    }
}
