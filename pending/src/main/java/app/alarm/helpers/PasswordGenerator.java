package app.alarm.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PasswordGenerator {
    /**
     * Single shared instance, since the constructor is private.
     */
    public static final PasswordGenerator instance = new PasswordGenerator();

    private PasswordGenerator() {
    }

    public final String generate(int length, PasswordComplexity passwordComplexity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passwordComplexity, "complexity");
        List list;
        // The pools come from the character ranges shown: digits, upper and lower letters, or all
        // three.
        switch (passwordComplexity) {
            case NUMERIC:
                list = P9.s_2.q0(new ha.c_2('0', '9'));
                break;
            case ALPHABETIC:
                list = P9.s_2.d0((Collection) P9.s_2.q0(new ha.c_2('A', 'Z')), (Iterable) P9.s_2.q0(new ha.c_2('a', 'z')));
                break;
            case ALPHANUMERIC:
                list = P9.s_2.d0((Collection) P9.s_2.d0((Collection) P9.s_2.q0(new ha.c_2('A', 'Z')), (Iterable) P9.s_2.q0(new ha.c_2('a', 'z'))), (Iterable) P9.s_2.q0(new ha.c_2('0', '9')));
                break;
            default:
                // Any other complexity value throws.
                throw new O9.m_2();
        }
        // A length of 0 gives an empty string; each position is drawn separately, so characters
        // may repeat.
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            // picks a random character from the allowed set
            Character character = (Character) P9.s_2.f0((Collection) list, fa.c_2.a);
            arrayList.add(character);
        }
        return P9.s_2.W(arrayList, "", null, null, 0, null, null, 62, null);
    }
}
