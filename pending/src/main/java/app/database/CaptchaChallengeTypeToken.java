package app.database;

import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity;

/**
 * Declaring a concrete type argument in the superclass keeps it in the class's generic signature,
 * where reflection can read it back.
 */
public final class CaptchaChallengeTypeToken extends W6.a_2<TypingChallengeEntity.Captcha> {
    CaptchaChallengeTypeToken() {}
}
