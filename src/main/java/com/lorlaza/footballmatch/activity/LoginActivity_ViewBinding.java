/*
 * Binds the login screen's views into the fields of a LoginActivity and later releases them. The
 * constructor looks up each required view by id in the source view and stores it in the matching
 * field of the target activity. unbind reverses this by nulling every field it set. The binder
 * keeps the target until unbind, and the two calls must happen in that order.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.ClearEditText;

/**
 * Holds the activity whose fields were filled until unbind clears it, so the same binder cannot
 * clear twice.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The lookup runs on the UI thread. Every lookup is required: ButterKnife's Utils throws if an
   * id is absent from the source view or has the wrong class, and the quoted field text names the
   * field in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ClearEditText.class);
    target.textInputPasswordToggle = Utils.findRequiredViewAsType(source, R.id.text_input_password_toggle, "field 'textInputPasswordToggle'", TextInputLayout.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", ClearEditText.class);
    target.aa2 = Utils.findRequiredViewAsType(source, R.id.aa2, "field 'aa2'", TextInputLayout.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    // Bound without a type check, so llView receives the plain View found under this id.
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
    target.loginRegister = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'loginRegister'", TextView.class);
    target.loginFindpassword = Utils.findRequiredViewAsType(source, R.id.login_findpassword, "field 'loginFindpassword'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.loginWeixin = Utils.findRequiredViewAsType(source, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
  }

  /**
   * Clears the stored target first, so a second call sees null and throws IllegalStateException
   * instead of touching a released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.back = null;
    target.tooblarTitle = null;
    target.toolbarRight = null;
    target.loginIcon = null;
    target.loginPhone = null;
    target.textInputPasswordToggle = null;
    target.loginPassword = null;
    target.aa2 = null;
    target.loginCheck = null;
    target.llView = null;
    target.loginBt = null;
    target.loginRegister = null;
    target.loginFindpassword = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.loginWeixin = null;
  }
}
