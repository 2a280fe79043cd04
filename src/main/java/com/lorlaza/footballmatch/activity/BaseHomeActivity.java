/*
 * Base class for the top-level home screens. It runs the same sequence of subclass hooks as
 * BaseActivity and loads the stored user profile into protected fields before initView. It differs
 * in three ways: an instance launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT closes itself before any
 * hook runs, userId is kept as an int, and the back key sends the whole task to the background
 * instead of finishing. It also logs analytics on resume and stop and hides the keyboard when a
 * tap lands outside the focused EditText.
 */
package com.lorlaza.footballmatch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseHomeActivity extends AppCompatActivity {
  protected int userId;
  protected String token;
  protected String sex;
  protected String userSign;
  protected String username, headerPic;

  protected abstract void initView();

  protected abstract void readIntent(Bundle var1);

  protected abstract void initData();

  protected abstract void initPresenter();

  protected abstract void initListener();

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // In this case the activity finishes at once. The return skips every hook, so no layout or
    // data is set up on that instance.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }

    readIntent(savedInstanceState);
    initUserInfo();
    initView();
    initData();
    initPresenter();
    initListener();
  }

  private void initUserInfo() {
    headerPic = (String) PreferenceUtils.getPreference(this, "headerPic", "");
    userSign = (String) PreferenceUtils.getPreference(this, "userSign", "这家伙超级烂什么都没有留下");
    username = (String) PreferenceUtils.getPreference(this, "username", "请起名字");
    sex = (String) PreferenceUtils.getPreference(this, "sex", "未知");
    token = (String) PreferenceUtils.getPreference(this, "token", "YOUR_DEFAULT_TOKEN");
    // The cast unboxes the stored value. A value stored under "Userid" that is not an Integer
    // would throw ClassCastException.
    userId = (int) PreferenceUtils.getPreference(this, "Userid", 0);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (this.getCurrentFocus() != null
          && this.getCurrentFocus().getWindowToken() != null) {
        View view = this.getCurrentFocus();
        // Same keyboard rule as BaseActivity: the keyboard is hidden only when the focused view is
        // an EditText and the tap falls outside its on-screen rectangle.
        if (isOutsideEditText(view, event)) {
          hideKeyboard(view.getWindowToken());
        }
      }
    }
    return super.dispatchTouchEvent(event);
  }

  private boolean isOutsideEditText(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {
      int[] location = new int[]{0, 0};
      v.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      if (event.getRawX() > left && event.getRawX() < right
          && event.getRawY() > top && event.getRawY() < bottom) {
        return false;
      }
      return true;
    }
    return false;
  }

  private void hideKeyboard(IBinder token) {
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public void goActivity(Context activity, Class<? extends Activity> targetClass) {
    Intent intent = new Intent(activity, targetClass);
    startActivity(intent);
  }

  protected void onDestroy() {
    super.onDestroy();
  }


  /**
   * One map is shared by both analytics events and cleared before each use, so each event carries
   * only "content".
   */
  private Map params = new HashMap();

  @Override
  protected void onResume() {
    super.onResume();
    params.clear();
    params.put("content", getClass().getSimpleName());
    Analytics.code("residenceTimeIn", params);
    Analytics.code(this.getClass().getSimpleName());
  }

  @Override
  protected void onStop() {
    super.onStop();
    params.clear();
    params.put("content", getClass().getSimpleName());
    Analytics.code("residenceTimeOut", params);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {  // 重写物理退回键
    if (keyCode == KeyEvent.KEYCODE_BACK) {  // 点击返回键
      // If the video player leaves full-screen playback in response, that uses up the back press.
      if (GSYVideoManager.backFromWindowFull(this)) {
        return true;
      }
      // Sends the task to the background without finishing, so the home screen stays alive for the
      // next launch.
      moveTaskToBack(true);
      return true;
    } else
      return super.onKeyDown(keyCode, event);
  }
}
