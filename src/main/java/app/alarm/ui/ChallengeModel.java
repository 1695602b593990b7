/*
 * Describes the typing challenge attached to an alarm as one of two variants with final fields: a
 * phrase to type, or a captcha given by complexity, length and count. The base keeps alarmId and
 * isExisting from its constructor, while each variant stores its own copies and answers getAlarmId
 * from them. Each variant supplies value-style equals, hashCode and toString over all its fields,
 * so two models built from the same data compare equal and hash alike.
 */
package app.alarm.ui;

import app.alarm.helpers.PasswordComplexity;

public abstract class ChallengeModel {
    private final int alarmId;
    private final boolean isExisting;

    /**
     * Private, so only the marker-taking constructor below, and through it the nested variants,
     * can build a base.
     */
    private ChallengeModel(int alarmId, boolean isExisting) {
        this.alarmId = alarmId;
        this.isExisting = isExisting;
    }

    /**
     * The DefaultConstructorMarker argument is ignored; the variants pass null for it.
     */
    public ChallengeModel(int alarmId, boolean isExisting, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(alarmId, isExisting);
    }

    /**
     * Abstract so each variant answers from the id held in its own field.
     */
    public abstract int getAlarmId();

    /**
     * Captcha variant; complexity must be non-null, while length and count are stored unchecked,
     * so zero or negative values pass through.
     */
    public static final class CaptchaTypingChallengeModel extends ChallengeModel {
        private final int alarmId;
        private final boolean isExisting;
        private final PasswordComplexity complexity;
        private final int length;
        private final int count;

        public CaptchaTypingChallengeModel(int alarmId, boolean isExisting, PasswordComplexity complexity, int length, int count) {
            super(alarmId, isExisting, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(complexity, "complexity");
            this.alarmId = alarmId;
            this.isExisting = isExisting;
            this.complexity = complexity;
            this.length = length;
            this.count = count;
        }

        @Override
        public int getAlarmId() {
            return this.alarmId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CaptchaTypingChallengeModel)) {
                return false;
            }
            CaptchaTypingChallengeModel captchaTypingChallengeModel = (CaptchaTypingChallengeModel) other;
            // complexity is compared with !=, so it matches only the same PasswordComplexity
            // instance; the ints and the boolean compare by value.
            if (this.alarmId != captchaTypingChallengeModel.alarmId || this.isExisting != captchaTypingChallengeModel.isExisting || this.complexity != captchaTypingChallengeModel.complexity || this.length != captchaTypingChallengeModel.length || this.count != captchaTypingChallengeModel.count) {
                return false;
            }
            return true;
        }

        public final PasswordComplexity getComplexity() {
            return this.complexity;
        }

        public final int getCount() {
            return this.count;
        }

        public final int getLength() {
            return this.length;
        }

        @Override
        public int hashCode() {
            // Fields fold in order with multiplier 31: alarmId 1 and isExisting true (1231) give
            // 1262, times 31 is 39122, before complexity, length and count are added in turn; int
            // overflow simply wraps.
            return (((this.alarmId * 31 + Boolean.hashCode(this.isExisting)) * 31 + this.complexity.hashCode()) * 31 + this.length) * 31 + this.count;
        }

        @Override
        public String toString() {
            // Fields are copied to locals and appended in declaration order, giving text such as
            // CaptchaTypingChallengeModel(alarmId=1, isExisting=true, complexity=..., length=6,
            // count=2).
            int i = this.alarmId;
            boolean z = this.isExisting;
            PasswordComplexity passwordComplexity = this.complexity;
            int i2 = this.length;
            int i3 = this.count;
            StringBuilder sb = new StringBuilder("CaptchaTypingChallengeModel(alarmId=");
            sb.append(i);
            sb.append(", isExisting=");
            sb.append(z);
            sb.append(", complexity=");
            sb.append(passwordComplexity);
            sb.append(", length=");
            sb.append(i2);
            sb.append(", count=");
            sb.append(i3);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Phrase variant; a null phrase throws in the constructor, and this variant also exposes
     * isExisting.
     */
    public static final class PhraseTypingChallengeModel extends ChallengeModel {
        private final int alarmId;
        private final boolean isExisting;
        private final String phrase;

        public PhraseTypingChallengeModel(int alarmId, boolean isExisting, String phrase) {
            super(alarmId, isExisting, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phrase, "phrase");
            this.alarmId = alarmId;
            this.isExisting = isExisting;
            this.phrase = phrase;
        }

        @Override
        public int getAlarmId() {
            return this.alarmId;
        }

        public boolean isExisting() {
            return this.isExisting;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PhraseTypingChallengeModel)) {
                return false;
            }
            PhraseTypingChallengeModel phraseTypingChallengeModel = (PhraseTypingChallengeModel) other;
            // Equal only when id, flag and phrase all match; the phrase uses value equality.
            if (this.alarmId != phraseTypingChallengeModel.alarmId || this.isExisting != phraseTypingChallengeModel.isExisting || !kotlin.jvm.internal.Intrinsics.areEqual(this.phrase, phraseTypingChallengeModel.phrase)) {
                return false;
            }
            return true;
        }

        public final String getPhrase() {
            return this.phrase;
        }

        @Override
        public int hashCode() {
            // Example: alarmId 1, isExisting true (1231) and phrase a (97) give (31 + 1231) * 31 +
            // 97 = 39219; false would use 1237 instead.
            return (this.alarmId * 31 + Boolean.hashCode(this.isExisting)) * 31 + this.phrase.hashCode();
        }

        @Override
        public String toString() {
            int i = this.alarmId;
            boolean z = this.isExisting;
            String str = this.phrase;
            StringBuilder sb = new StringBuilder("PhraseTypingChallengeModel(alarmId=");
            sb.append(i);
            sb.append(", isExisting=");
            sb.append(z);
            sb.append(", phrase=");
            sb.append(str);
            sb.append(")");
            return sb.toString();
        }
    }
}
