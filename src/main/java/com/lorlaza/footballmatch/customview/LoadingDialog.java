package com.lorlaza.footballmatch.customview;

import android.content.Context;

import com.tordarel.waterbottle.widget.ProgressWidget;

/**
 * The loading dialog every screen shows while a request runs: one ProgressWidget shared by all.
 */
public class LoadingDialog {

    private static final ProgressWidget widget = new ProgressWidget();

    public static void show(Context context, String msg) {
        widget.show(context, null, msg);
    }

    public static void dismiss() {
        widget.dismiss();
    }
}
