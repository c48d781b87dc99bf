/*
 * Builds a member login form as a vertical layout: a two-part header, a username field, a masked
 * password field, a right-aligned Submit button and a centered row holding Sign Up and Forget
 * Password. The constructor pre-fills both fields and sets this element as the click handler of
 * all three buttons. onClick either hands the entered credentials to the listener registered
 * through setReturnDataListener or starts a registration or password-recovery activity.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calleto.yellowpages.act.ForgetPwActivity;
import com.calleto.yellowpages.act.RegisterActivity;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

public class SignUpElement extends LinearLayout implements View.OnClickListener {
	
	/**
	 * Used for the toast and for starting activities in onClick. It is cast to Activity there and
	 * in the constructor, so it must be an Activity.
	 */
	private Context context;
	private Button mLogin;
	private Button mSignUp;
	private Button mForgetPw;
	
	private EditText mUsername;
	private EditText mPassword;
	
	
	/**
	 * Receives the credentials on Submit. While it is null, Submit clicks do nothing at all, not
	 * even the empty-field toast.
	 */
	private ReturnDataListener listener ;
	/**
	 * The username and password arguments become the initial field text, so a caller can pre-fill
	 * a remembered login.
	 */
	public SignUpElement(Context context, String username, String password){
		super(context);
		
		this.context = context;
		
		
		final int appType = DataResources.FONT_MEDIUM_SIZE;
		final int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		final int screenHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
		// Only element 0 of each returned array is used: sizeL for the header texts and size for
		// the buttons. Both arrays come from the same arguments.
		final int size[] = DataResources.getInt(appType, screenWidth, screenHeight);
		final int sizeL[] = DataResources.getInt(appType, screenWidth, screenHeight);
		
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(Color.WHITE);
		
		TextView member = new TextView(context);
		member.setTextColor(0xffec6102);
		member.setTypeface(Typeface.DEFAULT_BOLD);
		member.setTextSize(sizeL[0]);
		member.setText("MEMBER");
		
		TextView login = new TextView(context);
		login.setTextColor(0xff000000);
		login.setTypeface(Typeface.DEFAULT_BOLD);
		login.setTextSize(sizeL[0]);
		login.setText(" LOGIN");
		
		
		final LinearLayout headerLayout = new LinearLayout(context);
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		
		mUsername = new EditText(context);
		mUsername.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mUsername.setHint("Username");
		mUsername.setText(username);
		
		
		
		mPassword = new EditText(context);
		mPassword.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mPassword.setHint("Password");
		// Masks the typed characters on screen, while getText still returns the plain text that
		// onClick passes on.
		mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mPassword.setText(password);
		
		
		mLogin = new Button(context);
		mLogin.setTextSize(size[0]);
		mLogin.setText("Submit");
		mLogin.setOnClickListener(this);
		
		
		mSignUp = new Button(context);
		mSignUp.setTextSize(size[0]);
		mSignUp.setText("Sign Up!");
		mSignUp.setOnClickListener(this);

		
		mForgetPw = new Button(context);
		mForgetPw.setTextSize(size[0]);
		mForgetPw.setText("Forget Password ?");
		mForgetPw.setOnClickListener(this);

		
		final LinearLayout usernameLayout = new LinearLayout(context);
		usernameLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		final LinearLayout passwordLayout = new LinearLayout(context);
		passwordLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		
		// Gravity RIGHT pushes the Submit button to the right edge of this full-width row.
		final LinearLayout btn1Layout = new LinearLayout(context);
		btn1Layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		btn1Layout.setHorizontalGravity(Gravity.RIGHT);
		
		final LinearLayout btn2Layout = new LinearLayout(context);
		btn2Layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		btn2Layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		
		
		headerLayout.addView(member);
		headerLayout.addView(login);
		
		usernameLayout.addView(mUsername);
		
		passwordLayout.addView(mPassword);
		
		btn1Layout.addView(mLogin);
		
		btn2Layout.addView(mSignUp);
		btn2Layout.addView(mForgetPw);
		
		
		headerLayout.setPadding(5, 0, 0, 0);
		usernameLayout.setPadding(5, 0, 5, 0);
		passwordLayout.setPadding(5, 0, 5, 0);
		btn1Layout.setPadding(0, 5, 5, 0);
		btn2Layout.setPadding(0, 10, 0, 0);
		this.setPadding(0,10,0,10);
		
		// The order of these calls sets the form from top to bottom: header, username, password,
		// Submit, then the Sign Up and Forget Password row.
		this.addView(headerLayout);
		this.addView(usernameLayout);
		this.addView(passwordLayout);
		this.addView(btn1Layout);
		this.addView(btn2Layout);
		
	}
	
	public void setReturnDataListener(ReturnDataListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * All three buttons share this handler, so it tells them apart by comparing the clicked view
	 * with each button field.
	 */
	@Override
	public void onClick(View v) {
		
		if(v.equals(mLogin))
		{
			if(listener != null)
			{
				// Both fields must be non-empty. Only the empty string is rejected, so a value of
				// only spaces still counts as filled.
				if(mUsername.getText().toString() != null && !mUsername.getText().toString().equals("") 
						&&  mPassword.getText().toString() != null && !mPassword.getText().toString().equals(""))
				{
					
					// The payload is a two-element array with the username at index 0 and the
					// password at index 1. This element and the Submit button are passed as its
					// source.
					listener.onReturnData(this, v, new Object[]{mUsername.getText().toString(),mPassword.getText().toString()});
					
				}else 
				{
					// Shown when either field is empty; nothing reaches the listener in that case.
					Toast.makeText(context, " กรุณาใส่ข้อมูลให้ครบถ้วน " ,Toast.LENGTH_LONG).show();
				}
			}
			
		} else if(v.equals(mSignUp)){
			
			
			// Sign Up and Forget Password only start their activities. They read neither field and
			// work without a listener.
			Intent RegisterIntent = new Intent(context, RegisterActivity.class);
			((Activity) context).startActivity(RegisterIntent);
						
			
			
		} else if(v.equals(mForgetPw)){
			
			Intent forgetIntent = new Intent(context, ForgetPwActivity.class);
			((Activity) context).startActivity(forgetIntent);
		}
		
		
	}
	
}
