/*
 * Round trip through PreferenceManager backed by DelegatingStorage: it saves a launch count, asks
 * for it back with getAsync, waits for the manager's executor, then idles the main looper so the
 * callback can run before the value is checked.
 */
package preference

import androidx.test.core.app.ApplicationProvider
import app.prefs.store.LaunchCountEntry
import app.storage.DelegatingStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PreferenceManagerTest {
    private val manager = PreferenceManager(DelegatingStorage(ApplicationProvider.getApplicationContext(), false))

    @Test
    fun savedValueIsReadBackAsyncOnTheMainThread() {
        manager.saveAll(LaunchCountEntry(3))
        var read: Int? = null
        manager.getAsync(LaunchCountEntry(), object : PreferenceManager.PreferenceCallback<LaunchCountEntry> {
            override fun onResult(preference: LaunchCountEntry) {
                read = preference.value
            }
        })
        // get fails the test with a timeout if the empty task is not taken up within 5 seconds.
        manager.executor.submit {}.get(5, TimeUnit.SECONDS)
        // The callback arrives on the main thread, so it runs only when the main looper is idled.
        ShadowLooper.idleMainLooper()
        // read stays null if the callback never ran, so a failure shows null rather than 3.
        assertEquals(3, read)
    }
}
