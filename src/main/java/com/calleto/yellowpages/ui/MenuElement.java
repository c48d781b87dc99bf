/*
 * Single menu row: a 25×25 icon next to a bold black label. It also carries a type string, a link
 * and a head flag, which callers read back through getters. Both constructors build the view
 * through initElement, and the icon stays blank until setIcon supplies a bitmap.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

public class MenuElement extends LinearLayout {
    private ImageView mIcon;
    private TextView mMenuText;
    private boolean isHead = false;
    private Bitmap icon;
    private String stype;
    private String link;

    public MenuElement(Context context, String menuText, String stype, final String link) {
        super(context);
        initElement(context, menuText, stype, link);
    }

    /**
     * Sets the head flag before building the row; apart from that flag, it builds the same view as
     * the other constructor.
     */
    public MenuElement(Context context, String menuText, boolean head) {
        super(context);
        this.isHead = head;
        initElement(context, menuText, stype, link);
    }

    private void initElement(Context context, String menuText, String stype, final String link) {
        this.link = link;
        this.stype = stype;
        this.setVerticalGravity(Gravity.CENTER_VERTICAL);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, screenWidth, screenHeight);

        mIcon = new ImageView(context);
        // The icon is fixed at 25×25 pixels whatever the bitmap's own dimensions.
        mIcon.setLayoutParams(new LinearLayout.LayoutParams(25, 25));

        mMenuText = new TextView(context);
        mMenuText.setTextColor(Color.BLACK);
        mMenuText.setTextSize(textSizeM[0]);
        mMenuText.setTypeface(Typeface.DEFAULT_BOLD);
        mMenuText.setText(menuText);
        mMenuText.setPadding(5, 0, 0, 0);

        this.setPadding(5, 5, 5, 5);

        this.addView(mIcon);
        this.addView(mMenuText);
    }

    public boolean isHead() {
        return this.isHead;
    }

    public Bitmap getIcon() {
        return icon;
    }

    /**
     * Keeps the bitmap for getIcon and shows it in the icon view.
     */
    public void setIcon(Bitmap icon) {
        this.icon = icon;
        mIcon.setImageBitmap(icon);
    }

    /**
     * Reads the label back from the TextView instead of from a stored copy.
     */
    public String getMenuText() {
        return mMenuText.getText().toString();
    }

    public String getSType() {
        return stype;
    }

    public String getLink() {
        return link;
    }
}
