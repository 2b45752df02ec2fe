/*
 * Navigation action used by the order menu entry through jumpByLogin. It moves the given
 * NavController to the order list screen.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import androidx.navigation.NavController
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

internal object OrderListNavigation : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        navController.navigateAction(R.id.action_mainfragment_to_orderListFragment)
    }
}
