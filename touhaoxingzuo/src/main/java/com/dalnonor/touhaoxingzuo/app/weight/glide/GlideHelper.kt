/*
 * Wraps a Glide bitmap request so the decoded Bitmap goes to a SimpleCallback instead of an
 * ImageView. with() binds the request to the given context's Glide lifecycle, asBitmap() starts
 * the builder, load() sets the source, and getBitmap() starts the load.
 */
package com.dalnonor.touhaoxingzuo.app.weight.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads an image into a callback instead of a view: with(ctx).asBitmap().load(url).getBitmap(cb). */
class GlideHelper private constructor(private val context: Context) {
    fun asBitmap() = BitmapRequest(Glide.with(context).asBitmap())

    class BitmapRequest(private val builder: RequestBuilder<Bitmap>) {
        fun load(url: String?) = BitmapRequest(builder.load(url))

        fun getBitmap(callback: SimpleCallback<Bitmap>) {
            builder.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback.onResult(resource)

                // A failed load still answers, with null, so callers must handle a missing bitmap.
                override fun onLoadFailed(errorDrawable: Drawable?) = callback.onResult(null)

                // Nothing is held beyond the callback, so there is nothing to release when Glide
                // clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    companion object {
        fun with(context: Context) = GlideHelper(context)
    }
}
