/*
 * Holds the difficulty levels of the math challenge, each tied to the string resource of its
 * label.
 */
package helpers

import androidx.annotation.StringRes
import com.quanobex.moonworshipper.R

object DifficultyHelper {
    /** How hard the math challenge is; the alarm stores the ordinal. */
    enum class Difficulty(@StringRes val labelRes: Int) {
        /**
         * Alarms keep the ordinal, so EASIEST is 0 and HARDEST is 4; reordering the constants or
         * inserting one changes what stored alarms mean.
         */
        EASIEST(R.string.difficulty_easiest),
        EASY(R.string.difficulty_easy),
        MEDIUM(R.string.difficulty_medium),
        HARD(R.string.difficulty_hard),
        HARDEST(R.string.difficulty_hardest),
    }
}
