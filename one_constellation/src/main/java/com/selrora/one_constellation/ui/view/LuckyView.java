/*
 * Draws a square lottery board on a Canvas: a two-tone frame with 32 blinking lights, eight prize
 * cells in a ring around a center button cell, and their icons and texts. onSizeChanged scales
 * every size from the shorter side and rebuilds cell and light positions. onDraw paints frame,
 * cells, icons, labels and, in select mode, a dimming overlay, and keeps redrawing itself. setData
 * fills the ring from eight prizes. A center tap asks the listener for a draw, and setLuckNum
 * spins the highlight round the ring and reports the prize it stops on. In select mode, taps pick
 * a cell and the center confirms it.
 */
package com.selrora.one_constellation.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.LotteryBean;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Purpose 九宫格抽奖View,Canvas实现
 */
public class LuckyView extends View {
    /**
     * Set to the smaller of width and height in onSizeChanged, so a non-square view draws only in
     * its top-left square.
     */
    private float size = 0f;          // View宽高
    private float padding = 0f;        // View内边距
    private float strokeWidth = 5f;   // Path描边宽度
    private float cornerRadius = 0f;    // 奖项格子圆角大小
    private float frameRadius = 0f;    // View边框圆角大小
    private float dotSize = 0f;         // 灯点尺寸
    /**
     * Two gaps separate the inner frame edge from the outer cells and one gap separates
     * neighbouring cells, six across the whole width.
     */
    private float gap = 0f;                  // 奖项格子之间的间隔
    private float cellSize = 0f;                   // 单个奖项格子尺寸


    private float iconOffset = 0f;
    private float bottomPadding = 0f;
    private float titleOffset = 0f;   // 标题文字偏移量
    private float subTextOffset = 0f; // 副文本偏移量

    private float textSize = 24f; // 奖项文字大小
    private float titleTextSize = 24f; // 标题文字大小
    private LuckListener listener;

    private Paint paint; // 用于绘制各种文字和矩形

    private int[] cellColors = { // 9宫格奇数位格子颜色
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF") // 9宫格偶数位格子颜色
    };
    private int[] dotColors = { // 边框灯闪烁颜色
            Color.parseColor("#FCCB34"),
            Color.parseColor("#FDEBCF")
    };

    private int highlightColor = Color.parseColor("#F8D0C3"); // 9宫格转动时高亮背景颜色
    private int innerFrameColor = Color.parseColor("#A888FE");  // 边框颜色
    private int outerFrameColor = Color.parseColor("#CDB7FF"); // 外边框颜色

    /**
     * setData fills only indexes 0 to 7; slot 8 belongs to the center cell, whose text drawLabels
     * builds itself and never reads from here.
     */
    private String[] labels = {"", "", "", "", "", "", "", "", ""};   // 奖项文字集合

    /**
     * Index 8 is the center button's image; setData replaces only indexes 0 to 7.
     */
    private int[] iconIds = { // 奖项Icon集合
            R.drawable.luck_star_1,
            R.drawable.luck_star_1,
            R.drawable.luck_star_1,
            R.drawable.luck_star_1,
            R.drawable.luck_star_1,
            R.drawable.luck_star_1,
            R.drawable.luck_star_1,
            R.drawable.luck_star_1,
            R.drawable.luck_btn
    };

    /**
     * Only left and top hold a light's center; right and bottom stay zero and are never read.
     */
    private List<RectF> dots; // 边框灯圆点集合
    private List<LotteryBean> prizes;
    /**
     * Ordered clockwise from the top-left corner, with the center last at index 8; the spin relies
     * on indexes 0 to 7 walking round the ring in order.
     */
    private List<RectF> cells; // 9宫格奖项格子单元集合
    private boolean selectMode = false; // 选择奖励模式
    private int luckCount = 0; // 抽奖次数
    /**
     * -1 means nothing picked; set by tapping a ring cell in select mode and read when the center
     * cell confirms.
     */
    private int selectedIndex = -1; // 奖励选择位置

