package com.lannetor.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String? property stored in these preferences under the property's name (or key); setting null
 * removes the entry, so it reads defaultValue again.
 */
fun SharedPreferences.string(defaultValue: String? = null, key: String? = null): ReadWriteProperty<Any, String?> =
    object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            getString(key ?: property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            if (value == null) {
                edit().remove(key ?: property.name).apply()
            } else {
                edit().putString(key ?: property.name, value).apply()
            }
        }
    }
