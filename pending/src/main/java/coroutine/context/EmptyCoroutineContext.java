/*
 * The empty context, as one shared instance. It holds no elements, so get returns null, minusKey
 * returns the same instance, plus returns the other context unchanged, and fold returns the
 * initial value.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements coroutine.context.CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public coroutine.context.CoroutineContext minusKey(coroutine.context.CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public coroutine.context.CoroutineContext.Element get(coroutine.context.CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public coroutine.context.CoroutineContext plus(coroutine.context.CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public Object fold(Object self, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The operation is checked for null but never invoked, because there is nothing to fold.
        return self;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
