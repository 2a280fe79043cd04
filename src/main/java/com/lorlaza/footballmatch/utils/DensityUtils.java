package com.lorlaza.footballmatch.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the display density of the given context.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel, e.g. 300 dp at density 3.0 gives 900 px.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
