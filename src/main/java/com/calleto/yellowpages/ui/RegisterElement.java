/*
 * Builds a scrollable sign-up form in code, collects the entered values, checks the required ones
 * and hands them to a ReturnDataListener as a fixed-order Object array. The constructor creates
 * every widget, wraps each field in its own horizontal row panel, and stacks the rows in one
 * vertical panel that is the ScrollView's only child. The class listens to its own Submit, Birth
 * Date and newsletter checkbox clicks and to the sex spinner. The spinner and checkbox write into
 * the int fields sex and allowEletter, and a date dialog writes the chosen date into the
 * birth-date label. On Submit those values are read back together with the text fields.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

import java.util.Calendar;

import org.doubango.ngn.R;

/**
 * Acts as its own click and spinner-selection listener, so onClick and onItemSelected tell their
 * sources apart by comparing the view against the stored widget fields.
 */
public class RegisterElement extends ScrollView implements View.OnClickListener, AdapterView.OnItemSelectedListener{
	/**
	 * Receives the collected form values; while it is null, Submit neither validates nor sends
	 * anything.
	 */
	private ReturnDataListener listener;
	/**
	 * Holds 1 for spinner position 0 and 0 for position 1; it starts at 1 to agree with the
	 * spinner's initial selection of position 0.
	 */
	private int sex = 1;
	/**
	 * Mirrors the newsletter checkbox as 0 or 1, refreshed on each click of the box and sent as
	 * text at index 14 of the submitted array.
	 */
	private int allowEletter = 0;
	private final String token = " *";
	
	private EditText mFirstLastName;
	private EditText mUsername;
	private EditText mPassword;
	private EditText mConfirmPw;
	private EditText mEmailAddress;
	private EditText mProfile;
	private EditText mMainPhone;
	private EditText mMobilePhone;
	private EditText mFaxPhone;
	private EditText mAddress;
	private EditText mProvinceCode;
	private EditText mIdentification;
	private EditText mPostCode;
	private EditText mQuestion;
	private EditText mAnswer;
	private Spinner mSpinSex;
	/**
	 * Serves both as the birth-date prompt and as the only store of the chosen date, because the
	 * date listener overwrites its text and Submit reads that text back.
	 */
	private TextView mBirthDate;
	private Button mDate;
	private CheckBox mAllowEletter;
	private Button mSubmit;
	/**
	 * Kept for the toasts and the date dialog shown after construction, since those calls need a
	 * Context outside the constructor.
	 */
	private Context context;
	
	
	/**
	 * Creates all widgets and row panels up front; the order of the addView calls on mainPanel
	 * further down sets the on-screen order of the rows.
	 */
	public RegisterElement(Context context) {
		super(context);
		
		LinearLayout mainPanel = new LinearLayout(context);
		mainPanel.setOrientation(LinearLayout.VERTICAL);
		mainPanel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
		this.context = context;
		// The cast requires the passed Context to be an Activity; any other Context throws
		// ClassCastException here, before any widget is built.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		
		int width = display.getWidth();
		int height = display.getHeight();
		
		
		
		// Font size is derived from the screen width and height; only element 0 of the returned
		// array is used, for labels and buttons.
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE,width,height);
		
		
		mFirstLastName = new EditText(context);
		mFirstLastName.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mFirstLastName.setHint("First name , Last name");
		mFirstLastName.setHintTextColor(Color.RED);
		
		mUsername = new EditText(context);
		mUsername.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mUsername.setHint("Username");
		mUsername.setHintTextColor(Color.RED);
		
		
		mPassword = new EditText(context);
		mPassword.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mPassword.setHint("Password");
		// The masking transformation shows dots in place of characters but leaves getText()
		// returning the plain password, which onClick compares and submits.
		mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mPassword.setHintTextColor(Color.RED);
		
		
		mConfirmPw = new EditText(context);
		mConfirmPw.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mConfirmPw.setHint("Confirm password");
		mConfirmPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mConfirmPw.setHintTextColor(Color.RED);
		
