package app.lorvizo.listeners;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Lights only the first rating face and records a rating of 1.
public final class OneStarRatingListener implements View.OnClickListener {
    public final Ref.IntRef userRated;
    public final ImageView greatStar;
    public final ImageView okayStar;
    public final ImageView goodStar;
    public final ImageView terribleStar;
    public final ImageView badStar;

    public OneStarRatingListener(ImageView terribleStar, ImageView badStar, ImageView okayStar, ImageView goodStar, ImageView greatStar, Ref.IntRef userRated) {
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
        Intrinsics.checkNotNullParameter(userRated, "$userRated");
        // Only the first face is yellow and faces two to five go gray, which clears any higher
        // rating shown before.
        terribleStar.setImageResource(R.drawable.ic_terrible_yellow);
        badStar.setImageResource(R.drawable.ic_bad_gray);
        okayStar.setImageResource(R.drawable.ic_okay_gray);
        goodStar.setImageResource(R.drawable.ic_good_gray);
        greatStar.setImageResource(R.drawable.ic_great_gray);
        // userRated is a Ref.IntRef, so the 1 is seen by anything holding the same reference.
        userRated.element = 1;
    }
}
