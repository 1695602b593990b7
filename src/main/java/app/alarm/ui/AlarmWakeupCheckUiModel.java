/*
 * Serializable value pairing an int interval with a non-null title, compared and hashed on both
 * fields.
 */
package app.alarm.ui;

import java.io.Serializable;

public final class AlarmWakeupCheckUiModel implements Serializable {
    private final int interval;
    private final String title;

    public AlarmWakeupCheckUiModel(int interval, String title) {
        // A null title throws here, so hashCode and equals never meet a null title.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.interval = interval;
        this.title = title;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlarmWakeupCheckUiModel)) {
            return false;
        }
        AlarmWakeupCheckUiModel alarmWakeupCheckUiModel = (AlarmWakeupCheckUiModel) other;
        // Equal only when the interval and the title both match.
        if (this.interval != alarmWakeupCheckUiModel.interval || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, alarmWakeupCheckUiModel.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Title hash plus interval times 31: title a (97) with interval 2 gives 97 + 62 = 159.
        return this.title.hashCode() + (this.interval * 31);
    }

    @Override
    public String toString() {
        // Gives text such as AlarmWakeupCheckUiModel(interval=2, title=a).
        return "AlarmWakeupCheckUiModel(interval=" + this.interval + ", title=" + this.title + ")";
    }
}
