/*
 * Adapts a Kotlin one-argument function to a task success callback: onSuccess hands that function
 * and the result to AuthRepository.runOnSuccess.
 */
package app.login;

import kotlin.jvm.functions.Function1;

public final class SuccessListenerAdapter implements com.google.android.gms.tasks.OnSuccessListener {
    public final Function1 delegate;

    public SuccessListenerAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        AuthRepository.runOnSuccess(delegate, result);
    }
}
