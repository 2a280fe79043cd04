/*
 * Fills the five view fields of a SignInHomeActivity by id and routes clicks on both the back view
 * and the title to its onViewClicked, which is why both views are kept. unbind nulls the fields,
 * removes those two listeners, and throws if called a second time.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class SignInHomeActivity_ViewBinding implements Unbinder {
  private SignInHomeActivity target;

  private View backView;

  /**
   * Kept only so that unbind can remove the listener placed on R.id.tooblar_title.
   */
  private View titleView;

  @UiThread
  public SignInHomeActivity_ViewBinding(final SignInHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, and passes the tapped view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tooblar_title, "field 'tooblarTitle' and method 'onViewClicked'");
    target.tooblarTitle = Utils.castView(view, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signtabTitle = Utils.findRequiredViewAsType(source, R.id.signtab_title, "field 'signtabTitle'", TabLayout.class);
    target.signviewpager = Utils.findRequiredViewAsType(source, R.id.signviewpager, "field 'signviewpager'", ViewPager.class);
    target.integralDetailsTv = Utils.findRequiredViewAsType(source, R.id.integral_details_tv, "field 'integralDetailsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.signtabTitle = null;
    target.signviewpager = null;
    target.integralDetailsTv = null;

    // The listeners are removed after the fields are cleared, using the binding's own view
    // references, which stay valid after the activity's fields are null.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
