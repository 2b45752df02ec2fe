/*
 * Draws a score bar with a moving marker: a gradient track in the lower third of the view and,
 * above it, a rounded marker showing the current count in a color taken from the same gradient.
 * setCurrentCount starts a ValueAnimator from 0 to the clamped count. Each frame writes
 * currentCount and invalidates the view. onDraw then calls updateLayout to recompute every size,
 * position and color before painting. The orientation flag either keeps the gradients and the
 * marker running left to right or mirrors them; setOrientation and setScore only apply at the next
 * draw.
 */
package com.selrora.one_constellation.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.common.AppConstants;

public class IndicatorSeekBar extends View {

    /**
     * Full-scale value: counts above it are clamped when placing the marker, and the text shows
     * score instead of the count.
     */
    private float maxCount = 200f; //总长
    private float currentCount = 0f;//当前长

    private  boolean orientation = false;//是否正向摆放

    private float width,height,itemWidth;

    /**
     * One color per gradient stop in scorePositions; field initializers run after the View
     * constructor, so getResources is available here.
     */
    private int[] scoreColors = {
            getResources().getColor(R.color.alloy_plate_score_0),
            getResources().getColor(R.color.alloy_plate_score_1),
            getResources().getColor(R.color.alloy_plate_score_2),
            getResources().getColor(R.color.alloy_plate_score_3),
            getResources().getColor(R.color.alloy_plate_score_4),
            getResources().getColor(R.color.alloy_plate_score_5),
            getResources().getColor(R.color.alloy_plate_score_6)
    };

    /**
     * Filled by updateLayout from the thresholds divided by maxCount, with the last slot forced to
     * 1; the values must ascend because both colorAt and LinearGradient read them as stops.
     */
    private float[] scorePositions = { 0,0,0,0,0,0,0 };

    /**
     * Same array as scoreColors, so the marker color always matches the track gradient.
     */
    private int[] gradientColors = scoreColors;

    /**
     * Either 0 or 180 degrees; it is applied to both gradient shaders around their rectangle
     * centers, so orientation false mirrors the colors.
     */
    private float rotation = 0;

    private int[] backgroundColors = {
            getResources().getColor(R.color.alloy_plate_score_bg_2),
            getResources().getColor(R.color.alloy_plate_score_bg_1)
    };
    private float[] backgroundPositions = {0,1};

    private float strokeWidth = 0;

    private float barHeight = 0;

    private int indicatorColor = 0;

    private float textSize = 0;

    private String text = "0";

    private float indicatorOffset = 0;

    /**
     * Animation length in milliseconds, recomputed by setCurrentCount in proportion to the count.
     */
    private long duration = 1000;

    private float animatedValue = 0;

    private int score = 0;

    private ValueAnimator countAnimator;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Linear position of cur between start and end, e.g. fraction(0.3, 0.2, 0.4) = 0.5; equal
     * start and end divide by zero.
     */
    private float fraction(float cur, float start, float end) {
        return (cur - start) / (end - start);
    }
    /**
     * Finds the first stop at or above fraction and blends it with the previous stop; e.g. stops
     * 0.25 and 0.5 with fraction 0.375 give weight 0.5, halfway between their colors. Fractions at
     * or below the first stop return the first color.
     */
    private int colorAt(float fraction) {
        if (fraction >= 1) {
            return gradientColors[gradientColors.length - 1];
        }
        for (int i = 0; i < scorePositions.length; i++) {
            float position = scorePositions[i];
            if (fraction <= position) {
                if (i == 0) {
                    return gradientColors[0];
                }
                else {

                    int color0 = gradientColors[i - 1];
                    int color1 = gradientColors[i];
                    float offset = scorePositions[i - 1];
                    float weight = fraction(fraction, offset, position);
                    return blendColors(color0, color1, weight);
                }
            }
        }
        return Color.WHITE;
    }

    /**
     * Interpolates each channel separately and keeps color0's alpha; adding 0.5 before the int
     * cast rounds non-negative values, e.g. red 0 to 255 at ratio 0.5 gives 0 + 127.5 + 0.5 = 128.
     */
    private int blendColors(int color0, int color1, float ratio) {
        int red0 = Color.red(color0);
        int blue0 = Color.blue(color0);
        int green0 = Color.green(color0);
        double r = red0 + ((Color.red(color1) - red0) * ratio + 0.5);
        double g = green0 + ((Color.green(color1) - green0) * ratio + 0.5);
        double b = blue0 + ((Color.blue(color1) - blue0) * ratio + 0.5);
        return Color.argb(Color.alpha(color0), (int) r, (int) g, (int) b);
    }

    /**
     * Called at the start of every onDraw, so all geometry follows the current view size; the
     * marker spans 0 to barHeight and the track spans barHeight to height.
     */
    private void updateLayout() {
        this.width = getWidth();
        this.height = getHeight();

        this.strokeWidth = 5f;
        // The marker is one seventh of the width, and the track is inset by half of that on each
        // side so the marker's center lines up with the track ends.
        this.itemWidth = width / 7f;
        this.barHeight = this.height / 1.5f;
        this.textSize = this.height / 4.285f;
        for (int i = 0; i < AppConstants.SCORE_THRESHOLDS.length; i++) {
            // E.g. threshold 50 with maxCount 200 gives stop 0.25.
            scorePositions[i] = AppConstants.SCORE_THRESHOLDS[i] / maxCount;
        }
        // Writes index SCORE_THRESHOLDS.length, so there must be at most six thresholds for the
        // seven slots.
        scorePositions[AppConstants.SCORE_THRESHOLDS.length] = 1;
        float senseCount = currentCount > maxCount ? maxCount : currentCount;
        if (orientation) {
            this.rotation = 0;
            // The marker's left edge travels over width - itemWidth; e.g. width 700, itemWidth 100
            // and count 100 of 200 give 300.
            this.indicatorOffset = senseCount / maxCount * (this.width - this.itemWidth);
        } else {
            this.rotation = 180;
            // Mirrored placement: count 0 puts the marker at 600 (right end) and the full count
            // puts it at 0, using the same numbers.
            this.indicatorOffset = this.width - this.itemWidth - senseCount / maxCount * (this.width - this.itemWidth);
        }
        // Once the count reaches maxCount the text shows score; below that the count is truncated
        // to an int.
        this.text = (currentCount >= maxCount ? score : (int)currentCount) + "";
        // Uses the unclamped count; values of 1 or more take the last color.
        float fraction = currentCount / maxCount;
        this.indicatorColor = colorAt(fraction);
    }

