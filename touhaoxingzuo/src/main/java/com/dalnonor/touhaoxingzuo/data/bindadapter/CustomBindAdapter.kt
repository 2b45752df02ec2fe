package com.dalnonor.touhaoxingzuo.data.bindadapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object CustomBindAdapter {

    /** Calls [action] with the text of [editText] after each change. */
    @JvmStatic
    fun afterTextChanged(editText: EditText, action: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                action(s.toString())
            }
        })
    }
}
