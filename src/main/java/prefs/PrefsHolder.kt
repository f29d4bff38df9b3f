/*
 * put chooses the setter by the value's runtime type and saves with apply, and the getters fall
 * back to a default. Any call before mSp is assigned throws, because mSp is lateinit.
 */
package prefs

import android.content.SharedPreferences

/**
 * The app's preferences ("my_app_sp"); MyApp sets mSp in onCreate. Writers take the value first.
 */
object PrefsHolder {
    lateinit var mSp: SharedPreferences

    @JvmStatic
    fun put(value: Any?, key: String) {
        val editor = mSp.edit()
        // Other types are saved as their text; null saves a null string, which SharedPreferences
        // treats as removing the key.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = mSp.getString(key, default) ?: default

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = mSp.getBoolean(key, default)
}
