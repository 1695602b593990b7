/*
 * Task failure listener that captures a LoginActivity and two StateHolder values at construction
 * and, when the task fails, passes all three together with the exception to
 * LoginActivity.ResetPasswordClick.onResetError.
 */
package com.quanobex.moonworshipper.features.auth;

import compose.StateHolder;

import com.google.android.gms.tasks.OnFailureListener;

public final class LoginFailureListener implements OnFailureListener {
    public final LoginActivity activity;
    public final StateHolder authCallback;
    public final StateHolder fallbackCallback;

    /**
     * All three references are stored exactly as given; nothing is checked for null here.
     */
    public LoginFailureListener(LoginActivity activity, StateHolder authCallback, StateHolder fallbackCallback) {
        this.activity = activity;
        this.authCallback = authCallback;
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public final void onFailure(Exception exception) {
        LoginActivity.ResetPasswordClick.onResetError(this.activity, this.authCallback, this.fallbackCallback, exception);
    }
}
