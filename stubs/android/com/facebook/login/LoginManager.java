// Stands in for com.facebook.login.LoginManager (Facebook Login SDK, not served). The sign-in answers,
// on the main thread, with the account named by the system property stubs.signin.account
// ("name|email"), or cancels when it is not set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in account as the Graph API's "me", or null. */
    public static JSONObject me() {
        String account = System.getProperty("stubs.signin.account", "");
        if (account.isEmpty()) return null;
        String[] parts = account.split("\\|", -1);
        String name = parts[0], email = parts.length > 1 ? parts[1] : "";
        try {
            return new JSONObject().put("id", Integer.toHexString(email.hashCode())).put("name", name)
                    .put("first_name", name.split(" ")[0]).put("last_name", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "")
                    .put("email", email);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CallbackManager.Impl manager = CallbackManager.Impl.latest;
            FacebookCallback<LoginResult> callback = manager == null ? null : manager.callback;
            if (callback == null) return;
            JSONObject me = me();
            if (me == null) {
                callback.onCancel();
                return;
            }
            AccessToken token = new AccessToken("fb-" + me.optString("id"), me.optString("id"));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        });
    }
}
