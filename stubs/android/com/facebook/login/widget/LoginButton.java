// Stands in for com.facebook.login.widget.LoginButton (Facebook Login SDK, not served): the view that
// takes the login callback.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        CallbackManager.Impl impl = (CallbackManager.Impl) callbackManager;
        impl.callback = callback;
        CallbackManager.Impl.latest = impl;
    }
}
