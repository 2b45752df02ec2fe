/*
 * Draws a filled white closed outline built from four cubic Bézier segments around a local origin
 * placed 40 pixels plus the radius in from the left edge and halfway down the view. Each frame,
 * `onDraw` translates the canvas and calls `updatePoints`. That method first runs `resetPoints`,
 * which lays the four anchors and their control points out as a circle of radius 100. It then
 * pushes one anchor and its two controls out along x. `drawDrop` joins the anchors in a fixed
 * order into one path, fills it, and clears it.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class WaterDropLoadingView extends View {

    /**
     * Cubic Bézier constant for approximating a quarter circle, so a handle of radius times kappa
     * (100 × 0.55191505 ≈ 55.19) keeps each segment close to a true arc.
     */
    private float kappa = 0.55191505f;

    private Paint paint;
    private Path path;

    /**
     * Anchor names do not match where they sit: after `resetPoints`, `topAnchor` is at (radius,
     * 0), `bottomAnchor` at (-radius, 0), `leftAnchor` at (0, radius) and `rightAnchor` at (0,
     * -radius).
     */
    private DropAnchorX topAnchor;
    private DropAnchorX bottomAnchor;
    private DropAnchorY leftAnchor;
    private DropAnchorY rightAnchor;

    private int radius;
    private float size;
    private float handleLength;
    private float progress;

    public WaterDropLoadingView(Context context) {
        this(context, null);
    }

    public WaterDropLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterDropLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Restores every anchor and control to the circle layout, for example giving the anchor at (0,
     * 100) controls at (-55.19, 100) and (55.19, 100), so each frame's change starts from the same
     * circle.
     */
    private void resetPoints() {

        leftAnchor.setY(radius);
        rightAnchor.setY(-radius);
        leftAnchor.value = rightAnchor.value = 0;
        leftAnchor.topControl.x = rightAnchor.topControl.x = -handleLength;
        leftAnchor.bottomControl.x = rightAnchor.bottomControl.x = handleLength;

        topAnchor.setX(radius);
        bottomAnchor.setX(-radius);
        topAnchor.offset = bottomAnchor.offset = 0;
        topAnchor.leftControl.y = bottomAnchor.leftControl.y = -handleLength;
        topAnchor.rightControl.y = bottomAnchor.rightControl.y = handleLength;
    }

    /**
     * `setX` moves the anchor and both its controls together, so with size 100 the point at (100,
     * 0) becomes (300, 0) with controls at (300, ±55.19), stretching that side into a point.
     */
    private void updatePoints(float progress) {

        resetPoints();

        //计算滴图位置
        float dx = size * 2;
        topAnchor.setX(radius + dx);

    }

    /**
     * The segment order and control pairing assume the `resetPoints` layout; swapping a control
     * between segments would twist the outline.
     */
    private void drawDrop(Canvas canvas) {

        path.moveTo(leftAnchor.value, leftAnchor.offset);
        path.cubicTo(
                leftAnchor.bottomControl.x,
                leftAnchor.bottomControl.y,
                topAnchor.rightControl.x,
                topAnchor.rightControl.y,
                topAnchor.value,
                topAnchor.offset);
        path.cubicTo(
                topAnchor.leftControl.x,
                topAnchor.leftControl.y,
                rightAnchor.bottomControl.x,
                rightAnchor.bottomControl.y,
                rightAnchor.value,
                rightAnchor.offset);
        path.cubicTo(
                rightAnchor.topControl.x,
                rightAnchor.topControl.y,
                bottomAnchor.leftControl.x,
                bottomAnchor.leftControl.y,
                bottomAnchor.value,
                bottomAnchor.offset);
        path.cubicTo(
                bottomAnchor.rightControl.x,
                bottomAnchor.rightControl.y,
                leftAnchor.topControl.x,
                leftAnchor.topControl.y,
                leftAnchor.value,
                leftAnchor.offset);


        canvas.drawPath(path, paint);
        // Clearing after drawing keeps the next frame from appending to this outline.
        path.reset();
    }

    private void init() {

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);

        path = new Path();
        topAnchor = new DropAnchorX();
        bottomAnchor = new DropAnchorX();
        leftAnchor = new DropAnchorY();
        rightAnchor = new DropAnchorY();

        radius = 100;
        handleLength = radius * kappa;

        size = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        path.reset();

        // Anchor coordinates are relative to this origin; y grows downward on the canvas.
        canvas.translate(radius + 40, getHeight() / 2);

        updatePoints(progress);

        drawDrop(canvas);
    }

    /**
     * Anchor whose two controls share its x and differ only in y, giving a vertical tangent at
     * that point.
     */
    public class DropAnchorX {
        public float value;
        public float offset;

        public PointF leftControl = new PointF();
        public PointF rightControl = new PointF();

        public void setX(float x) {
            value = x;
            leftControl.x = x;
            rightControl.x = x;
        }
    }

    /**
     * Anchor whose two controls share its y and differ only in x, giving a horizontal tangent at
     * that point.
     */
    public class DropAnchorY {
        public float value;
        public float offset;

        public PointF topControl = new PointF();
        public PointF bottomControl = new PointF();

        public void setY(float y) {
            offset = y;
            topControl.y = y;
            bottomControl.y = y;
        }
    }
}
