/*
 * Each invoke returns the same fragment instance that was passed in.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.fragment.app.Fragment

class ThisFragmentProducer<F : Fragment>(private val fragment: F) : Function0<F> {
    override fun invoke(): F {
        return fragment
    }
}
