/*
 * A shared, stateless Runnable whose run returns at once, for places that need a task but no work.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

object NoOpRunnable : Runnable
{
    override fun run() {}
}
