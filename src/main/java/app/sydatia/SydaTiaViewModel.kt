/*
 * Holds the state of an alarm's challenge setup screen and writes the chosen challenge to storage.
 * Five private state flows, each exposed read-only, carry the selected alarm, the phrase model, a
 * progress value, the challenge editor state and the snooze selection. UI calls set these flows,
 * and the matching clear methods reset them to null. Each persisting method loads the alarm entity
 * on Dispatchers.IO, changes its puzzle fields and writes it back, and does nothing when no alarm
 * has that id. Barcode values and labels are kept apart from the entity, in a preferences store
 * reached through the context, so the barcode flows touch both stores.
 */
package app.sydatia

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.achievements.model.TapSettings
import helpers.DifficultyHelper
import app.alarm.helpers.PasswordComplexity
import app.alarm.ui.AlarmUiModel
import app.alarm.ui.ChallengeModel
import app.barcode.BarcodeScanner
import app.challenge.setup.BarcodePuzzleType
import app.challenge.setup.ChallengeType
import reporting.ErrorReporter
import logging.Log
import app.utils.app
import repository.AlarmRepository
import com.google.gson.Gson
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity
import com.quanobex.moonworshipper.persistence.database.room.repo.RoomAlarmRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SydaTiaViewModel(
    val context: Context,
    val gson: Gson,
    val alarmRepository: RoomAlarmRepository,
) : ViewModel() {

    /**
     * Resolved on first use, so the context must be able to reach the app object by then. It holds
     * barcode values and labels keyed by alarm id.
     */
    private val database by lazy { context.app().wakeySimplePrefs }

    private val alarmState = MutableStateFlow<AlarmUiModel?>(null)
    private val phraseState = MutableStateFlow<ChallengeModel?>(null)
    private val progressState = MutableStateFlow<Int?>(null)
    /**
     * Typed Any? because it carries several unrelated state classes (tap, math, barcode, typing,
     * captcha), so collectors have to check the runtime type.
     */
    private val challengeState = MutableStateFlow<Any?>(null)
    private val snoozeState = MutableStateFlow<AlarmUiModel?>(null)

    /**
     * These are read-only views of the flows above, so only this class can change them.
     */
    val alarmStateFlow: StateFlow<AlarmUiModel?> = alarmState
    val snoozeStateFlow: StateFlow<AlarmUiModel?> = snoozeState
    val progressStateFlow: StateFlow<Int?> = progressState
    val phraseStateFlow: StateFlow<ChallengeModel?> = phraseState
    val challengeStateFlow: StateFlow<Any?> = challengeState

    /**
     * Each clear method sets its flow to null from a coroutine on viewModelScope rather than
     * directly, so the reset goes through that scope and does not run once the scope is cancelled.
     */
    fun clearAlarmState() {
        viewModelScope.launch {
            alarmState.value = null
        }
    }

    fun clearPhraseState() {
        viewModelScope.launch {
            phraseState.value = null
        }
    }

    fun clearProgress() {
        viewModelScope.launch {
            progressState.value = null
        }
    }

    fun clearChallengeState() {
        viewModelScope.launch {
            challengeState.value = null
        }
    }

    fun clearSnoozeState() {
        viewModelScope.launch {
            snoozeState.value = null
        }
    }

    // Alarms without a puzzle go to the alarm state, all others to the snooze state
    fun selectAlarm(alarm: AlarmUiModel) {
        viewModelScope.launch {
            // Only TapSettings.None counts as having no puzzle, and any other value goes to the
            // snooze state.
            when (alarm.puzzleType) {
                TapSettings.None -> alarmState.value = alarm
                else -> snoozeState.value = alarm
            }

        }
    }

    private fun setProgressValue(value: Int) {
        progressState.value = value
    }

    /**
     * Opens the editor for a puzzle type by placing a fresh state that holds only the alarm id in
     * challengeState. None instead wipes the alarm's challenge in storage, and an unlisted type
     * changes nothing. Nothing is saved here except in the None case.
     */
    fun setPuzzleType(alarmId: Int, puzzleType: TapSettings) {
        when (puzzleType) {
            TapSettings.None -> {
                removeChallenge(alarmId)
            }

            TapSettings.Barcode -> {
                challengeState.value = BarcodeChallengeState(alarmId)
            }

            TapSettings.Math -> {
                challengeState.value = MathChallengeState(alarmId)
            }

            TapSettings.Tap -> {
                challengeState.value = TapChallengeState(alarmId)
            }

            TapSettings.Typing -> {
                challengeState.value = TypingChallengeState(alarmId)
            }

            else -> {}
        }
    }

    /**
     * Phrase goes to phraseState rather than challengeState, starting from an empty phrase with
     * the flag false. Captcha opens a captcha editor, and Remove clears the stored challenge.
     */
    fun setChallengeType(alarmId: Int, type: ChallengeType) {
        when (type) {
            ChallengeType.Phrase -> {
                phraseState.value =
                    ChallengeModel.PhraseTypingChallengeModel(alarmId, false, "")
            }

            ChallengeType.Captcha -> {
                challengeState.value = CaptchaChallengeState(alarmId)
            }

            ChallengeType.Remove -> {
                removeChallenge(alarmId)
            }

            else -> {}
        }
    }


    /**
     * Setup marks the alarm as a barcode puzzle and wipes any stored barcode, Scan opens the
     * scanner, and Remove clears the whole challenge.
     */
    fun handleTypeSelection(
        alarmId: Int,
        type: BarcodePuzzleType,
    ) {
        when (type) {
            BarcodePuzzleType.Setup -> {
                startChallenge(alarmId)
            }

            BarcodePuzzleType.Scan -> {
                // The result arrives only through the callbacks below. A cancelled scan leaves
                // both stores and every flow unchanged.
                val scanner = BarcodeScanner()

                scanner.scan(
                    context = this.context,
                    onSuccess = {
                        val barcodeValue = it.displayValue
                        Log.log("Barcode scanned: $barcodeValue")
                        if (barcodeValue != null) {
                            // The value read is kept in the preferences, then the entity's puzzle
                            // type is set to barcode, then progressState receives the alarm id,
                            // which updateLabel later clears. For example, a scan for alarm 7 sets
                            // progress to 7.
                            database.setBarcodePuzzleForAlarm(alarmId, barcodeValue)
                            saveBarcodeChallenge(alarmId)
                            setProgressValue(alarmId)
                        } else {
                            // A scan without a display value leaves no barcode stored for the
                            // alarm, rather than keeping the old one.
                            database.clearBarcodeForAlarm(alarmId)
                        }
                    },
                    onFailure = {
                        val scannerError = Exception("Could not capture barcode for puzzle setup", it)
                        ErrorReporter.report(scannerError)
                        Toast.makeText(
                            context,
                            context.getString(R.string.error_scanning_barcode),
                            Toast.LENGTH_SHORT,
                        ).show()
                    },
                    onCancel = {},
                )
            }

            BarcodePuzzleType.Remove -> {
                removeChallenge(alarmId)
            }
        }
    }


    /**
     * Closes the scan step: the label is stored next to the barcode, and the progress value set
     * after scanning goes back to null.
     */
    fun updateLabel(alarmId: Int, label: String) {
        database.setBarcodeLabelForAlarm(alarmId, label)
        clearProgress()
    }

    /**
     * Unlike setPuzzleType, this passes a count and true, so the editor state carries the chosen
     * values. Nothing is saved until saveTapChallenge runs.
     */
    fun setTapChallenge(alarmId: Int, taps: Int) {
        challengeState.value = TapChallengeState(alarmId, taps, true)
    }

    fun setMathChallenge(
        alarmId: Int,
        mathPuzzleDifficultyEnum: DifficultyHelper.Difficulty,
        taps: Int,
    ) {
        challengeState.value =
            MathChallengeState(alarmId, mathPuzzleDifficultyEnum, taps, true)
    }

    fun setBarcodeChallenge(alarmId: Int) {
        challengeState.value = BarcodeChallengeState(alarmId)
    }

    /**
     * Phrase models replace phraseState as given, while captcha models are copied field by field
     * into a CaptchaChallengeState with true. The when has only these two branches.
     */
    fun setChallengeModel(alarmId: Int, challengeModel: ChallengeModel) {
        when (challengeModel) {
            is ChallengeModel.PhraseTypingChallengeModel -> {
                phraseState.value = challengeModel
            }

            is ChallengeModel.CaptchaTypingChallengeModel -> {
                challengeState.value =
                    CaptchaChallengeState(
                        challengeModel.alarmId,
                        challengeModel.complexity,
                        challengeModel.length,
                        challengeModel.count,
                        true,
                    )
            }
        }
    }

    /**
     * clearSnoozeState runs right after the launch without waiting for the database write, so the
     * snooze selection is cleared even when no alarm matches the id.
     */
    private fun startChallenge(alarmId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.Barcode.value
                    alarmRepository.updateAlarm(entity)
                    database.clearBarcodeForAlarm(alarmId)
                }
            }
        }
        clearSnoozeState()
    }

    /**
     * Makes the same writes as saveNoneChallenge, setting the type to None and the count to zero.
     * The stored typing challenge and barcode are left as they are.
     */
    fun resetChallengeCount(alarmId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.None.value
                    entity.puzzleCount = 0
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
    }

    fun saveMathChallenge(
        alarmId: Int,
        difficultyEnum: DifficultyHelper.Difficulty,
        taps: Int,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.Math.value
                    // The difficulty is stored by enum position, so reordering
                    // DifficultyHelper.Difficulty changes what saved alarms mean. For example, the
                    // second entry is saved as 1.
                    entity.difficultyIndex = difficultyEnum.ordinal
                    // The taps argument becomes the puzzle count, as it does in saveTapChallenge.
                    entity.puzzleCount = taps
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
    }

    /**
     * The barcode just scanned becomes the alarm's challenge; unlike startChallenge this keeps the
     * stored barcode.
     */
    private fun saveBarcodeChallenge(alarmId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.Barcode.value
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
    }

    fun saveTapChallenge(alarmId: Int, taps: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.Tap.value
                    entity.puzzleCount = taps
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
    }

    fun saveNoneChallenge(alarmId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.None.value
                    entity.puzzleCount = 0
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
    }

    /**
     * phraseState is cleared at once, before the background work runs. The barcode is removed from
     * the preferences even when no alarm entity exists, while the puzzle count and challengeState
     * stay untouched.
     */
    fun removeChallenge(alarmId: Int) {
        phraseState.value = null
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                database.clearBarcodeForAlarm(alarmId)
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.None.value
                    // Passing null through setChallenge drops the stored typing challenge along
                    // with the puzzle type.
                    entity.setChallenge(gson, null)
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
    }

    fun saveTypingChallenge(alarmId: Int, currentPhrase: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.Typing.value
                    val challenge = TypingChallengeEntity.Phrase(currentPhrase)
                    entity.setChallenge(gson, challenge)
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
        // This runs as soon as the coroutine is launched, so the phrase editor closes before the
        // write finishes.
        phraseState.value = null
    }

    fun saveTypingChallengeWithComplexity(
        alarmId: Int,
        count: Int,
        length: Int,
        complexity: PasswordComplexity,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmId)
                if (entity != null) {
                    entity.puzzleType = TapSettings.Typing.value
                    // Captcha takes complexity, length and count in that order, unlike this
                    // method's parameters. Because count and length are both Int, swapping them
                    // here would not be caught by the compiler.
                    val challenge = TypingChallengeEntity.Captcha(complexity, length, count)
                    entity.setChallenge(gson, challenge)
                    alarmRepository.updateAlarm(entity)
                }
            }
        }
    }

    /**
     * Builds the view model from the App, which also serves as its Context, and from the App's
     * challengeGson.
     */
    class Factory(
        private val app: App,
        private val repository: AlarmRepository,
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(SydaTiaViewModel::class.java) -> {
                // The repository must actually be a RoomAlarmRepository, or the cast throws
                // ClassCastException when the view model is created.
                SydaTiaViewModel(
                    app,
                    app.challengeGson,
                    repository as RoomAlarmRepository,
                ) as T
            }

            else -> {
                // Requesting any other ViewModel class from this factory fails here.
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }


}
