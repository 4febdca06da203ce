/*
 * Property delegate that stores a value under one SharedPreferences key. It picks the typed getter
 * from the default's runtime type and the putter from the new value's type, and saves with
 * apply(). The store is a shared companion field, so it must be assigned before the first read or
 * write; PrivacyPermissions assigns it in checkPrivacyPermission.
 */
package app.privacy

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {
    companion object {
        lateinit var preference: SharedPreferences
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return with(preference) {
            // Only Long, String, Int, Boolean and Float defaults can be read; any other type
            // throws.
            val res: Any = when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)!!
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> throw IllegalArgumentException("This type can be get from Preferences")
            }
            res as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(preference.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("This type can be saved into Preferences")
            }.apply()
        }
    }
}
