/*
 * Supplies a new MenuItemAdapter on each call, backed by a fresh empty ArrayList.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import com.dalnonor.touhaoxingzuo.ui.adapter.MenuItemAdapter

internal object MenuItemAdapterProvider : () -> MenuItemAdapter {

    override fun invoke(): MenuItemAdapter = MenuItemAdapter(ArrayList())
}
