/*
 * Looks up the reward screen's views by id, assigns them to the activity's fields and sends clicks
 * on the back view to onViewClicked; unbind clears them again.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View backView;

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    // Found as required, then cast from that same view, so the stored field and the listener share
    // one reference.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.findOptionalViewAsType(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a repeated click until the first has been handled, so back
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws with the given field description if the layout lacks the id or
    // the view has another type, so the layout must provide every one of these ids.
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.rewardRv = Utils.findRequiredViewAsType(source, R.id.reward_rv, "field 'rewardRv'", GridView.class);
    target.headIg = Utils.findRequiredViewAsType(source, R.id.head_ig, "field 'headIg'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.rewardNum = Utils.findRequiredViewAsType(source, R.id.reward_num, "field 'rewardNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.rewardRv = null;
    target.headIg = null;
    target.userName = null;
    target.rewardNum = null;

    // Only the back view had a listener, so it is the only one cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
