package com.dalnonor.touhaoxingzuo.app.util

import android.content.Context
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity

object CacheDataManager {
    fun getTotalCacheSize(context: Context): String {
        //getCacheDir 获取APP内部缓存文件的路径:
        var cacheSize = getFolderSize(context.cacheDir)
        // The external cache is counted only while external storage is mounted.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            //getExternalCacheDir()获取APP外部缓存文件的路径:
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize)
    }

    fun clearAllCache(activity: AppCompatActivity?) {
        // A null activity clears nothing.
        activity?.let {
            deleteDir(it.cacheDir)
            // The external cache is only reachable while external storage is mounted
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                it.externalCacheDir?.let { file -> deleteDir(file) }
            }
        }
    }
}
