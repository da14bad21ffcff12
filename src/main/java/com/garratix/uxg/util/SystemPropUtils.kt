/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class,
 * looking up the class and method again on each call. Each getter returns defaultValue whenever an
 * Exception is thrown.
 */
package com.garratix.uxg.util

object SystemPropUtils {
    fun getString(key: String, defaultValue: String = ""): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java, String::class.java)
            // The method is static, so invoke gets a null receiver.
            method.invoke(null, key, defaultValue) as String
        } catch (_: Exception) {
            defaultValue
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            // Boolean::class.java is the primitive boolean type, matching the (String, boolean)
            // signature; Int::class.java in getInt likewise matches int.
            val method = clazz.getMethod("getBoolean", String::class.java, Boolean::class.java)
            method.invoke(null, key, defaultValue) as Boolean
        } catch (_: Exception) {
            defaultValue
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("getInt", String::class.java, Int::class.java)
            method.invoke(null, key, defaultValue) as Int
        } catch (_: Exception) {
            defaultValue
        }
    }
}
