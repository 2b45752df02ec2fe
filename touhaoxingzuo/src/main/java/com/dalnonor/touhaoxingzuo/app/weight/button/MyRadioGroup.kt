/*
 * Makes radio buttons act as one group even when they sit inside nested layouts. Once inflation
 * finishes, the view tree is walked to collect every RadioButton, and each one gets a change
 * listener. When a button becomes checked, it unchecks all the other collected buttons and reports
 * its id. Only buttons present when inflation finishes take part.
 */
package com.dalnonor.touhaoxingzuo.app.weight.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

/** A radio group whose buttons may sit in nested layouts: checking one unchecks the others. */
class MyRadioGroup(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: MyRadioGroup?, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    private val buttons = ArrayList<RadioButton>()

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        collect(this)
        buttons.forEach { button ->
            button.setOnCheckedChangeListener { checked, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                // Unchecking the others fires their listeners with isChecked false, which return
                // at once, so the change does not loop.
                buttons.filter { it !== checked }.forEach { it.isChecked = false }
                listener?.onCheckedChanged(this, checked.id)
            }
        }
    }

    private fun collect(view: View) {
        if (view is RadioButton) buttons.add(view)
        else if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
}
