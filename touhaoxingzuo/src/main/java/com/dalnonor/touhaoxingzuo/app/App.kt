package com.dalnonor.touhaoxingzuo.app

import com.dalnonor.library.base.BaseApp
import com.dalnonor.touhaoxingzuo.app.event.AppViewModel
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.mhy.http.okhttp.OkHttpUtils
import com.tencent.mmkv.MMKV

/** The app-wide view model. */
val appViewModel: AppViewModel by lazy { App.instance.getAppViewModelProvider().get(AppViewModel::class.java) }

class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        OkHttpUtils.initClient(NetworkApi.INSTANCE.okHttpUtilsClient)
    }

    companion object {
        lateinit var instance: App
    }
}
