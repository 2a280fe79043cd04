/*
 * Base class for the app's activities. onCreate runs the subclass hooks in a fixed order:
 * readIntent, then initapp (which loads the stored user profile into public fields), then
 * initView, initData, initPresenter and initListener. Because of that order, every hook after
 * readIntent can already read userId, token and the other profile fields. The class also logs
 * entry and exit analytics for each screen and hides the soft keyboard when a tap lands outside
 * the focused EditText. It also provides small helpers for timestamps, login status, navigation
 * and text request bodies.
 */
package com.lorlaza.footballmatch.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseActivity extends AppCompatActivity {
  private final long timeoutSeconds = 2l;
  public String userId;
  public String token;
  public String level;
  private SharedPreferences sharedPreferences;
  public ProgressDialog pd;
  private boolean loadingFlag = true;
  public Function<Observable, ObservableSource> composeFunction;
  public String sex, userSign, username, headerPic;


  protected abstract void initView();

  protected abstract void readIntent(Bundle var1);

  protected abstract void initData();

  protected abstract void initPresenter();

  protected abstract void initListener();

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // readIntent receives the saved-state bundle, not the intent, so subclasses read getIntent()
    // themselves. It runs before initapp, so the profile fields are not loaded yet at this point.
    this.readIntent(savedInstanceState);
    this.initapp();
    this.initView();
    this.initData();
    this.initPresenter();
    this.initListener();
  }

  /**
   * Can be called again later to refresh the fields from preferences. When a key is missing, the
   * default given here is used instead.
   */
  public void initapp() {
    headerPic = (String) PreferenceUtils.getPreference(this, "headerPic", "");
    userSign = (String) PreferenceUtils.getPreference(this, "userSign", "这家伙超级烂什么都没有留下");
    username = (String) PreferenceUtils.getPreference(this, "username", "请起名字");
    sex = (String) PreferenceUtils.getPreference(this, "sex", "未知");
    token = (String) PreferenceUtils.getPreference(this, "token", "YOUR_DEFAULT_TOKEN");
    // Concatenation turns the stored number into text: a stored 42 becomes "42", and a missing key
    // becomes "0".
    userId = "" + PreferenceUtils.getPreference(this, "Userid", 0);
    level = "" + PreferenceUtils.getPreference(this, "level", 0);
  }

  /**
   * Returns whole seconds as a string, with the remainder dropped. For example, 12345678 ms gives
   * "12345".
   */
  public String getTime() {
    String temp = String.valueOf((System.currentTimeMillis() / (1000)));
    return temp;
  }

  /**
   * One map is reused for both analytics calls. It is cleared each time, so only the "content" key
   * is ever sent.
   */
  private Map params = new HashMap();

  @Override
  protected void onResume() {
    super.onResume();
    params.clear();
    params.put("content", getClass().getSimpleName());
    // Paired with the "residenceTimeOut" event in onStop. Both are tagged with the runtime
    // subclass name, such as "BindPhoneActivity".
    Analytics.code("residenceTimeIn", params);
    Analytics.code(this.getClass().getSimpleName());
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Dismisses a progress dialog still shown when the screen stops, so it is not left on screen.
    if (pd != null) {
      if (pd.isShowing()) {
        pd.dismiss();
      }
    }

    params.clear();
    params.put("content", getClass().getSimpleName());
    Analytics.code("residenceTimeOut", params);
  }

  public void setLoadingFlag(boolean flag) {
    loadingFlag = flag;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Only finger-down is checked. The event is always passed on to super, so the tap still
    // reaches its target view.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (this.getCurrentFocus() != null
          && this.getCurrentFocus().getWindowToken() != null) {
        View view = this.getCurrentFocus();
        if (isOutsideEditText(view, event)) {
          hideKeyboard(view.getWindowToken());
        }
      }
    }
    return super.dispatchTouchEvent(event);
  }

  /**
   * Returns true only when the focused view is an EditText and the raw screen point is not
   * strictly inside its bounds. For an EditText at (100,200) sized 300x50, a tap at (50,220) gives
   * true, and a tap at (150,220) gives false. A point exactly on an edge counts as outside.
   */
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

  /**
   * A null token does nothing. HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it
   * explicitly.
   */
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

  /**
   * Uses the window's decor view token, so it does not depend on which view has focus.
   */
  public void HideKeyBord() {
    InputMethodManager imm = (InputMethodManager) getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
  }

  /**
   * Reads the "STATUS" flag from the private "Userinfo" preferences file and returns false when
   * the flag is absent.
   */
  public boolean getLoginStatus() {
    sharedPreferences = getSharedPreferences("Userinfo", MODE_PRIVATE);
    boolean statue = sharedPreferences.getBoolean("STATUS", false);
    if (statue) {
      return true;
    } else {
      return false;
    }
  }

  protected void onDestroy() {
    super.onDestroy();
  }


  /**
   * Wraps a plain string as a text/plain body, for example for a multipart form field.
   */
  public RequestBody convertToRequestBody(String param) {

    return RequestBody.create(MediaType.parse("text/plain"), param);

  }
}
