/*
 * Handles a tap on the fifth and highest face of a five-face rating row. It turns every face to
 * its yellow drawable and stores 5 in the shared IntRef, which the code that created the listener
 * reads as the chosen rating.
 */
package app.lorvizo.listeners;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Lights all five rating faces and records a rating of 5.
public final class FiveStarRatingListener implements View.OnClickListener {
    public final ImageView terribleStar;
    public final ImageView badStar;
    public final ImageView okayStar;
    public final ImageView goodStar;
    public final ImageView greatStar;
    /**
     * A mutable box shared with the creator, so a value written here is seen outside the listener
     * without any callback.
     */
    public final Ref.IntRef userRated;

    public FiveStarRatingListener(ImageView terribleStar, ImageView badStar, ImageView okayStar, ImageView goodStar, ImageView greatStar, Ref.IntRef userRated) {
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
        Ref.IntRef ratingState = this.userRated;
        int initMarker = StartActivity.INIT_MARKER;
        // Fails fast if the shared rating box was not supplied.
        Intrinsics.checkNotNullParameter(ratingState, "$userRated");
        terribleStar.setImageResource(R.drawable.ic_terrible_yellow);
        badStar.setImageResource(R.drawable.ic_bad_yellow);
        okayStar.setImageResource(R.drawable.ic_okay_yellow);
        goodStar.setImageResource(R.drawable.ic_good_yellow);
        greatStar.setImageResource(R.drawable.ic_great_yellow);
        // Yellow marks a lit face; because all five are lit here, the stored value is 5.
        ratingState.element = 5;
    }
}
