/*
 * Holds count full-size circle views, each filled or outlined in color and driven by three
 * repeating animators (scale X, scale Y, alpha) inside one AnimatorSet. Every setter tears down
 * and rebuilds both the views and the set. build never starts the set: the caller starts
 * animatorSet, and isStarted turns true only once that start is reported.
 */
package com.app.wifishare.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/* Rings that grow and fade one after another behind the radar while peers are searched. */
public class RadarLayout extends FrameLayout {
    public AnimatorSet animatorSet;
    /**
     * Every rebuild resets this to false, because the new set has not started yet.
     */
    public boolean isStarted;
    private boolean useRing;
    private int color = Color.BLUE;
    private int count = 4;

    public RadarLayout(Context context) {
        this(context, null);
    }

    public RadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public void setUseRing(boolean useRing) {
        this.useRing = useRing;
        build();
    }

    public void setColor(int color) {
        this.color = color;
        build();
    }

    public void setCount(int count) {
        this.count = count;
        build();
    }

    /**
     * The old set is cancelled first so its animators stop driving views that are about to be
     * removed. As a result, a setter called while the radar runs stops it until animatorSet is
     * started again.
     */
    private void build() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        removeAllViews();
        isStarted = false;
        List<Animator> animators = new ArrayList<>();
        long duration = 2400;
        for (int i = 0; i < count; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            if (useRing) {
                // Rings get a 4-pixel outline; otherwise each view is a filled disc.
                circle.setStroke(4, color);
            } else {
                circle.setColor(color);
            }
            View ring = new View(getContext());
            ring.setBackground(circle);
            ring.setAlpha(0f);
            addView(ring, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Ring starts are spread evenly over one cycle: with count 4 and 2400 ms, the delays
            // are 0, 600, 1200 and 1800 ms. A start delay applies only before the first run, so
            // the repeats keep this stagger. With count 0 the loop is skipped and the set stays
            // empty.
            long delay = duration * i / count;
            for (ObjectAnimator animator : new ObjectAnimator[]{
                    ObjectAnimator.ofFloat(ring, "scaleX", 0.1f, 1f),
                    ObjectAnimator.ofFloat(ring, "scaleY", 0.1f, 1f),
                    ObjectAnimator.ofFloat(ring, "alpha", 0.6f, 0f)}) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(duration);
                animator.setStartDelay(delay);
                animators.add(animator);
            }
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isStarted = true;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // animatorSet is never null here, because the constructor has already run build.
        animatorSet.cancel();
    }
}
