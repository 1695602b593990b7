/*
 * Holds one wakeup check choice, with its interval in minutes and its display label, and gives
 * value equality over both fields.
 */
package app.alarm.ui;

public final class WakeupCheckIntervalOption {
	private final int intervalMinutes;
	private final String label;

	public WakeupCheckIntervalOption(int intervalMinutes, String label) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
		this.intervalMinutes = intervalMinutes;
		this.label = label;
	}

	/**
	 * The sheet treats -1 as never and applies it without the feature check.
	 */
	public final int getIntervalMinutes() {
		return this.intervalMinutes;
	}

	public final String getLabel() {
		return this.label;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WakeupCheckIntervalOption)) {
			return false;
		}
		WakeupCheckIntervalOption wakeupCheckIntervalOption = (WakeupCheckIntervalOption) obj;
		return this.intervalMinutes == wakeupCheckIntervalOption.intervalMinutes && kotlin.jvm.internal.Intrinsics.areEqual(this.label, wakeupCheckIntervalOption.label);
	}

	/**
	 * The constructor rejects a null label, so this cannot fail. Options that are equal always
	 * hash alike. Worked: minutes 5 with label hash h gives 155 + h.
	 */
	public int hashCode() {
		return (this.intervalMinutes * 31) + this.label.hashCode();
	}

	public String toString() {
		return "WakeupCheckIntervalOption(intervalMinutes=" + this.intervalMinutes + ", label=" + this.label + ")";
	}
}
