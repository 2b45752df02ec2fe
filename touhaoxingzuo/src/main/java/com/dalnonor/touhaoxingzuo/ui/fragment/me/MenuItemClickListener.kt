/*
 * Turns a menu item click into a MenuItemClickRunnable that carries the clicked position, and runs
 * it on the UI thread of the fragment's activity.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class MenuItemClickListener(val fragment: MeFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If the fragment has no activity, no runnable is posted and the click does nothing.
        fragment.activity?.runOnUiThread(MenuItemClickRunnable(this, position))
    }
}
