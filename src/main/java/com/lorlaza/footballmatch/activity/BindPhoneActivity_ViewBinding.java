/*
 * Connects a BindPhoneActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. Clicks on the
 * back, send-code and submit views go to the activity's onViewClicked, which receives the clicked
 * view. The three clickable views are also kept here, so that unbind, which may run only once
 * after construction, can detach their listeners and clear every field it set on the activity.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.ClearEditText;

/**
 * 绑定手机号
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BindPhoneActivity target;

  /**
   * Held only so unbind can remove the click listener set on it; sendCodeView and upView are kept
   * for the same reason.
   */
  private View backView;

  private View sendCodeView;

  private View upView;

  /**
   * Must run on the UI thread; if an id is missing from source or a view has the wrong class, the
   * lookup throws and the activity is left partly bound.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap on back does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.bandPhone = Utils.findRequiredViewAsType(source, R.id.band_phone, "field 'bandPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.band_sendcode, "field 'bandSendcode' and method 'onViewClicked'");
    target.bandSendcode = Utils.castView(view, R.id.band_sendcode, "field 'bandSendcode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bandCode = Utils.findRequiredViewAsType(source, R.id.band_code, "field 'bandCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.band_up, "field 'bandUp' and method 'onViewClicked'");
    target.bandUp = Utils.castView(view, R.id.band_up, "field 'bandUp'", Button.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.bandPhone = null;
    target.bandSendcode = null;
    target.bandCode = null;
    target.bandUp = null;

    // The listeners capture the activity, so removing them stops views that outlive the binding
    // from still referring to it.
    backView.setOnClickListener(null);
    backView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
