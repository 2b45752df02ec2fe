/*
 * Navigates to the myFriendsFragment route with an "index" argument, taking the controller from
 * click.fragment.nav() and ignoring the NavController passed in.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle

import androidx.navigation.NavController

import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

class ProxyClickAttentionAction(private val click: MeFragment.ProxyClick) :
    (NavController) -> Unit {

    override fun invoke(it: NavController) {
        /**Fragment间传递参数action*/
        click.fragment.nav().navigateAction(
            R.id.action_msgfragment_to_myFriendsFragment,
            Bundle().apply {
                // ProxyClickFansAction sends 2 on the same route; only this value differs.
                putInt("index", 1)
            })
    }
}
