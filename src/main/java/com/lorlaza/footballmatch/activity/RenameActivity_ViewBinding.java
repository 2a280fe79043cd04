/*
 * Binds RenameActivity's six views by id and routes clicks on back and toolbar_right to the
 * activity's onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners after nulling the activity's view fields. unbind may run only once.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.AnFQNumEditText;

public class RenameActivity_ViewBinding implements Unbinder {
  private RenameActivity target;

  /**
   * Held so unbind can clear listeners that capture target.
   */
  private View backView;
  private View toolbarRightView;

  @UiThread
  public RenameActivity_ViewBinding(final RenameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back is missing. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    toolbarRightView = view;
    // The debouncing listener drops clicks that arrive before the current click's main-thread post
    // runs, so a double tap calls onViewClicked, and the rename request, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rename_ed must be an AnFQNumEditText in the layout, or the cast fails.
    target.renameEd = Utils.findRequiredViewAsType(source, R.id.rename_ed, "field 'renameEd'", AnFQNumEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.renameEd = null;

    // Removing the listeners drops their reference to the activity, which they hold through
    // target.
    backView.setOnClickListener(null);
    backView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
