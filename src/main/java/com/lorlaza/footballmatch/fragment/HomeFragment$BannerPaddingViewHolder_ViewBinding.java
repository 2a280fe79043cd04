/*
 * Binds the nine view fields of HomeFragment.BannerPaddingViewHolder from a source view through
 * ButterKnife's required-view lookups, and clears them again in unbind. The constructor must run
 * before the holder's fields are used, and unbind may run only once for each instance.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class HomeFragment$BannerPaddingViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; a null value marks the bindings as already cleared.
     */
    private HomeFragment.BannerPaddingViewHolder target;
    @UiThread
    public HomeFragment$BannerPaddingViewHolder_ViewBinding(HomeFragment.BannerPaddingViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.ivHostLogo0 = Utils.findRequiredViewAsType(source, R.id.iv_host_logo0, "field 'ivHostLogo0'", ImageView.class);
        target.ivHostName0 = Utils.findRequiredViewAsType(source, R.id.iv_host_name0, "field 'ivHostName0'", TextView.class);
        target.tvEventName0 = Utils.findRequiredViewAsType(source, R.id.tv_event_name0, "field 'tvEventName0'", TextView.class);
        target.tvMatchTime0 = Utils.findRequiredViewAsType(source, R.id.tv_match_time0, "field 'tvMatchTime0'", TextView.class);
        target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TextView.class);
        target.tvAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tvAwayScore'", TextView.class);
        target.ivMatchStatus0 = Utils.findRequiredViewAsType(source, R.id.iv_match_status0, "field 'ivMatchStatus0'", ImageView.class);
        target.ivAwayLogo0 = Utils.findRequiredViewAsType(source, R.id.iv_away_logo0, "field 'ivAwayLogo0'", ImageView.class);
        target.tvAwayName0 = Utils.findRequiredViewAsType(source, R.id.tv_away_name0, "field 'tvAwayName0'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment.BannerPaddingViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, so a double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference means the holder no longer keeps the inflated layout
        // alive.
        target.ivHostLogo0 = null;
        target.ivHostName0 = null;
        target.tvEventName0 = null;
        target.tvMatchTime0 = null;
        target.tvHostScore = null;
        target.tvAwayScore = null;
        target.ivMatchStatus0 = null;
        target.ivAwayLogo0 = null;
        target.tvAwayName0 = null;
    }
}
