package com.quanobex.moonworshipper.ui.ringtones

import android.app.Activity
import android.view.View
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.app
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.launchMain
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.openPickerFromRow
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.pickerPage
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.playing
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.rows
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.save
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.storeAlarm
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.storedAlarm
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.tapRow
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtonesTest {
    @Before
    fun setUp() = RingtoneTestSupport.setUp()

    private fun sound(name: String) = DataSource.toDataSource(app, app.builtInRingtonesRepository.getRingtone(name).uri)

    /** J9: from the alarm's row, two built-in tones previewed, a premium one gated, a free one picked and stored. */
    @Test
    fun pickAnAlarmsRingtoneFromItsRow() {
        val id = storeAlarm(7, 30)
        val main = launchMain()
        val started = openPickerFromRow(main, "Tomorrow")
        val picker = started.activity
        val list = pickerPage(picker, 0)
        assertEquals(View.VISIBLE, rows(list).getValue("Stellar Rise").findViewById<View>(R.id.lock_label)!!.visibility)

        tapRow(list, "Stellar Rise")
        assertEquals(sound("stellar_rise"), playing)
        save(picker)
        // Not purchased: the premium tone opens the subscription screen instead of being picked.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(picker).nextStartedActivityForResult.intent.component!!.className)
        assertFalse(picker.isFinishing)

        tapRow(list, "Morning Bell")
        assertEquals(sound("morning_bell"), playing)
        save(picker)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        started.returnResultTo(main)
        assertNull(playing)

        assertEquals("wakey" to "wakey://morning_bell", storedAlarm(id).let { it.ringtoneName to it.ringtoneUri })
        assertTrue(texts(main).contains("Morning Bell"))
    }
}
