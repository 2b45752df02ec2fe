package com.dalnonor.touhaoxingzuo.app.util

import android.content.Context
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.math.BigDecimal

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

    /** Bytes held by [file] and, for a directory, everything under it. */
    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /** [size] in bytes as B / KB / MB / GB / TB with two decimals. */
    fun getFormatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }

    /** Deletes [dir] with its content; true when it is gone. */
    fun deleteDir(dir: File?): Boolean {
        if (dir == null) return true
        if (dir.isDirectory) dir.listFiles()?.forEach { deleteDir(it) }
        return dir.delete() || !dir.exists()
    }
}
