/*
 * Draws a circular chart of twelve angles: an outer band of twelve 30° sectors with a label in
 * each, twelve dashed lines at the angles in constellationAngles numbered 1 to 12, and a dot for
 * each AstrolabeBean at its angle measured from the first of those angles. onDraw drives it and
 * shrinks the shared radius field between steps, so each part lands on a smaller concentric
 * circle. drawZodiacRing must run first because it sets ringWidth, which every later step
 * subtracts. Callers supply data through setConstellationsInt, setmList and setIS_CN, and must set
 * the bean list before the view draws.
 */
package com.selrora.one_constellation.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.AstrolabeBean;

import java.util.List;

public class AstrolabeView extends View {

    //黄道12宫符号（Unicode编码）
    public static String[] zodiacSymbols = {
            "\u2648", "\u2649", "\u264A", "\u264B", "\u264C", "\u264D",
            "\u264E", "\u264F", "\u2650", "\u2651", "\u2652", "\u2653"
    };
    //黄道12宫中文名称（Unicode编码）
    public static String[] zodiacNamesChinese = {
            "\u7F8A", "\u725B", "\u53CC", "\u87F9", "\u72EE", "\u5904",
            "\u79E4", "\u874E", "\u5C04", "\u6469", "\u74F6", "\u9C7C"
    };
    /**
     * Bodies drawn as dots by drawMarkers, which reads size() on every draw, so this must be
     * non-null before the first draw. Null entries are skipped, and entry i takes the color
     * colors[i % 4].
     */
    private List<AstrolabeBean> beans;
    //默认显示黄道12宫的符号
    private boolean isChinese = false;
    /**
     * Color resource ids resolved with getResources().getColor at draw time. Entry i colors sector
     * i of the outer band and house number i+1, while drawMarkers only cycles through the first
     * four.
     */
    private int[] colors = {
            R.color.read, R.color.yellow, R.color.green, R.color.blue,
            R.color.read, R.color.yellow, R.color.green, R.color.blue,
            R.color.read, R.color.yellow, R.color.green, R.color.blue
    };
    /**
     * Default only; the constructor replaces it with 10 px per whole unit of screen density, e.g.
     * 30 at density 3.
     */
    private int margin = 20;
    /**
     * Width of one band, recomputed as radius / density in drawZodiacRing and then used by onDraw
     * and drawHouseNumbers to step the radius inward, so it is only current after drawZodiacRing
     * has run in the same draw.
     */
    private int ringWidth;
    private Paint ringPaint = null;
    /**
     * Angles in degrees, of which indices 0 to 11 are read; index 0 is the reference from which
     * drawZodiacRing turns the outer band and drawMarkers measures every bean. With every entry 0,
     * all gaps are 0 and the twelve dashed lines fall on one another.
     */
    private double[] constellationAngles = new double[]{
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
    };  //表盘的12个角度
    private Paint textPaint = null;
    private Paint dashPaint = null;
    private Paint blueDashPaint = null;
    //View最好测量宽
    private int measuredWidthDefault = 0;
    //View最好测量高
    private int measuredHeightDefault = 0;
    //颜色
    private int color = Color.BLACK;
    //半径
    private int radius = 0;
    //中点X坐标
    private int centerX = 0;
    //中点Y坐标
    private int centerY = 0;
    //半径与圆环宽度之比
    private int density = 0;
    /**
     * Default display, read once here for the sizes onMeasure falls back to.
     */
    private Display display = null;

    public AstrolabeView(Context context) {
        this(context, null);
    }

