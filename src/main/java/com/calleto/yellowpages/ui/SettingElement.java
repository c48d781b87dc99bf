/*
 * Builds one settings row with a label on the left and an on/off spinner on the right, filled from
 * the onoff string array. onOff is the spinner position selected at the start. Every selection
 * reports the label and the new position to the ReturnDataListener, if one is set.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

import org.doubango.ngn.R;

public class SettingElement extends LinearLayout implements AdapterView.OnItemSelectedListener {
	
	private ReturnDataListener listener;
	
	/**
	 * The label is the only identifier sent to the listener, so two rows with the same text can't
	 * be told apart.
	 */
	private String text;
	private TextView mOption;
	private Spinner mSpinOn;

	public SettingElement(Context context, String text, int onOff) {
		super(context);
		
		this.text = text;
		this.setVerticalGravity(Gravity.CENTER_VERTICAL);
		
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width,
				height);
		
		mOption = new TextView(context);
		mOption.setTextSize(textSizeM[0]);
		mOption.setTextColor(Color.BLACK);
		mOption.setText(text);
		
		mSpinOn = new Spinner(context);
		
		ArrayAdapter<CharSequence> adapterOnOff = ArrayAdapter
				.createFromResource(context, R.array.onoff,
						android.R.layout.simple_spinner_item);
		adapterOnOff
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinOn.setAdapter(adapterOnOff);
		mSpinOn.setOnItemSelectedListener(this);
		// Sets the initial position before any listener is attached, and selections made while the
		// listener is null are simply dropped.
		mSpinOn.setSelection(onOff);
		
		LinearLayout leftPanel = new LinearLayout(context);
		// Weight 1 lets the label fill the width the spinner leaves, which pushes the spinner to
		// the right edge.
		leftPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		leftPanel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		
		this.setPadding(5, 5, 5, 5);
		mOption.setPadding(5, 0, 0, 0);
		leftPanel.setPadding(0, 0, 5, 0);
		
		leftPanel.addView(mOption);
		this.addView(leftPanel);
		this.addView(mSpinOn);
	}
	
	public void setReturnDataListener(ReturnDataListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapV, View v, int pos, long id) {

		if (listener != null) {
			// Payload is the label followed by the spinner position, as an Integer.
			listener.onReturnData(this, v, new Object[]{text, pos });
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> adpV) {
		
	}
}
