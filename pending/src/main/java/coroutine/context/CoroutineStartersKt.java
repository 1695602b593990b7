/*
 * Builds a continuation from a two-argument block, a receiver value and a completion continuation.
 * createCoroutine returns it wrapped in a SafeContinuation to be resumed later, while
 * startCoroutine resumes it at once.
 */
package coroutine.context;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineStartersKt {
    public static final Continuation createCoroutine(Function2 block, Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new SafeContinuation(T9.b_2.b(T9.b_2.a(block, value, completion)), T9.b_2.c());
    }

    public static final void startCoroutine(Function2 block, Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation intercepted = T9.b_2.b(T9.b_2.a(block, value, completion));
        O9.p_2.a_2 resultCompanion = O9.p_2.b;
        // The block is started immediately, and the resume value is built from Unit because no
        // real input is passed.
        intercepted.resumeWith(O9.p_2.b(Unit.INSTANCE));
    }
}
