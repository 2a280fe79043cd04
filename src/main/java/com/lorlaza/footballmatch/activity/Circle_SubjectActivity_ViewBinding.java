/*
 * Wires Circle_SubjectActivity's annotated fields to views found under a root view, and routes
 * clicks on the header container to onViewClicked. unbind clears every field and detaches that
 * click listener. It may be called only once per binding.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class Circle_SubjectActivity_ViewBinding implements Unbinder {
  private Circle_SubjectActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the header container.
   */
  private View subjectLlView;

  @UiThread
  public Circle_SubjectActivity_ViewBinding(final Circle_SubjectActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the quoted field.
    target.subjectHead = Utils.findRequiredViewAsType(view, R.id.subject_head, "field 'subjectHead'", RoundedImageView.class);
    target.subjectTitle = Utils.findRequiredViewAsType(view, R.id.subject_title, "field 'subjectTitle'", TextView.class);
    target.subjectDetails = Utils.findRequiredViewAsType(view, R.id.subject_details, "field 'subjectDetails'", TextView.class);
    target.subjectNewrv = Utils.findRequiredViewAsType(view, R.id.subject_newrv, "field 'subjectNewrv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.subjectTablayout = Utils.findRequiredViewAsType(view, R.id.subject_tablayout, "field 'subjectTablayout'", TabLayout.class);
    target.subjectViewpage = Utils.findRequiredViewAsType(view, R.id.subject_viewpage, "field 'subjectViewpage'", ViewPager.class);
    target.subjectTitleBar = Utils.findRequiredViewAsType(view, R.id.subject_title_bar, "field 'subjectTitleBar'", TextView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", LinearLayout.class);
    // Looked up as required because a click method depends on it; the optional lookup that follows
    // searches view1 for its own id, which returns view1 itself.
    View view1 = Utils.findRequiredView(view, R.id.subject_ll, "field 'subjectLl' and method 'onViewClicked'");
    target.subjectLl = Utils.findOptionalViewAsType(view1, R.id.subject_ll, "field 'subjectLl'", RelativeLayout.class);
    subjectLlView = view1;

    // The debouncing listener drops rapid repeat taps, so a double tap opens the details screen
    // once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    target.postCountTv = Utils.findRequiredViewAsType(view, R.id.post_count_tv, "field 'postCountTv'", TextView.class);
    target.coordinatorLl = Utils.findRequiredViewAsType(view, R.id.coordinator_ll, "field 'coordinatorLl'", CoordinatorLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Circle_SubjectActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectHead = null;
    target.subjectTitle = null;
    target.subjectDetails = null;
    target.subjectNewrv = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.subjectTablayout = null;
    target.subjectViewpage = null;
    target.subjectTitleBar = null;
    target.content = null;
    target.subjectLl = null;
    target.postCountTv = null;
    target.coordinatorLl = null;

    // Detaching the listener stops the view from keeping a path back to the activity through
    // target.
    subjectLlView.setOnClickListener(null);
    subjectLlView = null;
  }
}
