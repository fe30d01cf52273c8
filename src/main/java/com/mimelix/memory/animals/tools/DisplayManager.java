/*
 * Returns the display width or height in pixels, read from the display metrics of the given
 * context's resources.
 */
package com.mimelix.memory.animals.tools;

import android.content.Context;

public class DisplayManager {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
