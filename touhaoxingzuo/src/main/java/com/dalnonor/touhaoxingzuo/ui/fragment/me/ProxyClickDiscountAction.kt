/*
 * Navigates to discountFragment with an "isInvalid" argument, taking the controller from
 * click.fragment.nav() and ignoring the NavController parameter.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle

import androidx.navigation.NavController

import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

class ProxyClickDiscountAction(private val click: MeFragment.ProxyClick) :
    (NavController) -> Unit {

    override fun invoke(it: NavController) {
        /**Fragment间传递参数action*/
        click.fragment.nav().navigateAction(
            R.id.action_mefragment_to_discountFragment,
            Bundle().apply {
                // Always false from this entry; nothing read from the fragment changes it.
                putBoolean("isInvalid", false)
            })
    }
}
