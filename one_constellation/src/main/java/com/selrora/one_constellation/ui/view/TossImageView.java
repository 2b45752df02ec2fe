package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image tossed like a coin: while the added animations run it turns over bounceCount times, showing
 * the front and back drawables in turn; when the throw ends the listener is told.
 */
public class TossImageView extends AppCompatImageView {

    public interface OnAnimationListener {
        void onAnimationEnd();
    }

    private final List<Animation> animations = new ArrayList<>();
    private Drawable front, back;
    private int duration = 1000, bounceCount = 1, startOffset, endOffset, repeatCount, loopCount;
    private Interpolator interpolator;
    private OnAnimationListener listener;

    public TossImageView(Context context) {
        super(context);
    }

    public TossImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrontDrawable(Drawable front) {
        this.front = front;
    }

    public void setBackDrawable(Drawable back) {
        this.back = back;
    }

    /** Duration of the turning, ms. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Times the image turns over in one throw. */
    public void setBounceCount(int bounceCount) {
        this.bounceCount = bounceCount;
    }

    /** Delay before the throw, ms. */
    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    /** Delay after the throw before the listener is told, ms. */
    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    /** Extra runs of the turning within a throw. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Throws played again after the first. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    /** Front side up, at rest, without the earlier throw's animations. */
    public void reset() {
        clearAnimation();
        animations.clear();
        setImageDrawable(front);
    }

    public void startAnimation() {
        AnimationSet set = new AnimationSet(false);
        Animation turn = new Turn();
        turn.setDuration(duration);
        turn.setRepeatCount(repeatCount);
        set.addAnimation(turn);
        for (Animation animation : animations) {
            if (interpolator != null) {
                animation.setInterpolator(interpolator);
            }
            set.addAnimation(animation);
        }
        set.setStartOffset(startOffset);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            private int loops;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A throw that reset() or a new throw has taken off the view is neither replayed nor reported.
                if (loops++ < loopCount) {
                    post(() -> {
                        if (getAnimation() == animation) startAnimation(animation);
                    });
                } else if (listener != null) {
                    OnAnimationListener told = listener;
                    postDelayed(() -> {
                        if (getAnimation() == animation) told.onAnimationEnd();
                    }, endOffset);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(set);
    }

    /** The turning over: the width goes through zero once per bounce, the side shown changing there. */
    private class Turn extends Animation {
        @Override
        protected void applyTransformation(float time, Transformation t) {
            double turns = time * bounceCount;
            Drawable side = Math.round(turns) % 2 == 0 ? front : back;
            if (getDrawable() != side) {
                setImageDrawable(side);
            }
            t.getMatrix().setScale((float) Math.abs(Math.cos(Math.PI * turns)), 1f, getWidth() / 2f, getHeight() / 2f);
        }
    }
}
