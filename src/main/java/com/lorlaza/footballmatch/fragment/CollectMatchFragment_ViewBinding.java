/*
 * Wires eight views from an inflated layout into the fields of a CollectMatchFragment and later
 * detaches them. The constructor looks up each view by id through ButterKnife's
 * Utils.findRequiredViewAsType, which stops binding with an error if a view is absent or of the
 * wrong class, so the layout and the fields must stay in step. unbind is the matching teardown and
 * may run only once for each binding.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectMatchFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private CollectMatchFragment target;

  @UiThread
  public CollectMatchFragment_ViewBinding(CollectMatchFragment target, View source) {
    this.target = target;

    target.normalRecycle = Utils.findRequiredViewAsType(source, R.id.normal_recycle, "field 'normalRecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
    target.llMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'llMycollectionBottomDialog'", LinearLayout.class);
    target.normalNull = Utils.findRequiredViewAsType(source, R.id.normal_null, "field 'normalNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMatchFragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its view references once its view is gone.
    target.normalRecycle = null;
    target.refreshLayout = null;
    target.tv = null;
    target.tvSelectNum = null;
    target.btnDelete = null;
    target.selectAll = null;
    target.llMycollectionBottomDialog = null;
    target.normalNull = null;
  }
}
