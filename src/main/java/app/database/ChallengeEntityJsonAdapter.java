/*
 * Gson adapter that converts ChallengeEntity values to JSON and back, choosing the concrete
 * TypingChallengeEntity subtype. Deserializing reads the challengeType string and maps the whole
 * object onto Phrase or Captcha with an inner Gson. Serializing chooses the matching TypeToken
 * from the runtime class. Any other subtype or tag is rejected with an exception.
 */
package app.database;

import com.quanobex.moonworshipper.persistence.database.room.entity.ChallengeEntity;
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ChallengeEntityJsonAdapter implements JsonDeserializer, JsonSerializer {
    /**
     * A plain Gson with no adapters registered, so the nested fromJson and toJsonTree calls use
     * reflection and do not come back into this adapter.
     */
    private final Gson gson = new Gson();

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Raw-typed bridge to the typed overload; a src that is not a ChallengeEntity fails here
        // with ClassCastException.
        return serialize((ChallengeEntity) src, typeOfSrc, context);
    }

    /**
     * Only "phrase" and "captcha" are accepted; any other value throws JsonParseException.
     */
    @Override
    public ChallengeEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException for a non-object element, and the try below
        // does not catch it.
        JsonObject jsonObject = json.getAsJsonObject();
        try {
            // When the challengeType key is absent, get returns null and getAsString throws the
            // NullPointerException caught below, so the result is null instead of an exception;
            // for example {"text":"x"} gives null.
            String challengeType = jsonObject.get("challengeType").getAsString();
            ChallengeEntity entity;
            if ("phrase".equals(challengeType)) {
                // The whole object, challengeType field included, is mapped onto Phrase by
                // reflection.
                entity = gson.fromJson(json, TypingChallengeEntity.Phrase.class);
            } else {
                if (!"captcha".equals(challengeType)) {
                    throw new JsonParseException("Unknown challengeType: " + challengeType);
                }
                entity = gson.fromJson(json, TypingChallengeEntity.Captcha.class);
            }
            return entity;
        } catch (NullPointerException e) {
            // missing "challengeType" field
            return null;
        }
    }

    public JsonElement serialize(ChallengeEntity src, Type typeOfSrc, JsonSerializationContext context) {
        JsonElement tree;
        if (src instanceof TypingChallengeEntity.Phrase) {
            // The TypeToken gives Gson the concrete Phrase type, so the subtype's fields are
            // written.
            tree = gson.toJsonTree(src, new PhraseChallengeTypeToken().getType());
        } else {
            if (!(src instanceof TypingChallengeEntity.Captcha)) {
                // A null src fails both instanceof checks and then throws NullPointerException at
                // getClass, not IllegalArgumentException.
                throw new IllegalArgumentException("Unknown ChallengeEntity type: " + String.valueOf(src.getClass()));
            }
            tree = gson.toJsonTree(src, new CaptchaChallengeTypeToken().getType());
        }
        return tree;
    }
}
