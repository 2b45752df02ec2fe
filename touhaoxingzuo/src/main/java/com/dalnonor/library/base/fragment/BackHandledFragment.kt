package com.dalnonor.library.base.fragment

import androidx.fragment.app.Fragment

/** A fragment that tells its [BackHandledInterface] activity it is shown, and may take Back itself. */
abstract class BackHandledFragment : Fragment() {

    /** true when the fragment handled Back. */
    open fun onBackPressed(): Boolean = false

    override fun onResume() {
        super.onResume()
        (activity as? BackHandledInterface)?.setSelectedFragment(this)
    }
}
