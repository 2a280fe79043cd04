/*
 * Fills the fifteen view fields of a SettingActivity from its layout by id and empties them again
 * on unbind. It sets no listeners: SettingActivity registers its own in initListener, and unbind
 * does not remove them, so they stay on the views after the fields are cleared.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.EaseSwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it is the only state this binding keeps.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is not of the stated class, for example an R.id.setting_switchbt view that is not an
    // EaseSwitchButton.
    target.settingSwitchbt = Utils.findRequiredViewAsType(source, R.id.setting_switchbt, "field 'settingSwitchbt'", EaseSwitchButton.class);
    target.settingMessageLl = Utils.findRequiredViewAsType(source, R.id.setting_message_ll, "field 'settingMessageLl'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.settingPerson = Utils.findRequiredViewAsType(source, R.id.setting_person, "field 'settingPerson'", LinearLayout.class);
    target.settingRegardsLl = Utils.findRequiredViewAsType(source, R.id.setting_regards_ll, "field 'settingRegardsLl'", LinearLayout.class);
    target.settingUpLl = Utils.findRequiredViewAsType(source, R.id.setting_up_ll, "field 'settingUpLl'", LinearLayout.class);
    target.settingServiceLl = Utils.findRequiredViewAsType(source, R.id.setting_service_ll, "field 'settingServiceLl'", LinearLayout.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.settingTuichu = Utils.findRequiredViewAsType(source, R.id.setting_tuichu, "field 'settingTuichu'", Button.class);
    target.settingOpinion = Utils.findRequiredViewAsType(source, R.id.setting_opinion, "field 'settingOpinion'", LinearLayout.class);
    target.upTitle = Utils.findRequiredViewAsType(source, R.id.up_title, "field 'upTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its setup and click code must not run on
    // an unbound instance.
    target.settingSwitchbt = null;
    target.settingMessageLl = null;
    target.back = null;
    target.tooblarTitle = null;
    target.toolbarRight = null;
    target.personName = null;
    target.settingPerson = null;
    target.settingRegardsLl = null;
    target.settingUpLl = null;
    target.settingServiceLl = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.settingTuichu = null;
    target.settingOpinion = null;
    target.upTitle = null;
  }
}
