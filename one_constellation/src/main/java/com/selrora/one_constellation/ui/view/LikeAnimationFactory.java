/*
 * Builds a new scale animation each time it is called. It grows a view from 60% to full size
 * around its own centre over 300 ms and overshoots before settling.
 */
package com.selrora.one_constellation.ui.view;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

/** The heart's pop when a post is praised. */
public class LikeAnimationFactory {
    public static Animation createLikeAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        // A tension of 3 overshoots more than the interpolator's default of 2, which makes the pop
        // more visible.
        animation.setInterpolator(new OvershootInterpolator(3f));
        return animation;
    }
}
