/*
 * Application entry: after BaseApp's set-up it stores itself in instance, which the top-level
 * appViewModel getter reads, then sets up MMKV storage, the OkHttpUtils client and the LoadSir
 * defaults.
 */
package com.dalnonor.touhaoxingzuo.app

import com.dalnonor.library.base.BaseApp
import com.dalnonor.touhaoxingzuo.app.event.AppViewModel
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.weight.loadCallBack.ErrorCallback
import com.dalnonor.touhaoxingzuo.app.weight.loadCallBack.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.mhy.http.okhttp.OkHttpUtils
import com.tencent.mmkv.MMKV

/** The app-wide view model. */
val appViewModel: AppViewModel
    get() = App.instance.getAppViewModelProvider().get(AppViewModel::class.java)

class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // Set in onCreate, so appViewModel and App.instance can be read only after the Application
        // is created.
        instance = this
        MMKV.initialize(this)
        OkHttpUtils.initClient(NetworkApi.INSTANCE.okHttpUtilsClient)
        // Registers the loading and error states; screens start in the success state.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }

    companion object {
        lateinit var instance: App
    }
}
