/*
 * Glide request listener for Drawable loads that observes success and failure without acting on
 * either.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailRequestListener implements RequestListener<Drawable> {
    /**
     * Returning false leaves Glide's default handling in place, so any error drawable set on the
     * request is shown.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // No action is taken here
        return false;
    }

    /**
     * False here lets Glide set the loaded drawable on the target itself.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // No action is taken here
        return false;
    }
}
