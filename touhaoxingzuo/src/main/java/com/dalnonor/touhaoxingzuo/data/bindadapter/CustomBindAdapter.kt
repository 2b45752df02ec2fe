package com.dalnonor.touhaoxingzuo.data.bindadapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object CustomBindAdapter {
    /** Calls [onTextChanged] with the text after each edit. */
    @JvmStatic
    fun afterTextChanged(editText: EditText, onTextChanged: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onTextChanged(s.toString())
            }
        })
    }
}
