/*
 * Lays out one horizontal row with a name and a price in black text, both at the medium font size
 * from DataResources. The size depends on the display of the Activity passed as context. The name
 * stretches to fill the row, and the price keeps its natural width at the right end.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

public class OilElement extends LinearLayout{
	private TextView mOil;
	private TextView mPrice;

    public OilElement(Context context, String oilText, String price ) {
        super(context);
        
		Display dm = ((Activity)context).getWindowManager().getDefaultDisplay();
		int RET_WIDTH = dm.getWidth();
		int RET_HEIGHT = dm.getHeight();

		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, RET_WIDTH, RET_HEIGHT);
		
        mOil = new TextView(context);
        mOil.setTextColor(Color.BLACK);
        mOil.setTextSize(textSizeM[0]);
        // Weight 1 lets the name absorb the spare width, which pushes the price to the right edge.
        mOil.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
        mOil.setText(oilText);
        mPrice = new TextView(context);
        mPrice.setTextSize(textSizeM[0]);

        mPrice.setTextColor(Color.BLACK);
        mPrice.setText(price);
        
        mOil.setPadding(0, 0, 5, 0);
        mPrice.setPadding(0, 0, 5, 0);
        this.setPadding(5, 5, 5, 5);
        
        this.addView(mOil);
        this.addView(mPrice);
    }
    
}