		mEmailAddress = new EditText(context);
		mEmailAddress.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mEmailAddress.setHint("Email address");
		mEmailAddress.setHintTextColor(Color.RED);
		
		
		mProfile = new EditText(context);
		mProfile.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mProfile.setHint("Your Description");
		
		mMainPhone= new EditText(context);
		mMainPhone.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mMainPhone.setHint("Phone number");
		// The phone input type brings up a phone-style keypad; it does not restrict what text can
		// end up in the field.
		mMainPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		mMainPhone.setHintTextColor(Color.RED);
		
		mMobilePhone= new EditText(context);
		mMobilePhone.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mMobilePhone.setHint("Mobile phone number");
		mMobilePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		
		mFaxPhone= new EditText(context);
		mFaxPhone.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mFaxPhone.setHint("Fax phone number");
		mFaxPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		
		mAddress = new EditText(context);
		mAddress.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mAddress.setHint("Address");
		
		
		mProvinceCode = new EditText(context);
		mProvinceCode.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mProvinceCode.setHint("Province code");
		mProvinceCode.setInputType(InputType.TYPE_CLASS_PHONE);
		mProvinceCode.setHintTextColor(Color.RED);
		
		mIdentification = new EditText(context);
		mIdentification.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mIdentification.setHint("Identification number");
		mIdentification.setInputType(InputType.TYPE_CLASS_NUMBER);
		mIdentification.setHintTextColor(Color.RED);
		
		
		mPostCode = new EditText(context);
		mPostCode.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mPostCode.setHint("Post code");
		mPostCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		mPostCode.setHintTextColor(Color.RED);
		
		mQuestion = new EditText(context);
		mQuestion.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mQuestion.setHint("Question for forget password");
		mQuestion.setHintTextColor(Color.RED);
		
