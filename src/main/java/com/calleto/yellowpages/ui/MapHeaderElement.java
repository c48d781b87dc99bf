/*
 * Yellow header bar with a centred Map/List toggle pair and a right-aligned Help button. A Map or
 * List tap flips which of the two buttons is enabled and reports the chosen view type to a
 * ReturnDataListener. A Help tap builds and shows a dialog listing three map icons with their
 * descriptions. Every click, Help included, is ignored until a listener is set.
 */
package com.calleto.yellowpages.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calleto.yellowpages.listener.ReturnDataListener;

import org.doubango.ngn.R;

public class MapHeaderElement extends LinearLayout implements View.OnClickListener {
    /**
     * View type codes, taken by the constructor and setType and sent as the listener payload.
     */
    public static final int LIST_TYPE = 1;
    public static final int MAP_TYPE = 2;
    private Button mList, mMap, mHelp;
    private ReturnDataListener listener;
    private Context context;

    /**
     * The type argument picks which button starts disabled. LIST_TYPE disables List and enables
     * Map; any other value, not only MAP_TYPE, disables Map.
     */
    public MapHeaderElement(Context context, int type) {
        super(context);

        this.context = context;
        this.setBackgroundColor(Color.YELLOW);

        // A RelativeLayout lets the toggle pair sit centred while Help is pinned to the right edge
        // of the same row.
        RelativeLayout helpPanel = new RelativeLayout(context);
        helpPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        LinearLayout listMapPanel = new LinearLayout(context);
        listMapPanel.setLayoutParams(lp1);

        mMap = new Button(context);
        mList = new Button(context);
        mHelp = new Button(context);

        mHelp.setLayoutParams(lp2);

        mMap.setText("Map");
        mList.setText("List");
        mHelp.setText("Help");

        mMap.setOnClickListener(this);
        mList.setOnClickListener(this);
        mHelp.setOnClickListener(this);

        if (type == LIST_TYPE) {
            mMap.setEnabled(true);
            mList.setEnabled(false);
        } else {
            mMap.setEnabled(false);
            mList.setEnabled(true);
        }

        this.setPadding(2, 2, 2, 2);

        listMapPanel.addView(mMap);
        listMapPanel.addView(mList);

        helpPanel.addView(listMapPanel);
        helpPanel.addView(mHelp);
        this.addView(helpPanel);
    }

    public void setReturnDataListener(final ReturnDataListener listener) {
        this.listener = listener;
    }

    /**
     * Enables exactly one of the two toggle buttons. LIST_TYPE enables List and disables Map; any
     * other value does the reverse.
     */
    public void setType(int type) {
        if (type == LIST_TYPE) {
            mMap.setEnabled(false);
            mList.setEnabled(true);
        } else {
            mMap.setEnabled(true);
            mList.setEnabled(false);
        }
    }

    public void onClick(View v) {
        if (listener != null) {
            if (v.equals(mMap)) {
                // Tapping Map calls setType(LIST_TYPE), which disables Map and enables List. It
                // then sends MAP_TYPE (2), boxed to an Integer, as the single payload element.
                setType(LIST_TYPE);
                listener.onReturnData(this, mMap, new Object[]{MAP_TYPE});
            } else if (v.equals(mList)) {
                // Mirror case: List becomes disabled, Map becomes enabled, and LIST_TYPE (1) is
                // sent.
                setType(MAP_TYPE);
                listener.onReturnData(this, mList, new Object[]{LIST_TYPE});
            } else if (v.equals(mHelp)) {
                // The dialog content is built anew on every Help tap. It is a vertical panel: a
                // centred, underlined title row followed by three centred icon rows.
                AlertDialog aDialog = new AlertDialog.Builder(context).create();

                LinearLayout helpPanel = new LinearLayout(context);
                helpPanel.setOrientation(LinearLayout.VERTICAL);

                LinearLayout helpPanel0 = new LinearLayout(context);
                helpPanel0.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                helpPanel0.setHorizontalGravity(Gravity.CENTER);
                helpPanel0.setPadding(0, 0, 0, 15);
                
                LinearLayout helpPanel1 = new LinearLayout(context);
                helpPanel1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                helpPanel1.setGravity(Gravity.CENTER);
                helpPanel1.setPadding(0, 5, 0, 5);

                LinearLayout helpPanel2 = new LinearLayout(context);
                helpPanel2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                helpPanel2.setGravity(Gravity.CENTER);
                helpPanel2.setPadding(0, 5, 0, 5);

                LinearLayout helpPanel3 = new LinearLayout(context);
                helpPanel3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                helpPanel3.setGravity(Gravity.CENTER);
                helpPanel3.setPadding(0, 5, 0, 5);

                TextView txt;

                txt = new TextView(context);
                SpannableString content = new SpannableString("คำอธิบาย icon");
                // The span runs from 0 to the length of the same literal, so the underline covers
                // the whole title.
                content.setSpan(new UnderlineSpan(), 0, "คำอธิบาย icon".length(), 0);
                txt.setText(content, TextView.BufferType.SPANNABLE);
                helpPanel0.addView(txt);

                // each legend row shows its icon first, then the description
                ImageView img;

                // Each image goes into its own row panel. The matching description TextView is
                // appended to that same panel further down, so the panel is what ties an icon to
                // its text.
                img = new ImageView(context);
                img.setImageResource(R.drawable.poi_icon_typ);
                img.setPadding(5, 0, 0, 0);
                helpPanel1.addView(img);

                img = new ImageView(context);
                img.setImageResource(R.drawable.poi_icon_yellow);
                img.setPadding(5, 0, 0, 0);
                helpPanel2.addView(img);

                img = new ImageView(context);
                img.setImageResource(R.drawable.poi_icon);
                img.setPadding(5, 0, 0, 0);
                helpPanel3.addView(img);

                // Descriptions are added in the same panel order as the icons: row 1 pairs with
                // poi_icon_typ, row 2 with poi_icon_yellow, row 3 with poi_icon.
                txt = new TextView(context);
                txt.setText("ข้อมูลครบถ้วน");
                txt.setPadding(10, 0, 5, 0);
                helpPanel1.addView(txt);

                txt = new TextView(context);
                txt.setText("มีตำแหน่งที่ตั้งพร้อมเบอร์โทรศัพท์");
                txt.setPadding(10, 0, 5, 0);
                helpPanel2.addView(txt);

                txt = new TextView(context);
                txt.setText("มีตำแหน่งที่ตั้ง");
                txt.setPadding(10, 0, 5, 0);
                helpPanel3.addView(txt);

                helpPanel.addView(helpPanel0);
                helpPanel.addView(helpPanel1);
                helpPanel.addView(helpPanel2);
                helpPanel.addView(helpPanel3);
                // No title or buttons are set, so the dialog body is only this panel.
                aDialog.setView(helpPanel);
                aDialog.show();
            }
        }
    }
}
