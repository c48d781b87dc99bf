// Stands in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not on the
// class path): the sign-in answers with the account named by the system property
// stubs.signin.account ("name|email"), or is cancelled when it is not set.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501; // GoogleSignInStatusCodes.SIGN_IN_CANCELLED

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = System.getProperty("stubs.signin.account", "");
        if (account.isEmpty()) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        String[] parts = account.split("\\|", -1);
        return Tasks.forResult(new GoogleSignInAccount(parts[0], parts.length > 1 ? parts[1] : ""));
    }
}
