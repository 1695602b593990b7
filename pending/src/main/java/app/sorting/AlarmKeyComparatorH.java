package app.sorting;

import java.util.Comparator;

import app.achievements.model.Alarm;

public final class AlarmKeyComparatorH implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return R9.a_2.d(((Alarm) a).getNextTriggerTime(), ((Alarm) b).getNextTriggerTime());
    }
}
