/*
 * Fills the twelve view fields of a WcMatchAdapter.ViewHolder1 from ids in its inflated row and
 * empties them again in unbind(). ButterKnife.bind in the ViewHolder1 constructor creates this
 * object, matching it by the holder's class name plus _ViewBinding. The lookups are independent of
 * one another, so their order does not matter.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;

public class WcMatchAdapter$ViewHolder1_ViewBinding implements Unbinder {
    private WcMatchAdapter.ViewHolder1 target;

    @UiThread
    public WcMatchAdapter$ViewHolder1_ViewBinding(WcMatchAdapter.ViewHolder1 target, View source) {
        this.target = target;

        target.ivHostLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_host_logo, "field 'ivHostLogo'", ImageView.class);
        target.tvHostName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
        // llLeft and llRight are required lookups like the rest. The row layout must contain both
        // even though WcMatchAdapter writes no data to them.
        target.llLeft = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvEventName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
        target.tvMatchTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
        target.tvHostScore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TextView.class);
        target.tvAwayScore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tvAwayScore'", TextView.class);
        target.ivMatchFollow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_match_follow, "field 'ivMatchFollow'", ImageView.class);
        target.ivAwayLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'ivAwayLogo'", ImageView.class);
        target.tvAwayName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
        target.tvFlashFlag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_flash_flag, "field 'tvFlashFlag'", TextView.class);
        target.llRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WcMatchAdapter.ViewHolder1 target = this.target;
        // Because target is cleared before the fields are, a second unbind() throws instead of
        // succeeding quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views once the binding is
        // released.
        target.ivHostLogo = null;
        target.tvHostName = null;
        target.llLeft = null;
        target.tvEventName = null;
        target.tvMatchTime = null;
        target.tvHostScore = null;
        target.tvAwayScore = null;
        target.ivMatchFollow = null;
        target.ivAwayLogo = null;
        target.tvAwayName = null;
        target.tvFlashFlag = null;
        target.llRight = null;
    }
}
