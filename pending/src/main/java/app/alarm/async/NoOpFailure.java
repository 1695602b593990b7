package app.alarm.async;

import O9.A_2;
import app.functions.a_2;
import collections.support.q_2;

/**
 * Shared failure handler for getAlarm. c() has no effect, so a missing alarm produces no callback.
 */
final class NoOpFailure extends q_2 implements a_2 {
    public static final NoOpFailure INSTANCE = new NoOpFailure();

    NoOpFailure() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object c() {
        doNothing();
        return A_2.a;
    }
}
