package com.lorlaza.footballmatch.utils;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Bottom tab bar set-up.
 */
public class BottomNavUtils {

    private BottomNavUtils() {
    }

    /**
     * Turns off shift mode: every tab always shows its label, and the items keep their places
     * when one is selected.
     */
    public static void configure(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
