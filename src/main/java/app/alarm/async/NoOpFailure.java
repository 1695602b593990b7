package app.alarm.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared failure handler for getAlarm. invoke() has no effect, so a missing alarm produces no callback.
 */
final class NoOpFailure extends Lambda implements Function0 {
    public static final NoOpFailure INSTANCE = new NoOpFailure();

    NoOpFailure() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
