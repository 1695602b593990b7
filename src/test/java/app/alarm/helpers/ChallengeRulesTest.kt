/*
 * Samples two challenge generators many times and parses each result back from its text:
 * PuzzleQuestion's math problems for each difficulty, and PasswordGenerator's captchas for each
 * complexity. A single draw outside the expected shape, range or character set fails the test.
 */
package app.alarm.helpers

import helpers.DifficultyHelper.Difficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChallengeRulesTest {
    /** Each difficulty draws its kind of problem from its number ranges, and the answer is the problem worked out. */
    @Test
    fun mathProblemsPerDifficulty() {
        // Each difficulty lists its terms, which are joined by " + ". Each term lists its factors,
        // which are joined by " × ", with one range per factor. For example, HARD allows "7 × 13 +
        // 42", whose answer is 91 + 42 = 133.
        val shapes = mapOf(
            Difficulty.EASIEST to listOf(listOf(1..9), listOf(1..9)),
            Difficulty.EASY to listOf(listOf(10..99), listOf(10..99)),
            Difficulty.MEDIUM to listOf(listOf(2..9, 2..9)),
            Difficulty.HARD to listOf(listOf(2..9, 11..19), listOf(10..99)),
            Difficulty.HARDEST to listOf(listOf(11..19, 11..19), listOf(100..999)),
        )
        // Drawing 200 problems per difficulty makes a rarely reached bound or shape likely to
        // appear.
        for ((difficulty, shape) in shapes) repeat(200) {
            val problem = PuzzleQuestion(difficulty)
            // "7 × 13 + 42" becomes [[7, 13], [42]]. Text in any other layout makes toInt throw.
            val terms = problem.text.split(" + ").map { it.split(" × ").map(String::toInt) }
            assertEquals(problem.text, shape.map { it.size }, terms.map { it.size })
            // Factors and ranges are paired in the same flattened order, so every number must lie
            // in the range at its own position.
            terms.flatten().zip(shape.flatten()).forEach { (n, range) -> assertTrue("${problem.text} ($difficulty)", n in range) }
            assertEquals(problem.text, terms.sumOf { it.reduce(Int::times) }, problem.answer)
        }
    }

    /** A captcha has the asked length and only the characters of its complexity. */
    @Test
    fun captchaCharactersPerComplexity() {
        val allowed = mapOf(
            PasswordComplexity.NUMERIC to ('0'..'9').toSet(),
            PasswordComplexity.ALPHABETIC to (('A'..'Z') + ('a'..'z')).toSet(),
            PasswordComplexity.ALPHANUMERIC to (('A'..'Z') + ('a'..'z') + ('0'..'9')).toSet(),
        )
        for ((complexity, chars) in allowed) {
            // Fifty captchas of length 7 are joined into one 350-character string, so one check
            // covers every drawn character.
            val drawn = (1..50).joinToString("") { PasswordGenerator.instance.generate(7, complexity).also { assertEquals(7, it.length) } }
            assertTrue(drawn, drawn.all { it in chars })
            // Only the numeric set has 10 or fewer characters. This check therefore requires the
            // letter sets to produce at least one letter and the numeric set to produce none.
            assertEquals(complexity.name, chars.size > 10, drawn.any { !it.isDigit() })
        }
    }
}
