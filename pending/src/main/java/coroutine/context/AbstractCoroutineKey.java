/*
 * A context key that can stand in for another key. It records a root base key and a
 * caller-supplied cast function. isKeyOf accepts either this key or that root, and tryCast passes
 * an element through the cast function.
 */
package coroutine.context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineKey implements CoroutineContext.Key {
    private final Function1 safeCast;
    private final CoroutineContext.Key baseKey;

    public AbstractCoroutineKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        CoroutineContext.Key key;

        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys always resolve to the outermost base key
        if (baseKey instanceof AbstractCoroutineKey) {
            // The stored base key is itself resolved this way, so it is never an
            // AbstractCoroutineKey. Chaining key A over key B over a plain key X stores X, not B.
            key = ((AbstractCoroutineKey) baseKey).baseKey;
        } else {
            key = baseKey;
        }
        this.baseKey = key;
    }

    public final boolean isKeyOf(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Matches by reference only. Passing the shared root, or this exact key, returns true.
        return key == this || this.baseKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
