/*
 * Draws an animated score gauge: two rotating rounded squares, a thin ring, a gradient background
 * arc, a gradient progress arc, and centered percentage and label text. `setProgress` clamps the
 * value, scales the animation time with it, and animates an angle from 0 up to
 * progress/maxProgress × 360. On each animation step the angle is turned back into `progress`, the
 * listener is told, and a redraw is requested. On every draw, `updateLayout` recomputes all sizes
 * from the view width and picks colors from `AppConstants.SCORE_THRESHOLDS`. `drawRotatingBlocks`
 * calls `invalidate` each frame, so the view keeps redrawing while it is shown.
 */
package com.selrora.one_constellation.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.common.AppConstants;

public class WaveProgressBarView extends View {


    /**
     * Receives the rounded progress and `currentColor` on every animation step.
     */
    private ProgressListener progressListener;
    /**
     * Rotation in degrees for the two filled squares; it grows by one on every draw.
     */
    private float rotation = 0f;
    /**
     * These three palettes each hold seven entries that line up with `stops`. `scoreColors` fills
     * the progress arc and the text color, `outerScoreColors` fills the background arc, and
     * `innerScoreColors` fills the squares.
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

    private int[] outerScoreColors = {
            getResources().getColor(R.color.alloy_plate_score_r20_0),
            getResources().getColor(R.color.alloy_plate_score_r20_1),
            getResources().getColor(R.color.alloy_plate_score_r20_2),
            getResources().getColor(R.color.alloy_plate_score_r20_3),
            getResources().getColor(R.color.alloy_plate_score_r20_4),
            getResources().getColor(R.color.alloy_plate_score_r20_5),
            getResources().getColor(R.color.alloy_plate_score_r20_6)
    };

    private int[] innerScoreColors = {
            getResources().getColor(R.color.alloy_plate_score_r10_0),
            getResources().getColor(R.color.alloy_plate_score_r10_1),
            getResources().getColor(R.color.alloy_plate_score_r10_2),
            getResources().getColor(R.color.alloy_plate_score_r10_3),
            getResources().getColor(R.color.alloy_plate_score_r10_4),
            getResources().getColor(R.color.alloy_plate_score_r10_5),
            getResources().getColor(R.color.alloy_plate_score_r10_6)
    };

    /**
     * The palette `colorAt` blends from; `updateLayout` sets it to `scoreColors` before any
     * lookup.
     */
    private int[] activeColors = scoreColors;

    private boolean showBig = false;

    /**
     * Gradient positions in 0..1 shared by both sweep gradients and by `colorAt`; `updateLayout`
     * fills them from the thresholds and sets the entry right after them to 1.0.
     */
    private float[] stops = {
            0, 0, 0, 0, 0, 0, 0
    };

    /*最外层 */
    private float outerStrokeWidth = 0;

    /*内层 */
    /**
     * 矩形与Canvas的间隔距离
     */
    private float ringInset = 0;
    private float arcStrokeWidth = 0;

    /*绘制分数 */
    /**
     * 分数弧线的宽度
     */
    private float strokeWidth = 0;


    /**开始的角度 */
    private float startAngle = -85;

    /**
     * 矩形与Canvas的间隔距离
     */
    private float arcInset = 0;

    /*绘制实心窗口 */
    /**
     * 矩形与Canvas的间隔距离
     */
    private float fillInset = 0;
    /**圆角 */
    private float cornerRadius = 0;


    /**
     * 画笔的颜色
     */
    private int fillColor = 0;

    /**扇形的角度，跟进度无关，固定为360度 */
    private float sweepAngle = 360;

    /*绘制最大值 */
    /**
     * 最大比分
     */
    private float maxProgress = 100;

    /*绘制比例 */
    private float animatedAngle = 0;
    /**
     * Current value in the same units as `maxProgress`; only the animation listener writes it.
     */
    private float progress = 0;
    /**
     * 动画执行时间
     */
    private long animatorDuration = 1000;
    private String progressText = "0%";
    /**
     * Color of the second square, which is drawn 45 degrees on from the first; it is taken from
     * the palette slot one past the current band.
     */
    private int nextFillColor = 0;
    private int progressTextColor = getResources().getColor(R.color.black);
    private int progressColor = 0;
    private int currentColor = 0;
    /**
     * progress text size
     */
    private float progressTextSize = 100;


