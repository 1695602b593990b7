/*
 * Labels the typing challenge rows, with one constant per choice.
 */
package app.challenge.setup;

/**
 * What a typing challenge choice does: type a phrase of the user's, type generated captchas, or
 * remove the challenge.
 */
public enum ChallengeType {
    Phrase,
    Captcha,
    Remove
}
