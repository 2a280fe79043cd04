/*
 * Binds CircleFragment's four view fields by id and sends clicks on the issue bar to the
 * no-argument onViewClicked. It keeps that one view so unbind can detach its listener. unbind
 * clears target first, so it works only once and a second call throws IllegalStateException.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View circleIssueLlView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.circleTb = Utils.findRequiredViewAsType(source, R.id.circle_tb, "field 'circleTb'", TabLayout.class);
    target.circleVp = Utils.findRequiredViewAsType(source, R.id.circle_vp, "field 'circleVp'", ViewPager.class);
    target.tooblar = Utils.findRequiredViewAsType(source, R.id.tooblar, "field 'tooblar'", LinearLayout.class);
    // The view is found uncast so it can receive the listener; castView then checks that it is a
    // LinearLayout before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.circle_issue_ll, "field 'circleIssueLl' and method 'onViewClicked'");
    target.circleIssueLl = Utils.castView(view, R.id.circle_issue_ll, "field 'circleIssueLl'", LinearLayout.class);
    circleIssueLlView = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, so a fast
    // double tap scrolls only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleTb = null;
    target.circleVp = null;
    target.tooblar = null;
    target.circleIssueLl = null;

    // The anonymous listener captures target, so it is removed before the kept view reference is
    // dropped.
    circleIssueLlView.setOnClickListener(null);
    circleIssueLlView = null;
  }
}
