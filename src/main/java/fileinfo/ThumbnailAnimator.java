/*
 * Uses the window's overlay, so the flying copy draws above all content without joining a layout,
 * and it removes itself when its animation ends.
 */
package fileinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.ImageView;

import com.app.lorvizo.activities.FileChoosingActivity;

/**
 * Flies a copy of a tapped thumbnail to the selected-count badge, shrinking and fading it.
 */
public final class ThumbnailAnimator {
    public static final long DURATION = 600L;

    private ThumbnailAnimator() {
    }

    public static void animate(FileChoosingActivity activity, ImageView thumbnail, View badge) {
        // Without a drawable there is nothing to copy, so no animation runs.
        if (thumbnail.getDrawable() == null) {
            return;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] from = new int[2];
        int[] to = new int[2];
        thumbnail.getLocationInWindow(from);
        badge.getLocationInWindow(to);

        final ImageView flying = new ImageView(activity);
        // A new drawable made from the constant state gets its own bounds, so laying out the copy
        // does not shift the thumbnail's image. Without a constant state, the same drawable is
        // shared.
        flying.setImageDrawable(thumbnail.getDrawable().getConstantState() != null
                ? thumbnail.getDrawable().getConstantState().newDrawable() : thumbnail.getDrawable());
        flying.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The parent does not lay out overlay views, so the copy is placed by hand at the
        // thumbnail's window position and size.
        flying.layout(from[0], from[1], from[0] + thumbnail.getWidth(), from[1] + thumbnail.getHeight());
        final ViewGroupOverlay overlay = root.getOverlay();
        overlay.add(flying);

        // The copy moves centre to centre: a 200x200 thumbnail at (100, 400) and a 40x40 badge at
        // (900, 50) give dx = 920 - 200 = 720 and dy = 70 - 500 = -430.
        float dx = to[0] + badge.getWidth() / 2f - (from[0] + thumbnail.getWidth() / 2f);
        float dy = to[1] + badge.getHeight() / 2f - (from[1] + thumbnail.getHeight() / 2f);
        flying.animate()
                .translationX(dx)
                .translationY(dy)
                .scaleX(0.1f)
                .scaleY(0.1f)
                .alpha(0.2f)
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The copy is removed here; without this step it would stay drawn over the
                        // screen.
                        overlay.remove(flying);
                    }
                })
                .start();
    }
}
