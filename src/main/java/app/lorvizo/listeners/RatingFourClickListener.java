/*
 * Sets both the look and the stored value of a four-face choice in one step. All five images are
 * repainted whatever was chosen before, so the result never depends on an earlier click.
 */
package app.lorvizo.listeners;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;

import kotlin.jvm.internal.Ref;

/**
 * Handler for the fourth face. The first four faces turn yellow, the fifth stays gray, and 4 is
 * stored.
 */
public final class RatingFourClickListener implements View.OnClickListener {
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * Shared with the submit listener, and writing to it is how a choice reaches that listener.
     */
    public final Ref.IntRef userRated;

    public RatingFourClickListener(
            ImageView star1,
            ImageView star2,
            ImageView star3,
            ImageView star4,
            ImageView star5,
            Ref.IntRef userRated
    ) {
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.userRated = userRated;
    }

    @Override
    public final void onClick(View it) {
        star1.setImageResource(R.drawable.ic_terrible_yellow);
        star2.setImageResource(R.drawable.ic_bad_yellow);
        star3.setImageResource(R.drawable.ic_okay_yellow);
        star4.setImageResource(R.drawable.ic_good_yellow);
        // The fifth face is set back to gray here, so a change from five to four clears its
        // highlight.
        star5.setImageResource(R.drawable.ic_great_gray);
        // The submit listeners branch on this value, and 4 takes their store-page branch.
        userRated.element = 4;
    }
}
