/*
 * Checks on a bare TapCountTextView that registerTap counts up to its limit and that the view's
 * text shows how many taps are left.
 */
package com.quanobex.moonworshipper.ui.views

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TapCountTextViewTest {
    /** Each tap counts down what is left; once the count is reached, further taps count no more. */
    @Test
    fun tapsCountDownAndStopAtTheCount() {
        val view = TapCountTextView(ApplicationProvider.getApplicationContext())
        // With a limit of 3, four taps return 1, 2 and 3, then 3 again, because the fourth tap is
        // not counted.
        assertEquals(listOf(1, 2, 3, 3), List(4) { view.registerTap(3) })
        // 3 taps of 3 leaves 0.
        assertEquals("0", view.text.toString())
    }
}