		mAnswer = new EditText(context);
		mAnswer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		mAnswer.setHint("Answer for forget password");
		mAnswer.setHintTextColor(Color.RED);

		
		LinearLayout sexSpinPanel = new LinearLayout(context);
		// Weight 1 makes this wrapper take the width left over after the label, and right gravity
		// pushes the spinner to the row's right edge.
		sexSpinPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1));
		sexSpinPanel.setGravity(Gravity.RIGHT);
		TextView sexText = new TextView(context);
		sexText.setText("Sex *");
		Spannable span = new SpannableStringBuilder(sexText.getText());
        // Colours only the last character red: "Sex *" has length 5, so the span covers index 4 to
        // 5, which is the asterisk.
        span.setSpan(new ForegroundColorSpan(Color.RED),sexText.getText().length()-1,sexText.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sexText.setTextColor(Color.BLACK);
        sexText.setTextSize(textSizeM[0]);
        sexText.setText(span);
		mSpinSex = new Spinner(context);
		
		// Spinner entries come from the malefemale array resource; onItemSelected maps their
		// positions 0 and 1 to sex values 1 and 0.
		ArrayAdapter<CharSequence> sexAdapter =  ArrayAdapter.createFromResource(context, R.array.malefemale, android.R.layout.simple_spinner_item);
		sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinSex.setAdapter(sexAdapter);
		mSpinSex.setOnItemSelectedListener(this);
		// The listener is attached before the selection is set, so the selection callback can
		// report position 0, which leaves sex at its starting value of 1.
		mSpinSex.setSelection(0);
		sexSpinPanel.addView(mSpinSex);
		
		mBirthDate= new TextView(context);
		// This exact string is also the sentinel onClick compares against to detect that no date
		// was picked, so changing it here requires changing that check too.
		mBirthDate.setText("Choose your birth date. *");
		Spannable span1 = new SpannableStringBuilder(mBirthDate.getText());
        span1.setSpan(new ForegroundColorSpan(Color.RED),mBirthDate.getText().length()-1,mBirthDate.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mBirthDate.setTextColor(Color.BLACK);
        mBirthDate.setTextSize(textSizeM[0]);
        mBirthDate.setText(span1);
				
		mDate = new Button(context);
		mDate.setTextSize(textSizeM[0]);
		mDate.setText("Birth Date");
		// Clicking this button opens the date dialog in onClick; the result lands in mBirthDate
		// and not on the button.
		mDate.setOnClickListener(this);
		
		LinearLayout birthButtonPanel = new LinearLayout(context);
		birthButtonPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1));
		birthButtonPanel.setGravity(Gravity.RIGHT);
		birthButtonPanel.addView(mDate);
		
		
		TextView allowLetterText = new TextView(context);
		allowLetterText.setTextColor(Color.BLACK);
		allowLetterText.setTextSize(textSizeM[0]);
		allowLetterText.setText("Allowed to send E-newsletter");
		
		
		// The newsletter row and its checkbox point left/right focus at each other
		final LinearLayout search15Panel = new LinearLayout(context);
		search15Panel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		// Explicit ids 1 and 0 give the row and the checkbox something for the focus listeners
		// below to point at via getId().
		search15Panel.setId(1);
		search15Panel.setFocusable(true);
		// The listener reads mAllowEletter only when focus changes, which is after the constructor
		// has assigned it further down, so the forward reference is filled in by then.
		search15Panel.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				v.setNextFocusLeftId(mAllowEletter.getId());
				v.setNextFocusRightId(mAllowEletter.getId());
				
			}
		});
		search15Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		
		mAllowEletter = new CheckBox(context);
		mAllowEletter.setId(0);
		mAllowEletter.setFocusable(true);
		mAllowEletter.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				v.setNextFocusLeftId(search15Panel.getId());
				v.setNextFocusRightId(search15Panel.getId());
				
			}
		});
		// Routes checkbox clicks into onClick, which reads isChecked() after the toggle and stores
		// 1 or 0 in allowEletter.
		mAllowEletter.setOnClickListener(this);
		
		LinearLayout allowLetterPanel = new LinearLayout(context);
		allowLetterPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1));
		allowLetterPanel.setGravity(Gravity.RIGHT);
		allowLetterPanel.setFocusable(true);
		allowLetterPanel.addView(mAllowEletter);
		
		
		mSubmit = new Button(context);
		mSubmit.setTextSize(textSizeM[0]);
		mSubmit.setText("Submit");
		mSubmit.setOnClickListener(this);
		
		

		// Each searchNPanel is one form row holding a single field or a label plus control; the
		// numbers follow top-to-bottom screen order.
		LinearLayout search0Panel = new LinearLayout(context);
		search0Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout search1Panel = new LinearLayout(context);
		search1Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search2Panel = new LinearLayout(context);
		search2Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search3Panel = new LinearLayout(context);
		search3Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search4Panel = new LinearLayout(context);
		search4Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search5Panel = new LinearLayout(context);
		search5Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search6Panel = new LinearLayout(context);
		search6Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search7Panel = new LinearLayout(context);
		search7Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search8Panel = new LinearLayout(context);
		search8Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		LinearLayout search9Panel = new LinearLayout(context);
		search9Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout search10Panel = new LinearLayout(context);
		search10Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		LinearLayout search11Panel = new LinearLayout(context);
		search11Panel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		search11Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout search12Panel = new LinearLayout(context);
		search12Panel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		search12Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout search13Panel = new LinearLayout(context);
		search13Panel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		search13Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout search14Panel = new LinearLayout(context);
		search14Panel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		search14Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
	
		
		LinearLayout search16Panel = new LinearLayout(context);
		search16Panel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		search16Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout search17Panel = new LinearLayout(context);
		search17Panel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		search17Panel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		LinearLayout bottomPanel = new LinearLayout(context);
		bottomPanel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		// Centres the Submit button horizontally in its own row below the form fields.
		bottomPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

		
		
		
		

		search0Panel.addView(mFirstLastName);
		search1Panel.addView(mUsername);
		search2Panel.addView(mPassword);
		search3Panel.addView(mConfirmPw);
		
		search4Panel.addView(mEmailAddress);
		search5Panel.addView(mProfile);
		
		search6Panel.addView(mMainPhone);
		search7Panel.addView(mMobilePhone);
		search8Panel.addView(mFaxPhone);
		
		search9Panel.addView(mAddress);
		search10Panel.addView(mProvinceCode);
		// The label sits at the row's left, and the weighted sexSpinPanel fills the rest of the
		// row, keeping the spinner at the right.
		search11Panel.addView(sexText);
		search11Panel.addView(sexSpinPanel);
		search12Panel.addView(mBirthDate);
		search12Panel.addView(birthButtonPanel);
		search13Panel.addView(mIdentification);
		search14Panel.addView(mPostCode);
		search15Panel.addView(allowLetterText);
		search15Panel.addView(allowLetterPanel);
		search16Panel.addView(mQuestion);
		search17Panel.addView(mAnswer);
		
		

		bottomPanel.addView(mSubmit);

	

		// Gives every row the same 5-pixel left and right inset; the bottom panel gets top spacing
		// instead.
		search0Panel.setPadding(5,0,5,0);
		search1Panel.setPadding(5,0,5,0);
		search2Panel.setPadding(5,0,5,0);
		search3Panel.setPadding(5,0,5,0);
		search4Panel.setPadding(5,0,5,0);
		search5Panel.setPadding(5,0,5,0);
		search6Panel.setPadding(5,0,5,0);
		search7Panel.setPadding(5,0,5,0);
		search8Panel.setPadding(5,0,5,0);
		search9Panel.setPadding(5,0,5,0);
		search10Panel.setPadding(5,0,5,0);
		search11Panel.setPadding(5,0,5,0);
		search12Panel.setPadding(5,0,5,0);
		search13Panel.setPadding(5,0,5,0);
		search14Panel.setPadding(5,0,5,0);
		search15Panel.setPadding(5,0,5,0);
		search16Panel.setPadding(5,0,5,0);
		search17Panel.setPadding(5,0,5,0);
		
		
		
		

		bottomPanel.setPadding(0,10,0,0);
		
		this.setPadding(0, 10, 0, 10);
		
		mainPanel.addView(search0Panel);
		mainPanel.addView(search1Panel);
		mainPanel.addView(search2Panel);
		mainPanel.addView(search3Panel);
		mainPanel.addView(search4Panel);
		mainPanel.addView(search5Panel);
		mainPanel.addView(search6Panel);
		mainPanel.addView(search7Panel);
		mainPanel.addView(search8Panel);
		mainPanel.addView(search9Panel);
		mainPanel.addView(search10Panel);
		mainPanel.addView(search11Panel);
		mainPanel.addView(search12Panel);
		mainPanel.addView(search13Panel);
		mainPanel.addView(search14Panel);
		mainPanel.addView(search15Panel);
		mainPanel.addView(search16Panel);
		mainPanel.addView(search17Panel);
		mainPanel.addView(bottomPanel);
		// A ScrollView accepts only one direct child, which is why every row is first collected
		// into mainPanel and only mainPanel is added here.
		this.addView(mainPanel);

	}

	/**
	 * Must be called before the user submits; without a listener, onClick skips validation and
	 * sends nothing.
	 */
	public void setReturnDataListener(ReturnDataListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Dispatches on which widget was clicked, comparing it with the Submit button, the date button
	 * and the checkbox in that order.
	 */
	public void onClick(View v) {
		if(v.equals(mSubmit)){
			if(listener != null){
				
				// The else-if chain stops at the first failing field, so one tap shows at most one
				// toast, and the order here sets which problem is reported first.
				boolean canSubmit = true;
				// Trimming means a name made only of spaces counts as empty; the same holds for
				// username and password. Later fields use the raw text.
				if(mFirstLastName.getText().toString() == null || mFirstLastName.getText().toString().trim().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล First name, Last name ", Toast.LENGTH_LONG).show();
				}else if(mUsername.getText().toString() == null || mUsername.getText().toString().trim().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Username ", Toast.LENGTH_LONG).show();
				}else if(mPassword.getText().toString() == null || mPassword.getText().toString().trim().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Password ", Toast.LENGTH_LONG).show();
				}else if(mConfirmPw.getText().toString() == null || mConfirmPw.getText().toString().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Confirm Password ", Toast.LENGTH_LONG).show();
				}else if(!mConfirmPw.getText().toString().equals(mPassword.getText().toString())){
					canSubmit = false;
					Toast.makeText(context, " Password ไม่ตรงกับ Confirm Password ", Toast.LENGTH_LONG).show();
				}else if(mEmailAddress.getText().toString() == null || mEmailAddress.getText().toString().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Email ", Toast.LENGTH_LONG).show();
				}else if(mMainPhone.getText().toString() == null || mMainPhone.getText().toString().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Phone ", Toast.LENGTH_LONG).show();
				}else if(mProvinceCode.getText().toString() == null || mProvinceCode.getText().toString().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Province code ", Toast.LENGTH_LONG).show();
				}else if(mBirthDate.getText().toString().equals("Choose your birth date. *")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Birth Date ", Toast.LENGTH_LONG).show();
				}else if(mIdentification.getText().toString() == null || mIdentification.getText().toString().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Indentification id ", Toast.LENGTH_LONG).show();
				}else if(mQuestion.getText().toString() == null || mQuestion.getText().toString().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Question ", Toast.LENGTH_LONG).show();
				}else if(mAnswer.getText().toString() == null || mAnswer.getText().toString().equals("")){
					canSubmit = false;
					Toast.makeText(context, " กรุณาใส่ข้อมูล Answer ", Toast.LENGTH_LONG).show();
				}
				
				// Reached only if no check in the chain above cleared canSubmit, meaning every
				// checked field passed.
				if(canSubmit){
					// Consumers read values by position: 0 name, 1 profile, 2 main phone, 3
					// mobile, 4 fax, 5 address, 6 province code, 7 username, 8 password, 9 email,
					// 10 sex, 11 birth date, 12 identification, 13 post code, 14 newsletter flag,
					// 15 question, 16 answer. That is 17 strings in all, and inserting one shifts
					// every later index.
					listener.onReturnData(this,v,
					new Object[] {
						mFirstLastName.getText().toString(),//0
						mProfile.getText().toString(),
						mMainPhone.getText().toString(),
						mMobilePhone.getText().toString(),
						mFaxPhone.getText().toString(),
						mAddress.getText().toString(),
						mProvinceCode.getText().toString(),//6
						mUsername.getText().toString(),
						mPassword.getText().toString(),
						mEmailAddress.getText().toString(),
						"" + sex,//10
						mBirthDate.getText().toString(),
						mIdentification.getText().toString(),
						mPostCode.getText().toString(),
						"" + allowEletter,
						mQuestion.getText().toString(),//15
						mAnswer.getText().toString(),
					});	
					
				}
				
			}
		}else if(v.equals(mDate)){
			// The dialog opens on today's date, with the month passed zero-based as Calendar keeps
			// it.
			final Calendar c = Calendar.getInstance();
	        int cyear = c.get(Calendar.YEAR);
	        int cmonth = c.get(Calendar.MONTH);
	        int cday = c.get(Calendar.DAY_OF_MONTH);
	        DatePickerDialog dateD = new DatePickerDialog(context,mDateSetListener, cyear, cmonth,cday);
	        dateD.show();
	        
		}else if(v.equals(mAllowEletter)){
			// isChecked() already reflects the click's new state, so the stored flag always
			// matches what the box shows.
			if(mAllowEletter.isChecked()){
				allowEletter = 1;
			}else{
				allowEletter = 0;
			}
		}

		
		
	}

	/**
	 * Only positions 0 and 1 change sex; any other position leaves the previous value in place.
	 */
	public void onItemSelected(AdapterView<?> adapV, View v, int position,
			long id) {
	
		if(position == 0){
			sex = 1;
		}else if(position == 1){
			sex = 0;
		}
		
	}

	/**
	 * Leaves sex unchanged, so the last selected value or the initial 1 stays in effect.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists whenever
	 * the date button can be clicked.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
		    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		    	// The month arrives zero-based and is shifted by one without zero padding, so 5
		    	// March 1990 arrives as month 2 and is written as "1990-3-5". This string is what
		    	// Submit sends at index 11.
		    	String date_selected = String.valueOf(year) + "-"+String.valueOf(monthOfYear+1) + "-" + String.valueOf(dayOfMonth);
		    	mBirthDate.setText(date_selected);
	        }
        };

}
