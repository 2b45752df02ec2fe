/*
 * A singleton AnyLayer click listener whose handler reads the clicked view's id and changes
 * nothing else.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import per.goweii.anylayer.Layer

object OrderSuccessClickListener : Layer.OnClickListener
{
    override fun onClick(layer: Layer, v: View) {
        v.id
    }
}
