/*
 * Receives share details from the page's JavaScript as a JSON string and turns them into a WeChat
 * share. The page calls inviteFriends through the bridge object that WebFragment registers. The
 * method reads title, desc, link and imgUrl, then switches to the UI thread through the fragment's
 * activity. Inside the fragment's jumpByLogin block it opens a bottom dialog with two targets, a
 * WeChat friend or Moments. Each target downloads imgUrl as a Bitmap with Glide and shares the
 * link with it, or with the bundled share_icon if the download fails.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.webkit.JavascriptInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.kongzue.wechatsdkhelper.WeChatShareUtil
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import org.json.JSONObject
import per.goweii.anylayer.AnyLayer

/**
 * js调用Android方法桥梁
 */
class WebAndroidJs(var context: Context,var fragment: WebFragment) {
    /**
     * The annotation exposes this method to page JavaScript. WebView calls it on a background
     * thread rather than the main thread, which is why all dialog work below is posted with
     * runOnUiThread.
     */
    @JavascriptInterface
    fun inviteFriends(jsCallbackFunc: String) {
        Log.e("js回调", jsCallbackFunc)
        // The payload must look like {"title":"…","desc":"…","link":"…","imgUrl":"…"}. Invalid
        // JSON makes the JSONObject constructor throw, and getString throws if any of the four
        // keys is missing, so in both cases no dialog is ever built.
        val obj = JSONObject(jsCallbackFunc)
        val title = obj.getString("title")
        val desc = obj.getString("desc")
        val link = obj.getString("link")
        val imgUrl = obj.getString("imgUrl")
        fragment.mActivity.runOnUiThread(Runnable {
            // The dialog is created only inside the jumpByLogin block, so whether it appears at
            // all depends on that extension running the lambda.
            fragment.nav().jumpByLogin {
                // The click listener is attached only to the two layout IDs passed after the
                // lambda, and a click on either one also dismisses the dialog. The Glide load is
                // tied to context rather than the dialog, so it continues after dismissal.
                AnyLayer.dialog(context)
                    .contentView(R.layout.shared_dialog)
                    .gravity(Gravity.BOTTOM)
                    .backgroundDimDefault()
                    .swipeDismiss(8)     //向下拖拽时退出
                    .onClickToDismiss({ _, v ->
                        when(v.id){
                            // Both share calls use the application-wide appContext rather than the
                            // fragment's context.
                            R.id.weixin_touch_layout->{
                                //分享给微信好友
                                Glide.with(context)
                                    .asBitmap() // 可以明确指定类型
                                    .load(imgUrl) // 加载图片的 URL
                                    .into(object : CustomTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            // 加载完成后回调，可以获取到 Bitmap 对象
                                            WeChatShareUtil.shareLinkToUser(appContext, WeChatShareUtil.Link(desc,title,link,resource));
                                        }

                                        // When the image cannot be loaded, the link is shared with
                                        // the bundled share_icon instead of the downloaded image.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            WeChatShareUtil.shareLinkToUser(appContext, WeChatShareUtil.Link(appContext,desc,title,link,R.drawable.share_icon));
                                        }

                                        // Nothing needs releasing here because the Bitmap is only
                                        // handed straight to the share call in onResourceReady and
                                        // is not stored.
                                        override fun onLoadCleared(placeholder: Drawable?) {
                                            // 加载被取消或移除时回调，可以在这里处理清理操作
                                        }
                                    })

                            }
                            // This branch mirrors the friend branch step by step and differs only
                            // in calling shareLinkToCircle.
                            R.id.weixin_circle_touch_layout->{
                                //分享到微信朋友圈
                                Glide.with(context)
                                    .asBitmap() // 可以明确指定类型
                                    .load(imgUrl) // 加载图片的 URL
                                    .into(object : CustomTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            // 加载完成后回调，可以获取到 Bitmap 对象
                                            WeChatShareUtil.shareLinkToCircle(appContext, WeChatShareUtil.Link(desc,title,link,resource));
                                        }

                                        // Uses the same fallback as the friend branch, sharing
                                        // with the drawable resource instead of a Bitmap.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            WeChatShareUtil.shareLinkToCircle(appContext, WeChatShareUtil.Link(appContext,desc,title,link,R.drawable.share_icon));
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) {
                                            // 加载被取消或移除时回调，可以在这里处理清理操作
                                        }
                                    })
                            }
                        }
                    },R.id.weixin_touch_layout,R.id.weixin_circle_touch_layout)
                    .show()
            }


        })
    }
}
