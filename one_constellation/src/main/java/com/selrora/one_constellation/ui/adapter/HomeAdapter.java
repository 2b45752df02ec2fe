/*
 * Binds each feed post (ElementsBean) into an item_home row. convert fills the author header, then
 * either a visibility label for the current user's own posts or a compatibility plate for other
 * authors. It then adds the text body with a measured fold toggle, an image grid for IMAGE posts,
 * and like and comment counters. Fold state is kept in expandStates across rebinds, so a recycled
 * row restores the last known state. Taps are not handled here: child view ids are registered for
 * the host's child-click listener.
 */
package com.selrora.one_constellation.ui.adapter;

import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.view.LikeAnimationFactory;
import com.selrora.one_constellation.ui.view.MessagePicturesLayout;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<ElementsBean, BaseViewHolder> {

    /**
     * Fold state per post, keyed by the hash of the blog id so it outlives view recycling; a
     * missing key reads as -1, which makes the next bind install a one-shot measurement.
     */
    private SparseArray<Integer> expandStates = new SparseArray<>();//-1未测量 1无需折叠 2已折叠 3已展开

    /**
     * Handed to every row's picture layout at bind time, so rows bound before setCallback receive
     * whatever value the field held then.
     */
    private MessagePicturesLayout.PictureCallback callback;

    public HomeAdapter(@Nullable List<ElementsBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElementsBean item) {

        ImageManager.loadHead(mContext, item.getHeadUrl(), helper.getView(R.id.item_head), item.getSign());
        helper.setImageResource(R.id.item_sex, item.getSex() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
        TextView view1 = helper.getView(R.id.item_nick_name);
        view1.setText(item.getNickname());
        ImageManager.applySignStyle(mContext, view1, item.getSign());

        RelativeLayout layout = helper.getView(R.id.item_layout_alloy_plate);
        TextView access = helper.getView(R.id.item_access);

        // Own posts, matched against the logged-in user's id from MyApp, show the access label
        // instead of the plate; only access codes 1, 2 and 3 set a label text.
        if (item.getBlog().getUserId().equals(MyApp.getUserInfo().getId())) {
            layout.setVisibility(View.GONE);
            access.setVisibility(View.VISIBLE);
            switch (item.getBlog().getAccess()) {
                case 1:
                    access.setText("广场可见");
                    break;
                case 2:
                    access.setText("星友可见");
                    break;
                case 3:
                    access.setText("自己可见");
                    break;
            }
        } else {
            access.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            TextView viewById = helper.getView(R.id.item_alloy_plate_bg);
            TextView viewById2 = helper.getView(R.id.item_alloy_plate);
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            // The percent is (score + revScore) / 4, capped at 100. Example: 120 and 200 give a
            // sum of 320 and v2 = 80, so the bar fills 80% of 75dp and reads 80. A sum of 500
            // gives 125, which is capped to 100. cardzt, the integer average, only decides whether
            // a score exists: a sum of 1 or less gives 0 and the prompt style.
            int cardzt = (item.getScore() + item.getRevScore()) / 2;
            double v1 = item.getScore() + item.getRevScore();
            double v2 = v1 / 400.00 * 100;
            int a = (int) v2;
            int value = a > 100 ? 100 : a;
            if (cardzt > 0) {
                layoutParams.width = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(75.0F) * value / 100;
                viewById.setLayoutParams(layoutParams);
                layout.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_bg_13));
                viewById.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_13));
                viewById2.setTextColor(mContext.getResources().getColor(R.color.white));
                viewById2.setText("契合度：" + String.valueOf(value));
            } else {
                // With no score, the inner view spans the whole plate and carries the gradient
                // itself, and the outer background is cleared.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                viewById.setLayoutParams(layoutParams);
                viewById.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_edges_gradual_change_sign));
                layout.setBackground(null);
                viewById2.setTextColor(mContext.getResources().getColor(R.color.text_color_1));
                viewById2.setText("查看合盘分");
            }
        }

        helper.setText(R.id.item_release_time, TimeUtils.formatTime(item.getBlog().getAddTime()));

        TextView sourceView = helper.getView(R.id.item_source_textview);
        TextView expandView = helper.getView(R.id.item_expand_textview);
        // Reset first, because a recycled holder may still show the toggle from its previous row.
        expandView.setVisibility(View.GONE);
        if (item.getBlog().getContent() != null && !"".equals(item.getBlog().getContent())) {

            int blogKey = item.getBlog().getId().hashCode();
            int state = expandStates.get(blogKey, -1);

            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(item.getBlog().getContent());
            sourceView.setMaxLines(5);
            // Line count is only known after layout, so a pre-draw listener measures it once and
            // removes itself to avoid running on every frame. It records 2 when the text exceeds
            // five lines and 1 otherwise, and returns true so the draw proceeds.
            if (state == -1) {
                // 首次绘制时测量行数，决定是否需要折叠
                sourceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        sourceView.getViewTreeObserver().removeOnPreDrawListener(this);

                        if (sourceView.getLineCount() > 5) {
                            expandView.setVisibility(View.VISIBLE);
                            expandView.setText("展开");
                            sourceView.setMaxLines(5);
                            expandStates.put(blogKey, 2);
                        } else {
                            expandView.setVisibility(View.GONE);
                            sourceView.setMaxLines(5);
                            expandStates.put(blogKey, 1);
                        }
                        return true;
                    }
                });
            } else {
                // On later binds the item's expanded flag wins. True forces 3, and a stored 3 with
                // the flag now false drops back to 2. State 1 is left alone, so short texts never
                // get a toggle. The result is stored for the next bind.
                if (item.isExpanded()) {
                    state = 3;
                } else if (state == 3) {
                    state = 2;
                }
                expandStates.put(blogKey, state);
                switch (state) {
                    case 1:
                        expandView.setVisibility(View.GONE);
                        break;
                    case 2:
                        sourceView.setMaxLines(5);
                        expandView.setVisibility(View.VISIBLE);
                        expandView.setText("展开");
                        break;
                    case 3:
                        sourceView.setMaxLines(Integer.MAX_VALUE);
                        expandView.setVisibility(View.VISIBLE);
                        expandView.setText("收起");
                        break;
                }
            }
        } else {
            sourceView.setVisibility(View.GONE);
            expandView.setVisibility(View.GONE);
        }

        MessagePicturesLayout gridView = helper.getView(R.id.item_pictures);
        gridView.setCallback(callback);
        // Hidden on every bind; only an IMAGE post with a non-empty resource turns it back on, so
        // other genres show no grid.
        gridView.setVisibility(View.GONE);

        // Only the first space-separated token of genre picks the media type.
        String genre = item.getBlog().getGenre().split(" ")[0];
        switch (genre) {
            case "IMAGE":
                if (item.getBlog().getResource() != null && !"".equals(item.getBlog().getResource())) {
                    // Resource holds space-separated image keys. Each key becomes a full URL
                    // through ImageManager.getImageUrl, and the same Uri list is passed as both
                    // arguments of set.
                    String[] split = item.getBlog().getResource().split(" ");
                    gridView.setVisibility(View.VISIBLE);
                    List<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        uris.add(Uri.parse(ImageManager.getImageUrl(split[i])));
                    }
                    gridView.set(uris, uris);
                }
                break;
            case "AUDIO":

                break;
            case "VIDEO":

                break;
            default:
                gridView.setVisibility(View.GONE);
                break;
        }

        TextView like = helper.getView(R.id.item_text_like);
        // A count of zero or below shows the placeholder label; otherwise AppUtils.formatCount
        // formats it. The comment counter follows the same rule.
        like.setText(item.getBlog().getPraises() <= 0 ? "点赞" : "" + AppUtils.formatCount(item.getBlog().getPraises()));
        ImageView iv_like = helper.getView(R.id.item_iv_like);
        if (item.isPraised()) {
            iv_like.setImageResource(R.drawable.item_home_like_true);
            // The animation flag is one-shot: it is cleared once started, so a later rebind does
            // not replay it.
            if (item.isPraisAnimation()) {
                iv_like.setAnimation(LikeAnimationFactory.createLikeAnimation());
                item.setPraisAnimation(false);
            }
        } else {
            iv_like.setImageResource(R.drawable.item_home_like);
        }
        helper.setText(R.id.item_text_comment, item.getBlog().getComments() <= 0 ? "评论" : "" + AppUtils.formatCount(item.getBlog().getComments()));

        // These registrations route taps to the adapter's child-click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.item_layout);
        helper.addOnClickListener(R.id.item_layout1);
        helper.addOnClickListener(R.id.item_layout_head);
        helper.addOnClickListener(R.id.item_layout_alloy_plate);
        helper.addOnClickListener(R.id.item_expand_textview);
        helper.addOnClickListener(R.id.item_image);
        helper.addOnClickListener(R.id.item_home_more);
        helper.addOnClickListener(R.id.layout_like);
        helper.addOnClickListener(R.id.item_text_comment);
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public HomeAdapter setCallback(MessagePicturesLayout.PictureCallback callback) {
        this.callback = callback;
        return this;
    }
}
