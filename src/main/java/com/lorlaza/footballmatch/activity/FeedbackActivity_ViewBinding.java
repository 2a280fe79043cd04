/*
 * Finds each of FeedbackActivity's @BindView views in a given root view and assigns it to the
 * matching field, then clears those fields on unbind. Utils.findRequiredViewAsType needs each id
 * to be present with the stated type and names the field in its error if not. unbind works once:
 * it drops the target and sets every bound field to null, and a second call throws
 * IllegalStateException.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private FeedbackActivity target;

  /**
   * The two EditTexts and the button are required just like the toolbar views.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.feedOpinion = Utils.findRequiredViewAsType(source, R.id.feed_opinion, "field 'feedOpinion'", EditText.class);
    target.feedPhone = Utils.findRequiredViewAsType(source, R.id.feed_phone, "field 'feedPhone'", EditText.class);
    target.feedBt = Utils.findRequiredViewAsType(source, R.id.feed_bt, "field 'feedBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call fails at the check above.
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.feedOpinion = null;
    target.feedPhone = null;
    target.feedBt = null;
  }
}
