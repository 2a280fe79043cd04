package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

/**
 * Connects the two radio buttons, the radio group and the pager of PostedtwoFragment to views
 * found by id, and clears them on unbind.
 */
public class PostedtwoFragment_ViewBinding implements Unbinder {
    private PostedtwoFragment target;

    @UiThread
    public PostedtwoFragment_ViewBinding(PostedtwoFragment target, View source) {
        this.target = target;

        target.postedRbLeft = Utils.findRequiredViewAsType(source, R.id.posted_rb_left, "field 'postedRbLeft'", RadioButton.class);
        target.postedRbRiht = Utils.findRequiredViewAsType(source, R.id.posted_rb_riht, "field 'postedRbRiht'", RadioButton.class);
        target.matchRg = Utils.findRequiredViewAsType(source, R.id.match_rg, "field 'matchRg'", RadioGroup.class);
        target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragmentViewpager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostedtwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postedRbLeft = null;
        target.postedRbRiht = null;
        target.matchRg = null;
        target.fragmentViewpager = null;
    }
}
