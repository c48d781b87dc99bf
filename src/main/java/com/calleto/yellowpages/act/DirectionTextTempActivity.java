/*
 * Shows each string in DataResources.directionText as its own DirectionContentElement, stacked in
 * a vertical panel inside a scroll view. After the view is set, the activity registers with the
 * shared DataConnector and requests one resource. The options menu holds a single item, id 0,
 * whose selection closes the screen.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.ui.DirectionContentElement;

public class DirectionTextTempActivity extends Activity{

	private ScrollView scV;
	private LinearLayout directionEPanel;
	
	private DataConnector dtConnect;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scV = new ScrollView(getBaseContext());
        scV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        scV.setBackgroundColor(Color.WHITE);
        
        directionEPanel = new LinearLayout(getBaseContext());
        directionEPanel.setOrientation(LinearLayout.VERTICAL);
        directionEPanel.setPadding(5, 5, 5, 5);
		// A null directionText throws NullPointerException here, and an empty array leaves the
		// panel blank.
		for(int i=0; i<DataResources.directionText.length; i++)
		{
			DirectionContentElement dcE = new DirectionContentElement(this);
			dcE.setDirectionText(DataResources.directionText[i]);
			directionEPanel.addView(dcE);
		}
		// A ScrollView accepts only one direct child, so the elements go into directionEPanel
		// first.
		scV.addView(directionEPanel);
		
		setContentView(scV);
		
		dtConnect = (DataConnector)getApplicationContext();
		
		dtConnect.setCurrentContextAct(this);
		dtConnect.connectTo("pr40014");
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing first keeps the single item from being added again each time the menu is
		// prepared.
		menu.clear();
    	
    	menu.add(0, 0, 0, "Map Direction").setIcon(android.R.drawable.ic_dialog_map);
    	
    	return super.onPrepareOptionsMenu(menu);
    }
    
	public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Matches the id 0 given to "Map Direction"; finishing returns to whichever activity
            // started this one.
            case 0:
            	this.finish();
        	break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    
}
