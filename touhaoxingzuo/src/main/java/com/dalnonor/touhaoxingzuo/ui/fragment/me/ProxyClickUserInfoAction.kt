/*
 * Opens liveUserInfoFragment on the passed NavController, carrying the cached user's id under
 * "userId".
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle

import androidx.navigation.NavController

import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

class ProxyClickUserInfoAction(private val click: MeFragment.ProxyClick) :
    (NavController) -> Unit {

    override fun invoke(it: NavController) {
        val args = Bundle()
        // Without a cached user the bundle stays empty, so the destination gets no userId key.
        click.fragment.appUserInfo?.let { info -> args.putInt("userId", info.userId) }
        it.navigateAction(R.id.action_to_liveUserInfoFragment, args)

    }
}
