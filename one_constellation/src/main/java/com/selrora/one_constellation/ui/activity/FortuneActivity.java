/*
 * Shows the fortune screen for the logged-in user's zodiac sign with a tabbed pager of fortune
 * pages. initData reads the user's sign index and uses it for the image, name and date range.
 * initView attaches the adapter, links the tabs to the pager, opens the tab whose title matches
 * the "title" intent extra, and gives every tab a custom view. TabSelectedListener then enlarges
 * the selected tab's title and shrinks the one left.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.ui.adapter.FortuneViewPagerAdapter;
import com.selrora.one_constellation.ui.view.CustomViewPager;

import skin.support.widget.SkinCompatSupportable;

public class FortuneActivity extends BaseActivity implements SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.view_page)
    CustomViewPager viewPage;

    /**
     * Indexed by the user's sign number alongside AppConstants.signNames and signDates, so it has
     * 12 entries and an index outside 0–11 throws in initData.
     */
    public final int[] signImages = new int[]{R.drawable.fortune_sign_0, R.drawable.fortune_sign_1, R.drawable.fortune_sign_2,
            R.drawable.fortune_sign_3, R.drawable.fortune_sign_4, R.drawable.fortune_sign_5, R.drawable.fortune_sign_6,
            R.drawable.fortune_sign_7, R.drawable.fortune_sign_8, R.drawable.fortune_sign_9, R.drawable.fortune_sign_10,
            R.drawable.fortune_sign_11 };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_forune);
    }

    @Override
    protected void initData() {
        // The sign index comes from MyApp's stored user info, so that info must already be present
        // when this screen opens.
        int typeItem = MyApp.getUserInfo().getSign();
        ivSign.setImageResource(signImages[typeItem]);
        tvSign.setText(AppConstants.signNames[typeItem]);
        tvSignDate.setText(AppConstants.signDates[typeItem]);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Used only to choose the starting tab; a missing or unmatched extra leaves the pager on
        // tab 0.
        String selectItem = getIntent().getStringExtra("title");
        viewPage.setScanScroll(true);
        final FortuneViewPagerAdapter adapter = new FortuneViewPagerAdapter(getSupportFragmentManager(), this, true);
        viewPage.setAdapter(adapter);
        // The tabs are created from the adapter here, so this must come before the loop below that
        // calls getTabAt on them.
        tlTabs.setupWithViewPager(viewPage, true);
        tlTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tlTabs.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tlTabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        int currentItem = 0;
        // This title array comes from the constants package, a different class from the
        // AppConstants imported above. If several titles equal the extra, the last match is the
        // one kept.
        for(int n = 0; n < com.selrora.one_constellation.constants.AppConstants.FORTUNE_TAB_TITLES.length; n++) {
            if(com.selrora.one_constellation.constants.AppConstants.FORTUNE_TAB_TITLES[n].equals(selectItem)) {
                viewPage.setCurrentItem(n, false);
                currentItem = n;
            }
        }

        // Every tab gets a custom view, which the listener relies on when it calls getCustomView.
        // The red marker is always hidden, and the starting tab gets size 20 against 18 for the
        // rest.
        for (int i = 0; i < tlTabs.getTabCount(); i++) {
            View view = adapter.createTabView(i);
            TextView tvRed = view.findViewById(R.id.iv_tab_red);
            TextView textView = view.findViewById(R.id.tv_tab_title);
            tvRed.setVisibility(View.GONE);
            if(i == currentItem) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(20);
            } else {
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
            TabLayout.Tab tab = tlTabs.getTabAt(i);
            tab.setCustomView(view);
        }
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(FortuneActivity.this));
    }

    @Override
    public void applySkin() {

    }

    /**
     * Keeps title sizes in step with selection: 20 for the selected tab, 18 for the tab being
     * left. Colour stays white in both cases.
     */
    class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        private Context context;
        public TabSelectedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int pos = tab.getPosition();
            View view = tab.getCustomView();
            // The red marker is hidden again on every selection.
            View tvRed = view.findViewById(R.id.iv_tab_red);
            tvRed.setVisibility(View.GONE);
            TextView textView = view.findViewById(R.id.tv_tab_title);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(20);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tv_tab_title);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(18);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

}
