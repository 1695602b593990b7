/*
 * Adapts a task failure callback: it keeps the given OnFailureListener and, on failure, hands that
 * listener and the exception to AuthRepository.notifyFailure.
 */
package app.login;

public final class FailureListenerAdapter implements com.google.android.gms.tasks.OnFailureListener {
    public final com.google.android.gms.tasks.OnFailureListener delegate;

    public FailureListenerAdapter(com.google.android.gms.tasks.OnFailureListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(Exception exception) {
        AuthRepository.notifyFailure(delegate, exception);
    }
}
