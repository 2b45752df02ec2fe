/*
 * Draws a spinning loading ring: a stroked circle whose sweep gradient fades from transparent to
 * opaque, plus a filled dot at the ring's 0° point, where the gradient ends opaque. An infinite
 * ValueAnimator acts only as a frame ticker: it is started on attach, cancelled on detach, and
 * each update invalidates the view. onDraw itself advances the rotation by 8 degrees per frame, so
 * the spin speed follows the frame rate. onMeasure supplies the center and radius.
 */
package com.selrora.one_constellation.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.selrora.one_constellation.R;

public class LoadingView extends View {
    private Paint paint = new Paint();
    private int width = 0;
    private int height = 0;
    private float radius;
    private float strokeWidth;
    private float arcInset = 0;
    private float rotation = 0;
    private RectF arcBounds = new RectF();
    private ValueAnimator animator;
    private static int[] sweepColors = new int[]{
            Color.argb(0, 1, 136, 255),
            Color.argb(0, 1, 136, 255),
            Color.argb(255, 1, 136, 255)
    };
    /**
     * Centered at the origin because onDraw translates the canvas to the view center; with null
     * positions the three colors are spaced evenly around the circle.
     */
    private SweepGradient sweepGradient = new SweepGradient(0, 0, sweepColors, null);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Falls back to 8 when the attribute is absent; the TypedArray must be recycled after
        // reading.
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // attribute index 2 holds the stroke width
        strokeWidth = typed.getFloat(2, 8);
        typed.recycle();

        initAnimator();
    }

    private void initAnimator() {
        // The animated values 0 to 1 are never read; only the update callbacks matter, and no
        // duration is set, so the default applies.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    private void resetPaint() {
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width and height are ints, so the center is rounded down for odd sizes.
        canvas.translate(width / 2, height / 2);
        canvas.rotate(rotation, 0, 0);
        // Steps through 0, 8, … 352, 360 and then back to 0.
        rotation += rotation >= 360 ? -360 : 8;
        // sweep
        resetPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        paint.setShader(sweepGradient);
        // The ring's radius is radius - arcInset, centered on the translated origin.
        arcBounds.set(-(radius - arcInset), -(radius - arcInset), radius - arcInset, radius - arcInset);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        // circle
        resetPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 1, 136, 255));
        // The dot's diameter equals the stroke width, and it sits on the ring at angle 0, the
        // opaque end of the gradient.
        canvas.drawCircle(radius - arcInset, 0, strokeWidth / 2, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The radius comes from the width alone, using integer division.
        radius = width / 2;
        arcInset = 5;
    }
}
