/*
 * Handles a tap on the fourth face of a five-face rating row. It lights the first four faces with
 * their yellow drawables, greys out the last one, and stores 4 in the shared IntRef. That box is
 * how the code that built the listener learns the choice.
 */
package app.lorvizo.listeners;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Lights the first four rating faces and records a rating of 4.
public final class FourStarRatingListener implements View.OnClickListener {
    public final ImageView badStar;
    public final ImageView goodStar;
    public final ImageView greatStar;
    public final ImageView okayStar;
    /**
     * Shared with the creator; writing element publishes the rating without a callback.
     */
    public final Ref.IntRef userRated;
    public final ImageView terribleStar;


    public FourStarRatingListener(ImageView terribleStar, ImageView badStar, ImageView okayStar, ImageView goodStar, ImageView greatStar, Ref.IntRef userRated) {
        this.terribleStar = terribleStar;
        this.badStar = badStar;
        this.okayStar = okayStar;
        this.goodStar = goodStar;
        this.greatStar = greatStar;
        this.userRated = userRated;
    }

    @Override
    public final void onClick(View view) {
        ImageView terribleStar = this.terribleStar;
        ImageView badStar = this.badStar;
        ImageView okayStar = this.okayStar;
        ImageView goodStar = this.goodStar;
        ImageView greatStar = this.greatStar;
        Ref.IntRef userRated = this.userRated;
        int initMarker = StartActivity.INIT_MARKER;
        // Stops with an error at once if no rating box was passed in.
        Intrinsics.checkNotNullParameter(userRated, "$userRated");
        terribleStar.setImageResource(R.drawable.ic_terrible_yellow);
        badStar.setImageResource(R.drawable.ic_bad_yellow);
        okayStar.setImageResource(R.drawable.ic_okay_yellow);
        goodStar.setImageResource(R.drawable.ic_good_yellow);
        // Only the highest face is switched to grey, which is what separates this handler from the
        // five-face one.
        greatStar.setImageResource(R.drawable.ic_great_gray);
        // The value written matches the number of lit faces, 4.
        userRated.element = 4;
    }
}
