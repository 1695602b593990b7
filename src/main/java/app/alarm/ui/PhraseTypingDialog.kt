/*
 * Shows the dialog in which the user enters or edits the phrase for a typing challenge. The
 * field's text lives in remembered state, seeded from the model's phrase when the model is a
 * phrase model, and each keystroke writes back into it. The confirm button hands that text and the
 * alarm id to the shared view model. Dismissing only clears the view model's phrase state.
 */
package app.alarm.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sydatia.SydaTiaViewModel
import com.quanobex.moonworshipper.R

/**
 * The phrase of a typing challenge: the user types the phrase the alarm will ask for. Got it saves
 * it; an existing phrase can also be deleted, which removes the challenge. The buttons, icon, title
 * and field label are the dialog's pieces in SpecificPhraseLambdas.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PhraseTypingDialog(context: Context, model: ChallengeModel) {
    val viewModel: SydaTiaViewModel = viewModel()
    // Remembered, so recompositions keep what the user has typed. A model of any other kind starts
    // the field empty.
    val phrase = remember {
        mutableStateOf((model as? ChallengeModel.PhraseTypingChallengeModel)?.phrase ?: "")
    }
    // Only a phrase model flagged as existing gets the delete button; any other model counts as
    // new.
    val isExisting = (model as? ChallengeModel.PhraseTypingChallengeModel)?.isExisting == true
    AlertDialog(
        onDismissRequest = { viewModel.clearPhraseState() },
        confirmButton = {
            TextButton(
                onClick = {
                    if (phrase.value.isBlank()) {
                        // A blank phrase, empty or only whitespace, is not saved; only a short
                        // toast is shown.
                        Toast.makeText(context, context.getString(R.string.phrase_typing_empty), Toast.LENGTH_SHORT).show()
                    } else {
                        // Only the blank check runs first, so the phrase is saved as typed,
                        // surrounding spaces included.
                        viewModel.saveTypingChallenge(model.alarmId, phrase.value)
                    }
                },
                content = { SpecificPhraseLambdas.specificPhraseLambda1.invoke(this, currentComposer, 0) },
            )
        },
        modifier = Modifier.imePadding(),
        dismissButton = if (isExisting) {
            {
                TextButton(
                    onClick = { viewModel.removeChallenge(model.alarmId) },
                    content = { SpecificPhraseLambdas.specificPhraseLambda2.invoke(this, currentComposer, 0) },
                )
            }
        } else {
            // With no dismiss button, a new phrase can only be confirmed or dismissed from outside
            // the dialog.
            null
        },
        icon = SpecificPhraseLambdas.specificPhraseLambda3 as @Composable () -> Unit,
        title = SpecificPhraseLambdas.specificPhraseLambda4 as @Composable () -> Unit,
        text = {
            TextField(
                value = phrase.value,
                onValueChange = { phrase.value = it },
                label = SpecificPhraseLambdas.specificPhraseLambda5 as @Composable () -> Unit,
                singleLine = true,
            )
        },
        properties = DialogProperties(decorFitsSystemWindows = false),
    )
}
