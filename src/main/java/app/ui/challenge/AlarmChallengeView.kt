package app.ui.challenge

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.achievements.model.Alarm
import app.alarm.helpers.PinEntryBuffer
import app.alarm.helpers.PuzzleQuestion
import app.binding.AlarmDetailBinding
import app.utils.VibratorUtils
import com.quanobex.moonworshipper.R

/**
 * Puzzle-based dismissal challenge view shown during active alarms.
 *
 * Displays a puzzle that the user must solve to dismiss the alarm,
 * with optional multi-puzzle progression based on [Alarm.puzzleCount].
 * Communicates with the hosting activity through [onSnoozeClick] and
 * [onChallengeFinished].
 */
class AlarmChallengeView constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = AlarmDetailBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var alarm: Alarm
    private lateinit var onChallengeFinished: () -> Unit

    /** Buffer collecting the digits of the entered answer. */
    private val puzzleController = PinEntryBuffer()

    /**
     * Counts correct answers since this view was created; bindAlarm does not reset it.
     */
    private var solvedCount = 0
    /**
     * Taken from alarm.puzzleCount in bindAlarm; 1 means a single puzzle.
     */
    private var requiredCount = 1

    /**
     * Every clickable key other than an ImageView must be a TextView, or the cast below throws.
     */
    init {
        // The image key removes the last digit; every text key appends its digit.
        View.OnClickListener { view ->
            if (view is ImageView) {
                puzzleController.backspace()
            } else {
                puzzleController.append((view as TextView).text.toString())
            }
        }.let { listener ->
            binding.firstValueText.setOnClickListener(listener)
            binding.secondValueText.setOnClickListener(listener)
            binding.thirdValueText.setOnClickListener(listener)
            binding.fourthValueText.setOnClickListener(listener)
            binding.fifthValueText.setOnClickListener(listener)
            binding.sixthValueText.setOnClickListener(listener)
            binding.seventhValueText.setOnClickListener(listener)
            binding.eighthValueText.setOnClickListener(listener)
            binding.ninthValueText.setOnClickListener(listener)
            binding.tenthValueText.setOnClickListener(listener)
            binding.iconImage.setOnClickListener(listener)
        }
    }

    /**
     * Attaches the snooze button listener provided by the hosting activity and
     * a listener that vibrates and shows a new puzzle.
     *
     * @param onSnoozeClick callback executed when the user selects snooze.
     */
    fun setSnoozeListener(onSnoozeClick: () -> Unit) {
        binding.secondaryButton.setOnClickListener { onSnoozeClick() }
        // Needs bindAlarm to have run first, since startPuzzle reads the lateinit alarm.
        binding.primaryButton.setOnClickListener { view ->
            VibratorUtils.vibrate(view.context, 300)
            startPuzzle()
        }
    }

    /**
     * Populates the view with puzzle data for the [alarm].
     *
     * Sets the required puzzle count, shows the progress bar when more than
     * one puzzle is required, and displays the first question. The
     * [onChallengeFinished] callback is invoked when all required puzzles
     * are solved.
     *
     * @param alarm the alarm whose dismissal puzzles are being presented.
     * @param onChallengeFinished callback executed when the alarm is
     *   fully dismissed.
     */
    fun bindAlarm(alarm: Alarm, onChallengeFinished: () -> Unit) {
        this.alarm = alarm
        this.onChallengeFinished = onChallengeFinished
        requiredCount = alarm.puzzleCount
        // With one puzzle or fewer the progress bar keeps whatever visibility it had.
        if (requiredCount > 1) binding.progressBar.isVisible = true
        startPuzzle()
    }

    /**
     * True while fewer puzzles are solved than required, meaning another puzzle is still due.
     */
    fun isChallengeComplete(): Boolean = solvedCount < requiredCount

    /**
     * Creates a new puzzle at the alarm's configured difficulty and displays
     * it to the user. Resets the answer buffer for the next question.
     */
    private fun startPuzzle() {
        val puzzle = PuzzleQuestion(alarm.difficulty)
        binding.footerText.text = puzzle.text
        binding.headerText.text = "?"
        // The listener is replaced on each puzzle so answers are checked against the puzzle shown
        // now.
        puzzleController.setAnswerListener(object : PinEntryBuffer.AnswerListener {
            override fun onAnswer(answer: Int?) {
                handleAnswer(answer, puzzle, onChallengeFinished)
            }
        })
        puzzleController.clear()
    }

    /**
     * Evaluates the user's answer against the expected puzzle result.
     *
     * On a correct answer, increments the solved count, updates the progress
     * bar, and either advances to the next puzzle or completes the challenge.
     * On an incorrect answer as long as the expected one, provides haptic feedback.
     *
     * @param input the numeric answer entered by the user.
     * @param puzzle the currently displayed puzzle question.
     * @param onSuccess callback invoked when the entire challenge is complete.
     */
    private fun handleAnswer(input: Int?, puzzle: PuzzleQuestion, onSuccess: () -> Unit) {
        binding.headerText.text = (input?.toString() ?: "?")
        if (input == puzzle.answer) {
            solvedCount++
            val progress = (solvedCount * 1f / requiredCount * 100).toInt()
            val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
            // The animated setProgress overload exists only from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true)
            } else {
                progressBar.progress = progress
            }
            when {
                // Puzzles remain: short buzz and a new question; otherwise the challenge ends
                // through onSuccess.
                isChallengeComplete() -> {
                    VibratorUtils.vibrate(context, 100)
                    startPuzzle()
                }
                else ->  onSuccess()
            }
        } else if (input.toString().length == puzzle.answer.toString().length) {
            VibratorUtils.vibrate(context, 300)
        }
    }

}
