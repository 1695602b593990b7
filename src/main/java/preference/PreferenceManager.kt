/*
 * Reads and writes typed preference objects through a `PreferenceStore`, either on the caller's
 * thread or on one background thread that reports back on the main looper. `refresh` picks a typed
 * read by the preference's class and copies the stored value into the object. `getAsync` runs
 * `refresh` on the executor and posts the callback to the main thread. `saveAsync` and
 * `saveAllAsync` queue writes on the same single-thread executor, so queued reads and writes run
 * one at a time in the order they were submitted.
 */
package preference

import android.os.Handler
import android.os.Looper
import preference.types.BooleanPreference
import preference.types.IntPreference
import preference.types.LongPreference
import preference.types.PreferenceEntry
import logging.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PreferenceManager(
  private val store: PreferenceStore,
) {
  interface PreferenceCallback<T : PrefEvent> {
    fun onResult(preference: T)
  }

  /**
   * Created on first use; a single thread makes queued tasks run one after another.
   */
  val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
  val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

  /**
   * Runs at construction, before any read or write can reach the store.
   */
  init {
    store.initialize()
  }

  /**
   * Only these four types are read; any other preference is returned unchanged. Each read method
   * casts the stored value and throws if the store returns a different type.
   */
  fun <T : PrefEvent> refresh(preference: T): T {
    when (preference) {
      is PreferenceEntry -> preference.setValue(readString(preference))
      is LongPreference -> preference.setValue(readLong(preference))
      is IntPreference -> preference.setValue(readInt(preference))
      is BooleanPreference -> preference.setValue(readBoolean(preference))
    }
    return preference
  }

  /** Reads the preference on the caller's thread, like refresh; callers run it off the main thread. */
  fun <T : PrefEvent> loadSync(preference: T): T = refresh(preference)

  fun <T : PrefEvent> getAsync(
    preference: T,
    callback: PreferenceCallback<T>,
  ) {
    // The read happens on the executor thread; only the callback is moved to the main thread.
    executor.execute {
      val refreshed = refresh(preference)
      handler.post { callback.onResult(refreshed) }
    }
  }

  fun readBoolean(preference: BooleanPreference): Boolean {
    return store.read(preference) as Boolean
  }

  fun readInt(preference: IntPreference): Int {
    return store.read(preference) as Int
  }

  fun readLong(preference: LongPreference): Long {
    return store.read(preference) as Long
  }

  fun readString(preference: PreferenceEntry): String {
    return store.read(preference) as String
  }

  fun writePreference(preference: PrefEvent) {
    store.write(preference)
  }

  fun interface CompletionListener {
    fun onComplete()
  }

  fun saveAsync(
    preference: PrefEvent,
    completion: CompletionListener?,
  ) {
    // Logged on the caller's thread, before the write is queued.
    Log.log("Saving ${preference.key}")
    executor.execute {
      writePreference(preference)
      if (completion != null) {
        handler.post { completion.onComplete() }
      }
    }
  }

  fun saveAll(vararg preference: PrefEvent) {
    // Copy so later changes to the caller's array don't affect the queued save.
    saveAllAsync(arrayOf(*preference), null)
  }

  fun saveAllAsync(
    preference: Array<out PrefEvent>,
    completion: CompletionListener?,
  ) {
    // All items are written inside one task, so no other queued task runs between them; the
    // completion is posted after the last write.
    executor.execute {
      for (item in preference) writePreference(item)
      if (completion != null) {
        handler.post { completion.onComplete() }
      }
    }
  }

  /**
   * Writes synchronously on the caller's thread, outside the executor queue.
   */
  fun writeCollection(collection: PreferenceGroup) {
    for (preference in collection.getEntries()) {
      writePreference(preference)
    }
  }
}
