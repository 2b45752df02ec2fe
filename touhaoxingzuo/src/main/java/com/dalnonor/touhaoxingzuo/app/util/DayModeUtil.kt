package com.dalnonor.touhaoxingzuo.app.util

import android.content.Context
import android.content.res.Configuration

object DayModeUtil {
    /** Whether the context's configuration is in night mode. */
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
