/*
 * Shows a Compose login screen that hands email sign-in, account creation, password reset and an
 * external sign-in flow to AuthRepository. onCreate sets the content to LoginScreen. LoginScreen
 * places LoginMethods in a scrollable column under a top bar whose back icon finishes the
 * activity. LoginMethods keeps the field text, validity flags and error-dialog state in remembered
 * state, and the validity flags enable or disable the action buttons. Sign-in and sign-up run in
 * lifecycleScope coroutines, finish the activity when they get a non-null user, and show caught
 * exception messages in a Compose dialog. The external flow's result comes back through
 * onActivityResult under request code 192, where success finishes the activity and any exception
 * is logged and shown in an AlertDialog.
 */
package com.quanobex.moonworshipper.features.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.AlertDialog as ComposeAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.quanobex.moonworshipper.R
import kotlinx.coroutines.launch
import app.theme.XoAlarmTheme
import app.theme.appFontFamily
import app.login.AuthRepository
import app.utils.AppProvider
import logging.Log

class LoginActivity : ComponentActivity() {

    companion object {
        /**
         * Builds an explicit intent that callers use to start this screen; it carries no extras,
         * so the screen always opens with empty fields.
         */
        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }

    @Composable
    private fun LoginMethods() {
        // These values live only as long as this composition, through remember, so the typed text
        // and flags reset whenever LoginMethods leaves composition.
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        // The validity flags change only inside onValueChange, so they start false and both
        // sign-in and sign-up stay disabled until the user edits each field.
        val isEmailValid = remember { mutableStateOf(false) }
        val isPasswordValid = remember { mutableStateOf(false) }
        val showErrorDialog = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf("") }

        Text(
            text = stringResource(id = R.string.important_login),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp, bottom = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )

