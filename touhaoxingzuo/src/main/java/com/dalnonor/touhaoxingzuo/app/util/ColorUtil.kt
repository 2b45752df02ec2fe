package com.dalnonor.touhaoxingzuo.app.util

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.random.Random

/** Random colours and images for avatars and tags that have none of their own. */
object ColorUtil {

    /** A random opaque colour, dark enough to read as text on white. */
    fun randomColor(): Int = Color.rgb(Random.nextInt(190), Random.nextInt(190), Random.nextInt(190))

    /** A small image of one random colour, as a data URL (Glide loads it). */
    fun randomImage(): String {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(randomColor())
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