    public AstrolabeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AstrolabeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        measuredWidthDefault = display
                .getWidth();
        measuredHeightDefault = display
                .getHeight();
        // Whole-number density of at least 1, so the band divisor below is at least 2 and never
        // zero; at density 3 the field becomes 6, and a 500 px radius gives a band width of 83.
        int screenDensity = Math.max(1, (int) getResources().getDisplayMetrics().density);
        density = screenDensity * 2;
        margin = 10 * screenDensity;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClockView, defStyleAttr, 0);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            a.getIndex(i);
        }
        a.recycle();
        initPaints();
    }

    /**
     * Restores to onDraw's first save through showCount to get back to view coordinates, then
     * re-centres and turns 180° so x points left, the same start as the first dashed line. For
     * each bean it turns counterclockwise by the bean angle minus constellationAngles[0] (e.g. 100
     * - 10 = 90) and draws a dot at the radius onDraw has reached by then. It then turns back, so
     * every dot is placed from the same start.
     */
    private void drawMarkers(Canvas canvas, int showCount) {
        canvas.restoreToCount(showCount);
        canvas.translate(centerX, centerY);
        canvas.rotate(-180.0f);
        int saveCount = canvas.save();
        AstrolabeBean bean = null;
        for (int i = 0; i < beans.size(); i++) {
            bean = beans.get(i);
            if (bean == null) continue;
            float progress = (float) (bean.getAngle() - constellationAngles[0]);
            Rect bound = new Rect();
            canvas.rotate(-progress);
            saveCount = canvas.save();
            String text = ".";
            textPaint.setColor(getResources().getColor(colors[i % 4]));
            textPaint.getTextBounds(text, 0, text.length(), bound);
            textPaint.setTextSize(40);
            canvas.translate(radius, 0);
            // Together with the two earlier turns this sums to -360°, so the dot is drawn upright.
            canvas.rotate(-180 + progress);
            canvas.drawText(text, 0, 0, textPaint);
            canvas.restore();
            // Undoes this bean's turn, so the next bean's angle is again measured from the
            // first-angle direction.
            canvas.rotate(progress);
            saveCount = canvas.save();
        }
        saveCount = canvas.save();
    }

    /**
     * 绘制分宫线和数字
     */
    private void drawHouseNumbers(Canvas canvas) {

        // Moves the shared radius back out by half a band after onDraw stepped it in by one and a
        // half bands, so the dashed lines reach the circle one band inside the outer band, up to
        // integer rounding; onDraw continues from this enlarged value.
        radius = radius + ringWidth / 2;
        //平移坐标系至画布中央
        int showCount = 0;
        // Starts at the view center with x pointing left; the save below is the state that the
        // restore in the first pass returns to.
        canvas.translate(centerX, centerY);
        canvas.rotate(-180.0f);
        showCount = canvas.save();


        float progress = -180.0f;

        for (int i = 0; i < 12; i++) {
            // Dashed line along the current x axis, which each pass turns counterclockwise by the
            // gap to the next angle.
            canvas.drawLine(0, 0, radius, 0, blueDashPaint);

            // Gap from this angle to the next, wrapping index 11 to index 0 and adding 360 when
            // negative; e.g. angles 340 and 10 give -330, then 30.
            float progressAppend = (float) (constellationAngles[i % 12 == 11 ? 0 : i % 12 + 1] - constellationAngles[i]);
            progressAppend = progressAppend < 0 ? 360 + progressAppend : progressAppend;

            Rect bound = new Rect();
            String text = "" + (i % 12 + 1);
            textPaint.setColor(getResources().getColor(colors[i]));
            textPaint.setTextSize(30);
            textPaint.getTextBounds(text, 0, text.length(), bound);

            // The steps down to f reduce to f = a·cos(d) and c = a·sin(d), with d half the gap, so
            // the translate below moves to radius a in the middle of the gap; e.g. a gap of 60
            // with a = 100 gives f ≈ 86.6 and c = 50.
            float a = radius - ringWidth / 2 + 15.0f;
            float b = radius - ringWidth / 2 + 15.0f;
            float d = progressAppend / 2;
            double radiu = d * 2 * Math.PI / 360;
            float edgeLength = (float) (a * b * Math.sin(radiu));
            float c = (float) edgeLength / 2 * 2 / a;//切线
            float e = (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2) - a * 2 * b * Math.cos(radiu));
            double right = 180 * Math.PI / 360;
            double radiuTan = (180 - d) / 2 * 2 * Math.PI / 360;
            float angle = (float) ((Math.PI - right - radiuTan) * 180 / Math.PI);
            float j = (float) (e * Math.sin(angle * 2 * Math.PI / 360) / Math.sin(right));
            float f = a - j;

            canvas.translate(f, -c);
            //切点
            canvas.rotate(-progress);
            progress -= progressAppend;

            // progress matched the rotation built up so far, so the turn by its negative drew the
            // number upright. With centered alignment, dropping the baseline by half the bound
            // height centers it on the point.
            canvas.drawText(text, 0, (bound.bottom - bound.top) / 2.0f, textPaint);
            // Pops the last save, dropping the move to the number but keeping the turns so far;
            // the turn and save after it set the start for the next pass.
            canvas.restore();
            canvas.rotate(-progressAppend);
            showCount = canvas.save();
        }

    }

    /**
     * 绘制黄道12宫
     *
     * @param canvas
     */
    public void drawZodiacRing(Canvas canvas) {
        //平移坐标系至画布中央
        int showCount = 0;
        // Turns 120° counterclockwise at the view center, and by constellationAngles[0] in the
        // first pass, so the band follows the first angle. Each pass draws one label and one
        // divider across the outer band, then turns 30° counterclockwise. The final restore leaves
        // the canvas centered at -120°, which onDraw relies on when it draws later circles at (0,
        // 0).
        canvas.translate(centerX, centerY);
        canvas.rotate(-120.0f);
        showCount = canvas.save();

        float progress = -120.0f;
        // Derived from the outer radius, so onDraw must call this method before it steps the
        // radius in.
        ringWidth = radius / density;
        for (int i = 0; i < 12; i++) {
            showCount = canvas.save();

            //12宫符号
            Rect bound = new Rect();
            String text = isChinese ? zodiacNamesChinese[i] : zodiacSymbols[i];
            textPaint.setColor(getResources().getColor(colors[i]));
            textPaint.setTextSize(50);
            textPaint.getTextBounds(text, 0, text.length(), bound);
            // Only the first pass turns by constellationAngles[0]. Its extra save keeps that turn,
            // because the restore in each later pass pops back to a state that already includes
            // it.
            if (i == 0) {
                progress += (float) constellationAngles[i];
                canvas.rotate((float) constellationAngles[i]);//初始化角度
                canvas.save();
            }

            // Middle of the band between radius - ringWidth and radius, where the dividers run.
            float a = radius - ringWidth / 2.0f;
            float b = radius - ringWidth / 2.0f;
            float d = 30;
            // With d = 30 this is 15°, and the steps down to f reduce to c = a·sin 15° and f =
            // a·cos 15°. The translate below therefore puts the label mid-band, 15° clockwise of
            // this pass's divider, halfway to the divider 30° clockwise of it.
            double radiu = d * Math.PI / 360;
            float edgeLength = (float) (a * b * Math.sin(radiu));
            float c = (float) edgeLength / 2 * 2 / a;//切线
            float e = (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2) - a * 2 * b * Math.cos(radiu));
            double right = 180 * Math.PI / 360;
            double radiuTan = (180 - d / 2) * Math.PI / 360;
            float angle = (float) ((Math.PI - right - radiuTan) * 180 / Math.PI);
            float j = (float) (e * Math.sin(angle * 2 * Math.PI / 360) / Math.sin(right));
            float f = a - j;
            canvas.translate(c, -f);
            //切点
            canvas.rotate(-progress);

            // The turn by -progress just before cancels every turn made so far, including the
            // first angle, so each label is upright and centered on its point.
            canvas.drawText(text, 0, (bound.bottom - bound.top) / 2.0f, textPaint);
            canvas.restore();
            // Divider across the band from radius - ringWidth out to radius, straight up in the
            // current rotation.
            canvas.drawLine(0, -radius + ringWidth, 0, -radius, ringPaint);
            canvas.rotate(-30);
            progress -= 30;
        }
        canvas.restore();
    }


    /**
     * textPaint is shared by all drawing steps, so each step sets its own color and size before
     * measuring and drawing.
     */
    @SuppressLint("ResourceAsColor")
    public void initPaints() {
        //空心圆
        ringPaint = new Paint();
        ringPaint.setColor(color);
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(3);
        ringPaint.setStyle(Paint.Style.STROKE);

        //文字和刻度画笔
        textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40);
        textPaint.setDither(true);
        textPaint.setSubpixelText(true);

        dashPaint = new Paint();
        dashPaint.setColor(color);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(3);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));

        blueDashPaint = new Paint();
        blueDashPaint.setColor(Color.BLUE);
        blueDashPaint.setStyle(Paint.Style.STROKE);
        blueDashPaint.setStrokeWidth(3);
        blueDashPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
    }

    /**
     * Draws from the outside in, shrinking radius by ringWidth or half of it after each circle, so
     * the order of steps decides which circle each part uses. Example: a 1000 × 800 view with
     * margin 30 and density 6 gives radius 370, ringWidth 61, then circles at 309 and 279.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        radius = getWidth() > getHeight() ? getHeight() / 2 : getWidth() / 2;
        radius = radius - margin;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Save count taken before any transform; both the restoreToCount below and drawMarkers
        // return to it to reach view coordinates.
        int showCount = canvas.save();
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        drawZodiacRing(canvas);
        radius -= ringWidth;
        // Drawn at (0, 0) because drawZodiacRing leaves the canvas moved to the center.
        canvas.drawCircle(0, 0, radius, ringPaint);

        canvas.translate(0, 0);
        canvas.save();
        radius -= ringWidth / 2;
        canvas.drawCircle(0, 0, radius, ringPaint);

        canvas.translate(0, 0);
        canvas.save();
        // Back to view coordinates, so the dashed line below runs across the full width through
        // the center.
        canvas.restoreToCount(showCount);
        //使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, dashPaint);
        canvas.save();
        //绘制分宫线和数字
        drawHouseNumbers(canvas);
        // Steps in a band and a half from the radius drawHouseNumbers left, giving the circle the
        // markers sit on.
        radius -= ringWidth;
        radius -= ringWidth / 2;
        canvas.drawCircle(0, 0, radius, ringPaint);
        canvas.translate(0, 0);
        canvas.save();
        //绘制各星体位置
        drawMarkers(canvas, showCount);
        canvas.restore();
    }

    /**
     * Keeps an exact size from the parent; otherwise uses the full display width and a third of
     * the display height, e.g. 780 for a 2340 px display.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthModle = MeasureSpec.getMode(widthMeasureSpec);
        int heightModle = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthModle != MeasureSpec.EXACTLY) {
            widthSize = measuredWidthDefault;
        }
        if (heightModle != MeasureSpec.EXACTLY) {
            heightSize = measuredHeightDefault / 3;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Keeps the caller's array itself, so later changes to it show up on the next draw. None of
     * the setters call invalidate, so the view redraws only when something else requests it.
     */
    public void setConstellationsInt(double[] constellationsInt) {
        this.constellationAngles = constellationsInt;
    }

    /**
     * true picks the names array for the band labels, false the symbol array.
     */
    public void setIS_CN(boolean isChinese) {
        this.isChinese = isChinese;
    }


    public void setmList(List<AstrolabeBean> mList) {
        this.beans = mList;
    }

}
