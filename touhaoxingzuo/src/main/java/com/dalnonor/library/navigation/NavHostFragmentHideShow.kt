package com.dalnonor.library.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import java.util.ArrayDeque

/**
 * The nav host of the app: a screen that is left stays (hidden) with its view, so it comes back as it
 * was left; the screens set up their views, listeners and EventBus registration once, in initView.
 */
class NavHostFragmentHideShow : NavHostFragment() {
    @Suppress("DEPRECATION")
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        FragmentNavigatorHideShow(requireContext(), childFragmentManager, id)
}

/** Pushes a screen by hiding the current one and adding the new one; popping shows it again. */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    @Suppress("UNCHECKED_CAST")
    private fun backStack() = FragmentNavigator::class.java.getDeclaredField("mBackStack")
        .apply { isAccessible = true }.get(this) as ArrayDeque<Int>

    override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        val backStack = backStack()
        val current = manager.primaryNavigationFragment
        val singleTop = navOptions != null && navOptions.shouldLaunchSingleTop() && backStack.peekLast() == destination.id
        if (backStack.isEmpty() && manager.fragments.isNotEmpty() && !manager.isStateSaved) {
            // every screen was popped (popUpTo the start, inclusive): they end before the next one starts
            manager.executePendingTransactions()
            manager.beginTransaction().apply { manager.fragments.forEach { remove(it) } }.commitNow()
        }
        // the first screen and a single-top relaunch replace, as the plain navigator does
        if (backStack.isEmpty() || singleTop || current == null || manager.isStateSaved) {
            return super.navigate(destination, args, navOptions, navigatorExtras)
        }
        var className = destination.className
        if (className[0] == '.') className = context.packageName + className
        val fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
        fragment.arguments = args
        val ft = manager.beginTransaction()
        if (navOptions != null) {
            ft.setCustomAnimations(
                maxOf(navOptions.enterAnim, 0), maxOf(navOptions.exitAnim, 0),
                maxOf(navOptions.popEnterAnim, 0), maxOf(navOptions.popExitAnim, 0)
            )
        }
        ft.hide(current)
        ft.add(containerId, fragment)
        ft.setPrimaryNavigationFragment(fragment)
        // the name the plain navigator pops by: "<depth>-<destination id>"
        ft.addToBackStack("${backStack.size + 1}-${destination.id}")
        ft.setReorderingAllowed(true)
        ft.commit()
        backStack.add(destination.id)
        return destination
    }
}
