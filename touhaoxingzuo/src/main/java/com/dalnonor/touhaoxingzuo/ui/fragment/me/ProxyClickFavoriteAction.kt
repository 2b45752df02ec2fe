/*
 * Stateless singleton that sends the passed NavController along the collectFragment action with no
 * arguments or fragment state.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import androidx.navigation.NavController

import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

object ProxyClickFavoriteAction : (NavController) -> Unit {

    override fun invoke(it: NavController) {
        /**普通action*/
        it.navigateAction(R.id.action_mainfragment_to_collectFragment)
    }
}
