/*
 * Runs startup tasks one after another on an AsyncTask background thread, passing the application
 * to each.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.java

import android.app.Application
import android.os.AsyncTask

/**
 * 异步启动器
 */
class AsyncRunner(
    private val application: Application,
    private val tasks: ArrayList<InitTask>
) : AsyncTask<Unit, Unit, Unit>() {

    override fun doInBackground(vararg params: Unit?) {
        if (tasks.size > 1) {
            // sortBy is stable and sorts the caller's list in place. Lower levels run first, and
            // equal levels keep their order.
            tasks.sortBy { it.level() }
        }
        tasks.forEach { task ->
            try {
                task.init(application)
            } catch (err: Throwable) {
                err.printStackTrace()
            }
        }
    }
}
