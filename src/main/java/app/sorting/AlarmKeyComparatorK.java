/*
 * Compares Alarm objects by next ring time through Kotlin compareValues; a null time sorts ahead
 * of non-null ones.
 */
package app.sorting;

import java.util.Comparator;

import app.achievements.model.Alarm;

public final class AlarmKeyComparatorK implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to Alarm, so a non-Alarm element throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Alarm) a).getNextRingTime(), ((Alarm) b).getNextRingTime());
    }
}