    private String labelText = "契合度";
    private int labelColor = getResources().getColor(R.color.md_grey_333);
    private float labelTextSize = 50;

    public int getmSecondTextColor() {
        return labelColor;
    }

    public void setmSecondTextColor(int mSecondTextColor) {
        labelColor = mSecondTextColor;
    }

    public WaveProgressBarView(Context context) {
        super(context, null);
    }


    public WaveProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public WaveProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 绘制最大比分的弧形
     *
     * @param canvas
     * @param oval
     */
    private void drawBackgroundArc(Canvas canvas, RectF oval) {
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Centered on the view so the gradient follows the arc around its center.
        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2, getHeight() / 2,
                outerScoreColors,
                stops);

        // A sweep gradient starts at the 3 o'clock direction; turning it -90 degrees moves
        // position 0 to the top, close to the arc's start angle of -85.
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, getWidth() / 2, getHeight() / 2);
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);

        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }

    /**
     * 画笔绘制一个弧形
     *
     * @param canvas
     * @param oval   画弧形的类
     */
    private void drawProgressArc(Canvas canvas, RectF oval) {
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2, getHeight() / 2,
                scoreColors,
                stops);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, getWidth() / 2, getHeight() / 2);
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);

        // The same gradient as the background arc but in the full score colors, drawn only as far
        // as the animated angle, so the filled part shows its color band in place.
        canvas.drawArc(oval, startAngle, animatedAngle, false, paint);

    }

    /**
     * 旋转矩形
     *
     * @param canvas
     */
    private void drawRotatingBlocks(Canvas canvas) {

        float midOfWidth = getWidth() / 2;
        float midOfHeight = getHeight() / 2;

        //最外层的弧长
        RectF outRectF = new RectF();
        outRectF.left = outerStrokeWidth;
        outRectF.top = outerStrokeWidth;
        outRectF.right = midOfWidth * 2 - outerStrokeWidth;
        // Bottom is taken from the width too, so every rectangle here is a square of the view's
        // width.
        outRectF.bottom = midOfWidth * 2 - outerStrokeWidth;
        if (showBig) {
            Paint outArcPaint = new Paint();
            outArcPaint.setColor(progressColor);
            outArcPaint.setAntiAlias(true);
            outArcPaint.setStrokeWidth(outerStrokeWidth);
            outArcPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(outRectF, startAngle, sweepAngle, false, outArcPaint);
        }


        /*内层的弧线
         * */
        //矩形的形状
        RectF ringRectF = new RectF();
        // Inset by the score stroke plus `ringInset`, so the thin full ring sits inside the score
        // arc.
        ringRectF.left = strokeWidth + ringInset;
        ringRectF.top = strokeWidth + ringInset;
        ringRectF.right = midOfWidth * 2 - strokeWidth - ringInset;
        ringRectF.bottom = midOfWidth * 2 - strokeWidth - ringInset;
        Paint ringArcPaint = new Paint();
        ringArcPaint.setStyle(Paint.Style.STROKE);
        ringArcPaint.setStrokeWidth(arcStrokeWidth);
        ringArcPaint.setAntiAlias(true);
        ringArcPaint.setColor(progressColor);
        ringArcPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(ringRectF, startAngle, sweepAngle, false, ringArcPaint);


        /*绘制8边形
         * */
        Paint paint8 = new Paint();
        paint8.setColor(fillColor);
        paint8.setAntiAlias(true);
        paint8.setStrokeWidth(0);
        paint8.setStyle(Paint.Style.FILL);
        RectF fillRectF = new RectF();
        fillRectF.left = fillInset;
        fillRectF.top = fillInset;
        fillRectF.right = midOfWidth * 2 - fillInset;
        fillRectF.bottom = midOfWidth * 2 - fillInset;

        canvas.save();
        // The post-increment turns both squares one degree further on each frame; `save`/`restore`
        // keep the rotation off the arcs and text drawn later.
        canvas.rotate(rotation++, midOfWidth, midOfHeight);
        canvas.drawRoundRect(fillRectF, cornerRadius, cornerRadius, paint8);
        // A second identical rounded square at a further 45 degrees overlaps the first, giving an
        // eight-pointed outline.
        canvas.rotate(45, midOfWidth, midOfHeight);

        /*旋转45度后的第二个圆角矩形
         * */
        Paint paint = new Paint();
        paint.setColor(nextFillColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);//在轮廓内部创建对应图形
        RectF fixRectF1 = new RectF();
        fixRectF1.left = fillInset;
        fixRectF1.top = fillInset;
        fixRectF1.right = midOfWidth * 2 - fillInset;
        fixRectF1.bottom = midOfWidth * 2 - fillInset;
        canvas.drawRoundRect(fixRectF1, cornerRadius, cornerRadius, paint);
        canvas.restore();

        // Asking for a redraw from inside drawing keeps the squares spinning without a separate
        // animator.
        invalidate();
    }

    private void drawProgressText(Canvas canvas, float mid) {
        Paint centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(progressTextColor);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTypeface(Typeface.DEFAULT_BOLD);
        centerPaint.setTextSize(progressTextSize);

        Rect centerTextBound = new Rect();
        centerPaint.getTextBounds(progressText, 0, progressText.length(), centerTextBound);
        // Center alignment places the text at `mid`, and the baseline sits at half the height.
        canvas.drawText(progressText, mid, getHeight() / 2, centerPaint);
    }

    private void drawLabel(Canvas canvas, float mid) {
        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(labelColor);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setTextSize(labelTextSize);
        pointPaint.setTypeface(Typeface.DEFAULT_BOLD);

        Rect secondTextBound = new Rect();
        pointPaint.getTextBounds(labelText, 0, labelText.length(), secondTextBound);
        // The label baseline is one text height plus the label size below the center line, which
        // keeps it under the percentage.
        canvas.drawText(labelText, mid, getHeight() / 2 + secondTextBound.height() + labelTextSize, pointPaint);
    }


    /**
     * Where x sits between x1 and x2 as a ratio, e.g. x 0.4 between 0.25 and 0.5 gives 0.6.
     */
    private float fraction(float x, float x1, float x2) {
        return (x - x1) / (x2 - x1);
    }

    /**
     * Expects a 0..1 fraction. It finds the first stop at or above the value and blends the two
     * palette entries around it. With stops 0.25 and 0.5 at i-1 and i, 0.4 gives a 60% blend of
     * entries i-1 and i.
     */
    private int colorAt(float progress) {
        // Values of 1 or more take the last palette entry directly and skip the search.
        if (progress >= 1) {
            return activeColors[activeColors.length - 1];
        }
        for (int i = 0; i < stops.length; i++) {
            if (progress <= stops[i]) {
                // A value at or below the first stop has no lower neighbor, so the first color is
                // used unchanged.
                if (i == 0) return activeColors[0];
                float fraction = fraction(progress, stops[i - 1], stops[i]);
                return blendColor(activeColors[i - 1], activeColors[i], fraction);
            }
        }
        return -1;
    }

    /**
     * Linear blend of each RGB channel, keeping the alpha of `from`.
     */
    private int blendColor(int from, int to, float fraction) {
        int fr = Color.red(from);
        int fb = Color.blue(from);
        int fg = Color.green(from);
        int tr = Color.red(to);
        int tb = Color.blue(to);
        int tg = Color.green(to);
        // Adding 0.5 before truncating rounds each channel: red 0 to 255 at fraction 0.6 gives
        // 153.5, truncated to 153.
        return Color.argb(Color.alpha(from), (int) (fr + ((tr - fr) * fraction + 0.5)), (int) (fg + ((tg - fg) * fraction + 0.5)), (int) (fb + ((tb - fb) * fraction + 0.5)));
    }

    /**
     * Recomputes every size as a fixed ratio of the view width, then the color band for the
     * current progress. It runs on every draw, so the view follows size changes and the animated
     * progress.
     */
    private void updateLayout() {
        float diameter = getWidth();
        // With a width of 224, the outer stroke is 2, the ring stroke is 1 and the score stroke is
        // about 9.
        outerStrokeWidth = diameter / 112.0f;
        //填充文字大小
        progressTextSize = (int) (diameter / 8.615f);
        labelTextSize = (int) (diameter / 17.230f);
        strokeWidth = diameter / 24.8888f;
        //填充圆环大小
        ringInset = diameter / 4.5f;
        arcStrokeWidth = diameter / 224f;
        //分数弧线
        arcInset = diameter / 5.818f;
        fillInset = diameter / 5.743589f;
        cornerRadius = diameter / 4.9777f;
        int progressIndex = 0;
        int nextProgressIndex = 0;

        // Rescales progress to a 0..200 range to compare with the thresholds; 50 of 100 gives 100.
        float p = ((progress / maxProgress) * 200);
        // Scans from the highest threshold down, so the first match is the highest band reached.
        // If none matches, both indices stay 0.
        for (int i = AppConstants.SCORE_THRESHOLDS.length - 1; i >= 0; i--) {
            if (p >= AppConstants.SCORE_THRESHOLDS[i]) {
                nextProgressIndex = i + 1;
                progressIndex = i;
                break;
            }
        }
        for (int i = 0; i < AppConstants.SCORE_THRESHOLDS.length; i++) {
            // Thresholds are on the 0..200 scale, so dividing by 200 turns them into gradient
            // positions.
            stops[i] = AppConstants.SCORE_THRESHOLDS[i] / 200.0f;
        }
        // This entry must exist in the seven-slot `stops` array; the gradient's last position is
        // fixed at the arc's end.
        stops[AppConstants.SCORE_THRESHOLDS.length] = 1.0f;
        activeColors = scoreColors;
        // Ring color, text color and the color reported to the listener all come from the same
        // blended lookup.
        progressColor = colorAt(progress / maxProgress);
        progressText = (int) progress + "%";
        progressTextColor = colorAt(progress / maxProgress);
        currentColor = colorAt(progress / maxProgress);
        nextFillColor = innerScoreColors[nextProgressIndex];
        fillColor = innerScoreColors[progressIndex];
    }

    /**
     * Kept so a new call can cancel the running animation before starting another.
     */
    private ValueAnimator progressAnimator;

    private void animateTo(float source, float target) {
        // Canceling stops the previous animator's updates, so only the new animation writes
        // `animatedAngle` and `progress`.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(source, target);
        progressAnimator = valueAnimator;
        valueAnimator.setDuration(animatorDuration);
        valueAnimator.setTarget(animatedAngle);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an angle in degrees between `source` and `target`.
                animatedAngle = (float) animation.getAnimatedValue();
                // Converts the angle back to progress; 180 degrees with a max of 100 gives 50.5.
                // Adding 0.5 rounds it, so the int cast in the callback and the text show 50.
                progress = animatedAngle / 360 * maxProgress + 0.5f;
                if (progressListener != null) {
                    progressListener.onProgressChanged((int) (progress), currentColor);
                }
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateLayout();
        // Half the width; it serves as the horizontal center for text and as the square's
        // half-size for the score arc bounds.
        float d = getWidth() / 2;

        //分数弧线
        RectF rectF = new RectF();
        // Insetting by half the stroke keeps the whole stroke width of the score arc inside the
        // bounds.
        rectF.left = strokeWidth / 2 + arcInset;
        rectF.top = strokeWidth / 2 + arcInset;
        rectF.right = d * 2 - strokeWidth / 2 - arcInset;//往左
        rectF.bottom = d * 2 - strokeWidth / 2 - arcInset;//往上
        // Draw order sets layering: squares first, then both arcs over them, then the text on top.
        drawRotatingBlocks(canvas);

        drawBackgroundArc(canvas, rectF);
        drawProgressArc(canvas, rectF);
        drawProgressText(canvas, d);

        drawLabel(canvas, d);
    }


    /**
     * Zero is allowed. `setProgress` overwrites this value from the progress it is given.
     */
    public void setAnimatorDuration(long duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Duration value can not be less than 0");
        }
        this.animatorDuration = duration;
    }

    public void setOnAnimatorUpdateListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Negative values throw. Values above `maxProgress` are clamped, and the animation always
     * restarts from 0.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0");
        }
        if (progress > maxProgress) progress = maxProgress;
        float value;
        // Duration scales with the fraction of maximum: a full gauge takes 1500 ms, half takes 750
        // ms, and 0 takes no time.
        value = (1500f * progress) / maxProgress;
        animatorDuration = (long) value;
        animateTo(0, progress / maxProgress * 360);

    }


    public void setShowBig(boolean showBig) {
        this.showBig = showBig;
    }

    /**
     * Called on each animation step with the rounded progress and the color matching it.
     */
    public interface ProgressListener {
        void onProgressChanged(int progress, int mFrontColor);
    }

}