    private boolean blinkOn = false; // 边框灯是否点亮
    private long frameCount = 0; // 边框灯计时
    /**
     * False from the first animation frame until 400 ms after the spin ends; while false, new
     * spins, mode changes and release taps are ignored.
     */
    private boolean ready = true; // 抽奖动画是否就绪
    private int rounds = 5; // 9宫格旋转几轮
    /**
     * Takes the last target after each spin so the next spin continues from the cell where the
     * highlight rests.
     */
    private int startPosition = 0; // 9宫格旋转动画初始位置
    private int targetIndex = 0; // 当前奖项索引
    /**
     * -1 until the first spin, which matches no cell, so nothing is highlighted.
     */
    private int currentPosition = -1;  // 9宫格当前位置
    private boolean touchDown; // 抽奖区域是否点击

    public LuckyView(Context context) {
        this(context, null);
    }

    public LuckyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the paint and the empty cell and light lists exist before
     * onSizeChanged fills them.
     */
    public LuckyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Labels and icons change only when exactly eight prizes arrive, one per ring cell in order;
     * any other size keeps the old texts and icons but still stores the list that setLuckNum and
     * the callbacks index into.
     */
    public void setData(List<LotteryBean> list) {
        prizes = list;
        if (list.size() == 8) {
            for (int i = 0; i < list.size(); i++) {
                LotteryBean lotteryBean = list.get(i);
                // 奖项格子文字描述
                if (lotteryBean.getSpecialText() == null || "".equals(lotteryBean.getSpecialText())) {
                    labels[i] = lotteryBean.getTitle();
                } else {
                    labels[i] = lotteryBean.getTitle() + "\r\n" + lotteryBean.getSpecialText();
                }
                // 奖项格子图片
                switch (lotteryBean.getImage()) {
                    case "luck_star_1":
                        iconIds[i] = R.drawable.luck_star_1;
                        break;
                    case "luck_star_2":
                        iconIds[i] = R.drawable.luck_star_2;
                        break;
                    case "luck_star_3":
                        iconIds[i] = R.drawable.luck_star_3;
                        break;
                    case "luck_vip_1":
                        iconIds[i] = R.drawable.luck_vip_1;
                        break;
                    case "luck_vip_2":
                        iconIds[i] = R.drawable.luck_vip_2;
                        break;
                    case "luck_vip_3":
                        iconIds[i] = R.drawable.luck_vip_3;
                        break;
                    case "luck_big_1":
                        iconIds[i] = R.drawable.luck_big_1;
                        break;
                    case "luck_big_2":
                        iconIds[i] = R.drawable.luck_big_2;
                        break;
                    case "luck_skin_2":
                        iconIds[i] = R.drawable.luck_skin_2;
                        break;
                    default:
                        iconIds[i] = R.drawable.luck_star_1;
                        break;
                }
            }

        }
        invalidate();
    }

    public void setLuckAnimationEndListener(LuckListener listener) {
        this.listener = listener;
    }

    /**
     * Only the number shown on the center cell; setLuckNum lowers it by one for each matched
     * prize.
     */
    public void setLuckCount(int count) {
        luckCount = count;
    }

    /**
     * Matches by id against the list from setData; with no match nothing changes. Example: a match
     * at index 5 sets targetIndex to 5, lowers luckCount by one and starts the spin.
     */
    public void setLuckNum(LotteryBean lotteryBean) {
        for (int i = 0; i < prizes.size(); i++) {
            if (lotteryBean.getId() == prizes.get(i).getId()) {
                targetIndex = i;
                luckCount -= 1;
                startSpin();
                break;
            }
        }
    }

