/*
 * Collects a username and an email in two stacked fields above a centred Submit button. The form
 * registers itself as the button's click handler. When both fields hold text, onClick builds a
 * request string with XmlBuilders.processForgetPw and passes it to the ReturnDataListener. If
 * either field is empty it shows a toast instead. No request leaves the form until
 * setReturnDataListener has been called, and the form never clears its fields itself.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.XmlBuilders;
import com.calleto.yellowpages.listener.ReturnDataListener;

/**
 * Username and email form. Submit hands the built request to the listener.
 */
public class ForgetPwElement extends LinearLayout implements View.OnClickListener{
	private EditText mUsername, mEmail;
	private Button mSubmit;
	/**
	 * Kept only so onClick can show its toast with it.
	 */
	private Context context;
	private ReturnDataListener listener;
	
	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public ForgetPwElement(Context context){
		super(context);
		this.setOrientation(VERTICAL);
		
		this.context = context;
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		
		mUsername = new EditText(context);
		// Weight 1 lets each field stretch across its own full-width panel.
		mUsername.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		mUsername.setHint("Username");
		mUsername.setHintTextColor(Color.RED);
		
		mEmail = new EditText(context);
		mEmail.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		mEmail.setHint("Email");
		mEmail.setHintTextColor(Color.RED);
		
		mSubmit = new Button(context);
		mSubmit.setTextSize(textSizeM[0]);
		mSubmit.setText("Submit");
		// Because the form is the handler, the v passed to onClick is the Submit button.
		mSubmit.setOnClickListener(this);
		
		LinearLayout usernamePanel = new LinearLayout(context);
		usernamePanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout emailPanel = new LinearLayout(context);
		emailPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout bottomPanel = new LinearLayout(context);
		bottomPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// Centring this panel, rather than the button, puts the button in the middle of the row.
		bottomPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		
		usernamePanel.addView(mUsername);
		emailPanel.addView(mEmail);
		bottomPanel.addView(mSubmit);
		
		usernamePanel.setPadding(5, 0, 5, 0);		
		emailPanel.setPadding(5, 0, 5, 0);	
		// The top padding of 10 keeps the button apart from the email field.
		bottomPanel.setPadding(0, 10, 0, 0);
		
		this.setPadding(0, 5, 0, 5);
		
		this.addView(usernamePanel);
		this.addView(emailPanel);
		this.addView(bottomPanel);
	}
	
	/**
	 * Without a listener, Submit does nothing, not even the toast.
	 */
	public void setReturnDataListener(ReturnDataListener listener){
		this.listener = listener;
	}
	
	/**
	 * Both fields must be non-empty, but whitespace-only input passes this check. The payload is a
	 * one-element array holding the string from XmlBuilders.processForgetPw.
	 */
	public void onClick(View v) {
		if(listener != null){
			if(mUsername.getText().toString() != null && !mUsername.getText().toString().equals("") &&
					mEmail.getText().toString() != null && !mEmail.getText().toString().equals("")){
				// The username goes first and the email second, read again from the fields at tap
				// time, so edits made before the tap are included.
				String forgetPwData = XmlBuilders.processForgetPw(mUsername.getText().toString(), mEmail.getText().toString());
				
				// With the form as source and the button as v, a listener shared by several
				// elements can tell which one reported.
				listener.onReturnData(this, v, new Object[]{forgetPwData});
			}else{
				// Shown when either field is empty.
				Toast.makeText(context, " กรุณาใส่ข้อมูลให้ครบถ้วน ", Toast.LENGTH_LONG).show();
			}
		}
	}


}
