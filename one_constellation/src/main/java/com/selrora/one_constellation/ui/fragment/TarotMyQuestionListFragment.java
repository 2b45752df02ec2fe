/*
 * Hosts a tab bar over a pager of question lists, with pages supplied by TarotMyPagerAdapter.
 * initView clears the factory's question fragments and attaches the adapter through the child
 * fragment manager. It then links the tabs, gives each tab a custom view and adds a selection
 * listener. onDestroy clears the factory's question fragments again. initData does nothing, so all
 * setup happens in initView.
 */
package com.selrora.one_constellation.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.ui.fragment.HomeFrag.ConsultantTabSelectedListener;
import com.selrora.one_constellation.fragment.factory.TabFragmentFactory;
import com.selrora.one_constellation.ui.adapter.TarotMyPagerAdapter;
import com.selrora.one_constellation.ui.view.CustomViewPager;

public class TarotMyQuestionListFragment extends BaseFragment {

    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.view_page)
    CustomViewPager mVp;

    public static TarotMyQuestionListFragment newInstance(String string) {
        TarotMyQuestionListFragment tarotMyQuestionListFragment = new TarotMyQuestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", string);
        tarotMyQuestionListFragment.setArguments(bundle);
        return tarotMyQuestionListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_tarot_question;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The factory's question fragments are cleared both here and in onDestroy, bracketing this
        // fragment's lifetime.
        TabFragmentFactory.clearQuestionFragments();
        mVp.setScanScroll(true);
        // Using the child fragment manager makes this fragment the owner of the page fragments.
        TarotMyPagerAdapter adapter = new TarotMyPagerAdapter(getChildFragmentManager(), getActivity());
        mVp.setAdapter(adapter);
        tl_tabs.setupWithViewPager(mVp, true);
        tl_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabTextColors(getResources().getColor(R.color.main_bottom_color), getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        mVp.setCurrentItem(0);
        // This second setupWithViewPager rebuilds the tabs from the adapter. Custom views must
        // therefore be set after it, which is what the loop below does.
        tl_tabs.setupWithViewPager(mVp);
        // For each tab, the red dot is hidden. Tab 0 takes tv_tab_color's text color and every
        // other tab takes its hint color, matching setCurrentItem(0). For example, with 3 tabs
        // only the first starts in the text color.
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {
            View customView = adapter.createTabView(i);
            TextView iv_tab_red = customView.findViewById(R.id.iv_tab_red);
            TextView tab_color = customView.findViewById(R.id.tv_tab_color);
            iv_tab_red.setVisibility(View.GONE);  // 隐藏小红点
            TextView tv_tab_title = customView.findViewById(R.id.tv_tab_title);
            if (i == 0) {
                tv_tab_title.setTextColor(tab_color.getCurrentTextColor());
            } else {
                tv_tab_title.setTextColor(tab_color.getCurrentHintTextColor());
            }
            tl_tabs.getTabAt(i).setCustomView(customView);
        }
        // Later selection changes are handed to HomeFrag's ConsultantTabSelectedListener, which is
        // built with the host activity.
        tl_tabs.addOnTabSelectedListener(new ConsultantTabSelectedListener(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TabFragmentFactory.clearQuestionFragments();
    }
}
