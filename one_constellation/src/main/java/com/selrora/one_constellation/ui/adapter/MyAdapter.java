/*
 * Binds feed posts into a list; each row shows the post time, a visibility label, optional text,
 * an image grid, and like and comment counts. convert reads every field from a BlogListBean. The
 * picture grid receives the callback stored by setCallback on each bind, so rows bound before that
 * call get it only when they next rebind. Child views register click listeners so the owning
 * screen can handle taps on likes, comments, text and settings.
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

/**
 * 动态列表数据填充
 */
public class MyAdapter extends BaseQuickAdapter<StartBlogInfoBean.BlogListBean, BaseViewHolder>
        {

    /**
     * Handed to every MessagePicturesLayout on bind; null until setCallback is called.
     */
    private MessagePicturesLayout.PictureCallback callback;

    public MyAdapter(@Nullable List<StartBlogInfoBean.BlogListBean> data) {
        super(R.layout.item_start_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartBlogInfoBean.BlogListBean bean) {
        TextView tvTime=helper.getView(R.id.item_release_time);
        tvTime.setText(TimeUtils.formatTime(bean.getAddTime()));
        //设置隐私
        helper.getView(R.id.item_iv_setting).setVisibility(View.VISIBLE);
        TextView tvSetting=helper.getView(R.id.item_release_setting);
        tvSetting.setVisibility(View.VISIBLE);
        String block=null;
        // access values 1, 2 and 3 map to square-visible, star-friends-visible and self-only
        // labels; other values leave block null, so no text is set.
        switch (bean.getAccess()){
            case 1:
                block="广场可见";
                break;
            case 2:
                block="星友可见";
                break;
            case 3:
                block="自己可见";
                break;
        }
        if (block != null) {
            tvSetting.setText(block);
        }

        final TextView tvText = helper.getView(R.id.item_source_textview);
        // The text view is hidden when content is null or empty.
        if (bean.getContent()==null || "".equals(bean.getContent())){
            tvText.setVisibility(View.GONE);
        }else {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(bean.getContent());
        }


        final MessagePicturesLayout messagePicturesLayout = helper.getView(R.id.item_pictures);
        messagePicturesLayout.setCallback(callback);
        // The grid starts hidden on each bind; only the IMAGE case with a non-empty resource shows
        // it.
        messagePicturesLayout.setVisibility(View.GONE);

        // Only the first space-separated token of genre is matched.
        switch (bean.getGenre().split(" ")[0]) {//msg[0]发送或接收的消息类型
            case "IMAGE"://图片
                if (bean.getResource()==null || "".equals(bean.getResource())) {
                    break;
                } else {
                    // resource holds image names separated by single spaces, and each one becomes
                    // a full URL through ImageManager.getImageUrl; two names give a two-item list.
                    // The same list is passed as both arguments of set.
                    String[] res = bean.getResource().split(" ");
                    messagePicturesLayout.setVisibility(View.VISIBLE);
                    List<Uri> picUrl = new ArrayList<>();
                    for (int i = 0; i < res.length; i++) {
                        picUrl.add(Uri.parse(ImageManager.getImageUrl(res[i])));
                    }
                    messagePicturesLayout.set(picUrl, picUrl);
                    break;
                }
            // AUDIO and VIDEO add nothing, so the grid stays hidden from the reset above.
            case "AUDIO"://音频
            case "VIDEO"://视频
                break;
            default:
                messagePicturesLayout.setVisibility(View.GONE);
                break;
        }


 //点赞，评论
        TextView textLike = helper.getView(R.id.item_text_like);
        // A zero count shows the label word instead of 0; for example, 3 likes shows "3".
        textLike.setText(bean.getPraises()==0?"点赞":bean.getPraises()+"");
        ImageView ivLike=helper.getView(R.id.item_iv_like);
        if (bean.isPraised()){
            ivLike.setImageResource(R.drawable.item_home_like_true);
            //点赞动画
            if (bean.isPraisAnimation()){
                // The animation plays once: the flag is cleared right after it is attached, so
                // later rebinds of the same bean only set the filled icon.
                ivLike.setAnimation(LikeAnimationFactory.createLikeAnimation());
                bean.setPraisAnimation(false);
            }
        }else {
            ivLike.setImageResource(R.drawable.item_home_like);
        }
        helper.setText(R.id.item_text_comment,bean.getComments()==0?"评论":bean.getComments()+"");


        // Taps on these child views reach the owner's child click listener.
        helper.addOnClickListener(R.id.layout_like);
        helper.addOnClickListener(R.id.item_text_comment);
        helper.addOnClickListener(R.id.item_source_textview);
        helper.addOnClickListener(R.id.item_layout1);
        helper.addOnClickListener(R.id.item_layout);
        helper.addOnClickListener(R.id.item_recyclerView);
        helper.addOnClickListener(R.id.item_iv_setting);
    }



    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MyAdapter setCallback(MessagePicturesLayout.PictureCallback callback){
        this.callback=callback;
        return this;
    }



}
