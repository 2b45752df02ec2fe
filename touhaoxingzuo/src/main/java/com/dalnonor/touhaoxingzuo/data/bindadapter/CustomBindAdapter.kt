/*
 * Helpers callable from Java through @JvmStatic: one forwards an EditText's text after each
 * change, and the other loads an image cropped to a circle.
 */
package com.dalnonor.touhaoxingzuo.data.bindadapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

object CustomBindAdapter {

    /** Calls [action] with the text of [editText] after each change. */
    @JvmStatic
    fun afterTextChanged(editText: EditText, action: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable reaches action as the string "null", because Kotlin's toString
                // on a null receiver returns that.
                action(s.toString())
            }
        })
    }

    /** Loads [url] into [view] cropped to a circle. */
    @JvmStatic
    fun circleImageUrl(view: ImageView, url: String?) {
        // Using the application context keeps the request from being tied to the view's activity
        // lifecycle.
        Glide.with(view.context.applicationContext).load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }
}
