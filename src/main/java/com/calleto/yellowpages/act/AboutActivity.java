/*
 * Shows a full-screen, title-less panel whose only content is a background drawable. It then hands
 * the activity to the application-wide DataConnector and asks it to connect with a fixed
 * identifier.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.calleto.yellowpages.R;
import com.calleto.yellowpages.data.DataConnector;

public class AboutActivity extends Activity {
    private DataConnector dtConnect;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout allPanel = new LinearLayout(getBaseContext());
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        allPanel.setBackgroundResource(R.drawable.about2);
        setContentView(allPanel);
        
        // The application object is cast to DataConnector, so the app's Application class must be
        // that type. The activity is registered with it before connectTo runs.
        dtConnect = (DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        dtConnect.connectTo("pr40014");
    }
}
