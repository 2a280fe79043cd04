/*
 * Connects a BandAccountActivity to views found under a source view and sends clicks on the back,
 * phone, QQ and Weixin views to the activity's single onViewClicked method. The constructor fills
 * the activity's fields and listeners, and unbind later clears them. The constructor must run on
 * the UI thread before the activity touches those fields. unbind may be called only once: the
 * first call nulls target, so a second call throws IllegalStateException.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class BandAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the "already cleared" marker that unbind checks.
   */
  private BandAccountActivity target;

  /**
   * Each clickable view is also kept here, so unbind can remove its listener after the activity's
   * own fields have been nulled.
   */
  private View view2131624032;

  private View view2131624238;

  private View view2131624271;

  private View view2131624275;

  @UiThread
  public BandAccountActivity_ViewBinding(final BandAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source. The description
    // string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131624032 = view;
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat clicks, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    // These views get no listener. The call looks up the view and casts it to the given class,
    // failing if the view is of another type.
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.accountPhonenum = Utils.findRequiredViewAsType(source, R.id.account_phonenum, "field 'accountPhonenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_phone, "field 'accountPhone' and method 'onViewClicked'");
    target.accountPhone = Utils.castView(view, R.id.account_phone, "field 'accountPhone'", LinearLayout.class);
    view2131624238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.accountQqnum = Utils.findRequiredViewAsType(source, R.id.account_qqnum, "field 'accountQqnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_qq, "field 'accountQq' and method 'onViewClicked'");
    target.accountQq = Utils.castView(view, R.id.account_qq, "field 'accountQq'", LinearLayout.class);
    view2131624271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountWeibonum = Utils.findRequiredViewAsType(source, R.id.account_weibonum, "field 'accountWeibonum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_weixin, "field 'accountWeixin' and method 'onViewClicked'");
    target.accountWeixin = Utils.castView(view, R.id.account_weixin, "field 'accountWeixin'", LinearLayout.class);
    view2131624275 = view;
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
    BandAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated or concurrent call hits the guard above.
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.accountPhonenum = null;
    target.accountPhone = null;
    target.personName = null;
    target.accountQqnum = null;
    target.accountQq = null;
    target.accountWeibonum = null;
    target.accountWeixin = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    view2131624032.setOnClickListener(null);
    view2131624032 = null;
    view2131624238.setOnClickListener(null);
    view2131624238 = null;
    view2131624271.setOnClickListener(null);
    view2131624271 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
  }
}
