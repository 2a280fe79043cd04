/*
 * Uses ButterKnife to attach the views of one GameOpinionsAdapter.ViewHolder to its fields and to
 * detach them again. The constructor finds each view in the inflated row by resource ID and stores
 * it in the matching holder field. unbind nulls those same fields and may be called only once.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class GameOpinionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it marks whether the bindings have already been cleared.
   */
  private GameOpinionsAdapter.ViewHolder target;

  @UiThread
  public GameOpinionsAdapter$ViewHolder_ViewBinding(GameOpinionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, so a mismatch fails at creation, not at bind time. The string names the field in that
    // error message.
    target.opinionUserHead = Utils.findRequiredViewAsType(source, R.id.opinion_user_head, "field 'opinionUserHead'", RoundedImageView.class);
    target.opinionUserName = Utils.findRequiredViewAsType(source, R.id.opinion_user_name, "field 'opinionUserName'", TextView.class);
    target.tvSupportRate = Utils.findRequiredViewAsType(source, R.id.tv_support_rate, "field 'tvSupportRate'", TextView.class);
    target.tvOpinionContent = Utils.findRequiredViewAsType(source, R.id.tv_opinion_content, "field 'tvOpinionContent'", TextView.class);
    target.tvOpinionGameVs = Utils.findRequiredViewAsType(source, R.id.tv_opinion_game_vs, "field 'tvOpinionGameVs'", TextView.class);
    target.ivOpinionLock = Utils.findRequiredViewAsType(source, R.id.iv_opinion_lock, "field 'ivOpinionLock'", ImageView.class);
    target.ivOpinionHit = Utils.findRequiredViewAsType(source, R.id.iv_opinion_hit, "field 'ivOpinionHit'", ImageView.class);
    target.tvOpinionHitnum = Utils.findRequiredViewAsType(source, R.id.tv_opinion_hitnum, "field 'tvOpinionHitnum'", TextView.class);
    target.ivOpinionResult = Utils.findRequiredViewAsType(source, R.id.iv_opinion_result, "field 'ivOpinionResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOpinionsAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to its views, so the views are not kept
    // alive through the holder.
    target.opinionUserHead = null;
    target.opinionUserName = null;
    target.tvSupportRate = null;
    target.tvOpinionContent = null;
    target.tvOpinionGameVs = null;
    target.ivOpinionLock = null;
    target.ivOpinionHit = null;
    target.tvOpinionHitnum = null;
    target.ivOpinionResult = null;
  }
}
