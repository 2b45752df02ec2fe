/*
 * Shows a "my consultants" screen with a back button and a tab strip linked to a swipeable pager
 * whose pages come from TarotMyConsultantPagerAdapter. initView builds the adapter, links the tabs
 * to the pager, replaces each tab's view with one the adapter builds, and attaches a shared
 * tab-selection listener. Destroying the screen tells TabFragmentFactory to clear its consultant
 * fragments.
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
import com.selrora.one_constellation.fragment.tarot.TabFragmentFactory;
import com.selrora.one_constellation.ui.adapter.TarotMyConsultantPagerAdapter;
import com.selrora.one_constellation.ui.fragment.HomeFrag.ConsultantTabSelectedListener;
import com.selrora.one_constellation.ui.view.CustomViewPager;

import skin.support.widget.SkinCompatSupportable;

/**
 * 我的咨询师
 */
public class TarotMyConsultantActivity extends BaseActivity implements SkinCompatSupportable {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.view_page)
    CustomViewPager mVp;



    @Override
    public void initContentView() {

        setContentView(R.layout.activity_tarot_my_consultant);
    }

    @Override
    protected void initData() {

    }



    @Override
    public void initView(Bundle savedInstanceState) {

        mVp.setScanScroll(true);
        TarotMyConsultantPagerAdapter adapter = new TarotMyConsultantPagerAdapter(getSupportFragmentManager(), this);
        mVp.setAdapter(adapter);
        tl_tabs.setupWithViewPager(mVp, true);
        // Two color resources drive the tabs: the selected color serves both the indicator and the
        // selected text, and the plain bottom color serves unselected text.
        tl_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabTextColors(getResources().getColor(R.color.main_bottom_color), getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        mVp.setCurrentItem(0);

        tl_tabs.setupWithViewPager(mVp);

        // Custom views are attached only after the last setupWithViewPager call, because that call
        // rebuilds the tabs from the adapter and would discard views set earlier; getTabAt(i) is
        // non-null for every i below getTabCount.
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {

            View tabView = adapter.createTabView(i);
            TextView iv_red = tabView.findViewById(R.id.iv_tab_red);
            TextView tv_color = tabView.findViewById(R.id.tv_tab_color);
            // The red marker is hidden. Tab 0, the page shown first, gets tv_tab_color's text
            // color and every other tab gets its hint color, so that view only holds the two
            // colors.
            iv_red.setVisibility(View.GONE);
            ((TextView) tabView.findViewById(R.id.tv_tab_title)).setTextColor(i == 0 ? tv_color.getCurrentTextColor() : tv_color.getCurrentHintTextColor());
            tl_tabs.getTabAt(i).setCustomView(tabView);
        }
        tl_tabs.addOnTabSelectedListener(new ConsultantTabSelectedListener(this));


    }


    @OnClick({R.id.rl_back})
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
        TabFragmentFactory.clearConsultantFragments();
    }

    @Override
    public void applySkin(){

    }
}
