package com.velvania.shopper.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * Persistent store for objects and lists, kept as Gson JSON in SharedPreferences.
 */
class TinyDB(context: Context) {

    /**
     * Only the application context is kept, so a TinyDB does not hold an activity.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("tinydb", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** Null when nothing is stored under the key. */
    fun <T> getObject(key: String, classOfT: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        // Stored JSON that does not fit classOfT makes Gson throw.
        return gson.fromJson(json, classOfT)
    }

    /** A null value removes the key. */
    fun putObject(key: String, value: Any?) {
        if (value == null) {
            preferences.edit().remove(key).apply()
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply()
        }
    }

    /** Each stored element read back as classOfT; null when nothing is stored under the key. */
    fun getListObject(key: String, classOfT: Class<*>): ArrayList<Any>? {
        val json = preferences.getString(key, null) ?: return null
        // Element types are not stored, so classOfT decides every element's type; a stored
        // non-array throws.
        return JsonParser.parseString(json).asJsonArray.mapTo(ArrayList()) { gson.fromJson(it, classOfT) }
    }

    fun putListObject(key: String, objArray: ArrayList<Any>) {
        val array = JsonArray()
        // Each element is written by its runtime class.
        objArray.forEach { array.add(gson.toJsonTree(it)) }
        preferences.edit().putString(key, array.toString()).apply()
    }

    /**
     * A stored value that is no number reads back as the default.
     */
    fun getDouble(key: String, defaultValue: Double): Double =
        preferences.getString(key, null)?.toDoubleOrNull() ?: defaultValue

    fun putDouble(key: String, value: Double) {
        // Kept as text, since SharedPreferences has no double.
        preferences.edit().putString(key, value.toString()).apply()
    }

    /** False when nothing is stored under the key. */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
