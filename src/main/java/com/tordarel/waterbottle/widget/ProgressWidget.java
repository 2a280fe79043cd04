/*
 * Holds at most one ProgressDialog: show builds one only when none is held, and dismiss closes it
 * and clears the reference for the next show.
 */
package com.tordarel.waterbottle.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressWidget {

	ProgressDialog dialog;

	public void show(Context context, String title, String msg) {
		if(dialog==null)
		dialog = ProgressDialog.show(context, title, msg);
	}

	/**
	 * 取消进度条
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
