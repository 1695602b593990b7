/*
 * Gson TypeToken that captures the Phrase typing-challenge type, which ChallengeEntityJsonAdapter
 * uses to serialize phrase entities.
 */
package app.database;

import com.google.gson.reflect.TypeToken;
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity;

public final class PhraseChallengeTypeToken extends TypeToken<TypingChallengeEntity.Phrase> {
    PhraseChallengeTypeToken() {}
}
