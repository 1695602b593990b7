/*
 * Returns the first argument when it is non-null, otherwise the second, and throws a
 * NullPointerException naming "defaultObj" when both are null.
 */
package app.achievements.model;

import java.util.Objects;

public abstract class Defaults {
    public static Object firstNonNull(Object obj, Object defaultObj) {
        return obj != null ? obj : Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
