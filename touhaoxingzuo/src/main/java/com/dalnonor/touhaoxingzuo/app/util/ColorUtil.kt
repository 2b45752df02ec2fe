package com.dalnonor.touhaoxingzuo.app.util

import android.graphics.Color
import kotlin.random.Random

object ColorUtil {
    /** A random readable (mid-bright) colour. */
    fun randomColor(): Int = Color.rgb(Random.nextInt(80, 220), Random.nextInt(80, 220), Random.nextInt(80, 220))
}
