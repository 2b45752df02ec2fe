/*
 * Exposes three page calls to a WebView shown inside a DialogLayer: closing the dialog, showing a
 * short toast of the given text, and passing a URL on to a LoadWebInNewBlank listener supplied by
 * the creator.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.web

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ToastUtils
import per.goweii.anylayer.dialog.DialogLayer

class MainPageDialogJs(var context: Context, var dialog: DialogLayer,var loadWebInNewBlank:LoadWebInNewBlank) {

    @JavascriptInterface
    fun web_Close() {
        Log.e("js回调","关闭")
        // The dialog must be dismissed on the main thread, so the call is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post { dialog.dismiss() }
    }

    //AlertToast
    @JavascriptInterface
    fun web_AlertToast(jsCallbackFunc: String) {
        Log.e("js回调",jsCallbackFunc)
        ToastUtils.showShort(jsCallbackFunc)
    }

    @JavascriptInterface
    fun web_LoadWebInNewBlank(jsCallbackFunc: String) {
        Log.e("js回调",jsCallbackFunc)
       loadWebInNewBlank?.webLoadWebInNewBlank(jsCallbackFunc)
    }

    interface LoadWebInNewBlank{
        fun webLoadWebInNewBlank(url: String)
    }
}
