/*
 * Runs a wishing-well screen where a tap on the wishing button tosses a star toward a target drawn
 * in a background GIF. The record and rule buttons only set selectedTab and show a toast. That tab
 * picks the star drawable and how widely the random landing offset may spread. launchToss scales
 * fixed design coordinates to the measured layout, draws random offsets, then configures and
 * starts the TossImageView. When the toss ends, a star GIF is shown if the offsets fall inside the
 * narrowest range.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.view.TossImageView;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.Random;

public class WishingWellActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tiv)
    TossImageView mTossImageView;
    @BindView(R.id.tv_star_count)
    TextView tvStarCount;
    @BindView(R.id.btn_record)
    TextView btnRecord;
    @BindView(R.id.btn_rule)
    TextView btnRule;
    @BindView(R.id.btn_wishing)
    ImageView btnWishing;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Indexes 0 to 2 into the three-entry offset arrays and AppConstants.STAR_DRAWABLES; it starts
     * at 0 and changes only through the record (1) and rule (2) buttons.
     */
    private int selectedTab = 0; //选中的tab

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_wishing_well);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A fixed status-bar colour is set only when setLightStatusBar reports failure.
        if (!PermissionUtils.setLightStatusBar(this, false)) {
            PermissionUtils.setStatusBarColor(this, 1442840575);
        }
        //背景图片
        ImageManager.loadGif(this,R.drawable.wishing_well_bg_gif,ivBg);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_back, R.id.btn_wishing, R.id.btn_record, R.id.btn_rule})
    public void onViewClicked(View view) {
        String tip = "";
        switch (view.getId()) {
            case R.id.rl_back:
                //返回
                finish();
                return;
            case R.id.btn_record:
                selectedTab = 1;
                tip = "愿望记录";
                break;
            case R.id.btn_rule:
                selectedTab = 2;
                tip = "规则";
                break;
            case R.id.btn_wishing:
                // The toss uses whichever tab was last selected, and no toast is shown for it.
                launchToss(selectedTab);
                return;
            default:
                return;
        }
        ToastUtils.show(tip);
    }

    /**
     * Returns a value from start inclusive to end exclusive. For example, (-180, 180) gives
     * nextInt(360) - 180, which is -180 to 179. When end is not above start, as with (0, 0), it
     * returns 0.
     */
    private static int randomInRange(int start, int end) {
        if (end > start) {
            Random rand = new Random();
            return rand.nextInt(end - start) + start;
        } else {
            return 0;
        }
    }

    private void launchToss(int index) {
        // These sizes are read at click time, so the layout must already be measured. Before that,
        // both are 0, every scaled bound becomes 0 and both offsets come out 0.
        final float width = layout.getWidth();
        final float height = layout.getHeight();
        LogUtils.log("WishingWellActivity", width + "  " + height);
        // Ratios of the real size to the design size; each fixed coordinate below is multiplied by
        // them so the target lines up on any screen size.
        final float scaleX = width / AppConstants.DESIGN_WIDTH;
        final float scaleY = height / AppConstants.DESIGN_HEIGHT;

        // Upward travel in pixels, reduced by half the toss view's height and a dp gap converted
        // to pixels. It is negated in the translation because screen y grows downward.
        final int umBenchmarkHeight = (int) (515 * scaleY - mTossImageView.getHeight() / 2 - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(90.0F));
        final int umBenchmarkLeft = (int) (390 * scaleX - mTossImageView.getLeft() - mTossImageView.getWidth() / 2);

        //X轴左边偏移最小值
        int[] xOffsetSA = new int[]{-180, -120, -35};
        //X轴右边偏移最大值
        int[] xOffsetSB = new int[]{180, 120, 35};

        // Lower indexes spread wider. With scaleX 1, index 0 allows -180 to 179 and index 2 only
        // -35 to 34; the (int) cast truncates each scaled bound.
        final int xOffset = randomInRange((int) (xOffsetSA[index] * scaleX), (int) (xOffsetSB[index] * scaleX));

        //底部偏移最小值
        int[] yOffsetSA = new int[]{-40, -20, -10};
        //底部偏移最大值
        int[] yOffsetSB = new int[]{90, 55, 8};

        // With scaleY 1, index 2 allows -10 to 7.
        final int yOffset = randomInRange((int) (yOffsetSA[index] * scaleY), (int) (yOffsetSB[index] * scaleY));

        mTossImageView.setFrontDrawable(getResources().getDrawable(AppConstants.STAR_DRAWABLES[index]));
        mTossImageView.setBackDrawable(getResources().getDrawable(AppConstants.STAR_DRAWABLES[index]));

        mTossImageView.reset();

        TranslateAnimation translateAnimation = new TranslateAnimation(0, umBenchmarkLeft + xOffset, 0, -umBenchmarkHeight + yOffset);
        translateAnimation.setDuration(1000);

        // Shrinks to a tenth around the view's own centre over 1500 ms. Fill-after keeps the view
        // small once this ends, while the 1000 ms translation finishes earlier.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(true);

        mTossImageView.addAnimation(scaleAnimation);
        mTossImageView.addAnimation(translateAnimation);

        mTossImageView.setInterpolator(new DecelerateInterpolator());
        mTossImageView.setDuration(1500);
        mTossImageView.setBounceCount(10);
        mTossImageView.setStartOffset(1);
        mTossImageView.setEndOffset(0);
        mTossImageView.setLoopCount(0);
        mTossImageView.setRepeatCount(1);

        mTossImageView.setOnAnimationListener(new TossImageView.OnAnimationListener() {
            @Override
            public void onAnimationEnd() {
                // The hit test always uses index 2's bounds, whatever tab was used, and compares
                // strictly. At scale 1, an xOffset of 12 hits, but -35 misses even though
                // randomInRange can return it.
                if (xOffset > scaleX * xOffsetSA[2] && xOffset < scaleX * xOffsetSB[2]
                        && yOffset > scaleY * yOffsetSA[2] && yOffset < scaleY * yOffsetSB[2]) {
                    //动画完成,扔进了星球，显示结果《星球GIF》
                    ivStar.setVisibility(View.VISIBLE);
                    ImageManager.loadGifWithCallback(WishingWellActivity.this, R.drawable.wishing_well_star, ivStar, new ImageManager.LoadCallback() {
                        @Override
                        public void onLoaded() {
                            ToastUtils.show("恭喜投进去了");
                            ivStar.setVisibility(View.GONE);
                            // No GIF load is started once the activity is finishing.
                            if(!isFinishing()){
                                ImageManager.loadGif(WishingWellActivity.this,R.drawable.wishing_well_star,ivStar);
                            }
                        }
                    });
                }
            }
        });

        // Started only after the drawables, animations, timing settings and end listener are all
        // in place.
        mTossImageView.startAnimation();
    }
}
