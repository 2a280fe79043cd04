/*
 * View binder paired with FinishtaskDialog. The constructor resolves four views under source by id
 * and writes them into the dialog's package-private fields. unbind clears those fields and may run
 * only once.
 */
package com.lorlaza.footballmatch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class FinishtaskDialog_ViewBinding implements Unbinder {
  private FinishtaskDialog target;

  @UiThread
  public FinishtaskDialog_ViewBinding(FinishtaskDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and the quoted field
    // name appears in the error message.
    target.close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'close'", ImageView.class);
    target.taskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'taskState'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'linearLayout'", LinearLayout.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_got_score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishtaskDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so even a partly completed unbind counts as done.
    this.target = null;

    target.close = null;
    target.taskState = null;
    target.linearLayout = null;
    target.score = null;
  }
}
