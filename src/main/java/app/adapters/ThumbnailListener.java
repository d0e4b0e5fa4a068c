package app.adapters;

import android.graphics.drawable.Drawable;

import r3.d_2;

/**
 * Neither callback changes the load or its target. Each one only passes its arguments to d_2.h.
 */
public final class ThumbnailListener implements i5.g_2<Drawable> {

    @Override
    public final void b(Object model, j5.g_2 target) {
        d_2.h(model, "model");
        d_2.h(target, "target");
    }

    @Override
    public final void a(Object resource, Object model, j5.g_2 target, q4.a_2 dataSource) {
        Drawable drawable = (Drawable) resource;
        d_2.h(model, "model");
        d_2.h(target, "target");
        d_2.h(dataSource, "dataSource");
    }
}