    /**
     * Refused with a toast while a spin runs, so the center texts and the overlay cannot switch
     * mid-spin.
     */
    public void setMode(boolean mode) {
        if (ready) {
            selectMode = mode;
        } else {
            ToastUtils.show("正在抽奖，请稍后再试");
            return;
        }
        invalidate();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        cells = new ArrayList<>();
        dots = new ArrayList<>();
    }

    /**
     * With size 670, padding is 32, cellSize 190 and gap 6, so the columns start at x 44, 240 and
     * 436 and the last ends at 626, leaving 44 to the right edge as on the left; rows use the same
     * offsets on y.
     */
    private void buildCells() {
        // 顶部一行
        cells.add(new RectF(padding + gap * 2f + cellSize * 0f, padding + gap * 2f + cellSize * 0f,
                padding + gap * 2f + cellSize * 1f, padding + gap * 2f + cellSize * 1f));
        cells.add(new RectF(padding + gap * 3f + cellSize * 1f, padding + gap * 2f + cellSize * 0f,
                padding + gap * 3f + cellSize * 2f, padding + gap * 2f + cellSize));
        cells.add(new RectF(padding + gap * 4f + cellSize * 2f, padding + gap * 2f + cellSize * 0f,
                padding + gap * 4f + cellSize * 3f, padding + gap * 2f + cellSize * 1f));
        // 右侧一列
        cells.add(new RectF(padding + gap * 4f + cellSize * 2f, padding + gap * 3f + cellSize * 1f,
                padding + gap * 4f + cellSize * 3f, padding + gap * 3f + cellSize * 2f));
        cells.add(new RectF(padding + gap * 4f + cellSize * 2f, padding + gap * 4f + cellSize * 2f,
                padding + gap * 4f + cellSize * 3f, padding + gap * 4f + cellSize * 3f));
        // 底部一行
        cells.add(new RectF(padding + gap * 3f + cellSize * 1f, padding + gap * 4f + cellSize * 2f,
                padding + gap * 3f + cellSize * 2f, padding + gap * 4f + cellSize * 3f));
        cells.add(new RectF(padding + gap * 2f + cellSize * 0f, padding + gap * 4f + cellSize * 2f,
                padding + gap * 2f + cellSize * 1f, padding + gap * 4f + cellSize * 3f));
        // 左侧一列
        cells.add(new RectF(padding + gap * 2f + 0 * cellSize, padding + gap * 3f + cellSize * 1f,
                padding + gap * 2f + cellSize * 1f, padding + gap * 3f + cellSize * 2f));
        // 中间格子（抽奖/确认按钮所在格子）
        cells.add(new RectF(padding + gap * 3f + cellSize * 1f, padding + gap * 3f + 1 * cellSize,
                padding + gap * 3f + cellSize * 2f, padding + gap * 3f + cellSize * 2f));

    }

    /**
     * Places 32 light centers clockwise from the top-left corner, nine per side counting shared
     * corners. Side lights sit on the middle of the outer band at padding / 2, and corner lights
     * sit dotSize / 2 further in on both axes. At size 670, dotSize is 19.5, so unit = (670 -
     * 175.5 - 32) / 8 = 57.8125 and lights are 77.3125 apart.
     */
    private void buildDots() {
        float unit = (size - 9 * dotSize - padding) / 8f; // 把边框分成8份，8个缝隙

        // At size 670: 9.75 + 16 = 25.75, and the far corner lands at 25.75 + 8 × 77.3125 = 644.25
        // = 670 - 25.75, so the corners are symmetric.
        float center = dotSize / 2f + padding / 2f; // 第一个灯珠中间位置

        // top横
        dots.add(new RectF(center, center, 0f, 0f));
        for (int i = 1; i < 8; i++) { // 第一个有了，还剩下8-1个
            dots.add(new RectF(center + (dotSize + unit) * (float) i, padding / 2f, 0f, 0f));
        }
        dots.add(new RectF(center + (dotSize + unit) * 8f, center, 0f, 0f));

        // right竖
        for (int i = 1; i < 8; i++) {
            dots.add(new RectF(size - padding / 2f, center + (dotSize + unit) * (float) i, 0f, 0f));
        }
        // size - padding / 2 - dotSize / 2 equals the other corners' inset, 644.25 at size 670.
        dots.add(new RectF(size - padding / 2f - dotSize / 2f, center + (dotSize + unit) * 8f, 0f, 0f));
        // bottom横
        for (int i = 7; i >= 1; i--) {
            // Counting i down keeps the list clockwise. Even and odd lights get opposite colors,
            // and 32 is even, so colors alternate all the way round, including between the last
            // left light and the first corner.
            dots.add(new RectF(center + (dotSize + unit) * (float) i, size - padding / 2f, 0f, 0f));

        }
        dots.add(new RectF(center, center + (dotSize + unit) * 8f, 0f, 0f));

        // left竖
        for (int i = 7; i >= 1; i--) {
            dots.add(new RectF(padding / 2f, center + (dotSize + unit) * (float) i, 0f, 0f));
        }
    }

