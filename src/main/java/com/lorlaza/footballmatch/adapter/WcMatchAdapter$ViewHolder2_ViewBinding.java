/*
 * Fills the eight view fields of a WcMatchAdapter.ViewHolder2, the holder that WcMatchAdapter
 * creates for view type 3, and clears them again in unbind(). ButterKnife.bind in the holder's
 * constructor creates this object, matching it by the holder's class name plus _ViewBinding.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;

public class WcMatchAdapter$ViewHolder2_ViewBinding implements Unbinder {
    private WcMatchAdapter.ViewHolder2 target;

    @UiThread
    public WcMatchAdapter$ViewHolder2_ViewBinding(WcMatchAdapter.ViewHolder2 target, View source) {
        this.target = target;

        target.ivHostLogo1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_host_logo1, "field 'ivHostLogo1'", ImageView.class);
        target.tvHostName1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_host_name1, "field 'tvHostName1'", TextView.class);
        target.tvEventName1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_event_name1, "field 'tvEventName1'", TextView.class);
        target.tvMatchTime1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_match_time1, "field 'tvMatchTime1'", TextView.class);
        // ivMatchFollow uses the same id as in ViewHolder1. Each holder searches only its own
        // inflated row, so the shared id finds that row's icon.
        target.ivMatchFollow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_match_follow, "field 'ivMatchFollow'", ImageView.class);
        target.ivAwayLogo1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_away_logo1, "field 'ivAwayLogo1'", ImageView.class);
        target.tvAwayName1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_away_name1, "field 'tvAwayName1'", TextView.class);
        // The field is named tvFlashFlag while its id is tv_flash_flag1, so the field name drops
        // the 1 that the other ids here carry.
        target.tvFlashFlag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_flash_flag1, "field 'tvFlashFlag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WcMatchAdapter.ViewHolder2 target = this.target;
        // A repeat call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHostLogo1 = null;
        target.tvHostName1 = null;
        target.tvEventName1 = null;
        target.tvMatchTime1 = null;
        target.ivMatchFollow = null;
        target.ivAwayLogo1 = null;
        target.tvAwayName1 = null;
        target.tvFlashFlag = null;
    }
}
