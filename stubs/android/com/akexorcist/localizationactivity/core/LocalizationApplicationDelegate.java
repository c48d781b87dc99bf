// Stands in for com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate (akexorcist
// Localization, not served): keeps the app's language and hands out contexts configured for it.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class LocalizationApplicationDelegate {
    private static final String PREFS = "localization";
    private static final String KEY = "language";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY, null);
    }

    /** Also the process's default locale, as the library sets it. */
    public static void setLanguage(Context context, String language) {
        prefs(context).edit().putString(KEY, language).apply();
        Locale.setDefault(new Locale(language));
    }

    /** Used only while no language has been chosen yet. */
    public void setDefaultLanguage(Context context, String language) {
        if (getLanguage(context) == null) setLanguage(context, language);
    }

    /** A context whose configuration carries the stored language, which becomes the default locale. */
    public Context attachBaseContext(Context context) {
        String language = getLanguage(context);
        if (language == null) return context;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }
}
