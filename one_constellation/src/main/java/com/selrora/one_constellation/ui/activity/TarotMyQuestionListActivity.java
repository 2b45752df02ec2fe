/*
 * Shows the "my questions" screen: it sets the title text in code, fills a swipeable pager from
 * TarotMyPagerAdapter and links it to a tab strip whose tabs get custom views from the same
 * adapter. A shared tab-selection listener is attached last. TabFragmentFactory's question
 * fragments are cleared both before the adapter is created and when the screen is destroyed.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.fragment.factory.TabFragmentFactory;
import com.selrora.one_constellation.ui.adapter.TarotMyPagerAdapter;
import com.selrora.one_constellation.ui.fragment.HomeFrag.ConsultantTabSelectedListener;
import com.selrora.one_constellation.ui.view.CustomViewPager;

import skin.support.widget.SkinCompatSupportable;

/**
 * 我的提问
 */
public class TarotMyQuestionListActivity extends BaseActivity implements SkinCompatSupportable {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.view_page)
    CustomViewPager mVp;
    @BindView(R.id.title_name)
    TextView title_name;


    @Override
    public void initContentView() {

        setContentView(R.layout.activity_my_tarot_question);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("我的提问");
        // This clear runs before the adapter is built, so whatever it removes is gone before the
        // pager asks for its pages; onDestroy repeats it on teardown.
        TabFragmentFactory.clearQuestionFragments();
        mVp.setScanScroll(true);
        TarotMyPagerAdapter adapter = new TarotMyPagerAdapter(getSupportFragmentManager(), this);
        mVp.setAdapter(adapter);
        tl_tabs.setupWithViewPager(mVp, true);
        tl_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabTextColors(getResources().getColor(R.color.main_bottom_color), getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        mVp.setCurrentItem(0);

        tl_tabs.setupWithViewPager(mVp);

        // The loop runs after the final setupWithViewPager, since that call recreates the tabs
        // from the adapter and would drop custom views set earlier.
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {

            View tabView = adapter.createTabView(i);
            TextView iv_red = tabView.findViewById(R.id.iv_tab_red);
            TextView tv_color = tabView.findViewById(R.id.tv_tab_color);
            // Each tab hides its red marker. Tab 0 starts selected and takes tv_tab_color's text
            // color, while every later tab takes that view's hint color, so that view only carries
            // the two colors.
            iv_red.setVisibility(View.GONE);
            ((TextView) tabView.findViewById(R.id.tv_tab_title)).setTextColor(i == 0 ? tv_color.getCurrentTextColor() : tv_color.getCurrentHintTextColor());
            tl_tabs.getTabAt(i).setCustomView(tabView);
        }
        tl_tabs.addOnTabSelectedListener(new ConsultantTabSelectedListener(this));


    }


    @OnClick({R.id.rl_back, R.id.right_name1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        TabFragmentFactory.clearQuestionFragments();
    }

    @Override
    public void applySkin(){

    }
}
