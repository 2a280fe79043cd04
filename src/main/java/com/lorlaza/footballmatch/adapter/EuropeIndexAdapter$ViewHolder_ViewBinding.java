/*
 * Fills the fifteen TextView fields of an EuropeIndexAdapter.ViewHolder from an odds row's views,
 * and clears them again in unbind. The constructor looks up each view by resource id under source.
 * unbind clears its own target first, so it can run only once; a second call throws
 * IllegalStateException. Utils.findRequiredViewAsType fails if an id is absent or its view is not
 * a TextView, so the item layout must contain every id listed here.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class EuropeIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private EuropeIndexAdapter.ViewHolder target;

  @UiThread
  public EuropeIndexAdapter$ViewHolder_ViewBinding(EuropeIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the result to TextView. The quoted
    // field name appears in the error raised when the view is missing or has another type.
    target.tvCompanyNm = Utils.findRequiredViewAsType(source, R.id.tv_companyNm, "field 'tvCompanyNm'", TextView.class);
    target.tvInitalWon = Utils.findRequiredViewAsType(source, R.id.tv_inital_won, "field 'tvInitalWon'", TextView.class);
    target.tvInitalDrawn = Utils.findRequiredViewAsType(source, R.id.tv_inital_drawn, "field 'tvInitalDrawn'", TextView.class);
    target.tvInitalLost = Utils.findRequiredViewAsType(source, R.id.tv_inital_lost, "field 'tvInitalLost'", TextView.class);
    target.tvImmeWon = Utils.findRequiredViewAsType(source, R.id.tv_imme_won, "field 'tvImmeWon'", TextView.class);
    target.tvImmeDrawn = Utils.findRequiredViewAsType(source, R.id.tv_imme_drawn, "field 'tvImmeDrawn'", TextView.class);
    target.tvImmeLost = Utils.findRequiredViewAsType(source, R.id.tv_imme_lost, "field 'tvImmeLost'", TextView.class);
    target.tvKailiInitalWon = Utils.findRequiredViewAsType(source, R.id.tv_kaili_inital_won, "field 'tvKailiInitalWon'", TextView.class);
    target.tvKailiInitalDrawn = Utils.findRequiredViewAsType(source, R.id.tv_kaili_inital_drawn, "field 'tvKailiInitalDrawn'", TextView.class);
    target.tvKailiInitalLost = Utils.findRequiredViewAsType(source, R.id.tv_kaili_inital_lost, "field 'tvKailiInitalLost'", TextView.class);
    target.tvKailiImmeWon = Utils.findRequiredViewAsType(source, R.id.tv_kaili_imme_won, "field 'tvKailiImmeWon'", TextView.class);
    target.tvKailiImmeDrawn = Utils.findRequiredViewAsType(source, R.id.tv_kaili_imme_drawn, "field 'tvKailiImmeDrawn'", TextView.class);
    target.tvKailiImmeLost = Utils.findRequiredViewAsType(source, R.id.tv_kaili_imme_lost, "field 'tvKailiImmeLost'", TextView.class);
    target.tvInitalRtnRt = Utils.findRequiredViewAsType(source, R.id.tv_inital_rtnRt, "field 'tvInitalRtnRt'", TextView.class);
    target.tvImmeRtnRt = Utils.findRequiredViewAsType(source, R.id.tv_imme_rtnRt, "field 'tvImmeRtnRt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EuropeIndexAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; this call is rejected rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields, so it keeps nothing
    // after unbind.
    this.target = null;

    // Nulling each view field means the holder no longer reaches the item's view tree through
    // these fields.
    target.tvCompanyNm = null;
    target.tvInitalWon = null;
    target.tvInitalDrawn = null;
    target.tvInitalLost = null;
    target.tvImmeWon = null;
    target.tvImmeDrawn = null;
    target.tvImmeLost = null;
    target.tvKailiInitalWon = null;
    target.tvKailiInitalDrawn = null;
    target.tvKailiInitalLost = null;
    target.tvKailiImmeWon = null;
    target.tvKailiImmeDrawn = null;
    target.tvKailiImmeLost = null;
    target.tvInitalRtnRt = null;
    target.tvImmeRtnRt = null;
  }
}
