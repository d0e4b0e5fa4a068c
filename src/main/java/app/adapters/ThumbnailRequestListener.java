package app.adapters;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks ignore their arguments, so loads proceed with no extra handling.
 */
public final class ThumbnailRequestListener implements i5.g_2<Drawable> {
    @Override
    public final void b(Object model, j5.g_2 target) {
        // No action is taken here
    }

    @Override
    public final void a(Object resource, Object model, j5.g_2 target, q4.a_2 dataSource) {
        // No action is taken here
    }
}
