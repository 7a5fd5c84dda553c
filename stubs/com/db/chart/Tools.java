package com.db.chart;

import android.content.res.Resources;

/**
 * Replacement for the chart library's tools (the build these views call is not served).
 */
public final class Tools {
    private Tools() {
    }

    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
