/*
 * A Glide transformation that rounds every corner, converting the dp radius to pixels with the
 * system display density.
 */
package com.dalnonor.touhaoxingzuo.app.weight.imageview

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds all four corners of an image by [radius] dp. */
class AllRoundTransform(radius: Int) : BitmapTransformation() {
    /**
     * At density 3, a radius of 8 dp becomes 24 px; 0 dp becomes 1 px because of the floor.
     */
    private val radiusPx = (radius * Resources.getSystem().displayMetrics.density).toInt().coerceAtLeast(1)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("AllRoundTransform$radiusPx".toByteArray())
    }

    /**
     * Equality and hash follow the pixel radius, just as the cache key does, so Glide's caches
     * treat equal radii as the same transformation.
     */
    override fun equals(other: Any?) = other is AllRoundTransform && other.radiusPx == radiusPx

    override fun hashCode() = radiusPx
}
