/*
 * Connects a ServiceActivity to its layout: the constructor looks up four views by id, stores them
 * in the activity's fields, and sends clicks on the back and servicePhone views to the activity's
 * onViewClicked. The binding keeps those two views so that unbind can remove their listeners.
 * unbind may run only once, and afterwards the activity's fields are null.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * Held only so that unbind can detach the listener set on R.id.back.
   */
  private View backView;

  private View servicePhoneView;

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is absent, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Both clickable views share onViewClicked, which has to tell them apart by view id; the
    // debouncing listener ignores a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.service_phone, "field 'servicePhone' and method 'onViewClicked'");
    target.servicePhone = Utils.castView(view, R.id.service_phone, "field 'servicePhone'", Button.class);
    servicePhoneView = view;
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
    ServiceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.toolbarRight = null;
    target.servicePhone = null;

    backView.setOnClickListener(null);
    backView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
  }
}
