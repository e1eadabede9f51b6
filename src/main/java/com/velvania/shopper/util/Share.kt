package com.velvania.shopper.util

import android.content.Context
import android.content.SharedPreferences
import com.velvania.shopper.VelvaniaApplication

/**
 * Persistent key/value settings, kept in the app's SharedPreferences. A value survives app
 * restarts until it is overwritten or put as null.
 */
object Share {

    /**
     * Android keeps one instance per file name, so this lookup is cheap; "share" is a different
     * file from TinyDB's.
     */
    private val preferences: SharedPreferences
        get() = VelvaniaApplication.getContext().getSharedPreferences("share", Context.MODE_PRIVATE)

    /**
     * A stored null string reads back as the default.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    /**
     * Reading a key with a getter of another type throws ClassCastException.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    fun getFloat(key: String, default: Float): Float = preferences.getFloat(key, default)

    /**
     * Stores a String, Boolean, Int, Long or Float. Null removes the key, so the next read returns
     * the caller's default.
     */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        // A Double or any other type throws, so convert it to Float or String first.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Share can not store ${value.javaClass.simpleName} ($key)")
        }
        // apply writes to disk in the background; reads in this process see the value at once.
        editor.apply()
    }
}
