/*
 * Binds the four views that NewsVideoCommentFragment reads from its inflated layout into the
 * fragment's fields by id, and clears them again in unbind. The constructor does every lookup at
 * once, so it must receive the root view after inflation. Each binding can be unbound only once.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsVideoCommentFragment_ViewBinding implements Unbinder {
  private NewsVideoCommentFragment target;

  @UiThread
  public NewsVideoCommentFragment_ViewBinding(NewsVideoCommentFragment target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message, so a broken layout fails here instead of at first
    // use.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.normalNull = Utils.findRequiredViewAsType(source, R.id.normal_null, "field 'normalNull'", TextView.class);
    target.circle_fab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circle_fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVideoCommentFragment target = this.target;
    // Nulling target first is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
    target.normalNull = null;
    target.circle_fab = null;
  }
}
