/*
 * Defines a key-value store through typed getters and setters, and adds default `read` and `write`
 * methods that route each preference type to the matching typed call by its key. Implementers
 * supply only the primitive get and put methods. `read` passes the preference's default value as
 * the fallback, cast to the type that preference stores.
 */
package preference

import preference.types.BooleanPreference
import preference.types.IntPreference
import preference.types.LongPreference
import preference.types.PreferenceEntry
import preference.types.StringSetPreference

interface PreferenceStore {
  fun initialize()
  fun putString2(key: String, value: String)
  fun getLong(key: String, defaultValue: Long): Long
  fun getBoolean(key: String, defaultValue: Boolean): Boolean

  /**
   * Each branch casts `defaultValue` to the type it expects, so a preference whose default has
   * another type throws. Unsupported preference classes throw a `RuntimeException` naming the
   * class.
   */
  fun read(get: PrefEvent): Any? {
    return when (get) {
      is PreferenceEntry -> getString(get.key, get.defaultValue as String)
      is IntPreference -> getInt(get.key, get.defaultValue as Int)
      is LongPreference -> getLong(get.key, get.defaultValue as Long)
      is BooleanPreference -> getBoolean(get.key, get.defaultValue as Boolean)
      is StringSetPreference -> getStringSet(get.key, get.defaultValue as Set<String>)
      else -> throw RuntimeException("pref type for ${get.javaClass} not supported")
    }
  }

  fun putLong2(key: String, value: Long)

  /**
   * The stored value comes from `getValue`. For an unsupported type, the error message names the
   * class of the default value rather than the preference's own class.
   */
  fun write(set: PrefEvent) {
    when (set) {
      is PreferenceEntry -> putString2(set.key, set.getValue() as String)
      is IntPreference -> putInt2(set.key, set.getValue() as Int)
      is LongPreference -> putLong2(set.key, set.getValue() as Long)
      is BooleanPreference -> putBoolean2(set.key, set.getValue() as Boolean)
      is StringSetPreference -> putStringSet2(set.key, set.getValue())
      else -> throw RuntimeException("pref type for ${set.defaultValue.javaClass} not supported")
    }
  }

  fun getStringSet(key: String, defaultValue: Set<String>): Set<String>
  fun getInt(key: String, defaultValue: Int): Int
  fun putStringSet2(key: String, value: Set<String>)
  fun getString(key: String, defaultValue: String): String
  fun putBoolean2(key: String, value: Boolean)
  fun putInt2(key: String, value: Int)
}
