package app.alarm.ui;

/**
 * Adapts a function to the listener interface; every value given to a() goes to the wrapped
 * callback.
 */
public final class CallbackAdapter implements com.google.android.material.datepicker.s_2 {
	public final kotlin.jvm.functions.Function1 callback;

	public CallbackAdapter(kotlin.jvm.functions.Function1 callback) {
		this.callback = callback;
	}

	@Override
	public final void a(Object selection) {
		AlarmDialogsKt.invokeFunction(this.callback, selection);
	}
}
