/*
 * Defines typing challenges as a sealed family. Each subtype is tagged with its challengeType and
 * supplies the text the user must type.
 */
package com.quanobex.moonworshipper.persistence.database.room.entity

import androidx.annotation.Keep
import app.alarm.helpers.PasswordComplexity
import app.alarm.helpers.PasswordGenerator

@Keep
sealed class TypingChallengeEntity(challengeType: String) : ChallengeEntity(challengeType) {
    data class Captcha(val complexity: PasswordComplexity, val length: Int, val count: Int) : TypingChallengeEntity("captcha") {
        override fun getPhraseToWrite(): String {
            // Generates a new string on each call, using the stored length and complexity, so
            // repeated calls may give different text.
            return PasswordGenerator.instance.generate(length, complexity)
        }
    }

    data class Phrase(val phrase: String) : TypingChallengeEntity("phrase")  {
        override fun getPhraseToWrite(): String {
            return phrase
        }
    }
    abstract fun getPhraseToWrite(): String
}
