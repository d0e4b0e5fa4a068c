/*
 * Holds an ImageView and its LinearLayout container as final fields; the rootView argument is not
 * stored.
 */
package ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageContainerBinding {

    public ImageContainerBinding(final LinearLayout rootView, final ImageView icon,
                                 final LinearLayout container) {
        this.icon = icon;
        this.container = container;
    }

    public final ImageView icon;

    public final LinearLayout container;
}
