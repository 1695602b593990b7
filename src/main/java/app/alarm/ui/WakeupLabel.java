/*
 * Models a wakeup label as one of two final variants, CustomLabel and NoLabel, each wrapping a
 * non-null string. Each variant keeps its own copy of the string and answers getLabel from it.
 * Equality holds only within one variant, so a CustomLabel and a NoLabel with the same text are
 * unequal.
 */
package app.alarm.ui;

public abstract class WakeupLabel {
	private final String label;

	private WakeupLabel(String label) {
		this.label = label;
	}

	// Constructor taking Kotlin's default-constructor marker, used by the subclasses
	public WakeupLabel(String label, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		this(label);
	}

	public abstract String getLabel();

	public static final class CustomLabel extends WakeupLabel {
		private final String label;

		public CustomLabel(String label) {
			super(label, null);
			// A null label is rejected before it is stored.
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
			this.label = label;
		}

		@Override
		public String getLabel() {
			return this.label;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			// Requires the same variant; a NoLabel never equals a CustomLabel.
			if (!(obj instanceof CustomLabel)) {
				return false;
			}
			CustomLabel customLabel = (CustomLabel) obj;
			return kotlin.jvm.internal.Intrinsics.areEqual(this.label, customLabel.label);
		}

		/**
		 * The label is known to be non-null because the constructor checked it.
		 */
		public int hashCode() {
			return this.label.hashCode();
		}

		public String toString() {
			return "CustomLabel(label=" + this.label + ")";
		}
	}

	public static final class NoLabel extends WakeupLabel {
		private final String label;

		public NoLabel(String label) {
			super(label, null);
			// As in CustomLabel, the string reaches the base constructor before this check, which
			// then rejects a null.
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
			this.label = label;
		}

		@Override
		public String getLabel() {
			return this.label;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NoLabel)) {
				return false;
			}
			NoLabel noLabel = (NoLabel) obj;
			return kotlin.jvm.internal.Intrinsics.areEqual(this.label, noLabel.label);
		}

		public int hashCode() {
			return this.label.hashCode();
		}

		public String toString() {
			return "NoLabel(label=" + this.label + ")";
		}
	}
}
