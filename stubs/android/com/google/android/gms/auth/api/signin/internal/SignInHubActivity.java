// Stands in for play-services-auth's sign-in screen (declared by that library's manifest), which
// GoogleSignInClient's sign-in intent opens: it answers at once, RESULT_OK when the system property
// stubs.signin.account names an account, else RESULT_CANCELED. GoogleSignIn reads the account.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(System.getProperty("stubs.signin.account", "").isEmpty() ? RESULT_CANCELED : RESULT_OK);
        finish();
    }
}
