/*
 * Bridges a web page's invite request to a WeChat link share. The page calls inviteFriends with a
 * JSON string, and the method parses title, desc, link and imgUrl from it. It then moves to the UI
 * thread, where the fragment's navigation controller runs jumpByLogin with a block that shows a
 * bottom sheet with two share targets. Picking a target loads imgUrl as a bitmap through Glide and
 * hands a WeChatShareUtil.Link to either the friend share or the circle share. If the image fails
 * to load, the bundled share_icon is used instead.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.kongzue.wechatsdkhelper.WeChatShareUtil
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import org.json.JSONException
import org.json.JSONObject
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * Holds the context used for Glide and the dialog, and the fragment that supplies the activity and
 * navigation; TaluoFragment registers an instance under the name "android".
 */
class AndroidJs(var context: Context, var fragment: TaluoFragment) {
    @JavascriptInterface
    @Throws(JSONException::class)
    fun inviteFriends(jsCallbackFunc: String) {
        Log.e("js回调", jsCallbackFunc)
        // Each of the four fields is read with getString, so a payload that lacks any key, or is
        // not a JSON object, throws JSONException out of the bridge call before any UI is touched.
        val obj = JSONObject(jsCallbackFunc)
        var title = obj.getString("title")
        val desc = obj.getString("desc")
        var link = obj.getString("link")
        var imgUrl = obj.getString("imgUrl")
        // Bridge methods are called off the UI thread, so the dialog and navigation work is posted
        // to the activity's UI thread.
        fragment.mActivity.runOnUiThread {
            fragment.nav().jumpByLogin {
                // Clicking either of the listed ids both dismisses the layer and runs the when
                // block; the two branches differ only in which share call they end with.
                AnyLayer.dialog(context)
                    .contentView(R.layout.shared_dialog)
                    .gravity(Gravity.BOTTOM)
                    .backgroundDimDefault()
                    // swipe direction: bottom
                    .swipeDismiss(8)
                    .onClickToDismiss({ _: Layer, v: View ->
                        when (v.id) {
                            R.id.weixin_touch_layout -> {
                                // Glide loads the image asynchronously, so the share happens in
                                // one of the target's callbacks rather than here.
                                Glide.with(context)
                                    .asBitmap()
                                    .load(imgUrl)
                                    .into(object : CustomTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            // The arguments go in as desc, title, link, then the
                                            // bitmap; the fallback constructor keeps the same
                                            // order after the context.
                                            val shareLink =
                                                WeChatShareUtil.Link(desc, title, link, resource)
                                            WeChatShareUtil.shareLinkToUser(
                                                appContext,
                                                shareLink
                                            )
                                        }

                                        // If the image cannot be loaded, the link is still
                                        // shared, with the bundled share_icon as the thumbnail.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            val shareLink = WeChatShareUtil.Link(
                                                appContext,
                                                desc,
                                                title,
                                                link,
                                                R.drawable.share_icon
                                            )
                                            WeChatShareUtil.shareLinkToUser(
                                                appContext,
                                                shareLink
                                            )
                                        }

                                        // Nothing needs releasing here, because the bitmap is used
                                        // only inside onResourceReady.
                                        override fun onLoadCleared(placeholder: Drawable?) {}
                                    })
                            }
                            R.id.weixin_circle_touch_layout -> {
                                Glide.with(context)
                                    .asBitmap()
                                    .load(imgUrl)
                                    .into(object : CustomTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            val shareLink =
                                                WeChatShareUtil.Link(desc, title, link, resource)
                                            WeChatShareUtil.shareLinkToCircle(
                                                appContext,
                                                shareLink
                                            )
                                        }

                                        // Same fallback as the friend branch, but it ends in
                                        // shareLinkToCircle instead.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            val shareLink = WeChatShareUtil.Link(
                                                appContext,
                                                desc,
                                                title,
                                                link,
                                                R.drawable.share_icon
                                            )
                                            WeChatShareUtil.shareLinkToCircle(
                                                appContext,
                                                shareLink
                                            )
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) {}
                                    })
                            }
                        }
                    }, R.id.weixin_touch_layout, R.id.weixin_circle_touch_layout)
                    .show()
            }
        }

    }
}
