/*
 * Builds a two-button prompt dialog from a layout resource and wires both buttons to an optional
 * caller listener. The dialog is returned without being shown, so callers must call show()
 * themselves. Each button click runs its listener callback first and then dismisses the dialog.
 * The window background is cleared and the dialog is sized to wrap its content.
 */
package com.tordarel.waterbottle.device;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tordarel.waterbottle.Resources;

/**
 * 
 * 弹框提示功能封装
 *
 */
public class DialogUtils {
	
	/**
	 * 显示两个选择按钮的提示弹框
	 */
	public static Dialog showTwoButtonDialog(Context context, String message, String cancelBtn, String doBtn,
			boolean canceledOnTouch, final DialogClickListener listener) {
		final Dialog dialog = new Dialog(context);
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		View layout = layoutInflater.inflate(Resources.Layout.common_dialog_two_btns, null);
		final TextView rightbtn = layout.findViewById(Resources.Id.right_btn);
		final TextView leftbtn = layout.findViewById(Resources.Id.lef_btn);
		final TextView contentText = layout.findViewById(Resources.Id.content_text);
		contentText.setText(message);
		// The cancel text goes on the right button and the action text on the left, so
		// onRightClick fires for the cancel label.
		rightbtn.setText(cancelBtn);
		leftbtn.setText(doBtn);
		rightbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRightClick();
				}
				dialog.dismiss();
			}
		});
		leftbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onLeftClick();
				}
				dialog.dismiss();
			}
		});
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(canceledOnTouch);
		Window dialogWin = dialog.getWindow();
		// A colour of 0 is fully transparent and replaces the default window background.
		dialogWin.setBackgroundDrawable(new ColorDrawable(0));
		dialogWin.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		return dialog;
	}
	
	/**
	 * Callbacks run before dismiss; the listener may be null, in which case clicks only dismiss.
	 */
	public interface DialogClickListener{
		void onRightClick();
		void onLeftClick();
	}
}
