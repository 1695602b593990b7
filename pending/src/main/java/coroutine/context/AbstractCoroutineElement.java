/*
 * A context element that serves as its own one-entry context. It holds one non-null key, and
 * lookup, key removal, combining and folding all go to the shared default implementations on
 * CoroutineContext.Element, with this element passed in. Subclasses only supply the key through
 * the constructor.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineElement implements CoroutineContext.Element {
    /**
     * Set once at construction and checked for null there, so getKey never returns null for the
     * element's lifetime.
     */
    private final CoroutineContext.Key key;

    public AbstractCoroutineElement(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public Object fold(Object associative, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, associative, operation);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }
}
