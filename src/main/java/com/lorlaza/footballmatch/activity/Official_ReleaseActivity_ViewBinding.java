/*
 * Connects the required views of the official page layout to the fields of an
 * Official_ReleaseActivity, each cast to its declared type. The subject_ll header is the only view
 * with a click: a debounced listener sends its clicks to onViewClicked. That view is also kept in
 * its own field so unbind can remove the listener. unbind clears the target before nulling the
 * fields, so it can run only once; a second call throws IllegalStateException.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class Official_ReleaseActivity_ViewBinding implements Unbinder {
    private Official_ReleaseActivity target;

    private View viewSubjectLl;

    @UiThread
    public Official_ReleaseActivity_ViewBinding(final Official_ReleaseActivity target, View source) {
        this.target = target;

        // This single local is reused for the one view that needs both a field and a listener.
        View view;
        target.subjectHead = Utils.findRequiredViewAsType(source, R.id.subject_head, "field 'subjectHead'", RoundedImageView.class);
        target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitle'", TextView.class);
        target.subjectDetails = Utils.findRequiredViewAsType(source, R.id.subject_details, "field 'subjectDetails'", TextView.class);
        target.subjectNewrv = Utils.findRequiredViewAsType(source, R.id.subject_newrv, "field 'subjectNewrv'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.subjectTablayout = Utils.findRequiredViewAsType(source, R.id.subject_tablayout, "field 'subjectTablayout'", TabLayout.class);
        target.subjectViewpage = Utils.findRequiredViewAsType(source, R.id.subject_viewpage, "field 'subjectViewpage'", ViewPager.class);
        target.subjectTitleBar = Utils.findRequiredViewAsType(source, R.id.subject_title_bar, "field 'subjectTitleBar'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        // The view is found as a plain View first, so it can be cast for the field and also kept
        // uncast for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.subject_ll, "field 'subjectLl' and method 'onViewClicked'");
        target.subjectLl = Utils.castView(view, R.id.subject_ll, "field 'subjectLl'", RelativeLayout.class);
        viewSubjectLl = view;
        // DebouncingOnClickListener drops a click that comes in while an earlier one is still
        // being handled, so a fast double tap opens CircleDetailsActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.postCountTv = Utils.findRequiredViewAsType(source, R.id.post_count_tv, "field 'postCountTv'", TextView.class);
        target.coordinatorLl = Utils.findRequiredViewAsType(source, R.id.coordinator_ll, "field 'coordinatorLl'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Official_ReleaseActivity target = this.target;
        // If target is already null, unbind has run before, and the exception stops a second pass
        // from touching the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectHead = null;
        target.subjectTitle = null;
        target.subjectDetails = null;
        target.subjectNewrv = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.subjectTablayout = null;
        target.subjectViewpage = null;
        target.subjectTitleBar = null;
        target.content = null;
        target.subjectLl = null;
        target.postCountTv = null;
        target.coordinatorLl = null;

        // The listener is removed using the kept view, because target.subjectLl was nulled just
        // above. This stops stale clicks from calling into the activity.
        viewSubjectLl.setOnClickListener(null);
        viewSubjectLl = null;
    }
}
