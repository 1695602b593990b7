/*
 * Builds random strings from a character pool chosen by PasswordComplexity: digits only, upper-
 * and lowercase letters, or letters plus digits. Each position is drawn independently from
 * Random.Default, so characters can repeat, and the result always has exactly the requested
 * length.
 */
package app.alarm.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.CharRange;

public final class PasswordGenerator {
    /**
     * Single shared instance; the class has no fields, so callers share no state through it.
     */
    public static final PasswordGenerator instance = new PasswordGenerator();

    private PasswordGenerator() {
    }

    public final String generate(int length, PasswordComplexity passwordComplexity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passwordComplexity, "complexity");
        List list;
        switch (passwordComplexity) {
            case NUMERIC:
                list = CollectionsKt.toList(new CharRange('0', '9'));
                break;
            case ALPHABETIC:
                // Pool is A–Z then a–z, 52 characters, each equally likely.
                list = CollectionsKt.plus((Collection) CollectionsKt.toList(new CharRange('A', 'Z')), (Iterable) CollectionsKt.toList(new CharRange('a', 'z')));
                break;
            case ALPHANUMERIC:
                // Pool is A–Z, a–z, 0–9: 26 + 26 + 10 = 62 characters, so a digit appears with
                // probability 10/62 per position.
                list = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.toList(new CharRange('A', 'Z')), (Iterable) CollectionsKt.toList(new CharRange('a', 'z'))), (Iterable) CollectionsKt.toList(new CharRange('0', '9')));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A length of 0 yields an empty list and so an empty string; a negative length makes the
        // ArrayList constructor throw IllegalArgumentException before any drawing.
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            // picks a random character from the allowed set
            Character character = (Character) CollectionsKt.random((Collection) list, Random.Default);
            arrayList.add(character);
        }
        return P9.s_2.W(arrayList, "", null, null, 0, null, null, 62, null);
    }
}
