/*
 * Stores a chosen language code in the default shared preferences and pushes it into a context's
 * Resources configuration. setLocale both stores and applies the code, while applyLocale only
 * applies it. SolPanCalcActivity pairs applyLocale with getLanguage whenever an activity attaches,
 * so a stored choice wins over the device language.
 */
package com.solrivex.calculator.solarpanelscalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the chosen language code and applies it to a context's resources.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "selected_language";

    /**
     * The kept language code, or the device's language until one is chosen.
     */
    public static String getLanguage(Context context) {
        return preferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * apply() writes to disk later, but the in-memory preferences change at once, so a getLanguage
     * call right after this already returns the new code.
     */
    public static void setLocale(Context context, String language) {
        preferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        applyLocale(context, language);
    }

    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
