/*
 * Base for background startup tasks: they run in the main process only, at level 0, and are named
 * by toString.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.java

abstract class AsyncInitTask : InitTask {
    override fun onlyMainProcess(): Boolean = true
    override fun sync(): Boolean = false
    override fun level() = 0
    override fun asyncTaskName(): String = this.toString()
}
