/*
 * Shortcuts for finding a fragment's NavController and navigating with it; the JvmName forms give
 * Java callers plain static names.
 */
package com.dalnonor.library.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

@JvmName("navOf")
fun nav(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

/** Navigates by action or destination id. */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    // resId may be an action or a destination id; bundle becomes the destination's arguments.
    navigate(resId, bundle)
}

@JvmName("navigateActionOf")
fun navigateAction(nav: NavController, resId: Int, bundle: Bundle? = null) = nav.navigateAction(resId, bundle)
