/*
 * Connects the six views of a TasksAdapter row holder to the views with matching ids inside the
 * row view: the step circle, task text, progress bar, the lines above and below, and the coin
 * image. Unbind clears them all again.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class TasksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TasksAdapter.ViewHolder target;

  @UiThread
  public TasksAdapter$ViewHolder_ViewBinding(TasksAdapter.ViewHolder target, View source) {
    this.target = target;

    // The circle and the two lines are bound as plain Views, since the adapter only changes their
    // background, size and visibility.
    target.cicle = Utils.findRequiredView(source, R.id.cicle_1, "field 'cicle'");
    target.task = Utils.findRequiredViewAsType(source, R.id.tv_task_1, "field 'task'", TextView.class);
    // Throws if the view with this id is not a ProgressBar, and like every lookup here it also
    // throws if the id is missing.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_download_percent, "field 'progressBar'", ProgressBar.class);
    target.line0 = Utils.findRequiredView(source, R.id.line_0, "field 'line0'");
    target.line = Utils.findRequiredView(source, R.id.line_1, "field 'line'");
    target.coin = Utils.findRequiredViewAsType(source, R.id.iv_gold_coin, "field 'coin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksAdapter.ViewHolder target = this.target;
    // Because target is set to null first, a second unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cicle = null;
    target.task = null;
    target.progressBar = null;
    target.line0 = null;
    target.line = null;
    target.coin = null;
  }
}
