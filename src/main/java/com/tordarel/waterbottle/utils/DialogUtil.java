/*
 * Builds dialogs ready to show. Five factory methods inflate a custom layout, put the given text
 * into it and wire each button to run the caller's callback and then dismiss. They all end with
 * the same window setup: the outside-touch cancel flag, a transparent background and a
 * wrap-content size. The other two build standard AlertDialogs. Nothing is shown here, so callers
 * must call show() on the returned Dialog; the nested listener interfaces carry button taps back
 * to the caller.
 */
package com.tordarel.waterbottle.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tordarel.waterbottle.R;

public class DialogUtil {  
    /**
     * Callback for the single button; it runs before the dialog is dismissed.
     */
    public static interface OneButtonListener {   
        public void onYes();  
    }  
    
    /**
     * 创建单个按钮弹框
     * @param content 弹框文字
     * @param btnContent 按钮文字
     * @param cancelable 点击弹框外部是否取消dialog
     * @param listener 按钮事件
     */
    public static Dialog createOneButtonDialog(Context ctx, String content, String btnContent, boolean cancelable, OneButtonListener listener) {
    	// Final so the button's click handler can dismiss this same dialog.
    	final Dialog mDialog = new Dialog(ctx);
    	// Inflated with a null parent, so the layout root's own size attributes are not applied;
    	// the window size is set at the end instead.
    	View  view = LayoutInflater.from(ctx).inflate(R.layout.common_dialog_one_btns, null);
    	// Copied into a final local so the anonymous click handler can capture it.
    	final OneButtonListener listener_ = listener;
    	TextView onlyBtn = (TextView) view.findViewById(R.id.single_btn);
    	TextView contentTxt = (TextView) view.findViewById(R.id.content_text);
    	contentTxt.setText(content);
    	onlyBtn.setText(btnContent);
    	onlyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A null listener is allowed: the button then only closes the dialog.
				if(listener_ != null){
					listener_.onYes();
				}
				// If the callback throws, this dismiss is skipped and the dialog stays open.
				mDialog.dismiss();
			}
		});
    	mDialog.setContentView(view);
    	// This flag governs only touches outside the window; setCancelable is not called, so the
    	// back key can still cancel the dialog.
    	mDialog.setCanceledOnTouchOutside(cancelable);
    	Window dialogWindow = mDialog.getWindow();
		// A transparent window background removes the default dialog frame, so only the inflated
		// layout's own background shows.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Applied after setContentView so the window wraps the inflated content.
		dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return mDialog;
    }
    
    /**
     * Builds a one-tap dialog from the remind layout: tapping the view with id tv forwards that
     * view to listener, shows a clipboard-copy toast and closes. The listener is called without a
     * null check, so it must not be null, and the toast appears after it returns whatever it did.
     */
    public static Dialog createClipDialog(final Context ctx, boolean cancelable, final android.view.View.OnClickListener listener) {
    	final Dialog mDialog = new Dialog(ctx);
    	View  view = LayoutInflater.from(ctx).inflate(R.layout.common_dialog_remind, null);
    	TextView onlyBtn = (TextView) view.findViewById(R.id.tv);
    	onlyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				listener.onClick(arg0);
				Toast.makeText(ctx, "成功复制内容到剪贴板", Toast.LENGTH_SHORT).show();
				mDialog.dismiss();
			}
		});
    	mDialog.setContentView(view);
    	mDialog.setCanceledOnTouchOutside(cancelable);
    	Window dialogWindow = mDialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return mDialog;
    }
    
    /**
     * Same flow as the one-button dialog plus a title; its single button reports onCancel rather
     * than onYes, and the button's label comes from the layout because no text is set on it.
     */
    public static Dialog createTitleContentDialog(Context ctx, String title, String content, boolean cancelable, TitleContentListener listener) {
    	final Dialog mDialog = new Dialog(ctx);
    	View  view = LayoutInflater.from(ctx).inflate(R.layout.common_dialog_title, null);
    	final TitleContentListener listener_ = listener;
    	// Looked up as a plain View since only its click is handled here.
    	View onlyBtn = view.findViewById(R.id.single_btn);
    	TextView contentTxt = (TextView) view.findViewById(R.id.content_text);
    	TextView titleTxt = (TextView) view.findViewById(R.id.title_text);
    	contentTxt.setText(content);
    	titleTxt.setText(title);
    	onlyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(listener_ != null){
					listener_.onCancel();
				}
				mDialog.dismiss();
			}
		});
    	mDialog.setContentView(view);
    	mDialog.setCanceledOnTouchOutside(cancelable);
    	Window dialogWindow = mDialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return mDialog;
    }
    
    /**
     * Builds a multi-choice AlertDialog: check gives the starting state of each entry in items,
     * multiListener hears each toggle, and onClickListener handles the fixed-label positive
     * button. There is no negative button.
     */
    public static Dialog createMutiDialog(Context context, String[] items, boolean[] check, 
    		String title,  DialogInterface.OnClickListener onClickListener, DialogInterface.OnMultiChoiceClickListener multiListener) { 
    	AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(context); 
    	alertbBuilder.setTitle(title); 
    	alertbBuilder.setMultiChoiceItems(items, check, multiListener);
    	alertbBuilder.setPositiveButton("确定", onClickListener); 
    	
    	return alertbBuilder.create(); 
    	
    }
    
    /**
     * Wraps the caller's EditText in an AlertDialog; the caller keeps the reference and reads the
     * typed text in onYes. listener is used without a null check, and both buttons close the
     * dialog as AlertDialog buttons do.
     */
    public static Dialog createTextDialog(Context context, String title , EditText editText,
    		String positive, String negative, final TwoButtonListener listener){
    	return new AlertDialog.Builder(context).setTitle(title).setView(editText)
    			.setPositiveButton(positive, new android.content.DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						listener.onYes();
						
					}
				})
				.setNegativeButton(negative, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						listener.onCancel();
					}
				}).create();
    }
    
    /**
     * The right_btn view reports onYes and the lef_btn view reports onCancel, each then closing
     * the dialog; with a null listener both are plain close buttons.
     */
    public static Dialog createTwoButtonDialog(Context ctx, String content, String leftBtnStr, String rightBtnStr, boolean cancelable, TwoButtonListener listener) {
    	final Dialog mDialog = new Dialog(ctx);
    	View  view = LayoutInflater.from(ctx).inflate(R.layout.common_dialog_two_btns, null);
    	final TwoButtonListener listener_ = listener;
    	TextView rightBtn = (TextView) view.findViewById(R.id.right_btn);
    	TextView leftBtn = (TextView) view.findViewById(R.id.lef_btn);
    	TextView contentTxt  = (TextView) view.findViewById(R.id.content_text);
    	contentTxt.setText(content);
    	rightBtn.setText(leftBtnStr);
    	leftBtn.setText(rightBtnStr);
    	rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(listener_ != null){
					listener_.onYes();
				}
				mDialog.dismiss();
			}
		});
    	leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(listener_ != null){
					listener_.onCancel();
				}
				mDialog.dismiss();
			}
		});
    	mDialog.setContentView(view);
    	mDialog.setCanceledOnTouchOutside(cancelable);
    	Window dialogWindow = mDialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return mDialog;
    }
    
    /**
     * lef_btn maps to onYes, right_btn to onCancel and middle_btn to onMiddle, each followed by
     * dismissal; listener is a final parameter, so the handlers capture it directly.
     */
    public static Dialog createThreeButtonDialog(Context ctx, String content, String leftBtnStr, String midBtnStr, String rightBtnStr, boolean cancelable, final ThreeButtonListener listener) {
    	final Dialog mDialog = new Dialog(ctx);
    	View  view = LayoutInflater.from(ctx).inflate(R.layout.common_dialog_three_btns, null);
    	final TextView leftBtn = (TextView) view.findViewById(R.id.lef_btn);
    	final TextView rightBtn = (TextView) view.findViewById(R.id.right_btn);
    	final TextView midBtn = (TextView) view.findViewById(R.id.middle_btn);
    	TextView contentTxt  = (TextView) view.findViewById(R.id.content_text);
    	contentTxt.setText(content);
    	leftBtn.setText(leftBtnStr);
    	rightBtn.setText(rightBtnStr);
    	midBtn.setText(midBtnStr);
    	leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(listener != null){
					listener.onYes();
				}
				mDialog.dismiss();
			}
		});
    	rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(listener != null){
					listener.onCancel();
				}
				mDialog.dismiss();
			}
		});
    	midBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(listener != null){
					listener.onMiddle();
				}
				mDialog.dismiss();
			}
		});
    	mDialog.setContentView(view);
    	mDialog.setCanceledOnTouchOutside(cancelable);
    	Window dialogWindow = mDialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return mDialog;
    }
    
    /**
     * Callbacks used by createTwoButtonDialog and createTextDialog.
     */
    public static interface TwoButtonListener{
    	public void onYes();
    	public void onCancel();
    }
    
    /**
     * Callbacks for createThreeButtonDialog, one per button.
     */
    public static interface ThreeButtonListener{
    	public void onYes();
    	public void onCancel();
    	public void onMiddle();
    }
    
    /**
     * Callback for the only button of createTitleContentDialog.
     */
    public static interface TitleContentListener{
    	public void onCancel();
    }
}
