package com.dalnonor.library.base.fragment

/** Implemented by the activity that asks the shown fragment first on Back. */
interface BackHandledInterface {
    fun setSelectedFragment(selectedFragment: BackHandledFragment)
}
