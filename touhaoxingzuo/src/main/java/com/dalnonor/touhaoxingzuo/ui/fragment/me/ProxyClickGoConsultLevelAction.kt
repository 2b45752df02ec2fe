/*
 * Opens consultLevelFragment without arguments; the controller comes from click.fragment.nav(),
 * and the NavController handed in is not used.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import androidx.navigation.NavController

import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

class ProxyClickGoConsultLevelAction(private val click: MeFragment.ProxyClick) :
    (NavController) -> Unit {

    override fun invoke(it: NavController) {
        click.fragment.nav().navigateAction(R.id.action_mainfragment_to_consultLevelFragment)
    }
}
