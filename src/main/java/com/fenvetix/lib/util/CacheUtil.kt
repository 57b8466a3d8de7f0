package com.fenvetix.lib.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key/value cache kept in SharedPreferences, so what is stored survives a restart of the app.
 * Each value keeps the type it was stored with (String, Long, Boolean, Int, Float).
 */
class CacheUtil private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The stored value as the type the caller asks for, or null when nothing is stored.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedProperty")
    fun <T> getProperty(key: String): T? {
        return preferences.all[key] as T?
    }

    /**
     * The stored String, or "" when nothing is stored.
     */
    fun getProperty(key: String): String {
        return preferences.all[key]?.toString() ?: ""
    }

    /**
     * The stored value, or defaultValue when nothing is stored under key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getProperty(key: String, defaultValue: T): T {
        return (preferences.all[key] ?: defaultValue) as T
    }

    /**
     * A null value removes the key.
     */
    fun setProperty(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "cache_util"

        private var instance: CacheUtil? = null

        /**
         * Called once from Application.attachBaseContext, before anything reads the cache.
         */
        @JvmStatic
        fun init(context: Context) {
            instance = CacheUtil(context.applicationContext ?: context)
        }

        @JvmStatic
        fun getInstance(): CacheUtil {
            return instance ?: throw IllegalStateException("CacheUtil.init(Context) has not been called")
        }
    }
}
