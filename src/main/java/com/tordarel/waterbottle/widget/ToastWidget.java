/*
 * Shows a custom view as a toast-type window through WindowManager: it fades in, waits, fades out
 * and is removed. The constructor builds the window parameters once, setGravity changes them in
 * place, and each show re-adds the view with the current values. show and hide share the view's
 * alpha, two animators and a pending hide runnable. show cancels all of these first, so a repeated
 * call restarts the cycle instead of stacking.
 */
package com.tordarel.waterbottle.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

public class ToastWidget {

	/**
	 * Fallback wait in ms, used when mDuration is not greater than the fade time; mDuration starts
	 * at 0, so this is the wait until setDuration is called.
	 */
	private static final int DEFAULT_DURATION = 3500;
	/**
	 * Length in ms of each fade, also subtracted from mDuration to get the wait.
	 */
	private static final int DEFAULT_ANIMATION_DURATION = 300;

	private View mView;
	private WindowManager mWM;
	private Context mContext;

	private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();

	private int mGravity = Gravity.CENTER;
	private int layoutDirection = View.LAYOUT_DIRECTION_LTR;
	private long mDuration;
	private Drawable mBackGround;
	private ObjectAnimator mShowAnimator;
	private ObjectAnimator mHideAnimator;
	private Runnable mHideRunnable;
	/**
	 * Window offsets, copied into mParams at construction (both 0 then) and by the three-argument
	 * setGravity.
	 */
	int mX;
	int mY;

	public ToastWidget(Context cts, View view) {
		mContext = cts;
		mView = view;
		initWParams();
	}
	
	private void initWParams() {

		mWM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Configuration config = mView.getContext().getResources().getConfiguration();
		// getLayoutDirection exists only from API 17; older devices keep LTR.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			layoutDirection = config.getLayoutDirection();
		}
		// Turns relative START/END gravity into LEFT/RIGHT for the current direction; the default
		// CENTER comes out unchanged.
		int absGravity = Gravity.getAbsoluteGravity(mGravity, layoutDirection);

		// params
		mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.format = PixelFormat.TRANSLUCENT;
		mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		mParams.setTitle("Toast");
		// Not focusable and not touchable, so input keeps going to the window underneath.
		mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		mParams.gravity = absGravity;
		mParams.x = mX;
		mParams.y = mY;

		// A fill gravity needs a weight of 1 so the window stretches across that axis.
		if ((absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
			mParams.horizontalWeight = 1.0f;
		}
		if ((absGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
			mParams.verticalWeight = 1.0f;
		}
		mParams.packageName = mView.getContext().getPackageName();

	}

	/**
	 * Show the view for the specified duration.
	 */
	public void show() {

		if (mView == null)
			return;

		// The default frame drawable is loaded only when setBackGroundDrawable has set none.
		if (mBackGround == null)
			mBackGround = mContext.getResources().getDrawable(android.R.drawable.toast_frame);
		mView.setBackground(mBackGround);
		// Drops the pending hide and any running fades from an earlier show, so they cannot fade
		// out or remove the view partway through this cycle.
		mView.removeCallbacks(mHideRunnable);
		cancelAnimator(mShowAnimator);
		cancelAnimator(mHideAnimator);
		// first hide
		mView.setAlpha(0);
		// Removing first lets show run while the view is already attached, because adding a view
		// that already has a parent throws.
		if (mView.getParent() != null)
			mWM.removeView(mView);

		mWM.addView(mView, mParams);
		
		// show
		ObjectAnimator animator = mShowAnimator = ObjectAnimator.ofFloat(mView, "alpha", 0f, 1f);
		animator.setDuration(DEFAULT_ANIMATION_DURATION);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();

		// Added after start; the fade runs over later frames, so the end event still reaches this
		// listener.
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mHideRunnable = new Runnable() {
					@Override
					public void run() {
						hide();
					}
				};
				// The wait makes fade-in plus wait equal mDuration: for example, 2000 gives 1700
				// ms. Any duration of 300 or less falls back to 3500 ms.
				mView.postDelayed(mHideRunnable, mDuration - DEFAULT_ANIMATION_DURATION > 0 ? mDuration - DEFAULT_ANIMATION_DURATION
						: DEFAULT_DURATION);
			}
		});
	}

	public void hide() {
		if (mView == null)
			return;
		// Starts the fade from full opacity whatever the current alpha is.
		mView.setAlpha(1);
		ObjectAnimator animator = mHideAnimator = ObjectAnimator.ofFloat(mView, "alpha", 1f, 0f);
		animator.setDuration(DEFAULT_ANIMATION_DURATION);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// hide can run more than once, for example when called directly and again by the
				// scheduled runnable, so a view that is already detached is skipped.
				if(mView.getParent()!=null)
				mWM.removeView(mView);
			}
		});

	}

	/**
	 * Only mParams changes; a view that is already showing keeps its place until the next show
	 * re-adds it.
	 */
	public void setGravity(int gravity) {
		mGravity = gravity;
		mParams.gravity = Gravity.getAbsoluteGravity(mGravity,
				layoutDirection);
	}
	public void setGravity(int gravity, int x, int y) {
		mGravity = gravity;
		mX = x;
		mY = y;
		mParams.gravity = Gravity.getAbsoluteGravity(mGravity,
				layoutDirection);
		mParams.x = mX;
		mParams.y = mY;
	}

	/**
	 * Total visible time in ms, including the fade-in; show uses it to compute the wait.
	 */
	public void setDuration(int duration) {
		mDuration = duration;
	}

	/**
	 * Listeners are removed before cancel because cancel fires onAnimationEnd, which would
	 * otherwise schedule a hide or remove the view.
	 */
	private static void cancelAnimator(Animator animator) {
		if (animator != null) {
			animator.removeAllListeners();
			animator.cancel();
		}
	}
	
	
	/**
	 * A value of 0 is ignored and the current or default drawable is kept; a new drawable takes
	 * effect on the next show.
	 */
	public void setBackGroundDrawable(int backGround) {
		if (backGround != 0)
			mBackGround = mContext.getResources().getDrawable(backGround);
	}
}
