/*
 * Application base that owns one ViewModelStore for the whole process, so view models fetched
 * through its provider live as long as the app; onCreate stores the application context and starts
 * the connectivity watcher.
 */
package com.dalnonor.library.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dalnonor.library.network.manager.NetworkStateManager

/** Application base: holds the app-wide view models (one store for the whole process). */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val mAppViewModelStore = ViewModelStore()

    /**
     * Built on first use over this object's own store, so every caller gets view models from the
     * same store.
     */
    private val mAppViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    val appViewModelProvider: ViewModelProvider
        @JvmName("appViewModelProvider") get() = mAppViewModelProvider

    fun getAppViewModelProvider(): ViewModelProvider = mAppViewModelProvider

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
        NetworkStateManager.instance.register(this)
    }
}
