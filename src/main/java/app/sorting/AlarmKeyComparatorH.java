/*
 * Orders Alarm objects by next ring time using Kotlin compareValues, which puts a null time before
 * any non-null one.
 */
package app.sorting;

import java.util.Comparator;

import app.achievements.model.Alarm;

public final class AlarmKeyComparatorH implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be Alarm instances; anything else throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Alarm) a).getNextRingTime(), ((Alarm) b).getNextRingTime());
    }
}
