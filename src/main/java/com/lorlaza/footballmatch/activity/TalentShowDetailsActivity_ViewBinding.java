/*
 * Wires TalentShowDetailsActivity to its layout in the ButterKnife manner. The constructor looks
 * up each bound view in source, casts it to the field's type and stores it on the activity. It
 * also gives the back and follow views click listeners that call onViewClicked. unbind reverses
 * this once, nulling the fields and removing both listeners.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class TalentShowDetailsActivity_ViewBinding implements Unbinder {
    private TalentShowDetailsActivity target;

    /**
     * These two are kept only so that unbind can remove the click listeners from the same view
     * objects.
     */
    private View backView;
    private View attentionView;

    @UiThread
    public TalentShowDetailsActivity_ViewBinding(final TalentShowDetailsActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView fails with an exception if the id is missing, and the message names
        // both the field and the click method this view feeds.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        this.backView = view;
        // The debouncing listener drops repeat taps that arrive close together. The tapped view is
        // passed on so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The remaining views only need finding and a type check, so a view of the wrong class
        // fails here at bind time instead of at first use.
        activity.tooblarTitle = Utils.findRequiredViewAsType(source,R.id.tooblar_title,"field 'tooblarTitle'", TextView.class);
        activity.tooblarRight = Utils.findRequiredViewAsType(source,R.id.tooblar_right,"field 'tooblarRight'", TextView.class);
        activity.tooblarIg = Utils.findRequiredViewAsType(source,R.id.tooblar_ig,"field 'tooblarIg'", ImageView.class);
        activity.toolbarRight = Utils.findRequiredViewAsType(source,R.id.toolbar_right,"field 'toolbarRight'", RelativeLayout.class);
        activity.talentHead = Utils.findRequiredViewAsType(source,R.id.talent_head,"field 'talentHead'", RoundedImageView.class);
        activity.talentName = Utils.findRequiredViewAsType(source,R.id.talent_name,"field 'talentName'", TextView.class);
        activity.talentLable = Utils.findRequiredViewAsType(source,R.id.talent_lable,"field 'talentLable'", RecyclerView.class);
        activity.talentTitleRb = Utils.findRequiredViewAsType(source,R.id.talent_title_rb,"field 'talentTitleRb'", RadioButton.class);
        activity.talentMatchRb = Utils.findRequiredViewAsType(source,R.id.talent_match_rb,"field 'talentMatchRb'", RadioButton.class);
        activity.matchRg = Utils.findRequiredViewAsType(source,R.id.match_rg,"field 'matchRg'", RadioGroup.class);
        activity.fragmentViewpager = Utils.findRequiredViewAsType(source,R.id.fragment_viewpager,"field 'fragmentViewpager'", ViewPager
                .class);
        activity.levelTv = Utils.findRequiredViewAsType(source,R.id.level_tv,"field 'levelTv'", TextView.class);
        activity.postAndFansTv = Utils.findRequiredViewAsType(source,R.id.post_and_fans_tv,"field 'postAndFansTv'", TextView.class);
        activity.hintTv = Utils.findRequiredViewAsType(source,R.id.hint_tv,"field 'hintTv'", TextView.class);
        // Like back, the follow view keeps its raw reference for listener removal and routes taps
        // to the same onViewClicked.
        view = Utils.findRequiredView(source,R.id.attention_button_iv,"field 'attentionButtonIv' and method 'onViewClicked'");
        activity.attentionButtonIv = Utils.castView(view,R.id.attention_button_iv,"field 'attentionButtonIv'", ImageView.class);
        this.attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call hits the exception below instead of touching fields
     * that are already null. It then drops each field and both listeners, so the binding no longer
     * holds the activity or its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        TalentShowDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.tooblarTitle = null;
        target.tooblarRight = null;
        target.tooblarIg = null;
        target.toolbarRight = null;
        target.talentHead = null;
        target.talentName = null;
        target.talentLable = null;
        target.talentTitleRb = null;
        target.talentMatchRb = null;
        target.matchRg = null;
        target.fragmentViewpager = null;
        target.levelTv = null;
        target.postAndFansTv = null;
        target.hintTv = null;
        target.attentionButtonIv = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
        this.attentionView.setOnClickListener(null);
        this.attentionView = null;
    }
}
