/*
 * Each call fetches SharedPreferences by the current name through Utils.getApp, so calls made
 * after init go to the file it names. Writes use apply, which readers see at once, while saving to
 * disk happens later. The top-level helpers choose the typed putter by the runtime type of the
 * value.
 */
package com.ralmedex.stone.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file, named by init.
 */
object SPUtil {
    /**
     * Calls made before init read and write the file named "stone".
     */
    private var name = "stone"
    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun init(name: String, context: Context) {
        this.name = name
        // Initialising Utils here lets sp work before anything else has called Utils.init.
        Utils.init(context.applicationContext as Application)
    }

    fun contains(key: String): Boolean = sp.contains(key)

    /**
     * The elvis operator keeps the result non-null even if a null was stored under the key.
     */
    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}

fun putInSp(value: Any?, key: String) {
    // Only Boolean and Int keep their type. putInSp(3L, "k") stores the string "3" and null stores
    // "", so those keys must be read back with getString.
    when (value) {
        is Boolean -> SPUtil.putBoolean(key, value)
        is Int -> SPUtil.putInt(key, value)
        else -> SPUtil.putString(key, value?.toString() ?: "")
    }
}

@JvmName("putInSpOf")
fun Any?.putInSp(key: String) = putInSp(this, key)

fun getStringInSp(key: String, def: String = ""): String = SPUtil.getString(key, def)

@JvmName("getStringInSpOf")
fun String.getStringInSp(def: String = ""): String = SPUtil.getString(this, def)

fun getBooleanInSp(key: String, def: Boolean = false): Boolean = SPUtil.getBoolean(key, def)

@JvmName("getBooleanInSpOf")
fun String.getBooleanInSp(def: Boolean = false): Boolean = SPUtil.getBoolean(this, def)

fun String.getIntInSp(def: Int = 0): Int = SPUtil.getInt(this, def)
