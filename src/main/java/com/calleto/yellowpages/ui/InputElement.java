/*
 * Horizontal search bar made of a weighted text field and a Send button. Tapping Send passes the
 * typed text to the registered ReturnDataListener and then clears the field. An empty field shows
 * a toast instead.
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

public class InputElement extends LinearLayout implements View.OnClickListener {
    private EditText mEdit;
    private Button mSend;
    private ReturnDataListener listener;
    private Context context;

    public InputElement(Context context) {
        super(context);
        this.context = context;
        this.setVerticalGravity(Gravity.CENTER_VERTICAL);

        // The context must be an Activity, or this cast throws. Screen width and height go to
        // DataResources.getInt, which returns an array; only element 0 is used, as the button's
        // text size.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, screenWidth, screenHeight);

        mEdit = new EditText(context);
        // Weight 1.0 lets the field take whatever row width is left after the Send button.
        mEdit.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
                1.0f));

        mSend = new Button(context);
        mSend.setText("Send");
        mSend.setTextSize(textSizeM[0]);
        mSend.setOnClickListener(this);

        this.setPadding(5, 5, 5, 5);

        this.addView(mEdit);
        this.addView(mSend);
    }

    public void setReturnDataListener(final ReturnDataListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        if (v.equals(mSend)) {
            // A null listener also falls into the else branch, so the toast appears even when text
            // was typed.
            if (listener != null && mEdit.getText().toString() != null && !mEdit.getText().toString().equals("")) {
                // The payload is a one-element array holding the text. The field is cleared only
                // after the listener returns.
                listener.onReturnData(this, v, new Object[]{mEdit.getText().toString()});
                mEdit.setText("");
            } else {
                Toast.makeText(this.context, " กรุณากรอกข้อมูลที่ต้องการค้นหา ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