    /**
     * Animates an integer from startPosition to rounds × 8 + targetIndex over 5 seconds and
     * highlights value % 8, so the highlight makes roughly five laps, 33 to 47 steps, and stops on
     * the target. Example: start 3 and target 6 run 3 to 46, ending on 46 % 8 = 6. ValueAnimator's
     * default easing speeds the steps up and then slows them.
     */
    private void startSpin() {
        if (!ready) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(startPosition, rounds * 8 + targetIndex)
                .setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setCurrentPosition(value % 8);
                // Set on each frame rather than before start; it blocks further spins, mode
                // changes and taps until the delayed reset.
                ready = false;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The highlight rests on the final cell for 400 ms before ready resets and the
                // listener is called; currentPosition then equals targetIndex.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ready = true;
                        startPosition = targetIndex;
                        if (listener != null) {
                            listener.onSpinResult(prizes.get(currentPosition));
                        }
                    }
                }, 400);

            }
        });

        animator.start();
    }

    private void setCurrentPosition(int cur) {
        currentPosition = cur;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later layers paint over earlier ones; the overlay goes last so it dims icons and texts
        // as well as cell backgrounds.
        super.onDraw(canvas);
        drawFrame(canvas); // 绘制边框
        drawCells(canvas); // 绘制九宫格的格子
        drawIcons(canvas); // 绘制奖品图标
        drawLabels(canvas); // 绘制奖品文字描述
        if (selectMode) {
            drawSelection(canvas); // 绘制奖品选择透明框
        }
    }

    /**
     * The outer color fills the whole square, then an inset square in the inner color leaves a
     * padding-wide band where the lights sit.
     */
    private void drawFrame(Canvas canvas) {
        RectF outer = new RectF();
        outer.left = 0;
        outer.top = 0;
        outer.right = size;
        outer.bottom = size;
        Paint mPaint = new Paint();
        mPaint.setColor(outerFrameColor); // 绘制外边框
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(outer, frameRadius, frameRadius, mPaint);

        RectF inner = new RectF();
        inner.left = 0 + padding;
        inner.top = 0 + padding;
        inner.right = size - padding;
        inner.bottom = size - padding;
        mPaint.setColor(innerFrameColor); // 绘制边框内part
        canvas.drawRoundRect(inner, frameRadius, frameRadius, mPaint);

        // animate dot lights
        for (int i = 0; i < dots.size(); i++) {
            RectF cx = dots.get(i);
            // Even and odd lights always take opposite colors and both swap when blinkOn flips.
            paint.setColor(i % 2 == 0 ?
                    (blinkOn ? dotColors[0] : dotColors[1]) :
                    (blinkOn ? dotColors[1] : dotColors[0]));
            canvas.drawCircle(cx.left, cx.top, dotSize / 2f, paint);
        }

        // Counts draws; colors flip every 30 draws, about every half second at 60 draws a second.
        frameCount += 1;
        if (frameCount >= Long.MAX_VALUE) {
            frameCount = 0;
        }
        if (frameCount % 30 == 0) {
            blinkOn = !blinkOn;
        }
        // Requesting a draw from inside onDraw keeps the view redrawing every frame, which
        // animates the lights and also shows luckCount and selection changes that do not
        // invalidate themselves.
        invalidate();
    }

    /**
     * Ring cells matching currentPosition get the highlight, others cellColors by parity; the
     * center only gets a color set and no rectangle, its look coming from the bitmap in drawIcons.
     */
    private void drawCells(Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            RectF rect = cells.get(i);
            if (i == cells.size() - 1) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(currentPosition == i ?
                        highlightColor :
                        cellColors[i % 2]);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        }
    }

    /**
     * The center bitmap is stretched to a full cellSize square at the cell's top, covering the
     * button cell. Ring icons are 0.61 × 0.347 of cellSize, placed iconOffset below the cell top
     * and centered on x. At cellSize 190 that is 115.9 × 65.93, rounded to 116 × 66, with left at
     * cell.left + 95 - 58.
     */
    private void drawIcons(Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            RectF cell = cells.get(i);
            if (i == cells.size() - 1) {
                iconTop = cell.top;
                iconWidth = iconHeight = cellSize;
            } else {
                iconTop = cell.top + iconOffset;
                iconWidth = 0.61f * cellSize;
                iconHeight = 0.347f * cellSize;
            }
            // 绘制Bitmap
            Bitmap icon = BitmapFactory.decodeResource(getResources(), iconIds[i]);
            // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
            Bitmap bitmap = Bitmap.createScaledBitmap(icon, (int) (iconWidth + 0.5f), (int) (iconHeight + 0.5f), false);
            iconLeft = cell.left + cellSize / 2f - bitmap.getWidth() / 2f;
            canvas.drawBitmap(bitmap, iconLeft, iconTop, null);
        }
    }

    /**
     * Scratch values written and read only within one iteration of drawIcons.
     */
    private float iconWidth;
    private float iconLeft;
    private float iconTop;
    private float iconHeight;

    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            RectF cell = cells.get(i);
            float cellCenterX = cell.left + cellSize / 2f;
            float cellBottomY = cell.top + cellSize;
            // Text is anchored bottomPadding above the cell's bottom: at cellSize 190 and
            // bottomPadding 32, 158 below the cell top.
            float cellY = cellBottomY - bottomPadding;

            if (i == cells.size() - 1) { // 绘制抽奖/确认按钮上的文字
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(titleTextSize);
                // drawText places text by baseline, so adding the text height puts the top of the
                // glyphs about titleOffset below the cell top.
                float ly = cell.top + titleOffset;
                Rect bounds = new Rect();
                // 确认 (confirm) in select mode, 抽奖 (draw) otherwise.
                String text = selectMode ? "确认" : "抽奖";
                paint.getTextBounds(text, 0, text.length(), bounds);
                canvas.drawText(text,
                        cellCenterX - bounds.width() / 2,
                        ly + bounds.height(),
                        paint);

                paint.setTextSize(textSize);
                float ly1 = cell.top + subTextOffset;
                // Shows the remaining draw count; in select mode it becomes a prompt to pick any
                // one prize.
                text = "剩余" + luckCount + "次机会";
                if (selectMode) {
                    text = "任选一个奖品";
                }
                paint.getTextBounds(text, 0, text.length(), bounds);
                canvas.drawText(text,
                        cellCenterX - bounds.width() / 2,
                        ly1 + bounds.height(),
                        paint);
            } else { // 绘制奖品文字
                paint.setColor(Color.parseColor("#E6483C"));
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(textSize);

                Rect bounds = new Rect();
                String[] strings = labels[i].split("\r\n"); // 如果有换行，分两行绘制
                for (String s : strings) {
                    paint.getTextBounds(s, 0, s.length(), bounds);
                    // Two lines: the first baseline sits one text height above cellY, then cellY
                    // moves down one font line height for the second; a single line sits half its
                    // height above cellY.
                    if (strings.length > 1) {
                        canvas.drawText(s,
                                cellCenterX - bounds.width() / 2,
                                cellY - bounds.height(),
                                paint);
                        cellY += paint.descent() - paint.ascent();
                    } else {
                        canvas.drawText(s,
                                cellCenterX - bounds.width() / 2,
                                cellY - bounds.height() / 2,
                                paint);
                    }
                }
            }
        }
    }

    /**
     * Every ring cell gets half-transparent black except the selected one, whose fully transparent
     * fill leaves it bright; with selectedIndex -1 all eight are dimmed and the center is never
     * covered.
     */
    private void drawSelection(Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            RectF rect = cells.get(i);
            if (i != cells.size() - 1) {
                paint.setColor(selectedIndex == i ?
                        Color.parseColor("#00000000") :
                        Color.parseColor("#7f000000"));
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Every size is a fixed fraction of size. At 670: padding 32, cellSize 190, dotSize 19.5,
        // textSize 24, titleTextSize 54, cornerRadius 16, frameRadius 30.
        size = Math.min(w, h);
        padding = size * 0.047761194f;

        cornerRadius = size * 0.023880597f;
        frameRadius = size * 0.04477612f;

        iconOffset = size * 0.032835823f;
        bottomPadding = size * 0.047761194f;
        titleOffset = size * 0.05074627f;
        subTextOffset = size * 0.18656716f;

        textSize = size * 0.035820894f;
        dotSize = size * 0.029104477f;
        cellSize = size * 0.2835821f;
        titleTextSize = size * 0.08059701f;

        // Leftover after both paddings and three cells, split six ways: at 670, (670 - 64 - 570) /
        // 6 = 6.
        gap = (size - padding * 2f - cellSize * 3) / 6;

        // Clearing first stops a later size change from appending a second set of cells and
        // lights.
        cells.clear();
        dots.clear();
        buildCells();
        buildDots();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A press inside any of the nine cells is claimed by returning true, so the view gets the
        // matching release; a press elsewhere goes to View's default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 检测是否点中 格子
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(i).contains(event.getX(), event.getY())) {
                    touchDown = true;
                    return true;
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Acts only after a claimed press and while no spin runs; the release is hit-tested at
            // its own position, so pressing one cell and releasing on another acts on the second.
            if (touchDown && ready) {
                for (int i = 0; i < cells.size(); i++) {
                    if (cells.get(i).contains(event.getX(), event.getY())) {
                        if (selectMode) {
                            if (i == 8) { // 8 为中间的抽奖/确认按钮格子
                                // Confirming needs a selection; otherwise a toast asks to pick a
                                // reward first.
                                if (selectedIndex < 0) {
                                    ToastUtils.show("请先选择奖励");
                                } else {
                                    listener.confirmPrize(prizes.get(selectedIndex));
                                }
                            } else {
                                // Shown on the next continuous redraw, since this branch does not
                                // invalidate.
                                selectedIndex = i;
                            }

                        } else {
                            // In normal mode only the center cell reacts; ring cells ignore taps.
                            if (i == 8) {
                                listener.onDrawRequested();
                            }
                        }
                    }
                }
                touchDown = false;
            }
        }


        // Returns View's default result for everything but a press inside a cell.
        return super.onTouchEvent(event);
    }

    /**
     * onSpinResult gets the prize under the highlight after a spin, confirmPrize the prize chosen
     * in select mode, and onDrawRequested fires on a center tap in normal mode.
     */
    public interface LuckListener {
        void onSpinResult(LotteryBean idSelected);

        void confirmPrize(LotteryBean lotteryBean);

        void onDrawRequested();
    }
}
