/*
 * Binds the views of the inflated dialog layout to TaskDialog's annotated fields and clears them
 * again. The constructor looks up each id in the source view and assigns the field directly, so
 * those fields cannot be private; unbind nulls them all and can run only once.
 */
package com.lorlaza.footballmatch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class TaskDialog_ViewBinding implements Unbinder {
  private TaskDialog target;

  @UiThread
  public TaskDialog_ViewBinding(TaskDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'close'", ImageView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.iv_appicon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'appName'", TextView.class);
    target.appsize = Utils.findRequiredViewAsType(source, R.id.tv_appsize, "field 'appsize'", TextView.class);
    target.rvtasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvtasks'", RecyclerView.class);
    target.taskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'taskState'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'linearLayout'", LinearLayout.class);
    target.rlappmsg = Utils.findRequiredViewAsType(source, R.id.rl_appmsg, "field 'rlappmsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDialog target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.appIcon = null;
    target.appName = null;
    target.appsize = null;
    target.rvtasks = null;
    target.taskState = null;
    target.linearLayout = null;
    target.rlappmsg = null;
  }
}
