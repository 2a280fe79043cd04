/*
 * Binds Circle_Issue_Activity's annotated fields to views in the given hierarchy and sends the
 * back view's clicks to onViewClicked; unbind reverses this. The constructor looks up each id as a
 * required view and casts it to the field's type. unbind clears every field and the stored click
 * listener, so the views can be released.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.ScrollviewGridView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Holds the target only until unbind nulls it, so a second unbind throws.
 */
public class Circle_Issue_Activity_ViewBinding implements Unbinder {
  private Circle_Issue_Activity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View sourceView;

  @UiThread
  public Circle_Issue_Activity_ViewBinding(Circle_Issue_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message that names the field and the method when R.id.back is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    sourceView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so repeated taps do not open the exit dialog several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup also checks the view's type and fails with the field name in its message if the
    // type differs.
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.issueGv = Utils.findRequiredViewAsType(source, R.id.issue_gv, "field 'issueGv'", ScrollviewGridView.class);
    target.chooseButton = Utils.findRequiredViewAsType(source, R.id.issue_choose, "field 'chooseButton'", Button.class);
    target.issTitle = Utils.findRequiredViewAsType(source, R.id.iss_title, "field 'issTitle'", EditText.class);
    target.issCouent = Utils.findRequiredViewAsType(source, R.id.iss_couent, "field 'issCouent'", EditText.class);
    target.issIg = Utils.findRequiredViewAsType(source, R.id.iss_ig, "field 'issIg'", TextView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.iss_editor, "field 'mEditor'", RichEditor.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.issue_sl, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which marks the
    // binding as released.
    Circle_Issue_Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.issueGv = null;
    target.chooseButton = null;
    target.issTitle = null;
    target.issCouent = null;
    target.issIg = null;
    target.mEditor = null;
    target.mScrollView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
