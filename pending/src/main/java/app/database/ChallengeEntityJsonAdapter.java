package app.database;

import com.quanobex.moonworshipper.persistence.database.room.entity.ChallengeEntity;
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity;

import java.lang.reflect.Type;

/**
 * Chooses the concrete ChallengeEntity subtype from the "challengeType" JSON field when reading,
 * and from the runtime class when writing.
 */
public final class ChallengeEntityJsonAdapter implements P6.h_2, P6.p_2 {
    private final P6.d_2 gson = new P6.d_2();

    @Override
    public P6.i_2 a(Object src, Type typeOfSrc, P6.o_2 context) {
        return serialize((ChallengeEntity) src, typeOfSrc, context);
    }

    /**
     * Only "phrase" and "captcha" are accepted; any other value throws P6.m_2.
     */
    @Override
    public ChallengeEntity b(P6.i_2 json, Type typeOfT, P6.g_2 context) {
        // This call sits outside the try, so a NullPointerException it raises is not turned into a
        // null result.
        P6.l_2 jsonObject = json.i();
        try {
            String challengeType = jsonObject.y("challengeType").o();
            ChallengeEntity entity;
            if ("phrase".equals(challengeType)) {
                entity = gson.h(json, TypingChallengeEntity.Phrase.class);
            } else {
                if (!"captcha".equals(challengeType)) {
                    throw new P6.m_2("Unknown challengeType: " + challengeType);
                }
                entity = gson.h(json, TypingChallengeEntity.Captcha.class);
            }
            return entity;
        } catch (NullPointerException e) {
            // missing "challengeType" field
            return null;
        }
    }

    /**
     * Anything other than a Phrase or Captcha throws IllegalArgumentException rather than being
     * written.
     */
    public P6.i_2 serialize(ChallengeEntity src, Type typeOfSrc, P6.o_2 context) {
        P6.i_2 tree;
        if (src instanceof TypingChallengeEntity.Phrase) {
            tree = gson.A(src, new PhraseChallengeTypeToken().d());
        } else {
            if (!(src instanceof TypingChallengeEntity.Captcha)) {
                throw new IllegalArgumentException("Unknown ChallengeEntity type: " + String.valueOf(src.getClass()));
            }
            tree = gson.A(src, new CaptchaChallengeTypeToken().d());
        }
        return tree;
    }
}
