/*
 * Shows a tabbed follow list and opens it on the tab named by the "title" extra, looked up in
 * AppConstants.ATTENTION_TITLES, or on tab 1 if no entry matches. The ViewPager gets an
 * AttentionViewPagerAdapter and is linked to the TabLayout. Each tab then gets a custom view from
 * the adapter, with its red marker hidden and its title coloured as selected or unselected.
 * ConsultantTabSelectedListener handles later tab changes, and onDestroy calls
 * TabFragmentFactory.clear().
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
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.page.attention.TabFragmentFactory;
import com.selrora.one_constellation.ui.adapter.AttentionViewPagerAdapter;
import com.selrora.one_constellation.ui.fragment.HomeFrag.ConsultantTabSelectedListener;
import com.selrora.one_constellation.ui.view.CustomViewPager;
import com.selrora.one_constellation.utils.KeyboardUtils;

import skin.support.widget.SkinCompatSupportable;

/**
 * 描述:
 * 关注列表
 */
public class AttentionListActivity extends BaseActivity implements SkinCompatSupportable {
    @BindView(R.id.view_page)
    CustomViewPager mVp;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;

    /**
     * The back row hides the soft keyboard before finishing, so it does not stay on screen over
     * the previous activity.
     */
    @OnClick({R.id.rl_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(view, AttentionListActivity.this);
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_attention_list);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("关注列表");

        // The loop keeps the last matching index, and a null or unknown title matches nothing. For
        // example, a title equal to ATTENTION_TITLES[0] gives selectPos 0, while a missing extra
        // leaves the default of 1.
        String pageName = getIntent().getStringExtra("title");
        int selectPos = 1;
        for (int i = 0; i < AppConstants.ATTENTION_TITLES.length; i++) {
            if (AppConstants.ATTENTION_TITLES[i].equals(pageName)) {
                selectPos = i;
            }
        }

        mVp.setScanScroll(true);
        AttentionViewPagerAdapter adapter = new AttentionViewPagerAdapter(
                getSupportFragmentManager(), this);
        mVp.setAdapter(adapter);
        //先把tablayout和viewpager关联起来
        tl_tabs.setupWithViewPager(mVp, true);
        /*这里写个背景的颜色跟字体选择的颜色*/
        tl_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabTextColors(getResources().getColor(R.color.main_bottom_color), getResources().getColor(R.color.main_bottom_color_select));

        // The current item is set before the second setupWithViewPager, because that call rebuilds
        // the tabs and selects the tab for the pager's current page; this makes the selected tab
        // match selectPos.
        mVp.setCurrentItem(selectPos);
        tl_tabs.setupWithViewPager(mVp);

        // Custom views are attached only after the last setupWithViewPager, because that call
        // removes and recreates every tab and would discard them.
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {
            //获得每一个tablayout
            TabLayout.Tab tableTab = tl_tabs.getTabAt(i);
            //给每一个tablayout设置视图
            View view = adapter.createTabView(i);
            // tv_tab_color serves only as a colour source: its text colour marks the selected
            // title and its hint colour marks the others.
            TextView tv = view.findViewById(R.id.iv_tab_red);
            TextView tv_color = view.findViewById(R.id.tv_tab_color);
            tv.setVisibility(View.GONE);
            TextView tv_title = view.findViewById(R.id.tv_tab_title);
            tv_title.setTextColor((i == selectPos) ? tv_color.getCurrentTextColor() : tv_color.getCurrentHintTextColor());

            tableTab.setCustomView(view);
        }
        // After the initial colouring above, tab selection changes are passed to
        // ConsultantTabSelectedListener with this activity as its argument.
        tl_tabs.addOnTabSelectedListener(new ConsultantTabSelectedListener(this));
    }

    @Override
    public void applySkin() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TabFragmentFactory is cleared when this screen is destroyed, after the base class has
        // done its own teardown.
        TabFragmentFactory.clear();
    }
}
