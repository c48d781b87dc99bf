/*
 * Vertical welcome card in two parts. The header row holds an orange bold MEMBER label followed by
 * the member's name. Below it, an operator image sits beside a balloon panel with a greeting line,
 * in which the name is highlighted, and a second line under it. Text sizes come from
 * DataResources, scaled to the screen size, and the context must be an Activity.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

import org.doubango.ngn.R;

public class MemberElement extends LinearLayout {

	public MemberElement(Context context, String memberName) {
		super(context);
		this.setOrientation(VERTICAL);

		this.setBackgroundResource(R.drawable.bg_detail);

		// Screen dimensions go to DataResources.getInt; element 0 of each returned array is the
		// text size actually applied.
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, screenWidth, screenHeight);
		int[] textSizeL = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, screenWidth, screenHeight);

		LinearLayout headtextPanel = new LinearLayout(context);
		headtextPanel.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		TextView memberLabel = new TextView(context);
		// 0xffec6102 is an opaque ARGB colour. The highlighted name in the greeting uses it too.
		memberLabel.setTextColor(0xffec6102);
		memberLabel.setTypeface(Typeface.DEFAULT_BOLD);
		memberLabel.setTextSize(textSizeL[0]);
		memberLabel.setText("MEMBER");

		TextView memberNameLabel = new TextView(context);
		memberNameLabel.setTextColor(Color.WHITE);
		memberNameLabel.setTypeface(Typeface.DEFAULT_BOLD);
		memberNameLabel.setTextSize(textSizeM[0]);
		// The leading space separates the name from MEMBER. END ellipsizing is requested for long
		// names.
		memberNameLabel.setText(" " + memberName);
		memberNameLabel.setEllipsize(TextUtils.TruncateAt.END);

		LinearLayout textPanel = new LinearLayout(context);
		textPanel.setOrientation(LinearLayout.VERTICAL);
		textPanel.setBackgroundResource(R.drawable.balloon);

		// Default horizontal orientation keeps the greeting and the name on one line. The second
		// sentence sits below them in textPanel.
		LinearLayout innerTextPanel = new LinearLayout(context);

		ImageView imgMember = new ImageView(context);
		imgMember.setImageResource(R.drawable.operator); 		

		TextView textView1 = new TextView(context);
		textView1.setTextSize(textSizeM[0]);
		textView1.setTextColor(Color.BLACK);
		textView1.setText("ยินดีต้อนรับ คุณ ");
		textView1.setPadding(20, 0, 0, 0);

		TextView textView2 = new TextView(context);
		textView2.setTextSize(textSizeM[0]);
		textView2.setTextColor(0xffec6102);
		textView2.setText(memberName);

		TextView textView3 = new TextView(context);
		textView3.setTextSize(textSizeM[0]);
		textView3.setTextColor(Color.BLACK);
		textView3.setText("เข้าสู่ TYPlive Application");
		textView3.setPadding(20, 0, 0, 0);

		// Vertical centring aligns the operator image with the middle of the balloon panel.
		LinearLayout welcomePanel = new LinearLayout(context);
		welcomePanel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		welcomePanel.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		headtextPanel.setPadding(5, 0, 5, 0);
		imgMember.setPadding(0, 0, 5, 0);
		this.setPadding(5, 5, 5, 5);

		headtextPanel.addView(memberLabel);
		headtextPanel.addView(memberNameLabel);

		innerTextPanel.addView(textView1);
		innerTextPanel.addView(textView2);

		textPanel.addView(innerTextPanel);
		textPanel.addView(textView3);

		welcomePanel.addView(imgMember);
		welcomePanel.addView(textPanel);

		// The header row is added first, so it sits above the welcome row.
		this.addView(headtextPanel);
		this.addView(welcomePanel);
	}
}
