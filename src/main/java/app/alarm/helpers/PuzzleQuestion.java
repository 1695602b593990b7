/*
 * Builds the problem text and its answer together in the constructor from numbers drawn by pick,
 * so the shown text and the checked answer always agree, and the instance never changes
 * afterwards. Multiplication is always written first, so reading the text left to right gives the
 * same value as the usual precedence.
 */
package app.alarm.helpers;

import java.util.concurrent.ThreadLocalRandom;

import helpers.DifficultyHelper;

/**
 * One arithmetic problem of the math dismiss challenge, drawn at random for a difficulty: sums of
 * single digits (easiest), of two-digit numbers (easy), a times table (medium), a product plus a
 * two-digit number (hard), and a product of two teens plus a three-digit number (hardest). The answer
 * is never negative, so it can always be typed on the challenge's digit keys.
 */
public final class PuzzleQuestion {
    private final String text;
    private final int answer;

    public PuzzleQuestion(DifficultyHelper.Difficulty difficulty) {
        int a;
        int b;
        int c;
        // Switching on a null difficulty throws NullPointerException.
        switch (difficulty) {
            case EASIEST:
                a = pick(1, 9);
                b = pick(1, 9);
                text = a + " + " + b;
                answer = a + b;
                break;
            case EASY:
                a = pick(10, 99);
                b = pick(10, 99);
                text = a + " + " + b;
                answer = a + b;
                break;
            case MEDIUM:
                a = pick(2, 9);
                b = pick(2, 9);
                text = a + " × " + b;
                answer = a * b;
                break;
            case HARD:
                a = pick(2, 9);
                b = pick(11, 19);
                c = pick(10, 99);
                text = a + " × " + b + " + " + c;
                // Answers here run from 32 to 270; for example, 3, 12 and 40 give "3 × 12 + 40"
                // with answer 76.
                answer = a * b + c;
                break;
            // Covers every difficulty not named above; answers here run from 221 to 1360.
            default:
                a = pick(11, 19);
                b = pick(11, 19);
                c = pick(100, 999);
                text = a + " × " + b + " + " + c;
                answer = a * b + c;
                break;
        }
    }

    private static int pick(int from, int to) {
        // The upper bound of nextInt is exclusive, hence to + 1, so pick(1, 9) can return 9.
        return ThreadLocalRandom.current().nextInt(from, to + 1);
    }

    /** The problem as shown, e.g. "7 × 8". */
    public String getText() {
        return text;
    }

    public int getAnswer() {
        return answer;
    }
}
