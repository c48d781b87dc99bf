/*
 * Builds a search form with a "what" field and a "where" field, each with its own clear button,
 * above a centred search button. Tapping search hands both raw field strings to the
 * ReturnDataListener when at least one of them holds more than whitespace, and otherwise shows a
 * toast. With no listener set, a search tap does nothing, not even the toast. The context must be
 * an Activity for the display-size lookup.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

public class SearchElement extends LinearLayout implements View.OnClickListener {
	
    private Context context;
	private EditText mESearch1, mESearch2;
	private Button mSearch, mClear1, mClear2;

	private ReturnDataListener listener;
	
	public SearchElement(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.context = context;

		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width,
				height);

		mESearch1 = new EditText(context);
		// Weight 1 makes the text field take the row width the clear button doesn't use.
		mESearch1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1));
		mESearch1.setHint(" ชื่อสินค้าบริการ, ชื่อร้านค้า, หน่วยงาน, บริษัท ฯลฯ");

		mESearch2 = new EditText(context);
		mESearch2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1));
		mESearch2.setHint(" จังหวัด, ถนน, รหัสไปรษณีย์");

		mSearch = new Button(context);
		mSearch.setTextSize(textSizeM[0]);
		mSearch.setText("ค้นหา");
		mSearch.setOnClickListener(this);

		mClear1 = new Button(context);
		mClear1.setTextSize(textSizeM[0]);
		mClear1.setText("ลบ");
		mClear1.setOnClickListener(this);

		mClear2 = new Button(context);
		mClear2.setTextSize(textSizeM[0]);
		mClear2.setText("ลบ");
		mClear2.setOnClickListener(this);

		LinearLayout search1Panel = new LinearLayout(context);
		search1Panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		LinearLayout search2Panel = new LinearLayout(context);
		search2Panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		LinearLayout innerSearch1Panel = new LinearLayout(context);
		innerSearch1Panel.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

		LinearLayout innerSearch2Panel = new LinearLayout(context);
		innerSearch2Panel.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

		LinearLayout bottomPanel = new LinearLayout(context);
		bottomPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		bottomPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

		innerSearch1Panel.addView(mESearch1);
		search1Panel.addView(innerSearch1Panel);
		search1Panel.addView(mClear1);

		innerSearch2Panel.addView(mESearch2);
		search2Panel.addView(innerSearch2Panel);
		search2Panel.addView(mClear2);

		bottomPanel.addView(mSearch);

		innerSearch1Panel.setPadding(0, 0, 5, 0);
		innerSearch2Panel.setPadding(0, 0, 5, 0);
		search1Panel.setPadding(5, 0, 5, 0);
		search2Panel.setPadding(5, 0, 5, 0);
		bottomPanel.setPadding(0, 10, 0, 0);
		this.setPadding(0, 10, 0, 10);

		this.addView(search1Panel);
		this.addView(search2Panel);
		this.addView(bottomPanel);
	}

	public void setReturnDataListener(ReturnDataListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {

		// Taps are told apart by identity against the three button fields.
		if (v.equals(mSearch)) {

			if (listener != null) {
				// && binds tighter than ||, so this passes when either field is non-blank after
				// trimming. For example, "   " with "Bangkok" passes, and both blank fails.
				if (mESearch1.getText().toString() != null && !mESearch1.getText().toString().trim().equals("") || 
				mESearch2.getText().toString() != null && !mESearch2.getText().toString().trim().equals("")) {
					// The strings are sent untrimmed and in what-then-where order, so the receiver
					// must trim them itself if needed.
					listener.onReturnData(this, v, new Object[] {
							mESearch1.getText().toString(),
							mESearch2.getText().toString() });
				}
				else {
					Toast.makeText(context,
							" กรุณากรอกข้อมูลที่ต้องการค้นหา ", Toast.LENGTH_LONG)
							.show();
				}
			}

		} else if (v.equals(mClear1)) {

			// Clearing only empties the field and never triggers a search.
			mESearch1.setText("");

		} else if (v.equals(mClear2)) {

			mESearch2.setText("");

		}

	}

}
