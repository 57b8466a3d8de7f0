package com.fenvetix.ztk.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache: its internal and external cache directories.
 */
object CleanDataUtils {

    /**
     * The size of both cache directories, e.g. "0.00KB" (empty, as the personal screens check), "12.50KB", "3.20MB".
     */
    @JvmStatic
    fun getTotalCacheSize(context: Context?): String {
        if (context == null) return formatSize(0)
        return formatSize(sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir))
    }

    /**
     * Deletes everything inside both cache directories (the directories stay).
     */
    @JvmStatic
    fun clearAllCache(context: Context?) {
        if (context == null) return
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach {
            if (it.isDirectory) deleteContents(it)
            it.delete()
        }
    }

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        val mb = kb / 1024
        if (mb < 1) return String.format(Locale.US, "%.2fKB", kb)
        val gb = mb / 1024
        if (gb < 1) return String.format(Locale.US, "%.2fMB", mb)
        return String.format(Locale.US, "%.2fGB", gb)
    }
}
