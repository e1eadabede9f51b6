package com.velvania.shopper.util

/**
 * Hands objects that are too big or not parcelable from one screen to the next, by key, in
 * memory. A new object under the same key replaces the earlier one.
 */
object IntentHelper {

    /**
     * A key stored with null still counts for containsKey, though its get returns null as for a
     * missing key.
     */
    private val objects = HashMap<String, Any?>()

    fun addObjectForKey(obj: Any?, key: String) {
        objects[key] = obj
    }

    fun containsKey(key: String): Boolean = objects.containsKey(key)

    fun getObjectForKey(key: String): Any? = objects[key]
}
