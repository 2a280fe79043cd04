/*
 * Binds the sign-up and reset screen's phone, code, password, repeat-password, button, checkbox
 * and agreement views into a LoginZhucheActivity, and later releases them. The constructor fills
 * each field from the source view, and unbind nulls them again; the binder keeps its target until
 * unbind.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.ClearEditText;

public class LoginZhucheActivity_ViewBinding implements Unbinder {
  private LoginZhucheActivity target;

  /**
   * Every view is required: ButterKnife's Utils throws when an id is missing or has the wrong
   * class, and the quoted field text names the field in that error.
   */
  @UiThread
  public LoginZhucheActivity_ViewBinding(LoginZhucheActivity target, View source) {
    this.target = target;

    target.thirdPhone = Utils.findRequiredViewAsType(source, R.id.third_phone, "field 'thirdPhone'", ClearEditText.class);
    target.thirdCode = Utils.findRequiredViewAsType(source, R.id.third_code, "field 'thirdCode'", ClearEditText.class);
    target.thirdTime = Utils.findRequiredViewAsType(source, R.id.third_time, "field 'thirdTime'", Button.class);
    target.thirdPassword = Utils.findRequiredViewAsType(source, R.id.third_password, "field 'thirdPassword'", ClearEditText.class);
    target.thirdPasswordtwo = Utils.findRequiredViewAsType(source, R.id.third_passwordtwo, "field 'thirdPasswordtwo'", ClearEditText.class);
    target.thirdNext = Utils.findRequiredViewAsType(source, R.id.third_next, "field 'thirdNext'", Button.class);
    target.zhucheCb = Utils.findRequiredViewAsType(source, R.id.zhuche_cb, "field 'zhucheCb'", CheckBox.class);
    target.zhucheText = Utils.findRequiredViewAsType(source, R.id.zhuche_text, "field 'zhucheText'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second unbind throws
   * IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginZhucheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released once the activity no longer uses them.
    target.thirdPhone = null;
    target.thirdCode = null;
    target.thirdTime = null;
    target.thirdPassword = null;
    target.thirdPasswordtwo = null;
    target.thirdNext = null;
    target.zhucheCb = null;
    target.zhucheText = null;
  }
}
