/*
 * Tests email sign-in as a signed-out user reaches it from the login prompt shown before creating
 * a new alarm. signInFromThePrompt turns accounts on, launches the main screen, follows the prompt
 * to LoginActivity, fills in the Compose form and submits it. Each test first registers an account
 * with StandInFirebaseAuth. It then checks the outcome through the screen's finishing state, the
 * toast or error text, and the user id in userRepository. reset signs out and turns accounts off
 * after each test.
 */
package com.quanobex.moonworshipper.features.auth

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.StandInFirebaseAuth
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.features.AccountsSupport.accounts
import com.quanobex.moonworshipper.features.AccountsSupport.app
import com.quanobex.moonworshipper.features.AccountsSupport.reset
import com.quanobex.moonworshipper.features.AccountsSupport.started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() = reset()

    /** From the start, signed out: the new-alarm button's login prompt opens the sign-in screen; the form is filled and sent. */
    private fun signInFromThePrompt(email: String, password: String): LoginActivity {
        // Accounts must be on, or the new-alarm button shows no login prompt.
        accounts(true)
        val main = launchMain(app)
        main.findViewById<View>(R.id.new_alarm_fab)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the dialog click's queued work, so the start of the login screen is recorded before
        // it is looked for.
        ShadowLooper.idleMainLooper()
        val login = started(main, LoginActivity::class.java)
        // Each field is found by its label together with a text-input action, so plain text with
        // the same words is not matched.
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput(password)
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        // Lets Compose process the click before the caller checks the result.
        compose.waitForIdle()
        return login
    }

    @Test
    fun aRegisteredAccountSignsInFromTheLoginPromptBeforeANewAlarm() {
        StandInFirebaseAuth.register("u-1", "sam@example.com", "secret1", "Sam")
        val login = signInFromThePrompt("sam@example.com", "secret1")
        // The login screen finishes itself after a successful sign-in.
        waitUntil("the sign-in") { login.isFinishing }
        assertEquals("Welcome, sam@example.com", ShadowToast.getTextOfLatestToast())
        assertEquals("u-1", app.userRepository.getUserId())
        // The settings' sign-out of this user: app.settings2.SettingsRulesTest.accountRowsHandOnToTheSignIn.
    }

    /** An address with the digits 1 to 8 and a subdomain is accepted by the form. */
    @Test
    fun anAddressWithDigitsAndASubdomainSignsIn() {
        StandInFirebaseAuth.register("u-3", "lee2024@mail.example.com", "secret3", "Lee")
        val login = signInFromThePrompt("lee2024@mail.example.com", "secret3")
        waitUntil("the sign-in") { login.isFinishing }
        assertEquals("u-3", app.userRepository.getUserId())
    }

    @Test
    fun aWrongPasswordShowsTheServiceErrorAndKeepsTheScreenOpen() {
        StandInFirebaseAuth.register("u-2", "kim@example.com", "secret2", "Kim")
        val login = signInFromThePrompt("kim@example.com", "wrong-1")
        // The error text from the auth service is shown word for word on the form.
        compose.onNodeWithText("The password is invalid or the user does not have a password.").assertExists()
        assertFalse(login.isFinishing)
        // A failed sign-in stores no user id.
        assertNull(app.userRepository.getUserId())
    }
}
