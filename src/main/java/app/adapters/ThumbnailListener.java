/*
 * Glide request listener that ImageAdapter attaches to every thumbnail load, leaving both outcomes
 * to Glide's default handling.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

/**
 * Neither callback changes the load or its target.
 * Each one only checks that its arguments are not null.
 */
public final class ThumbnailListener implements RequestListener<Drawable> {

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The Kotlin null checks throw NullPointerException if Glide passes a null model or
        // target.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false leaves it to Glide to apply its error handling to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Returning false leaves it to Glide to set the loaded drawable on imgThumb.
        return false;
    }
}
