/*
 * Attaches each FundamentalsFragment view field to the view with the matching id under a root
 * view, and detaches them all in unbind(). Each lookup uses ButterKnife's required-view helper,
 * which throws an exception when the id is missing or the view has another type. The quoted string
 * names the field in that exception. unbind() can succeed only once: it takes the target, clears
 * the stored reference, and then nulls each of the seventeen fields.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class FundamentalsFragment_ViewBinding implements Unbinder {
  private FundamentalsFragment target;

  @UiThread
  public FundamentalsFragment_ViewBinding(FundamentalsFragment target, View source) {
    // target is kept only so that unbind() knows which fragment's fields to clear.
    this.target = target;

    // Fields are assigned in this order, so a missing view aborts the constructor with the earlier
    // fields already set.
    target.tvRanknull = Utils.findRequiredViewAsType(source, R.id.tv_rank_null, "field 'tvRanknull'", TextView.class);
    target.rv_rank = Utils.findRequiredViewAsType(source, R.id.rv_teams_rank, "field 'rv_rank'", RecyclerView.class);
    target.rv_rate = Utils.findRequiredViewAsType(source, R.id.rv_winning_rate, "field 'rv_rate'", RecyclerView.class);
    target.his_results = Utils.findRequiredViewAsType(source, R.id.tv_his_right, "field 'his_results'", TextView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_his_game, "field 'rv_history'", RecyclerView.class);
    target.teama_name = Utils.findRequiredViewAsType(source, R.id.tv_teama_name, "field 'teama_name'", TextView.class);
    target.teama_results = Utils.findRequiredViewAsType(source, R.id.tv_teama_right, "field 'teama_results'", TextView.class);
    target.rv_teama = Utils.findRequiredViewAsType(source, R.id.rv_his_teama, "field 'rv_teama'", RecyclerView.class);
    target.teamb_name = Utils.findRequiredViewAsType(source, R.id.tv_teamb_name, "field 'teamb_name'", TextView.class);
    target.teamb_results = Utils.findRequiredViewAsType(source, R.id.tv_teamb_right, "field 'teamb_results'", TextView.class);
    target.rv_teamb = Utils.findRequiredViewAsType(source, R.id.rv_his_teamb, "field 'rv_teamb'", RecyclerView.class);
    target.tvHiswarNull = Utils.findRequiredViewAsType(source, R.id.tv_hiswar_null, "field 'tvHiswarNull'", TextView.class);
    target.tvTeamaNull = Utils.findRequiredViewAsType(source, R.id.tv_teama_null, "field 'tvTeamaNull'", TextView.class);
    target.tvTeambNull = Utils.findRequiredViewAsType(source, R.id.tv_teamb_null, "field 'tvTeambNull'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tryagain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tryagain'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundamentalsFragment target = this.target;
    // The first call nulls target, so calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields in the fragment, such as handleStatus touching
    // tryagain, meets a null reference.
    target.tvRanknull = null;
    target.rv_rank = null;
    target.rv_rate = null;
    target.his_results = null;
    target.rv_history = null;
    target.teama_name = null;
    target.teama_results = null;
    target.rv_teama = null;
    target.teamb_name = null;
    target.teamb_results = null;
    target.rv_teamb = null;
    target.tvHiswarNull = null;
    target.tvTeamaNull = null;
    target.tvTeambNull = null;
    target.llContent = null;
    target.tryagain = null;
    target.scrollview = null;
  }
}
