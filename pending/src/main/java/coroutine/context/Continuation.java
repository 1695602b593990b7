/*
 * Declares a resumable computation: its context and a resume call that takes one value.
 */
package coroutine.context;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
