/*
 * Vertical form with three full-width rows: a username field, a masked password field, and a
 * right-aligned pair of Login and Sign up buttons. Both buttons register this view as their click
 * listener.
 */
package com.calleto.yellowpages.ui;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LogInElement extends LinearLayout implements View.OnClickListener {
    private EditText mUsername, mPassword;
    private Button mLogin, mSignUp;

    public LogInElement(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        mUsername = new EditText(context);
        mUsername.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        mPassword = new EditText(context);
        // PasswordTransformationMethod shows each typed character as a dot while the stored text
        // stays unchanged.
        mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPassword.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        mLogin = new Button(context);
        mLogin.setText("Login");
        mLogin.setOnClickListener(this);
        mSignUp = new Button(context);
        mSignUp.setText("Sign up");
        mSignUp.setOnClickListener(this);
        // Each field and the button pair get their own full-width horizontal panel. The outer
        // vertical layout therefore shows three rows, in the order they are added below.
        LinearLayout userPanel = new LinearLayout(context);
        userPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout passPanel = new LinearLayout(context);
        passPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttonPanel = new LinearLayout(context);
        buttonPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // Right gravity pushes the two buttons to the right edge, with Login placed before Sign
        // up.
        buttonPanel.setHorizontalGravity(Gravity.RIGHT);
        userPanel.addView(mUsername);
        passPanel.addView(mPassword);
        buttonPanel.addView(mLogin);
        buttonPanel.addView(mSignUp);
        this.addView(userPanel);
        this.addView(passPanel);
        this.addView(buttonPanel);
    }

    public void onClick(View v) {
    }
}
