/*
 * Assigns the three views that the fragment marks with @BindView from its inflated layout, and
 * clears them again on unbind.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Circle_person_viewpiont_Fragment_ViewBinding implements Unbinder {
  private Circle_person_viewpiont_Fragment target;

  /**
   * Each lookup throws if its id is missing from the layout or the view has another type, so once
   * this returns all three fields are set.
   */
  @UiThread
  public Circle_person_viewpiont_Fragment_ViewBinding(Circle_person_viewpiont_Fragment target,
      View source) {
    this.target = target;

    target.normalRecycle = Utils.findRequiredViewAsType(source, R.id.normal_recycle, "field 'normalRecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.circleNoDadaTv = Utils.findRequiredViewAsType(source, R.id.circle_no_dada_tv, "field 'circleNoDadaTv'", TextView.class);
  }

  /**
   * Can succeed only once: the target is cleared first, so a second call throws
   * IllegalStateException instead of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Circle_person_viewpiont_Fragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.normalRecycle = null;
    target.refreshLayout = null;
    target.circleNoDadaTv = null;
  }
}
