/*
 * Base for synchronous startup tasks that run in the main process only, at level 0, with an empty
 * async name.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.java

abstract class SyncInitTask : InitTask {
    override fun onlyMainProcess(): Boolean = true
    override fun sync(): Boolean = true
    override fun level() = 0
    override fun asyncTaskName(): String = ""
}
