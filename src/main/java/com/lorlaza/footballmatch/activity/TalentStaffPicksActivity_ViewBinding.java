/*
 * Binds the views of TalentStaffPicksActivity in the ButterKnife manner. The constructor finds
 * each required view in source, checks its type, assigns it to the activity and hooks the back
 * view to onViewClicked. unbind reverses this once.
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

public class TalentStaffPicksActivity_ViewBinding implements Unbinder {
    private TalentStaffPicksActivity target;

    /**
     * The only view with a listener, so it is the only one kept for unbind to clean up.
     */
    private View backView;

    @UiThread
    public TalentStaffPicksActivity_ViewBinding(final TalentStaffPicksActivity activity, View source) {
        this.target = activity;

        View view;
        // A missing back view fails here with a message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        this.backView = view;
        // Debounced so that taps on back arriving close together are dropped; the call passes no
        // view because the target method takes none.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked();
            }
        });
        // The header views from the shared layout are bound even though this activity writes none
        // of them. A missing or wrongly typed view fails at bind time.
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
    }

    /**
     * A second call throws because target is cleared first. Otherwise it nulls every field and
     * removes the back listener, so neither the activity nor its views stay reachable from the
     * binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        TalentStaffPicksActivity target = this.target;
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

        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
