/*
 * Full-screen image viewer. It requests the image URL passed in the extras and shows a centered
 * "Loading..." text with the hint text below it. setImgBig replaces the loading text with the
 * received bitmap. Pressing back aborts all connections and then lets the default back handling
 * run.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;

public class ImageViewerActivity extends Activity{
	
	private ImageView previewImgBig;
	private LinearLayout loadingPanel,innerAllPanel;
	private DataConnector dtConnect;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//hide title
        Display display= getWindowManager().getDefaultDisplay();
        // The screen size is used only to pick the hint's font size through DataResources.getInt.
        int width = display.getWidth();  // deprecated
        int height = display.getHeight();  // deprecated
        
        String imgUrlBig=this.getIntent().getExtras().getString("extrapreviewimgbig");
        String hint=this.getIntent().getExtras().getString("extrahinttext");
        dtConnect= (DataConnector) getApplicationContext();
		dtConnect.setCurrentContextAct(this);
		// The single URL is wrapped in a one-element array for the image request.
		dtConnect.connectToImgUrl("imub1001", new String[]{imgUrlBig});
		dtConnect.connectTo("pr40014");
		// Created now but not attached until setImgBig puts it in place of the loading panel.
		previewImgBig= new ImageView(getBaseContext());
		
		loadingPanel= new LinearLayout(getBaseContext());
		loadingPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,1.0f));
		loadingPanel.setGravity(Gravity.CENTER);
	    TextView loadingText= new TextView(getBaseContext());
	    loadingText.setText("Loading...");
	    loadingPanel.addView(loadingText);

	    LinearLayout informationPanel = new LinearLayout(getBaseContext());
        informationPanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
        informationPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        
        TextView information= new TextView(getBaseContext());
        // getInt returns an array; its first element is the text size.
        information.setTextSize(DataResources.getInt(DataResources.FONT_MEDIUM_SIZE,width,height)[0]);
        information.setTextColor(Color.BLACK);
        information.setText(hint);
        information.setPadding(5, 0, 5, 5);
        
	    innerAllPanel=new LinearLayout(getBaseContext());
		// Weight 1.0 lets the image area fill the height left above the hint panel.
		innerAllPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1.0f));
		innerAllPanel.setGravity(Gravity.CENTER);
		innerAllPanel.setPadding(5, 5, 5, 10);
		innerAllPanel.addView(loadingPanel);
		informationPanel.addView(information);
		
        LinearLayout allPanel= new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.addView(innerAllPanel);
        allPanel.addView(informationPanel);
		setContentView(allPanel);

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is not consumed: after aborting connections, super.onKeyDown performs the normal
		// back action.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) 
		{	
			dtConnect.abortAllHttpConnection();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * removeAllViews drops the loading panel, or an earlier copy of the same image view, before
	 * adding previewImgBig, so calling this again just replaces the bitmap.
	 */
	public void setImgBig(Bitmap img){
		previewImgBig.setImageBitmap(img);
		innerAllPanel.removeAllViews();
		innerAllPanel.addView(previewImgBig);
	}
}
