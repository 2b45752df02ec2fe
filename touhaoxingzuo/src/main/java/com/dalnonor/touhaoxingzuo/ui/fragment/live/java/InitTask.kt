/*
 * Contract for startup work. init does the work, and the other methods tell a runner whether to
 * run it synchronously, whether to run it only in the main process, its order level and its async
 * name.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.java

import android.app.Application

interface InitTask {

    /**
     * 初始化任务
     */
    fun init(application: Application)

    /**
     * 是否同步任务
     */
    fun sync(): Boolean

    /**
     * 是否仅在主进程执行
     */
    fun onlyMainProcess(): Boolean

    /**
     * 优先级
     */
    fun level(): Int

    /**
     * 异步任务名
     */
    fun asyncTaskName(): String
}
