/*
 * Navigation action for the wallet menu entry. It moves the given NavController along the
 * main-fragment-to-wallet action.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import androidx.navigation.NavController
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

internal object WalletNavigation : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        navController.navigateAction(R.id.action_mainfragment_to_walletFragment)
    }
}
