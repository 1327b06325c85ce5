/*
 * Loads two typefaces from the app's assets once and applies them to text views by code. The
 * single instance is kept for the life of the process.
 */
package com.sylelix.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies the app's fonts by code: 101 emphasis, 102 headings and list rows, 103 body text,
 * 104 numbers, 105 small or light text.
 */
public class FontUtils {

    private static FontUtils instance;
    private final Typeface medium;
    private final Typeface light;

    private FontUtils(Context context) {
        medium = Typeface.createFromAsset(context.getAssets(), "GothamHTF-Medium.otf");
        light = Typeface.createFromAsset(context.getAssets(), "GothamHTF-Light.otf");
    }

    public static synchronized FontUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the cached instance never holds on to an
            // Activity.
            instance = new FontUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void setFont(TextView view, int code) {
        if (view == null) {
            return;
        }
        // Codes 101 and 104 add bold to medium and light. Codes 102 and 103 use plain medium.
        // Every other code, 105 included, falls back to plain light.
        switch (code) {
            case 101:
                view.setTypeface(medium, Typeface.BOLD);
                break;
            case 104:
                view.setTypeface(light, Typeface.BOLD);
                break;
            case 102:
            case 103:
                view.setTypeface(medium);
                break;
            default:
                view.setTypeface(light);
                break;
        }
    }
}
