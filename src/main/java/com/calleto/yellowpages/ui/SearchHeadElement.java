/*
 * Builds a black header strip whose one text line, at most two lines tall, sums up a search by its
 * what term, its where term and the number of results found.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

public class SearchHeadElement extends LinearLayout {
	
	private TextView searchHeadResult;

	public SearchHeadElement(Context context, String textWhat, String textWhere, String found) {
		super(context);
		
		this.setBackgroundColor(Color.BLACK);

		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		// Insert a thousands separator into counts of four to six digits
		if (found.length() == 4) {
			String pre = found.substring(0, 1);
			String post = found.substring(1, 4);
			found = pre + "," + post;
		} 
		else if (found.length() == 5) {
			String pre = found.substring(0, 2);
			String post = found.substring(2, 5);
			found = pre + "," + post;
		}
		else if (found.length() == 6) {
			String pre = found.substring(0, 3);
			String post = found.substring(3, 6);
			found = pre + "," + post;
		}
		
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);

		searchHeadResult = new TextView(context);
		searchHeadResult.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		searchHeadResult.setMaxLines(2);
		searchHeadResult.setTextSize(textSizeM[0]);
		
		// The wording depends on which terms are non-null, and when both are null no text is set
		// and the strip stays empty.
		if (textWhat != null && textWhere != null) {
			searchHeadResult.setText(" ค้นหา  " + textWhat + "  ที่  " + textWhere + "  พบ  " + found + " รายการ");
		}
		else if (textWhat == null && textWhere != null) {
			searchHeadResult.setText(" ที่  " + textWhere + "  พบ  " + found + " รายการ");
		}
		else if (textWhat != null && textWhere == null) {
			searchHeadResult.setText(" ค้นหา  " + textWhat + "  พบ  " + found + " รายการ");
		}
		
		this.setPadding(5, 5, 5, 5);
		
		this.addView(searchHeadResult);
	}
}
