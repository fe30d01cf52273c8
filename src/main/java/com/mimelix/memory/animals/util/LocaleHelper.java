/*
 * Stores the chosen language code under one key in a private preferences file of its own.
 * setLocale saves the code and returns a new context that uses it, leaving the given context
 * unchanged, so callers must use the returned one. getLanguage falls back to the device's default
 * language.
 */
package com.mimelix.memory.animals.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the chosen language in its own preferences and gives contexts whose resources use it.
 */
public class LocaleHelper {
    private static final String PREFS_NAME = "LocaleHelper";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context setLocale(Context context, String language) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(SELECTED_LANGUAGE, language).apply();

        // Copying the current configuration keeps every setting except the locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }

    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }
}
