// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth, see
// GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String name;
    private final String email;

    GoogleSignInAccount(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getId() {
        return Integer.toHexString(email.hashCode());
    }

    /**
     * Always gives a token here, unlike play-services-auth, which gives null unless the options
     * requested one.
     */
    public String getIdToken() {
        return "google-" + getId();
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return name;
    }

    public String getGivenName() {
        return name.split(" ")[0];
    }

    public String getFamilyName() {
        return name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "";
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
