/*
 * Draws a circular outline over the image once a ring colour has been set; a colour of 0 means no
 * ring is drawn.
 */
package com.dalnonor.touhaoxingzuo.app.weight.gifview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/** A round image with a coloured ring. */
class CustomRoundView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = 0
    }

    /** The ring's colour, a colour resource. */
    fun setBorderColor(colorRes: Int) {
        border.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius keeps the whole stroke inside the view: at width 100, height 80 and density
        // 2, the 4 px stroke gets radius (80 − 4) / 2 = 38, so its outer edge reaches 40.
        if (border.color != 0) canvas.drawCircle(width / 2f, height / 2f, (minOf(width, height) - border.strokeWidth) / 2f, border)
    }
}
