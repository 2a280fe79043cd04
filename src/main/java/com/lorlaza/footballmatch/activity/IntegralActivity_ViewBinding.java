/*
 * Connects IntegralActivity's fields to the views of its layout by id. The constructor looks up
 * each required view, casts it to the field's type and stores it on the activity. Only the back
 * view also gets a debounced click listener, which calls onViewClicked. unbind nulls every field,
 * detaches that listener, and throws if it is called a second time.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.lorlaza.footballmatch.R;

public class IntegralActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The null check in unbind relies on this.
     */
    private IntegralActivity target;

    private View backClickView;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
        this.target = target;

        View view;
        // The back view is both stored as a field and kept in backClickView, so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backClickView = view;
        // Forwards to the no-argument onViewClicked, which only finishes the activity. The
        // debouncing ignores a second tap that arrives before the first is released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // These views are only stored on the target. They get no click handling.
        target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", MagicProgressBar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.integraltabTitle = Utils.findRequiredViewAsType(source, R.id.integraltab_title, "field 'integraltabTitle'", TabLayout.class);
        target.normalviewpager = Utils.findRequiredViewAsType(source, R.id.normalviewpager, "field 'normalviewpager'", ViewPager.class);
        target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
        target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeated unbind throws instead of nulling them again.
        this.target = null;

        target.back = null;
        target.tooblarTitle = null;
        target.toolbarRight = null;
        target.lvImage = null;
        target.progressbar = null;
        target.textView = null;
        target.integraltabTitle = null;
        target.normalviewpager = null;
        target.tooblarRight = null;
        target.tooblarIg = null;

        // The listener holds the target activity. Detaching it drops that last reference from the
        // back view.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
