/*
 * Reads the installed package's version code and name from the package manager; the name is empty
 * when the package declares none.
 */
package com.dalnonor.touhaoxingzuo.app.util

import android.content.Context

/** The installed app's version code and name. */
object APKVersionCodeUtils {

    /**
     * `versionCode` is the deprecated int field, kept for older API levels.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(mContext: Context): Int =
        mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode

    fun getVerName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
