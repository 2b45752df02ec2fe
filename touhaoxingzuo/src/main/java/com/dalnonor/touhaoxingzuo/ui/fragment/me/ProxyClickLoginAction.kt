/*
 * Opens userInfoFragment on the passed NavController and hands over the fragment's cached
 * AppUserInfo as a Parcelable under "UserInfo".
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle

import androidx.navigation.NavController

import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R

class ProxyClickLoginAction(private val click: MeFragment.ProxyClick) :
    (NavController) -> Unit {

    override fun invoke(it: NavController) {
        val bundle = Bundle()
        // Passes null if appUserInfo is unset; the key is still written.
        bundle.putParcelable("UserInfo", click.fragment.appUserInfo)
        it.navigateAction(R.id.action_to_userInfoFragment, bundle)
    }
}
