/*
 * Moves to partnerFragment with no arguments, using click.fragment.nav() for the controller and
 * leaving the NavController parameter unused.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import androidx.navigation.NavController

import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

class ProxyClickGoPartnerPageAction(private val click: MeFragment.ProxyClick) :
    (NavController) -> Unit {

    override fun invoke(it: NavController) {
        click.fragment.nav().navigateAction(R.id.action_mainfragment_to_partnerFragment)
    }
}
