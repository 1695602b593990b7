/*
 * Exercises the challenge views that must be solved to dismiss an alarm: the math keypad, the
 * typed phrase and the captcha. Each test binds a view to a challenge with a finish callback and
 * drives it through clicks or setText. It then checks the progress bar, the vibrator and whether
 * the callback ran.
 */
package app.ui.challenge

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import app.alarm.helpers.PasswordComplexity
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity
import helpers.DifficultyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class ChallengeViewsTest {
    /**
     * Views are inflated with the app's theme so that themed attributes resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    /**
     * Read anew on each use, so it reflects the vibrator's current state.
     */
    private val vibrator get() = shadowOf(context.getSystemService(android.os.Vibrator::class.java)) as ShadowVibrator

    /**
     * The key is found by its text, whatever the order of the digit labels on the keypad; first
     * throws if no key shows the digit.
     */
    private fun View.key(digit: Char): View = listOf(R.id.firstValueText, R.id.secondValueText, R.id.thirdValueText, R.id.fourthValueText,
        R.id.fifthValueText, R.id.sixthValueText, R.id.seventhValueText, R.id.eighthValueText, R.id.ninthValueText, R.id.tenthValueText)
        .map { findViewById<TextView>(it)!! }.first { it.text.toString() == digit.toString() }

    private fun View.type(answer: Int) = answer.toString().forEach { key(it).performClick() }

    /**
     * The footer shows the problem, for example "3 × 4 + 5": the factors in each term are
     * multiplied and the terms summed, giving 17.
     */
    private fun View.answer() = findViewById<TextView>(R.id.footerText)!!.text.split(" + ")
        .sumOf { term -> term.split(" × ").map(String::toInt).reduce(Int::times) }

    /**
     * The math answer is checked as it is typed: a wrong answer of full length only buzzes, the
     * backspace key takes digits back, each right answer fills the progress and brings the next
     * problem, and the last one finishes the challenge.
     */
    @Test
    fun mathAnswersAreCheckedAsTyped() {
        var finished = false
        val view = AlarmChallengeView(context).apply {
            bindAlarm(Alarm().apply { puzzleCount = 2; difficultyIndex = DifficultyHelper.Difficulty.HARD.ordinal }) { finished = true }
        }
        val progress = view.findViewById<ProgressBar>(R.id.progressBar)!!
        assertEquals(View.VISIBLE, progress.visibility)

        val right = view.answer()
        // The wrong answer differs from the right one only in its last digit and keeps the same
        // length: 47 gives 48, while 39 gives 38 because 40 would carry into the tens.
        val wrong = if (right % 10 == 9) right - 1 else right + 1
        // Everything but the last digit is typed; a shorter answer is not checked yet, so nothing
        // buzzes.
        view.type(wrong / 10)
        assertFalse(vibrator.isVibrating)
        view.key((wrong % 10).digitToChar()).performClick()
        assertTrue(vibrator.isVibrating)
        assertEquals(300L, vibrator.milliseconds)
        assertEquals(0, progress.progress)
        // The icon acts as backspace and takes back the wrong last digit; since wrong / 10 equals
        // right / 10, only the right last digit is needed next.
        view.findViewById<View>(R.id.iconImage)!!.performClick()
        view.type(right % 10)
        // With a puzzle count of 2, each right answer adds 50 to the progress.
        assertEquals(50, progress.progress)
        assertEquals("?", view.findViewById<TextView>(R.id.headerText)!!.text.toString())
        assertFalse(finished)

        view.type(view.answer())
        assertEquals(100, progress.progress)
        assertTrue(finished)
    }

    /** A phrase matches whatever its letter case; anything else does not, and Confirm only shows the phrase again. */
    @Test
    fun typedPhraseIsComparedIgnoringCase() {
        var finished = false
        val view = TypingChallengeView(context, null, 0).apply { bind(TypingChallengeEntity.Phrase("Good Morning")) { finished = true }; setOnSnooze {} }
        val input = view.findViewById<EditText>(R.id.dialog_input)!!
        // A trailing space is not trimmed, so this does not match, and neither does the next text
        // with its missing letter.
        input.setText("Good Morning ")
        input.setText("good mornin")
        assertFalse(finished)
        // Confirm clears the input without finishing the challenge.
        view.findViewById<View>(R.id.dialog_confirm)!!.performClick()
        assertEquals("", input.text.toString())
        input.setText("gOOD mORNING")
        assertTrue(finished)
    }

    /** A captcha challenge asks for as many captchas as set, a new one each round and after Confirm. */
    @Test
    fun captchaRoundsEachAskANewCaptcha() {
        var finished = false
        val view = TypingChallengeView(context, null, 0).apply {
            bind(TypingChallengeEntity.Captcha(PasswordComplexity.ALPHANUMERIC, 12, 2)) { finished = true }
            setOnSnooze {}
        }
        val shown = { view.findViewById<TextView>(R.id.dialog_message)!!.text.toString() }
        val input = view.findViewById<EditText>(R.id.dialog_input)!!
        val first = shown()
        // Confirm replaces the captcha with a new one.
        view.findViewById<View>(R.id.dialog_confirm)!!.performClick()
        assertNotEquals(first, shown())
        // The exact captcha ends the first round, clears the input and shows a new captcha; the
        // lowercase of the second one ends the challenge, so case is ignored here too.
        input.setText(shown())
        assertFalse(finished)
        assertEquals("", input.text.toString())
        input.setText(shown().lowercase())
        assertTrue(finished)
    }
}
