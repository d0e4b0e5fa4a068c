package app.adapters;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks do nothing, so registering this listener has no effect.
 */
public final class DrawableRequestListener implements i5.g_2<Drawable> {

	@Override
	public final void a(Object resource, Object model, j5.g_2 target, q4.a_2 dataSource) {
		// No action needed
	}

	@Override
	public final void b(Object model, j5.g_2 target) {
		// No action needed
	}
	
}
