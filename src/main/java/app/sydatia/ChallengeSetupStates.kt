package app.sydatia

import app.alarm.helpers.PasswordComplexity
import helpers.DifficultyHelper

/*
 * The challenge setup step SydaTiaViewModel.challengeStateFlow holds: which setup sheet shows for
 * which alarm (AlarmDialogs picks the sheet by the class), and what the sheet starts from. A step
 * built from an alarm's stored challenge carries its settings and offers to save or remove them; a
 * step built from a fresh pick starts from the defaults.
 */

/** The math challenge sheet: difficulty and how many problems ([position]). */
data class MathChallengeState(
    val id: Int,
    val difficulty: DifficultyHelper.Difficulty = DifficultyHelper.Difficulty.entries.first(),
    val position: Int = 1,
    val showSave: Boolean = false
)

/** The tap challenge sheet: how many taps dismiss the alarm. */
data class TapChallengeState(
    val challengeId: Int,
    val initialCount: Int = 10,
    val showResetButton: Boolean = false
)

/** The typing challenge sheet: phrase or captcha. */
data class TypingChallengeState(val id: Int)

/** The captcha sheet: how hard and how long each captcha is, and how many. */
data class CaptchaChallengeState(
    val id: Int,
    val difficulty: PasswordComplexity = PasswordComplexity.entries.first(),
    val length: Int = 6,
    val count: Int = 1,
    val canDelete: Boolean = false
)

/** The barcode challenge sheet: set up a new barcode, scan it, or remove it. */
data class BarcodeChallengeState(val id: Int)
