/*
 * Attaches eight views from the fragment's layout to the matching fields of a CollecttitleFragment
 * and detaches them again. Each lookup goes through Utils.findRequiredViewAsType, with the field's
 * name as its description, so a missing id or a mismatched view class stops binding with an error
 * that names that field. The fragment keeps this object as its Unbinder and calls unbind from
 * onDestroyView.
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

public class CollecttitleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the fields have already been released.
   */
  private CollecttitleFragment target;

  @UiThread
  public CollecttitleFragment_ViewBinding(CollecttitleFragment target, View source) {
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
    CollecttitleFragment target = this.target;
    // Stops a second unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's asynchronous callbacks see null views, which is why
    // NormaldataView and OnErrorIntent check refreshLayout before using it.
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
