// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /** dp to pixels with the display density of the device. */
    public static float convertDpToPixel(float dp) {
        // Here the system display density is always used and no Utils.init call is needed, whereas
        // MPAndroidChart returns dp unconverted until Utils.init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
