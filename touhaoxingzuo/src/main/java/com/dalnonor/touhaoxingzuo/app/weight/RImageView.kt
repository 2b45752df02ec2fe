package com.dalnonor.touhaoxingzuo.app.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The rounded image view of the consultant card (ConsultEnter); drawn as a plain image view. */
class RImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
