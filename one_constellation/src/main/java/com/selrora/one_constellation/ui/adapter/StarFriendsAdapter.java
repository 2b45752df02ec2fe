/*
 * Binds social feed posts to list rows: post time, optional text, a picture grid, a like count and
 * state, and a comment count. The post's genre decides whether the picture grid is filled from the
 * space-separated resource string. One shared picture callback, set through the fluent setter, is
 * handed to every row's picture layout. A one-shot flag on the item makes the like animation play
 * only on the first bind after it is set. Several child views are registered for clicks so the
 * host can tell them apart.
 */
package com.selrora.one_constellation.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.view.LikeAnimationFactory;
import com.selrora.one_constellation.ui.view.MessagePicturesLayout;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class StarFriendsAdapter extends BaseQuickAdapter<StartBlogInfoBean.BlogListBean, BaseViewHolder> {

    /**
     * Shared by all rows and read on every bind, so it should be set before rows are bound; rows
     * bound before that get whatever value the field holds at that time.
     */
    private MessagePicturesLayout.PictureCallback pictureCallback;

    public StarFriendsAdapter(@Nullable List<StartBlogInfoBean.BlogListBean> data) {
        super(R.layout.item_start_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartBlogInfoBean.BlogListBean item) {
        helper.setText(R.id.item_release_time, TimeUtils.formatTime(item.getAddTime()));

        TextView textView = helper.getView(R.id.item_source_textview);
        // Both null and empty content hide the text view, so a post with no text leaves no blank
        // gap.
        if (item.getContent() == null || "".equals(item.getContent())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getContent());
        }

        MessagePicturesLayout picturesLayout = helper.getView(R.id.item_pictures);
        picturesLayout.setCallback(pictureCallback);

        // Hide the grid before looking at the genre so a recycled row does not keep an earlier
        // post's pictures; only the IMAGE branch shows it again.
        picturesLayout.setVisibility(View.GONE);

        // Only the first space-separated token of the genre is matched, so "IMAGE x" counts as
        // IMAGE.
        String genre = item.getGenre().split(" ")[0];
        switch (genre) {
            case "IMAGE":
                //图片处理
                if (item.getResource() != null && !"".equals(item.getResource())) {
                    // Resource holds image keys separated by spaces. Each key is turned into a
                    // full URL through ImageManager, so "a b" gives two Uris in the same order.
                    String[] urls = item.getResource().split(" ");
                    picturesLayout.setVisibility(View.VISIBLE);
                    List<Uri> placeUrls = new ArrayList<Uri>();
                    for (int i = 0; i < urls.length; i++) {
                        placeUrls.add(Uri.parse(ImageManager.getImageUrl(urls[i])));
                    }
                    // The same list is passed for both arguments.
                    picturesLayout.set(placeUrls, placeUrls);
                }
                break;
            case "VIDEO":
            // Video and audio posts leave the grid hidden and add nothing else to the row.
            case "AUDIO":
                //语音视频处理
                break;
            default:
                picturesLayout.setVisibility(View.GONE);

        }

        TextView itemLike = helper.getView(R.id.item_text_like);
        // A count of 0 shows the word "点赞" instead of the digit 0; 12 shows "12".
        itemLike.setText(item.getPraises() == 0 ? "点赞" : ("" + item.getPraises()));

        ImageView like = helper.getView(R.id.item_iv_like);
        if (item.isPraised()) {
            like.setImageResource(R.drawable.item_home_like_true);
            if (item.isPraisAnimation()) {
                // The flag is cleared right after the animation is attached, so rebinding the same
                // item while scrolling does not play it again.
                like.setAnimation(LikeAnimationFactory.createLikeAnimation());
                item.setPraisAnimation(false);
            }
        } else {
            like.setImageResource(R.drawable.item_home_like);
        }

        // Same rule as the like count: 0 shows the word "评论", and any other count shows the
        // number.
        helper.setText(R.id.item_text_comment, item.getComments() == 0 ? "评论" : ("" + item.getComments()));

        helper.addOnClickListener(R.id.layout_like);
        helper.addOnClickListener(R.id.item_text_comment);
        helper.addOnClickListener(R.id.item_source_textview);
        helper.addOnClickListener(R.id.item_layout);
        helper.addOnClickListener(R.id.item_recyclerView);
        helper.addOnClickListener(R.id.item_layout1);

    }

    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    public StarFriendsAdapter setPictureCallback(MessagePicturesLayout.PictureCallback pictureCallback) {
        this.pictureCallback = pictureCallback;
        return this;
    }
}
