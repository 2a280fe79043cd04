/*
 * Binds the WCmatchFragment layout's views into the fragment's fields and wires their clicks. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it to
 * target. Seven clickable views (three ad images and four relative layouts) each get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and the binding also keeps its
 * own reference to each of them. unbind must run exactly once: it nulls the target's fields,
 * detaches those seven listeners through the kept references, and throws if called again.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WCmatchFragment_ViewBinding implements Unbinder {
  private WCmatchFragment target;

  /**
   * One of seven references the binding keeps to its clicked views, so unbind can still remove the
   * listener after it has nulled the target's own field.
   */
  private View firstAdView;

  private View secondAdView;

  private View bigAdView;

  private View oneRelView;

  private View twoRelView;

  private View threeRelView;

  private View fourRelView;

  @UiThread
  public WCmatchFragment_ViewBinding(final WCmatchFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while it is cast, stored and
    // given its listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wc_results, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWcnull = Utils.findRequiredViewAsType(source, R.id.tv_wcnull, "field 'tvWcnull'", TextView.class);
    // findRequiredView fails if the id is not in source; the description names both the field and
    // the click method so that failure points to both.
    view = Utils.findRequiredView(source, R.id.first_ad_iv, "field 'firstAdIv' and method 'onViewClicked'");
    target.firstAdIv = Utils.castView(view, R.id.first_ad_iv, "field 'firstAdIv'", ImageView.class);
    firstAdView = view;
    // All seven listeners call the same target.onViewClicked, so that method has to tell the views
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_ad_iv, "field 'secondAdIv' and method 'onViewClicked'");
    target.secondAdIv = Utils.castView(view, R.id.second_ad_iv, "field 'secondAdIv'", ImageView.class);
    secondAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_ad_iv, "field 'bigAdIv' and method 'onViewClicked'");
    target.bigAdIv = Utils.castView(view, R.id.big_ad_iv, "field 'bigAdIv'", ImageView.class);
    bigAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_rel, "field 'oneRel' and method 'onViewClicked'");
    target.oneRel = Utils.castView(view, R.id.one_rel, "field 'oneRel'", RelativeLayout.class);
    oneRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_rel, "field 'twoRel' and method 'onViewClicked'");
    target.twoRel = Utils.castView(view, R.id.two_rel, "field 'twoRel'", RelativeLayout.class);
    twoRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_rel, "field 'threeRel' and method 'onViewClicked'");
    target.threeRel = Utils.castView(view, R.id.three_rel, "field 'threeRel'", RelativeLayout.class);
    threeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_rel, "field 'fourRel' and method 'onViewClicked'");
    target.fourRel = Utils.castView(view, R.id.four_rel, "field 'fourRel'", RelativeLayout.class);
    fourRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so unbind only nulls this field and keeps no separate reference to
    // it.
    target.bootTopRel = Utils.findRequiredViewAsType(source, R.id.boot_top_rel, "field 'bootTopRel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WCmatchFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view references that
    // the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call to unbind hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.tvWcnull = null;
    target.firstAdIv = null;
    target.secondAdIv = null;
    target.bigAdIv = null;
    target.oneRel = null;
    target.twoRel = null;
    target.threeRel = null;
    target.fourRel = null;
    target.bootTopRel = null;

    // Listeners are removed through the binding's own references, because the target's matching
    // fields were nulled just above.
    firstAdView.setOnClickListener(null);
    firstAdView = null;
    secondAdView.setOnClickListener(null);
    secondAdView = null;
    bigAdView.setOnClickListener(null);
    bigAdView = null;
    oneRelView.setOnClickListener(null);
    oneRelView = null;
    twoRelView.setOnClickListener(null);
    twoRelView = null;
    threeRelView.setOnClickListener(null);
    threeRelView = null;
    fourRelView.setOnClickListener(null);
    fourRelView = null;
  }
}
