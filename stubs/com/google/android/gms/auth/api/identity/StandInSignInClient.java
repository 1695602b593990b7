// Stand-in for Google Identity Services sign-in (com.google.android.gms:play-services-auth), which
// the registry does not serve. Called members only; there is no Google account on this device.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * With no Google account to offer, the sign-in sheet never opens: beginSignIn fails as the real
 * client does when it finds no matching credential, and no result intent carries a credential.
 */
final class StandInSignInClient implements SignInClient {

    @Override
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest signInRequest) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential.")));
    }

    @Override
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        // Throws for every intent, even one carrying a credential that the library would read.
        throw new ApiException(new Status(CommonStatusCodes.CANCELED, "No sign-in result."));
    }
}