        // Email Input
        TextField(
            value = email.value,
            onValueChange = {
                email.value = it.trim()
                isEmailValid.value = isValidEmail(email.value)
            },
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.hint_email)) },
            supportingText = {
                if (!email.value.isBlank() && !isEmailValid.value) {
                    Text(text = stringResource(id = R.string.signup_email_invalid))
                }
            },
            isError = !email.value.isBlank() && !isEmailValid.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )

        // Password Input
        TextField(
            value = password.value,
            onValueChange = {
                password.value = it
                isPasswordValid.value = isValidPassword(password.value)
            },
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.hint_password)) },
            supportingText = {
                if (!password.value.isBlank() && !isPasswordValid.value) {
                    // Uses the same blank rule as the email field: "abc" shows the message, an
                    // empty field shows nothing, and "abcdef" clears it.
                    Text(text = stringResource(id = R.string.signup_password_invalid))
                }
            },
            isError = !password.value.isBlank() && !isPasswordValid.value,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Password)
        )

        // Reset Button
        TextButton(
            onClick = {
                if (isEmailValid.value) {
                    // The button is already disabled without a valid email, and the check inside
                    // the click repeats that guard. The toast appears straight after the call and
                    // does not wait for any result from sendPasswordReset.
                    AuthRepository.sendPasswordReset(email.value)
                    Toast.makeText(
                        this@LoginActivity,
                        getString(R.string.password_reset_action, email.value),
                        Toast.LENGTH_LONG
                    ).show()
                }
            },
            modifier = Modifier.padding(horizontal = 12.dp),
            enabled = isEmailValid.value
        ) {
            Text(text = stringResource(id = R.string.action_forgot_password))
        }

        // Sign-In Button
        Button(
            onClick = {
                lifecycleScope.launch {
                    // Only FirebaseAuthException is caught in this block. If signIn returns null,
                    // nothing happens: no toast, no dialog, and the screen stays open.
                    try {
                        val user = AuthRepository.signIn(email.value, password.value)
                        if (user != null) {
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.login_welcome, user.email),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Finishing after show() still lets the toast appear, because a toast
                            // is not tied to the activity's window.
                            finish()
                        }
                    } catch (e: FirebaseAuthException) {
                        // A null exception message falls back to the alert_error string. Setting
                        // the flag recomposes LoginMethods, which then shows the dialog at its
                        // end.
                        errorMessage.value = e.message ?: getString(R.string.alert_error)
                        showErrorDialog.value = true
                    }
                }
            },
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .heightIn(min = 56.dp)
                .fillMaxWidth(),
            enabled = isEmailValid.value && isPasswordValid.value
        ) {
            Text(text = stringResource(id = R.string.action_sign_in))
        }

        Text(
            text = stringResource(id = R.string.login_no_account),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )

        // Sign-Up Button
        OutlinedButton(
            onClick = {
                lifecycleScope.launch {
                    try {
                        // A non-null user is handed to onLoginSuccess, which shows its own toast
                        // and finishes. A null result leaves the screen unchanged.
                        val task = AuthRepository.createUser(email.value, password.value)
                        if (task != null) {
                            onLoginSuccess(task)
                        }
                    } catch (e: FirebaseAuthException) {
                        errorMessage.value = e.message ?: getString(R.string.alert_error)
                        showErrorDialog.value = true
                    } catch (e: Exception) {
                        errorMessage.value = e.message ?: getString(R.string.alert_error)
                        showErrorDialog.value = true
                        Log.log(e)
                    }
                }
            },
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .heightIn(min = 56.dp)
                .fillMaxWidth(),
            enabled = isEmailValid.value && isPasswordValid.value
        ) {
            Text(text = stringResource(id = R.string.action_sign_up))
        }

        Text(
            text = stringResource(id = R.string.login_other_methods),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 48.dp, bottom = 32.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )

        // External sign-in; the result arrives in onActivityResult
        Button(
            onClick = {
                AuthRepository.launchGoogleSignIn(this@LoginActivity) { e ->
                    errorMessage.value = e.message ?: getString(R.string.alert_error)
                    // The error callback writes to the same dialog state as the email paths, so an
                    // error when starting the external flow shows in the same dialog.
                    showErrorDialog.value = true
                }
            },
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .heightIn(min = 56.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            )
        ) {
            Text(text = stringResource(id = R.string.action_sign_in_external))
        }

        // Bottom space inside the scrolling column keeps the last button clear of the screen edge
        // when scrolled to the end.
        Spacer(modifier = Modifier.height(24.dp))

        // Both dismissal and OK only clear the flag. errorMessage keeps its last text until the
        // next error replaces it.
        if (showErrorDialog.value) {
            ComposeAlertDialog(
                onDismissRequest = { showErrorDialog.value = false },
                title = {
                    Text(text = stringResource(id = R.string.alert_error))
                },
                text = {
                    Text(text = errorMessage.value)
                },
                confirmButton = {
                    Button(onClick = { showErrorDialog.value = false }) {
                        Text("OK")
                    }
                }
            )
        }
    }


    /**
     * TopAppBar is marked experimental in Material3, so this screen must opt in. The back icon has
     * no content description and closes the activity through finish().
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun LoginScreen() {
        Column {
            // Header
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.title_login))
                },
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { finish() }
                            .padding(12.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            // Login Methods
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // The vertical scroll lets the whole form stay reachable on short screens or when
                // the keyboard takes up space.
                LoginMethods()
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        val emailPattern = "[a-zA-Z0-9._-]+@[a-z0-9-]+(\\.[a-z0-9-]+)*\\.+[a-z]+"
        return Regex(emailPattern).matches(email)
    }
    private fun isValidPassword(password: String): Boolean {
        // Counts characters, including spaces: "12345" fails and "123456" passes. A new password
        // is never checked for anything beyond this length.
        return password.length >= 6
    }

    /**
     * Called only from the sign-up path. The user argument is not read; the method only shows the
     * success toast and then finishes.
     */
    private fun onLoginSuccess(task: FirebaseUser) {

        // The toast takes its context from AppProvider.get(this) instead of the activity itself.
        Toast.makeText(AppProvider.get(this), getString(R.string.success_login), Toast.LENGTH_LONG).show()
        finish()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the external sign-in flow
        if (requestCode == 192) {
            // Other request codes go only to super. A false result from handleSignInResult leaves
            // the screen open with no message.
            lifecycleScope.launch {
                try {
                    val isSignInSuccessful = AuthRepository.handleSignInResult(data)
                    if (isSignInSuccessful) {
                        finish() // Close activity on success
                    }
                } catch (e: Exception) {
                    // Handle errors
                    Log.log(e)
                    // The Compose error state belongs to LoginMethods and cannot be reached from
                    // this callback, so errors here use an AlertDialog built on the activity. Any
                    // exception, not only auth errors, is logged first. A null message leaves the
                    // dialog body empty.
                    AlertDialog.Builder(this@LoginActivity)
                        .setTitle(getString(R.string.title_windrs))
                        .setMessage(e.message)
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // XoAlarmTheme wraps the screen, so the MaterialTheme colors read in LoginScreen and
        // LoginMethods come from that theme.
        setContent {
            XoAlarmTheme {
                LoginScreen()
            }
        }
    }
}
