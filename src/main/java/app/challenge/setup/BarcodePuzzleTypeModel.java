/*
 * Immutable value pairing a puzzle type with a label and an optional subtitle; equals, hashCode
 * and toString use all three fields. The primary constructor rejects a null type or label, so only
 * the subtitle can be null. equals and hashCode both handle a null subtitle, so equal models hash
 * alike. The second constructor lets callers omit the subtitle through a bit mask.
 */
package app.challenge.setup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodePuzzleTypeModel {
    /**
     * Never null; the constructor checks it.
     */
    private final String label;
    private final BarcodePuzzleType type;
    /**
     * May be null; it then hashes as 0 and prints as "null".
     */
    private final String subtitle;

    public BarcodePuzzleTypeModel(BarcodePuzzleType type, String label, String subtitle) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(label, "label");
        this.type = type;
        this.label = label;
        this.subtitle = subtitle;
    }

    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise the three fields are compared in turn.
        if (this != other) {
            if (!(other instanceof BarcodePuzzleTypeModel)) {
                return false;
            }
            BarcodePuzzleTypeModel barcodePuzzleTypeModel = (BarcodePuzzleTypeModel) other;
            // Type is compared by reference, not with equals.
            if (this.type != barcodePuzzleTypeModel.type) {
                return false;
            }
            // Intrinsics.areEqual accepts nulls, so two models whose subtitles are both null still
            // match on that field.
            if (!Intrinsics.areEqual(this.label, barcodePuzzleTypeModel.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, barcodePuzzleTypeModel.subtitle)) {
                return false;
            }
        }
        return true;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final BarcodePuzzleType getType() {
        return this.type;
    }

    public int hashCode() {
        // Worked example: with a type hash of 1, a label hash of 2 and a null subtitle, the result
        // is (1*31+2)*31+0 = 1023. Larger hashes wrap silently in int arithmetic.
        int hashCode = ((this.type.hashCode() * 31) + this.label.hashCode()) * 31;
        String str = this.subtitle;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        BarcodePuzzleType barcodePuzzleType = this.type;
        String str = this.label;
        String str2 = this.subtitle;
        return "BarcodePuzzleTypeModel(type=" + barcodePuzzleType + ", label=" + str + ", subtitle=" + str2 + ")";
    }

    // Default-argument constructor: bit 4 of the mask leaves the subtitle unset
    public BarcodePuzzleTypeModel(BarcodePuzzleType type, String label, String subtitle, int mask, DefaultConstructorMarker marker) {
        // Only the value 4 is tested: a mask of 4 or 5 forces a null subtitle, while a mask of 0
        // or 3 keeps the subtitle passed in.
        this(type, label, (mask & 4) != 0 ? null : subtitle);
    }
}
