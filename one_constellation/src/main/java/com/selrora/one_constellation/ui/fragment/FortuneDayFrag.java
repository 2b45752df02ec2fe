/*
 * Shows one period's horoscope fortune in a fragment, choosing today, tomorrow, this week, this
 * month or this year by the title string given to newInstance. newInstance stores the title and a
 * details flag in the arguments bundle, and initView reads them back, registers the fragment on
 * the default EventBus and sets up the intro text view. initData posts a FortuneEvent with no
 * payload. Data arrives in eventBusReceive on the main thread, which hides every section, shows
 * only what the chosen period fills and repaints the five-step star ratings; onDestroy undoes the
 * registration.
 */
package com.selrora.one_constellation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.bean.FortuneBean;
import com.selrora.one_constellation.event.FortuneEvent;
import com.selrora.one_constellation.ui.activity.FortuneActivity;
import com.selrora.one_constellation.ui.view.ScrollTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps no fortune data of its own: each FortuneEvent that carries a bean fully rewrites the bound
 * views, so the screen always reflects the last event received.
 */
public class FortuneDayFrag extends BaseFragment {
    /**
     * View references are filled by ButterKnife from the layout returned by getLayoutId, so they
     * can be used only after binding has run and only while the view exists.
     */
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Holds the longer intro text shown only for today and tomorrow; its line count and scrolling
     * depend on isDetails.
     */
    @BindView(R.id.tv_presummary)
    ScrollTextView tvPresummary;
    @BindView(R.id.iv_start_day_1)
    ImageView ivStartDay1;
    @BindView(R.id.iv_start_day_2)
    ImageView ivStartDay2;
    @BindView(R.id.iv_start_day_3)
    ImageView ivStartDay3;
    @BindView(R.id.iv_start_day_4)
    ImageView ivStartDay4;
    @BindView(R.id.iv_start_day_5)
    ImageView ivStartDay5;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.layout_summary)
    LinearLayout layout_summary;
    @BindView(R.id.tv_summary)
    TextView tv_summary;
    @BindView(R.id.layout_love)
    LinearLayout layout_love;
    @BindView(R.id.iv_start_love_1)
    ImageView ivStartLove1;
    @BindView(R.id.iv_start_love_2)
    ImageView ivStartLove2;
    @BindView(R.id.iv_start_love_3)
    ImageView ivStartLove3;
    @BindView(R.id.iv_start_love_4)
    ImageView ivStartLove4;
    @BindView(R.id.iv_start_love_5)
    ImageView ivStartLove5;
    @BindView(R.id.tv_love)
    TextView tv_love;
    @BindView(R.id.layout_career)
    LinearLayout layout_career;
    @BindView(R.id.iv_start_career_1)
    ImageView ivStartCareer1;
    @BindView(R.id.iv_start_career_2)
    ImageView ivStartCareer2;
    @BindView(R.id.iv_start_career_3)
    ImageView ivStartCareer3;
    @BindView(R.id.iv_start_career_4)
    ImageView ivStartCareer4;
    @BindView(R.id.iv_start_career_5)
    ImageView ivStartCareer5;
    @BindView(R.id.tv_career)
    TextView tv_career;
    @BindView(R.id.layout_health)
    LinearLayout layout_health;
    @BindView(R.id.iv_start_health_1)
    ImageView ivStartHealth1;
    @BindView(R.id.iv_start_health_2)
    ImageView ivStartHealth2;
    @BindView(R.id.iv_start_health_3)
    ImageView ivStartHealth3;
    @BindView(R.id.iv_start_health_4)
    ImageView ivStartHealth4;
    @BindView(R.id.iv_start_health_5)
    ImageView ivStartHealth5;
    @BindView(R.id.tv_health)
    TextView tv_health;
    @BindView(R.id.layout_money)
    LinearLayout layout_money;
    @BindView(R.id.iv_start_money_1)
    ImageView ivStartMoney1;
    @BindView(R.id.iv_start_money_2)
    ImageView ivStartMoney2;
    @BindView(R.id.iv_start_money_3)
    ImageView ivStartMoney3;
    @BindView(R.id.iv_start_money_4)
    ImageView ivStartMoney4;
    @BindView(R.id.iv_start_money_5)
    ImageView ivStartMoney5;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Its width is forced to match tv_career_text once layout is known, so the two labels line up.
     */
    @BindView(R.id.tv_color_text)
    TextView tv_color_text;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_career_text)
    TextView tv_career_text;
    @BindView(R.id.tv_color)
    TextView tvColor;

    /**
     * Chosen period label; eventBusReceive switches on it, and it is passed on as the "title"
     * extra when FortuneActivity is opened.
     */
    private String title;
    /**
     * True when this fragment is the full details page: the intro then scrolls inside itself and
     * keeps its natural height, and tapping it does nothing.
     */
    private boolean isDetails;

    /**
     * Use this factory rather than the constructor, because initView reads "title" and "isDetails"
     * from the arguments bundle and getArguments() would otherwise be null.
     */
    public static FortuneDayFrag newInstance(String title, boolean isDetails) {
        FortuneDayFrag fragment = new FortuneDayFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putBoolean("isDetails", isDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forune_day;
    }

    /**
     * Posts a FortuneEvent carrying null as its payload; eventBusReceive in this class ignores any
     * event whose getFortuneBean() is null, so this post changes none of this fragment's views.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().post(new FortuneEvent(null));
    }

    /**
     * Must run before any data event arrives: it sets title, which eventBusReceive switches on,
     * and a switch on a null String throws NullPointerException.
     */
    @Override
    protected void initView(View view) {
        // Registration is paired with unregister in onDestroy; EventBus rejects registering the
        // same object twice, so this method must not run twice on one instance without an
        // unregister in between.
        EventBus.getDefault().register(this);
        // getArguments() returns the bundle set in newInstance; a fragment created any other way
        // has no bundle, and the next line would fail.
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        isDetails = bundle.getBoolean("isDetails");
        //设置颜色与事业文字宽度一致
        tv_career_text.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // A view's width is zero until layout has run, so the copy is made just before the
            // first draw, when tv_career_text has been measured.
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this run once; otherwise setWidth would
                // trigger another layout and this callback on every frame.
                tv_career_text.getViewTreeObserver().removeOnPreDrawListener(this);
                tv_color_text.setWidth(tv_career_text.getWidth());
                // Returning true lets the current frame draw as planned.
                return true;
            }
        });
        // In details mode ScrollingMovementMethod lets the intro scroll by touch inside its own
        // bounds; in list mode scrolling is left off and the text is cut to a fixed line count
        // later in eventBusReceive.
        if (isDetails) {
            tvPresummary.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvPresummary.setVerticalScrollBarEnabled(true);
        } else {
            tvPresummary.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the Android main thread, which is required because
     * this method changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(FortuneEvent event) {
        // Events with no bean, such as the one posted by initData, leave the screen unchanged.
        if (event != null && event.getFortuneBean() != null) {
            // Assumes getResult() on the bean is non-null; all five period beans are read up front
            // even though only one is used, so none of them is dereferenced unless its case is
            // chosen.
            FortuneBean.ResultBeanX.ResultBean data = event.getFortuneBean().getResult().getResult();
            FortuneBean.ResultBeanX.ResultBean.TodayBean today = data.getToday();
            FortuneBean.ResultBeanX.ResultBean.TomorrowBean tomorrow = data.getTomorrow();
            FortuneBean.ResultBeanX.ResultBean.WeekBean week = data.getWeek();
            FortuneBean.ResultBeanX.ResultBean.MonthBean month = data.getMonth();
            FortuneBean.ResultBeanX.ResultBean.YearBean year = data.getYear();
            // Every section is hidden first so nothing shown for an earlier event stays visible;
            // each case below turns back on only the sections its period fills.
            layout_top.setVisibility(View.GONE);
            tvPresummary.setVisibility(View.GONE);
            layout_summary.setVisibility(View.GONE);
            tv_summary.setVisibility(View.GONE);
            layout_love.setVisibility(View.GONE);
            tv_love.setVisibility(View.GONE);
            layout_career.setVisibility(View.GONE);
            tv_career.setVisibility(View.GONE);
            layout_health.setVisibility(View.GONE);
            tv_health.setVisibility(View.GONE);
            layout_money.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            // Defaults to empty strings so that the week, month and year cases, which set none of
            // these, still feed valid values to the star switches and setText calls below.
            String date = "";
            String summary = "";
            String love = "";
            String career = "";
            String health = "";
            String money = "";
            String star = "";
            String color = "";
            String number = "";
            String presummary = "";
            // Picks the period by exact match of the title string; an unknown title hits default,
            // so all text sections stay hidden and the stars fall back to the default count.
            switch (title) {
                // For today, love, career, health and money hold ratings that drive the star rows;
                // their text sections stay hidden and only the top block and intro are shown.
                case "今天":
                    layout_top.setVisibility(View.VISIBLE);
                    date = today.getDate();
                    summary = today.getSummary();
                    love = today.getLove();
                    career = today.getCareer();
                    health = today.getHealth();
                    money = today.getMoney();
                    star = today.getStar();
                    color = today.getColor();
                    number = today.getNumber();
                    presummary = today.getPresummary();
                    // In list mode the intro is cut to 6 lines; in details mode no line count is
                    // set here, so it keeps the height it already had.
                    if (!isDetails) {
                        tvPresummary.setLines(6);
                    }
                    tvPresummary.setVisibility(View.VISIBLE);
                    tvPresummary.setText(presummary);
                    break;
                // Same handling as today, reading from the tomorrow bean instead.
                case "明天":
                    layout_top.setVisibility(View.VISIBLE);
                    date = tomorrow.getDate();
                    summary = tomorrow.getSummary();
                    love = tomorrow.getLove();
                    career = tomorrow.getCareer();
                    health = tomorrow.getHealth();
                    money = tomorrow.getMoney();
                    star = tomorrow.getStar();
                    color = tomorrow.getColor();
                    number = tomorrow.getNumber();
                    presummary = tomorrow.getPresummary();
                    if (!isDetails) {
                        tvPresummary.setLines(6);
                    }
                    tvPresummary.setVisibility(View.VISIBLE);
                    tvPresummary.setText(presummary);
                    break;
                // Week values are shown as text only; summary, love and the other rating strings
                // stay empty, so every star row below falls to its default of three lit stars.
                case "本周":
                    String weekLove = week.getLove();
                    String weekCareer = week.getCareer();
                    String weekHealth = week.getHealth();
                    String weekMoney = week.getMoney();
                    week.getJob();
                    // A section is shown only when its text is non-null and non-empty; for
                    // example, a null weekHealth leaves layout_health and tv_health hidden from
                    // the reset above.
                    if (weekLove != null && !"".equals(weekLove)) {
                        layout_love.setVisibility(View.VISIBLE);
                        tv_love.setVisibility(View.VISIBLE);
                        tv_love.setText(weekLove);
                    }
                    if (weekCareer != null && !"".equals(weekCareer)) {
                        layout_career.setVisibility(View.VISIBLE);
                        tv_career.setVisibility(View.VISIBLE);
                        tv_career.setText(weekCareer);
                    }
                    if (weekHealth != null && !"".equals(weekHealth)) {
                        layout_health.setVisibility(View.VISIBLE);
                        tv_health.setVisibility(View.VISIBLE);
                        tv_health.setText(weekHealth);
                    }
                    if (weekMoney != null && !"".equals(weekMoney)) {
                        layout_money.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.VISIBLE);
                        tv_money.setText(weekMoney);
                    }
                    // The intro stays hidden for week, month and year; only its line count is set,
                    // to 14 in list mode.
                    if (!isDetails) {
                        tvPresummary.setLines(14);
                    }
                    break;
                // Like the week case, plus a summary section, which the week case never shows.
                case "本月":
                    String monthLove = month.getLove();
                    String monthCareer = month.getCareer();
                    String monthHealth = month.getHealth();
                    String monthMoney = month.getMoney();
                    String monthSummary = month.getSummary();
                    // Each month section follows the same rule as the week ones: shown and filled
                    // only for non-null, non-empty text.
                    if (monthSummary != null && !"".equals(monthSummary)) {
                        layout_summary.setVisibility(View.VISIBLE);
                        tv_summary.setVisibility(View.VISIBLE);
                        tv_summary.setText(monthSummary);
                    }
                    if (monthLove != null && !"".equals(monthLove)) {
                        layout_love.setVisibility(View.VISIBLE);
                        tv_love.setVisibility(View.VISIBLE);
                        tv_love.setText(monthLove);
                    }
                    if (monthCareer != null && !"".equals(monthCareer)) {
                        layout_career.setVisibility(View.VISIBLE);
                        tv_career.setVisibility(View.VISIBLE);
                        tv_career.setText(monthCareer);
                    }
                    if (monthHealth != null && !"".equals(monthHealth)) {
                        layout_health.setVisibility(View.VISIBLE);
                        tv_health.setVisibility(View.VISIBLE);
                        tv_health.setText(monthHealth);
                    }
                    if (monthMoney != null && !"".equals(monthMoney)) {
                        layout_money.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.VISIBLE);
                        tv_money.setText(monthMoney);
                    }
                    if (!isDetails) {
                        tvPresummary.setLines(14);
                    }
                    break;
                // The year bean is not read for health, so layout_health and tv_health always stay
                // hidden for this period.
                case "本年":
                    String yearLove = year.getLove();
                    String yearCareer = year.getCareer();
                    String yearMoney = year.getMoney();
                    String yearSummary = year.getSummary();
                    // The summary section is shown only for non-empty yearSummary, following the
                    // same rule as the month case.
                    if (yearSummary != null && !"".equals(yearSummary)) {
                        layout_summary.setVisibility(View.VISIBLE);
                        tv_summary.setVisibility(View.VISIBLE);
                        tv_summary.setText(yearSummary);
                    }
                    if (yearLove != null && !"".equals(yearLove)) {
                        layout_love.setVisibility(View.VISIBLE);
                        tv_love.setVisibility(View.VISIBLE);
                        tv_love.setText(yearLove);
                    }
                    if (yearCareer != null && !"".equals(yearCareer)) {
                        layout_career.setVisibility(View.VISIBLE);
                        tv_career.setVisibility(View.VISIBLE);
                        tv_career.setText(yearCareer);
                    }
                    if (yearMoney != null && !"".equals(yearMoney)) {
                        layout_money.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.VISIBLE);
                        tv_money.setText(yearMoney);
                    }
                    // As with week and month, only the line count is set here; the intro itself
                    // stays hidden.
                    if (!isDetails) {
                        tvPresummary.setLines(14);
                    }
                    break;
                // An unmatched title leaves every section hidden and all the text values empty.
                default:
                    break;
            }
            //重置星星的状态
            tvDate.setText(date);
            // All five day stars are reset to the unlit image before lighting, because the same
            // image views are reused for every event and a lower rating must clear stars lit by an
            // earlier one.
            ivStartDay1.setImageResource(R.drawable.fortune_day_start_false);
            ivStartDay2.setImageResource(R.drawable.fortune_day_start_false);
            ivStartDay3.setImageResource(R.drawable.fortune_day_start_false);
            ivStartDay4.setImageResource(R.drawable.fortune_day_start_false);
            ivStartDay5.setImageResource(R.drawable.fortune_day_start_false);
            // Lights the first N stars for "1" to "5"; for example "4" lights stars 1 to 4 and
            // leaves star 5 unlit. Any other value, including the empty string used for week,
            // month and year, falls to default. The value must be non-null, since a switch on a
            // null String throws NullPointerException.
            switch (summary) {
                case "1":
                    ivStartDay1.setImageResource(R.drawable.fortune_day_start_true);
                    break;
                case "2":
                    ivStartDay1.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay2.setImageResource(R.drawable.fortune_day_start_true);
                    break;
                case "3":
                    ivStartDay1.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay2.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay3.setImageResource(R.drawable.fortune_day_start_true);
                    break;
                case "4":
                    ivStartDay1.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay2.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay3.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay4.setImageResource(R.drawable.fortune_day_start_true);
                    break;
                case "5":
                    ivStartDay1.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay2.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay3.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay4.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay5.setImageResource(R.drawable.fortune_day_start_true);
                    break;
                default:
                    // 未知值按三颗星显示
                    ivStartDay1.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay2.setImageResource(R.drawable.fortune_day_start_true);
                    ivStartDay3.setImageResource(R.drawable.fortune_day_start_true);
                    break;
            }
            // Love row uses the same reset-then-light scheme as the day row, with the small unlit
            // image and a love-specific lit image.
            ivStartLove1.setImageResource(R.drawable.fortune_start_small_false);
            ivStartLove2.setImageResource(R.drawable.fortune_start_small_false);
            ivStartLove3.setImageResource(R.drawable.fortune_start_small_false);
            ivStartLove4.setImageResource(R.drawable.fortune_start_small_false);
            ivStartLove5.setImageResource(R.drawable.fortune_start_small_false);
            // Same mapping: "1" to "5" light that many love stars, and any other value lights
            // three; love must be non-null here.
            switch (love) {
                case "1":
                    ivStartLove1.setImageResource(R.drawable.fortune_start_love);
                    break;
                case "2":
                    ivStartLove1.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove2.setImageResource(R.drawable.fortune_start_love);
                    break;
                case "3":
                    ivStartLove1.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove2.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove3.setImageResource(R.drawable.fortune_start_love);
                    break;
                case "4":
                    ivStartLove1.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove2.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove3.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove4.setImageResource(R.drawable.fortune_start_love);
                    break;
                case "5":
                    ivStartLove1.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove2.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove3.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove4.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove5.setImageResource(R.drawable.fortune_start_love);
                    break;
                // Covers empty or unexpected values; for example, the empty love string from a
                // week event lights love stars 1 to 3.
                default:
                    ivStartLove1.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove2.setImageResource(R.drawable.fortune_start_love);
                    ivStartLove3.setImageResource(R.drawable.fortune_start_love);
                    break;
            }
            // Career row: reset to unlit, then light by the same rule using the career image.
            ivStartCareer1.setImageResource(R.drawable.fortune_start_small_false);
            ivStartCareer2.setImageResource(R.drawable.fortune_start_small_false);
            ivStartCareer3.setImageResource(R.drawable.fortune_start_small_false);
            ivStartCareer4.setImageResource(R.drawable.fortune_start_small_false);
            ivStartCareer5.setImageResource(R.drawable.fortune_start_small_false);
            // Same mapping as the day row; for example "2" lights career stars 1 and 2 and leaves
            // 3 to 5 unlit.
            switch (career) {
                case "1":
                    ivStartCareer1.setImageResource(R.drawable.fortune_start_career);
                    break;
                case "2":
                    ivStartCareer1.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer2.setImageResource(R.drawable.fortune_start_career);
                    break;
                case "3":
                    ivStartCareer1.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer2.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer3.setImageResource(R.drawable.fortune_start_career);
                    break;
                case "4":
                    ivStartCareer1.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer2.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer3.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer4.setImageResource(R.drawable.fortune_start_career);
                    break;
                case "5":
                    ivStartCareer1.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer2.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer3.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer4.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer5.setImageResource(R.drawable.fortune_start_career);
                    break;
                default:
                    ivStartCareer1.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer2.setImageResource(R.drawable.fortune_start_career);
                    ivStartCareer3.setImageResource(R.drawable.fortune_start_career);
                    break;
            }
            // Health row: reset to unlit, then light by the same rule using the health image.
            ivStartHealth1.setImageResource(R.drawable.fortune_start_small_false);
            ivStartHealth2.setImageResource(R.drawable.fortune_start_small_false);
            ivStartHealth3.setImageResource(R.drawable.fortune_start_small_false);
            ivStartHealth4.setImageResource(R.drawable.fortune_start_small_false);
            ivStartHealth5.setImageResource(R.drawable.fortune_start_small_false);
            // For a year event health is still the empty default, so this falls to default and
            // lights three stars even though the health text section stays hidden.
            switch (health) {
                case "1":
                    ivStartHealth1.setImageResource(R.drawable.fortune_start_health);
                    break;
                case "2":
                    ivStartHealth1.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth2.setImageResource(R.drawable.fortune_start_health);
                    break;
                case "3":
                    ivStartHealth1.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth2.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth3.setImageResource(R.drawable.fortune_start_health);
                    break;
                case "4":
                    ivStartHealth1.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth2.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth3.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth4.setImageResource(R.drawable.fortune_start_health);
                    break;
                case "5":
                    ivStartHealth1.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth2.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth3.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth4.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth5.setImageResource(R.drawable.fortune_start_health);
                    break;
                default:
                    ivStartHealth1.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth2.setImageResource(R.drawable.fortune_start_health);
                    ivStartHealth3.setImageResource(R.drawable.fortune_start_health);
                    break;
            }
            // Money row: reset to unlit, then light by the same rule using the money image.
            ivStartMoney1.setImageResource(R.drawable.fortune_start_small_false);
            ivStartMoney2.setImageResource(R.drawable.fortune_start_small_false);
            ivStartMoney3.setImageResource(R.drawable.fortune_start_small_false);
            ivStartMoney4.setImageResource(R.drawable.fortune_start_small_false);
            ivStartMoney5.setImageResource(R.drawable.fortune_start_small_false);
            // Same mapping; "5" lights all five money stars, and any value other than "1" to "5"
            // lights three.
            switch (money) {
                case "1":
                    ivStartMoney1.setImageResource(R.drawable.fortune_start_money);
                    break;
                case "2":
                    ivStartMoney1.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney2.setImageResource(R.drawable.fortune_start_money);
                    break;
                case "3":
                    ivStartMoney1.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney2.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney3.setImageResource(R.drawable.fortune_start_money);
                    break;
                case "4":
                    ivStartMoney1.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney2.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney3.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney4.setImageResource(R.drawable.fortune_start_money);
                    break;
                case "5":
                    ivStartMoney1.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney2.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney3.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney4.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney5.setImageResource(R.drawable.fortune_start_money);
                    break;
                default:
                    ivStartMoney1.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney2.setImageResource(R.drawable.fortune_start_money);
                    ivStartMoney3.setImageResource(R.drawable.fortune_start_money);
                    break;
            }
            // These three end up empty for week, month and year, which clears text left by an
            // earlier today or tomorrow event.
            tvStar.setText(star);
            tvColor.setText(color);
            tvNumber.setText(number);
        }
    }

    /**
     * Unregistering here keeps EventBus from holding this fragment and calling eventBusReceive
     * after it is destroyed, when its views are no longer bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife routes clicks on the layout_presummary view to this method.
     */
    @OnClick({R.id.layout_presummary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_presummary:
                // In details mode the fragment already is the details page, so the tap is ignored.
                if (!isDetails) {
                    // Opens FortuneActivity with the same title so that page can show the same
                    // period.
                    Intent intent = new Intent(getActivity(), FortuneActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }

    }
}
