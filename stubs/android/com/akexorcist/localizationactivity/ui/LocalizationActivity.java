// Stands in for com.akexorcist.localizationactivity.ui.LocalizationActivity (akexorcist Localization,
// not served): an AppCompatActivity that shows its resources in the app's chosen language.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

public class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new LocalizationApplicationDelegate().attachBaseContext(newBase));
    }

    /**
     * Stores the language; a changed one recreates the screen in it. The recreation waits for the
     * caller's current step, and a screen that is finishing by then is left alone.
     */
    public void setLanguage(String language) {
        if (language.equals(LocalizationApplicationDelegate.getLanguage(this))) return;
        LocalizationApplicationDelegate.setLanguage(this, language);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing() && !isDestroyed()) recreate();
        });
    }
}
