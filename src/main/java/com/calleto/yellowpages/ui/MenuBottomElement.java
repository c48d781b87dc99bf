/*
 * Bottom navigation bar with five focusable image buttons (highlight, search, map, content,
 * member), each centred in an equal-width cell. The page passed to the constructor decides,
 * through setOnMenuPage, which button shows its current-page image. Tapping any other button
 * reports that button's page id to a ReturnDataListener, which performs the switch. Tapping the
 * current page's button sends nothing.
 */
package com.calleto.yellowpages.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

import org.doubango.ngn.R;

public class MenuBottomElement extends LinearLayout implements View.OnClickListener {
    private ImageView mHightLight, mSearch, mMap, mContent, mMember;
    /**
     * Set only in the constructor; setOnMenuPage changes images but not this value, so onClick
     * keeps comparing against the original page.
     */
    private int onPage;
    private ReturnDataListener listener;

    public MenuBottomElement(Context context, int onPage) {
        super(context);
        this.onPage = onPage;
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundResource(R.drawable.menu);

        LinearLayout hightLightPanel = new LinearLayout(context);
        // Every cell has weight 1.0, so the five cells split the bar width evenly.
        hightLightPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1.0f));
        hightLightPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        
        LinearLayout searchPanel = new LinearLayout(context);
        searchPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1.0f));
        searchPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout mapPanel = new LinearLayout(context);
        mapPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,1.0f));
        mapPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        
        LinearLayout contentPanel = new LinearLayout(context);
        contentPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1.0f));
        contentPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        
        LinearLayout memberPanel = new LinearLayout(context);
        memberPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1.0f));
        memberPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        mHightLight = new ImageView(context);
        mSearch = new ImageView(context);
        mContent = new ImageView(context);
        mMap = new ImageView(context);
        mMember = new ImageView(context);
        
        // Focusable lets the icons receive focus during key or trackball navigation.
        mHightLight.setFocusable(true);
        mSearch.setFocusable(true);
        mContent.setFocusable(true);
        mMap.setFocusable(true);
        mMember.setFocusable(true);
        
        // Must run after all five ImageViews exist, because it sets an image on each of them.
        setOnMenuPage(this.onPage);
       
        mHightLight.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mContent.setOnClickListener(this);
        mMap.setOnClickListener(this);
        mMember.setOnClickListener(this);

        hightLightPanel.addView(mHightLight);
        searchPanel.addView(mSearch);
        mapPanel.addView(mMap);
        contentPanel.addView(mContent);
        memberPanel.addView(mMember);
        
        this.setPadding(0, 5, 0, 0);

        this.addView(hightLightPanel);
        this.addView(searchPanel);
        this.addView(mapPanel);
        this.addView(contentPanel);
        this.addView(memberPanel);
    }

    public void setReturnDataListener(final ReturnDataListener listener) {
        this.listener = listener;
    }

    // page ids: 1001 highlight, 1002 search, 1003 map, 1004 content, 1005 member
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            if (v.equals(mHightLight)) {
                // Example: when built with ON_PAGE_SEARCH, a highlight tap sends
                // ON_PAGE_HIGHTLIGHT, while a search tap sends nothing.
                if(onPage!=DataResources.ON_PAGE_HIGHTLIGHT)
                    listener.onReturnData(this, v, new Object[]{DataResources.ON_PAGE_HIGHTLIGHT});
            } else if (v.equals(mSearch)) {
                if(onPage!=DataResources.ON_PAGE_SEARCH)
                    listener.onReturnData(this, v, new Object[]{DataResources.ON_PAGE_SEARCH});
            } else if (v.equals(mMap)) {
                if(onPage!=DataResources.ON_PAGE_MAP)
                    listener.onReturnData(this, v, new Object[]{DataResources.ON_PAGE_MAP});
            } else if (v.equals(mContent)) {
                if(onPage!=DataResources.ON_PAGE_CONTENT)
                    listener.onReturnData(this, v, new Object[]{DataResources.ON_PAGE_CONTENT});
            } else if (v.equals(mMember)) {
                if(onPage!=DataResources.ON_PAGE_MEMBER)
                    listener.onReturnData(this, v, new Object[]{DataResources.ON_PAGE_MEMBER});
            }
        }
    }
    
    /**
     * Each button gets its _cur resource when its page id equals the argument, and its plain
     * resource otherwise. An argument matching none of the five ids leaves every button plain.
     */
    public void setOnMenuPage(int onPage){
        if(onPage==DataResources.ON_PAGE_HIGHTLIGHT){
            mHightLight.setImageResource(R.layout.menu_button1_cur);
        }else{
            mHightLight.setImageResource(R.layout.menu_button1);
        }
        if(onPage==DataResources.ON_PAGE_SEARCH){
            mSearch.setImageResource(R.layout.menu_button2_cur);
        }else{
            mSearch.setImageResource(R.layout.menu_button2);
        }
        if(onPage==DataResources.ON_PAGE_MAP){
            mMap.setImageResource(R.layout.menu_button3_cur);
        }else{
            mMap.setImageResource(R.layout.menu_button3);
        }
        if(onPage==DataResources.ON_PAGE_CONTENT){
            mContent.setImageResource(R.layout.menu_button4_cur);
        }else{
            mContent.setImageResource(R.layout.menu_button4);
        }
        if(onPage==DataResources.ON_PAGE_MEMBER){
            mMember.setImageResource(R.layout.menu_button5_cur);
        }else{
            mMember.setImageResource(R.layout.menu_button5);
        }
    }
}
