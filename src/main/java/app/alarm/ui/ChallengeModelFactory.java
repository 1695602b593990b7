/*
 * Turns a stored challenge entity into the matching ChallengeModel variant, marking it as
 * existing, or yields null when there is nothing to convert.
 */
package app.alarm.ui;

import com.quanobex.moonworshipper.persistence.database.room.entity.ChallengeEntity;
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity;

public abstract class ChallengeModelFactory {
    /**
     * Shared Companion; the factory class itself has no instance members.
     */
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ChallengeModel fromEntity(int alarmId, ChallengeEntity challengeEntity) {
            ChallengeModel model = null;
            // A null entity gives a null model.
            if (challengeEntity == null) {
                return null;
            }
            if (challengeEntity instanceof TypingChallengeEntity.Phrase) {
                // isExisting is always true for models built from an entity.
                model = new ChallengeModel.PhraseTypingChallengeModel(alarmId, true, ((TypingChallengeEntity.Phrase) challengeEntity).getPhrase());
            } else if (challengeEntity instanceof TypingChallengeEntity.Captcha) {
                TypingChallengeEntity.Captcha captcha = (TypingChallengeEntity.Captcha) challengeEntity;
                model = new ChallengeModel.CaptchaTypingChallengeModel(alarmId, true, captcha.getComplexity(), captcha.getLength(), captcha.getCount());
            }
            return model;
        }

        private Companion() {
        }
    }
}
