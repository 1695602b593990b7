package app.alarm.ui;

/**
 * Adapts a function to the listener interface; every value given to onPositiveButtonClick() goes to the wrapped
 * callback.
 */
public final class CallbackAdapter implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener {
	public final kotlin.jvm.functions.Function1 callback;

	public CallbackAdapter(kotlin.jvm.functions.Function1 callback) {
		this.callback = callback;
	}

	@Override
	public final void onPositiveButtonClick(Object selection) {
		this.callback.invoke(selection);
	}
}
