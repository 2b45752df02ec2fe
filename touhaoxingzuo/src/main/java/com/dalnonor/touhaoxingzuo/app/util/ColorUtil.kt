package com.dalnonor.touhaoxingzuo.app.util

import android.graphics.Color
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import kotlin.random.Random

/** Random colours and placeholder pictures for lists that have none of their own. */
object ColorUtil {

    /** A random colour dark enough for text on a light background. */
    fun randomColor(): Int = Color.rgb(Random.nextInt(190), Random.nextInt(190), Random.nextInt(190))

    /** The address of one of the app's placeholder pictures, picked at random. */
    fun randomImage(): String {
        val images = intArrayOf(R.drawable.placeholder_image_1, R.drawable.placeholder_image_2, R.drawable.placeholder_image_3)
        return "android.resource://${appContext.packageName}/${images[Random.nextInt(images.size)]}"
    }
}
