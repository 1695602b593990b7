/*
 * Sets up each kind of wake-up challenge through an alarm's Challenge sheet and then solves it on
 * the ringing screen, under Robolectric. Every test follows the same path through the Challenges
 * helpers. It buys the app and adds an alarm, picks and configures a challenge with tap and slide,
 * and waits for the stored Alarm to carry it. It then rings the alarm, enters wrong and right
 * answers, and reads dismissed after each. Challenges.tearDown runs after every test to close the
 * opened screens and reset the store and camera.
 */
package app.challenge

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.achievements.model.TapSettings
import app.challenge.Challenges.boughtAppWithAlarm
import app.challenge.Challenges.dismissed
import app.challenge.Challenges.find
import app.challenge.Challenges.openChallenge
import app.challenge.Challenges.pickChallenge
import app.challenge.Challenges.pressDismiss
import app.challenge.Challenges.ring
import app.challenge.Challenges.slide
import app.challenge.Challenges.tap
import app.challenge.Challenges.waitForSaved
import app.alarm.helpers.PasswordComplexity
import app.challenge.Challenges.app
import app.ui.challenge.AlarmChallengeView
import app.ui.challenge.TypingChallengeView
import android.widget.EditText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import com.google.mlkit.vision.codescanner.StandInBarcodeCamera
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity
import com.quanobex.moonworshipper.R
import helpers.DifficultyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    /**
     * An empty rule launches no activity of its own; the helpers start the screens, and the rule
     * only finds and acts on their Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() = Challenges.tearDown()

    /** Types [answer] on the challenge's digit keys. */
    private fun AlarmChallengeView.type(answer: String) {
        // The ten digit keys are keyed by their shown label, so typing follows what each key
        // displays wherever it sits. getValue throws if a character of the answer has no key.
        val keys = listOf(R.id.firstValueText, R.id.secondValueText, R.id.thirdValueText, R.id.fourthValueText, R.id.fifthValueText,
            R.id.sixthValueText, R.id.seventhValueText, R.id.eighthValueText, R.id.ninthValueText, R.id.tenthValueText)
            .map { findViewById<TextView>(it)!! }.associateBy { it.text.toString() }
        answer.forEach { keys.getValue(it.toString()).performClick() }
    }

    /** The problem on screen ("a + b", "a × b", "a × b + c") worked out. */
    private fun AlarmChallengeView.answer(): Int = findViewById<TextView>(R.id.footerText)!!.text.split(" + ")
        .sumOf { term -> term.split(" × ").map(String::toInt).reduce(Int::times) }

    /** Math: medium, 16 problems set on the sheet; a wrong answer keeps it ringing, sixteen right ones dismiss. */
    @Test
    fun mathChallenge() {
        // Challenges are set only after the purchase, because the helper buys the app before
        // adding the alarm.
        val id = boughtAppWithAlarm()
        compose.pickChallenge("Math")
        // On the Math sheet, slider 0 sets the number of problems and slider 1 the difficulty.
        compose.slide(0, 16f)
        compose.slide(1, 2f)   // medium
        compose.tap("Confirm")
        // The sheet saves on a background thread, so the test waits until the stored alarm has any
        // puzzle type before checking its fields.
        val saved = compose.waitForSaved(id) { it.puzzleType != null }
        assertEquals(TapSettings.Math.value, saved.puzzleType)
        assertEquals(16, saved.puzzleCount)
        assertEquals(DifficultyHelper.Difficulty.MEDIUM, saved.difficulty)

        val screen = ring(id)
        // The long press on the ringing screen brings up the challenge instead of dismissing.
        screen.pressDismiss()
        val challenge = screen.window.decorView.find<AlarmChallengeView>()!!
        val right = challenge.answer()
        // Adds 1, or subtracts 1 when the last digit is 9, so the wrong answer keeps the right
        // answer's digit count: 42 gives 43 and 99 gives 98.
        challenge.type(if (right % 10 == 9) (right - 1).toString() else (right + 1).toString())
        // Only the wrong answer is confirmed by a click; the right answers below are typed without
        // one.
        challenge.findViewById<android.view.View>(R.id.dialog_confirm)!!.performClick()   // a new problem
        assertFalse(dismissed)
        // Fifteen right answers still ring, which shows the wrong answer did not count toward the
        // sixteen. answer() is read again each time because a new problem follows every solved
        // one.
        repeat(15) { challenge.type(challenge.answer().toString()) }
        assertFalse(dismissed)
        challenge.type(challenge.answer().toString())
        // Lets the service stop and the alarm update before dismissed is read.
        Challenges.settle()
        assertTrue(dismissed)
    }

    /** Tap counter: the count set on the sheet; one tap short keeps it ringing, the last tap dismisses. */
    @Test
    fun tapChallenge() {
        val id = boughtAppWithAlarm()
        compose.pickChallenge(app.getString(R.string.setup_challenge_option_tap_title))
        // The tap sheet's only slider, set to 51 taps.
        compose.slide(0, 51f)
        compose.tap("Save")
        val saved = compose.waitForSaved(id) { it.puzzleType != null }
        assertEquals(TapSettings.Tap.value, saved.puzzleType)
        assertEquals(51, saved.puzzleCount)

        val screen = ring(id)
        // The ringing screen's R.id.no button is the tap target; a long press on it is the dismiss
        // gesture.
        val moon = screen.findViewById<android.view.View>(R.id.no)!!
        // Fifty taps are one short of the 51 set, so the alarm keeps ringing.
        repeat(50) { moon.performClick() }
        Challenges.settle()
        assertFalse(dismissed)
        moon.performClick()
        Challenges.settle()
        assertTrue(dismissed)
    }

    /** Phrase: typed in the phrase dialog; another text keeps it ringing, the phrase (in any case) dismisses. */
    @Test
    fun phraseChallenge() {
        val id = boughtAppWithAlarm()
        compose.pickChallenge(app.getString(R.string.setup_challenge_option_typing_title))
        compose.tap(app.getString(R.string.puzzle_phrase_title))
        // The phrase dialog's text field is found as the node that accepts text input.
        compose.onNode(hasSetTextAction()).performTextInput("Rise and shine")
        compose.tap(app.getString(R.string.ok))
        val saved = compose.waitForSaved(id) { it.puzzleType != null }
        assertEquals(TapSettings.Typing.value, saved.puzzleType)
        // The stored challenge is decoded with the app's challengeGson and must equal a Phrase
        // with the typed text.
        assertEquals(TypingChallengeEntity.Phrase("Rise and shine"), saved.getChallenge(app.challengeGson))

        val screen = ring(id)
        screen.pressDismiss()
        val input = screen.window.decorView.find<TypingChallengeView>()!!.find<EditText>()!!
        // A trailing "!" is not accepted, while the all-capitals text below is; matching ignores
        // case but not extra characters.
        input.setText("Rise and shine!")
        assertFalse(dismissed)
        input.setText("RISE AND SHINE")
        Challenges.settle()
        assertTrue(dismissed)
    }

    /** Captcha: numeric captchas, two of five characters, set on the captcha sheet; each shown captcha typed in turn dismisses. */
    @Test
    fun captchaChallenge() {
        val id = boughtAppWithAlarm()
        compose.pickChallenge(app.getString(R.string.setup_challenge_option_typing_title))
        compose.tap(app.getString(R.string.puzzle_captcha_title))
        // On the captcha sheet, slider 0 sets the count, slider 1 the complexity and slider 2 the
        // length.
        compose.slide(0, 2f)   // 2 puzzles
        compose.slide(1, 0f)   // numeric
        compose.slide(2, 5f)   // 5 characters
        compose.tap("Save")
        val saved = compose.waitForSaved(id) { it.puzzleType != null }
        assertEquals(TapSettings.Typing.value, saved.puzzleType)
        // The cast fails the test if the stored challenge is not a Captcha.
        val captcha = saved.getChallenge(app.challengeGson) as TypingChallengeEntity.Captcha
        assertEquals(PasswordComplexity.NUMERIC, captcha.complexity)
        assertEquals(2, captcha.count)

        val screen = ring(id)
        screen.pressDismiss()
        val view = screen.window.decorView.find<TypingChallengeView>()!!
        // Read through a lambda, because the shown captcha changes once one is solved.
        val shown = { view.findViewById<TextView>(R.id.dialog_message)!!.text.toString() }
        val input = view.find<EditText>()!!
        assertEquals(5, shown().length)
        assertTrue(shown().all(Char::isDigit))
        // A wrong entry followed by the right one solves only the first of the two captchas.
        input.setText("x" + shown())
        input.setText(shown())
        assertFalse(dismissed)
        // shown() now returns the second captcha, and solving it dismisses.
        input.setText(shown())
        Challenges.settle()
        assertTrue(dismissed)
    }

    /** Barcode: the user's own barcode scanned and named at set-up; another code keeps it ringing, that code dismisses. */
    @Test
    fun barcodeChallenge() {
        val id = boughtAppWithAlarm()
        // The code in view must be set before the set-up scan, which reads it.
        StandInBarcodeCamera.setCodeInView("4006381333931")
        compose.pickChallenge(app.getString(R.string.setup_challenge_option_barcode_title))
        compose.tap(app.getString(R.string.barcode_option_scan_title))
        compose.onNode(hasSetTextAction()).performTextInput("Toothpaste")
        compose.tap(app.getString(R.string.got_it))
        val saved = compose.waitForSaved(id) { it.puzzleType != null }
        assertEquals(TapSettings.Barcode.value, saved.puzzleType)
        // The scanned code and its label are kept per alarm in wakeySimplePrefs, not on the Alarm
        // row.
        assertEquals("4006381333931", app.wakeySimplePrefs.getBarcodePuzzleForAlarm(id))
        assertEquals("Toothpaste", app.wakeySimplePrefs.getBarcodeLabelForAlarm(id))

        val screen = ring(id)
        // A different code is put in view, and the dismiss gesture's scan reads it.
        StandInBarcodeCamera.setCodeInView("9780201379624")
        screen.pressDismiss()
        assertFalse(dismissed)
        StandInBarcodeCamera.setCodeInView("4006381333931")
        screen.pressDismiss()
        assertTrue(dismissed)
    }

    /** "Any barcode": no code is kept; a scan the user backs out of keeps it ringing, any code dismisses. */
    @Test
    fun anyBarcodeChallenge() {
        val id = boughtAppWithAlarm()
        compose.pickChallenge(app.getString(R.string.setup_challenge_option_barcode_title))
        compose.tap(app.getString(R.string.barcode_option_any_title))
        assertEquals(TapSettings.Barcode.value, compose.waitForSaved(id) { it.puzzleType != null }.puzzleType)
        assertNull(app.wakeySimplePrefs.getBarcodePuzzleForAlarm(id))

        val screen = ring(id)
        // No code is in view yet, so the scan ends without a code.
        screen.pressDismiss()
        assertFalse(dismissed)
        StandInBarcodeCamera.setCodeInView("5901234123457")
        screen.pressDismiss()
        assertTrue(dismissed)
    }

    /** A stored challenge is read back: its sheet opens on its settings, and Delete removes it. */
    @Test
    fun storedChallengeIsReadBackAndRemoved() {
        val id = boughtAppWithAlarm()
        // The Math challenge is written straight onto the stored alarm without using the sheet.
        // The difficulty is stored as the enum's ordinal.
        val alarm = Challenges.storedAlarm(id).apply {
            puzzleType = TapSettings.Math.value; puzzleCount = 3; difficultyIndex = DifficultyHelper.Difficulty.HARD.ordinal }
        Challenges.onDisk { app.alarmRepository.updateAlarm(alarm) }
        compose.openChallenge()
        // The sheet shows the count and difficulty through a format string, here 3 problems at the
        // hard difficulty.
        compose.onNodeWithText(app.getString(R.string.problem_position_number, 3, app.getString(R.string.difficulty_hard))).assertExists()
        compose.tap(app.getString(R.string.delete))
        // Delete is saved on a background thread, so the test waits until the puzzle type reads
        // null.
        assertNull(compose.waitForSaved(id) { it.puzzleType == null }.puzzleType)
    }
}
