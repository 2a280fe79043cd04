/*
 * Connects HallofFameActivity's fields to the views of its inflated layout. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the target. Four of
 * those views (back, the two ranking links and the no-data text) also get a click listener that
 * forwards to onViewClicked. Those four views are kept so that unbind can detach their listeners,
 * after nulling every view field on the target. A second unbind throws.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HallofFameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. Null means the bindings were cleared, which unbind
     * checks before anything else.
     */
    private HallofFameActivity target;

    /**
     * Kept only so that unbind can remove the click listeners attached in the constructor.
     */
    private View backClickView;
    private View rankingDetailsView;
    private View rankingFormulaView;
    private View noDataView;

    /**
     * Each findRequiredView or findRequiredViewAsType call fails with an exception naming the
     * quoted field when the id is absent from the source view. The layout must therefore contain
     * every id used here.
     */
    @UiThread
    public HallofFameActivity_ViewBinding(HallofFameActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding. The raw view is cast for the
        // field and then kept for the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backClickView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // released. This stops a double tap from finishing twice or opening two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These views are only stored on the target. They get no click handling here.
        target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
        target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
        target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.fameHead = Utils.findRequiredViewAsType(source, R.id.fame_head, "field 'fameHead'", RoundedImageView.class);
        target.fameName = Utils.findRequiredViewAsType(source, R.id.fame_name, "field 'fameName'", TextView.class);
        target.fameHeadOne = Utils.findRequiredViewAsType(source, R.id.fame_head_one, "field 'fameHeadOne'", RoundedImageView.class);
        target.fameNameOne = Utils.findRequiredViewAsType(source, R.id.fame_name_one, "field 'fameNameOne'", TextView.class);
        target.fameHeadThree = Utils.findRequiredViewAsType(source, R.id.fame_head_three, "field 'fameHeadThree'", RoundedImageView.class);
        target.fameNameThree = Utils.findRequiredViewAsType(source, R.id.fame_name_three, "field 'fameNameThree'", TextView.class);
        target.fameRv = Utils.findRequiredViewAsType(source, R.id.fame_rv, "field 'fameRv'", RecyclerView.class);
        target.hitRateTwo = Utils.findRequiredViewAsType(source, R.id.hit_rate_two, "field 'hitRateTwo'", TextView.class);
        target.hitRateOne = Utils.findRequiredViewAsType(source, R.id.hit_rate_one, "field 'hitRateOne'", TextView.class);
        target.hitRateThree = Utils.findRequiredViewAsType(source, R.id.hit_rate_three, "field 'hitRateThree'", TextView.class);

        // The ranking details link forwards to onViewClicked, which opens its URL once one has
        // loaded.
        view = Utils.findRequiredView(source, R.id.ranking_details_tv, "field 'rankingDetailsTv' and method 'onViewClicked'");
        target.rankingDetailsTv = Utils.castView(view, R.id.ranking_details_tv, "field 'rankingDetailsTv'", TextView.class);
        rankingDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ranking_formula_tv, "field 'rankingFormulaTv' and method 'onViewClicked'");
        target.rankingFormulaTv = Utils.castView(view, R.id.ranking_formula_tv, "field 'rankingFormulaTv'", TextView.class);
        rankingFormulaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The three header slots get no listener here. HallofFameActivity attaches its own onClick
        // to them in initListener.
        target.relativeLayoutone = Utils.findRequiredViewAsType(source, R.id.rl_hallof_one, "field 'relativeLayoutone'", RelativeLayout.class);
        target.relativeLayouttwo = Utils.findRequiredViewAsType(source, R.id.rl_hallof_two, "field 'relativeLayouttwo'", RelativeLayout.class);
        target.relativeLayoutthree = Utils.findRequiredViewAsType(source, R.id.rl_hallof_three, "field 'relativeLayoutthree'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.halloFameScroll = Utils.findRequiredViewAsType(source, R.id.hallo_fame_scroll, "field 'halloFameScroll'", ScrollView.class);

        // The no-data text is clickable because onViewClicked treats it as a retry that reloads
        // the ranking.
        view = Utils.findRequiredView(source, R.id.hallo_no_dada_tv, "field 'halloNoDadaTv' and method 'onViewClicked'");
        target.halloNoDadaTv = Utils.castView(view, R.id.hallo_no_dada_tv, "field 'halloNoDadaTv'", TextView.class);
        noDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is cleared, so the view fields can still be nulled
        // through it.
        HallofFameActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a repeated unbind hits the null check and throws.
        this.target = null;

        target.back = null;
        target.tooblarTitle = null;
        target.tooblarRight = null;
        target.tooblarIg = null;
        target.toolbarRight = null;
        target.fameHead = null;
        target.fameName = null;
        target.fameHeadOne = null;
        target.fameNameOne = null;
        target.fameHeadThree = null;
        target.fameNameThree = null;
        target.fameRv = null;
        target.hitRateTwo = null;
        target.hitRateOne = null;
        target.hitRateThree = null;
        target.rankingDetailsTv = null;
        target.rankingFormulaTv = null;
        target.relativeLayoutone = null;
        target.relativeLayouttwo = null;
        target.relativeLayoutthree = null;
        target.refreshLayout = null;
        target.halloFameScroll = null;
        target.halloNoDadaTv = null;

        // The anonymous listeners capture the target activity. Removing them from the views breaks
        // that reference along with the field ones.
        backClickView.setOnClickListener(null);
        backClickView = null;
        rankingDetailsView.setOnClickListener(null);
        rankingDetailsView = null;
        rankingFormulaView.setOnClickListener(null);
        rankingFormulaView = null;
        noDataView.setOnClickListener(null);
        noDataView = null;
    }
}