    /**
     * Each frame writes currentCount so that onDraw follows the animation; the animator is kept so
     * the next setCurrentCount can cancel it.
     */
    private void animateCount(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        countAnimator = animator;
        animator.setDuration(duration);
        animator.setTarget(this.animatedValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = (float)animation.getAnimatedValue();
                currentCount = animatedValue;
                invalidate();
            }
        });
        animator.start();
    }


    /**
     * Paints the wider background track, then the inner gradient track over it, and for
     * non-negative counts the marker ring, its white fill and the count text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateLayout();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // A corner radius of half the track height gives round ends; the inner track's radius is
        // reduced by the stroke to match its smaller rectangle.
        float outRadiusBg = (height - barHeight) / 2;
        float outRadiusWithStroke = (height - barHeight) / 2 - strokeWidth;
        // Extends strokeWidth past the inner track horizontally, while the inner track is inset by
        // strokeWidth vertically, so the background shows as a border.
        RectF rectFBg = new RectF(
            this.itemWidth / 2 - strokeWidth,
            barHeight,
            width - this.itemWidth / 2 + strokeWidth,
            height
        );

        // The gradient runs diagonally from the rectangle's top-left to its bottom-right corner.
        LinearGradient linearGradientBg = new LinearGradient(
                rectFBg.left,
                rectFBg.top,
                rectFBg.right,
                rectFBg.bottom,
                backgroundColors,
                backgroundPositions,
                Shader.TileMode.REPEAT);

        Matrix matrixBg = new Matrix();
        matrixBg.setRotate(rotation, (rectFBg.left + rectFBg.right) / 2, (rectFBg.top + rectFBg.bottom) / 2);
        linearGradientBg.setLocalMatrix(matrixBg);

        paint.setShader(linearGradientBg);
        canvas.drawRoundRect(rectFBg, outRadiusBg, outRadiusBg, paint);

        RectF rectF = new RectF(
                this.itemWidth / 2,
                barHeight + strokeWidth,
                width - this.itemWidth / 2,
                height - strokeWidth
        );

        LinearGradient linearGradient = new LinearGradient(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom,
                scoreColors,
                scorePositions,
                Shader.TileMode.REPEAT);

        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, (rectF.left + rectF.right) / 2, (rectF.top + rectF.bottom) / 2);
        linearGradient.setLocalMatrix(matrix);

        paint.setShader(linearGradient);
        canvas.drawRoundRect(rectF, outRadiusWithStroke, outRadiusWithStroke, paint);
        // Negative counts draw only the track; setCurrentCount redraws them without animating.
        if (currentCount < 0) {
            return;
        }

        Paint paintIndicator = new Paint();
        paintIndicator.setColor(this.indicatorColor);
        paintIndicator.setAntiAlias(true);
        paintIndicator.setStrokeWidth(strokeWidth);
        paintIndicator.setStyle(Paint.Style.FILL);
        RectF indicatorRectFBg = new RectF(
            this.indicatorOffset,
            0,
            this.indicatorOffset + this.itemWidth,
            barHeight
        );
        // Filled in indicatorColor; the white rectangle inset by strokeWidth drawn next covers its
        // middle, leaving a colored ring.
        canvas.drawRoundRect(indicatorRectFBg, this.itemWidth / 2, barHeight / 2, paintIndicator);

        // indicator inner fill
        paintIndicator.setColor(getResources().getColor(R.color.white));

        RectF indicatorRectF = new RectF(
            this.indicatorOffset + strokeWidth,
            0 + strokeWidth,
            this.indicatorOffset + this.itemWidth - strokeWidth,
            barHeight - strokeWidth
        );
        canvas.drawRoundRect(indicatorRectF, this.itemWidth / 2, barHeight / 2, paintIndicator);


        // textview
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(indicatorColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(this.textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Rect textRect = new Rect();

        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // rectF.left is itemWidth/2, so x lands at the marker's center. The y value centers the
        // glyph bounds between 0 and barHeight: with top -30, bottom 0 and barHeight 100 the
        // baseline is 65 and the glyphs span 35 to 65.
        canvas.drawText(text, rectF.left + textRect.left / 2f + this.indicatorOffset, (barHeight - textRect.bottom - textRect.top) / 2, textPaint);

    }

    /**
     * Cancels any running animation and always restarts from 0; the duration is 1500 ms times the
     * clamped fraction, e.g. 100 of 200 gives 750 ms.
     */
    public void setCurrentCount(float current) {
        if (countAnimator != null) {
            countAnimator.cancel();
        }
        this.currentCount = current;
        float senseCount = currentCount > maxCount ? maxCount : currentCount;
        duration = (long)(1500 * senseCount / maxCount);
        if (current < 0) {
            invalidate();
        } else {
            animateCount(0, senseCount);
        }
    }

    /**
     * Does not invalidate; the new direction shows at the next draw.
     */
    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    /**
     * Displayed only when the count reaches maxCount.
     */
    public void setScore(int score) {
        this.score = score;
    }
}
