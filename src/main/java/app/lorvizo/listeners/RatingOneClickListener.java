/*
 * Sets a row of five rating icons to show a score of one: the first icon switches to its yellow
 * picture and the other four to gray, then 1 is written into a shared Ref.IntRef. That IntRef is a
 * mutable int cell held in common by the caller and the other rating listeners, so its creator can
 * read the chosen score later.
 */
package app.lorvizo.listeners;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RatingOneClickListener implements View.OnClickListener {

    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * Shared score holder; this listener only ever writes 1 into it.
     */
    public final Ref.IntRef rating;

    public RatingOneClickListener(ImageView s1, ImageView s2, ImageView s3, ImageView s4, ImageView s5, Ref.IntRef ratingState) {
        this.star1 =  s1;
        this.star2 =  s2;
        this.star3 =  s3;
        this.star4 =  s4;
        this.star5 =  s5;
        this.rating =  ratingState;
    }

    @Override
    public final void onClick(View v) {
        ImageView s1 = this.star1;
        ImageView s2 = this.star2;
        ImageView s3 = this.star3;
        ImageView s4 = this.star4;
        ImageView s5 = this.star5;
        Ref.IntRef userRated = this.rating;
        // Throws before any icon changes if the holder is null.
        Intrinsics.checkNotNullParameter(userRated, "$userRated");
        s1.setImageResource(R.drawable.ic_terrible_yellow);
        s2.setImageResource(R.drawable.ic_bad_gray);
        s3.setImageResource(R.drawable.ic_okay_gray);
        s4.setImageResource(R.drawable.ic_good_gray);
        s5.setImageResource(R.drawable.ic_great_gray);
        // The other rating buttons write the same rating holder, so the last tap wins.
        userRated.element = 1;
    }
}
