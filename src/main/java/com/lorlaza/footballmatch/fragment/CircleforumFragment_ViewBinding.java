/*
 * Connects a CircleforumFragment to the views in its inflated layout, and later disconnects it.
 * The constructor finds each view by resource id under the source view, casts it and stores it in
 * a field of the fragment. For seven clickable views it also installs a click listener that
 * forwards to the fragment's onViewClicked methods. Those seven views are also kept in this
 * object's own fields, so that unbind can detach their listeners as well as null every fragment
 * field it set. unbind must be called once, after construction.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.ScrollViewExtend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder, so whoever holds the returned Unbinder can release these bindings without
 * knowing the fragment type.
 */
public class CircleforumFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is non-null from construction until unbind, and unbind treats null
     * here as a sign of a repeated call.
     */
    private CircleforumFragment target;

    /**
     * Each of these seven fields keeps a view that received a click listener. They are separate
     * from the fragment's typed fields because unbind nulls those fields first and still needs
     * these views to remove the listeners.
     */
    private View viewCircleBannr;
    private View viewCircleLlone;
    private View viewCircleLltwo;
    private View viewCircleLlthree;
    private View viewCircleLlfour;
    private View viewCircleLlfive;
    private View viewCircleLlsix;

    /**
     * Must run on the main thread because it touches views and sets listeners. Every id below is
     * searched for under source, the root of the fragment's layout.
     */
    @UiThread
    public CircleforumFragment_ViewBinding(final CircleforumFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class, and the quoted text names the field in that message. A layout
        // change that drops or retypes any of these ids therefore makes construction fail instead
        // of leaving a null field.
        target.circleIv = Utils.findRequiredViewAsType(source, R.id.circle_iv, "field 'circleIv'", ImageView.class);
        target.circleTitle = Utils.findRequiredViewAsType(source, R.id.circle_title, "field 'circleTitle'", TextView.class);
        target.cicleCounet = Utils.findRequiredViewAsType(source, R.id.cicle_counet, "field 'cicleCounet'", TextView.class);
        target.circleNum = Utils.findRequiredViewAsType(source, R.id.circle_num, "field 'circleNum'", TextView.class);
        target.circleLvOne = Utils.findRequiredViewAsType(source, R.id.circle_lv_one, "field 'circleLvOne'", ImageView.class);
        target.cicleTitleOne = Utils.findRequiredViewAsType(source, R.id.cicle_title_one, "field 'cicleTitleOne'", TextView.class);
        target.circleLvTwo = Utils.findRequiredViewAsType(source, R.id.circle_lv_two, "field 'circleLvTwo'", ImageView.class);
        target.cicleTitleTwo = Utils.findRequiredViewAsType(source, R.id.cicle_title_two, "field 'cicleTitleTwo'", TextView.class);
        target.circleLvThree = Utils.findRequiredViewAsType(source, R.id.circle_lv_three, "field 'circleLvThree'", ImageView.class);
        target.cicleTitleThree = Utils.findRequiredViewAsType(source, R.id.cicle_title_three, "field 'cicleTitleThree'", TextView.class);
        target.circleLvFour = Utils.findRequiredViewAsType(source, R.id.circle_lv_four, "field 'circleLvFour'", ImageView.class);
        target.cicleTitleFour = Utils.findRequiredViewAsType(source, R.id.cicle_title_four, "field 'cicleTitleFour'", TextView.class);
        target.circleLvFive = Utils.findRequiredViewAsType(source, R.id.circle_lv_five, "field 'circleLvFive'", ImageView.class);
        target.cicleTitleFive = Utils.findRequiredViewAsType(source, R.id.cicle_title_five, "field 'cicleTitleFive'", TextView.class);
        target.circleLvSix = Utils.findRequiredViewAsType(source, R.id.circle_lv_six, "field 'circleLvSix'", ImageView.class);
        target.cicleTitleSix = Utils.findRequiredViewAsType(source, R.id.cicle_title_six, "field 'cicleTitleSix'", TextView.class);
        target.circleRv = Utils.findRequiredViewAsType(source, R.id.circle_rv, "field 'circleRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.circleTitleRv = Utils.findRequiredViewAsType(source, R.id.circle_title_rv, "field 'circleTitleRv'", RecyclerView.class);
        // The banner is both a bound field and a click target. The view is found once as a plain
        // View, then cast to ImageView for the field, and the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.circle_bannr, "field 'circleBannr' and method 'onViewClicked'");
        target.circleBannr = Utils.findOptionalViewAsType(view, R.id.circle_bannr, "field 'circleBannr'", ImageView.class);
        viewCircleBannr = view;
        // Unlike the six entries below, this listener calls the no-argument onViewClicked, so the
        // fragment must declare both overloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollViewExtend.class);
        // Each of the six entries follows the banner's pattern but passes the clicked view to
        // onViewClicked(View), so one fragment method can tell them apart by id.
        view = Utils.findRequiredView(source, R.id.circle_llone, "field 'circleLlone' and method 'onViewClicked'");
        target.circleLlone = Utils.findOptionalViewAsType(view, R.id.circle_llone, "field 'circleLlone'", RelativeLayout.class);
        viewCircleLlone = view;
        // The anonymous listener captures target, so as long as the view holds this listener the
        // fragment stays reachable; this is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_lltwo, "field 'circleLltwo' and method 'onViewClicked'");
        target.circleLltwo = Utils.findOptionalViewAsType(view, R.id.circle_lltwo, "field 'circleLltwo'", RelativeLayout.class);
        viewCircleLltwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_llthree, "field 'circleLlthree' and method 'onViewClicked'");
        target.circleLlthree = Utils.findOptionalViewAsType(view, R.id.circle_llthree, "field 'circleLlthree'", RelativeLayout.class);
        viewCircleLlthree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_llfour, "field 'circleLlfour' and method 'onViewClicked'");
        target.circleLlfour = Utils.findOptionalViewAsType(view, R.id.circle_llfour, "field 'circleLlfour'", RelativeLayout.class);
        viewCircleLlfour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_llfive, "field 'circleLlfive' and method 'onViewClicked'");
        target.circleLlfive = Utils.findOptionalViewAsType(view, R.id.circle_llfive, "field 'circleLlfive'", RelativeLayout.class);
        viewCircleLlfive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_llsix, "field 'circleLlsix' and method 'onViewClicked'");
        target.circleLlsix = Utils.findOptionalViewAsType(view, R.id.circle_llsix, "field 'circleLlsix'", RelativeLayout.class);
        viewCircleLlsix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cicleDescOne = Utils.findRequiredViewAsType(source, R.id.cicle_desc_one, "field 'cicleDescOne'", TextView.class);
        target.cicleDescTwo = Utils.findRequiredViewAsType(source, R.id.cicle_desc_two, "field 'cicleDescTwo'", TextView.class);
        target.cicleDescThree = Utils.findRequiredViewAsType(source, R.id.cicle_desc_three, "field 'cicleDescThree'", TextView.class);
        target.cicleDescFour = Utils.findRequiredViewAsType(source, R.id.cicle_desc_four, "field 'cicleDescFour'", TextView.class);
        target.cicleDescFive = Utils.findRequiredViewAsType(source, R.id.cicle_desc_five, "field 'cicleDescFive'", TextView.class);
        target.cicleDescSix = Utils.findRequiredViewAsType(source, R.id.cicle_desc_six, "field 'cicleDescSix'", TextView.class);
        // Bound as a ViewStub. Once the stub is inflated it removes itself from the hierarchy, so
        // this field then points at a view that is no longer shown.
        target.noDataViewStub = Utils.findRequiredViewAsType(source, R.id.no_data_view_stub, "field 'noDataViewStub'", ViewStub.class);
        target.circleSingleRecy = Utils.findRequiredViewAsType(source, R.id.circle_single_recy, "field 'circleSingleRecy'", RecyclerView.class);
        target.circleFab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circleFab'", FloatingActionButton.class);
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleforumFragment target = this.target;
        // A second call throws IllegalStateException, because this.target is cleared right below
        // before any other work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields drops the fragment's references to a layout that is being
        // discarded. Any fragment code that reads them after unbind gets null.
        target.circleIv = null;
        target.circleTitle = null;
        target.cicleCounet = null;
        target.circleNum = null;
        target.circleLvOne = null;
        target.cicleTitleOne = null;
        target.circleLvTwo = null;
        target.cicleTitleTwo = null;
        target.circleLvThree = null;
        target.cicleTitleThree = null;
        target.circleLvFour = null;
        target.cicleTitleFour = null;
        target.circleLvFive = null;
        target.cicleTitleFive = null;
        target.circleLvSix = null;
        target.cicleTitleSix = null;
        target.circleRv = null;
        target.refreshLayout = null;
        target.circleTitleRv = null;
        target.circleBannr = null;
        target.scrollView = null;
        target.circleLlone = null;
        target.circleLltwo = null;
        target.circleLlthree = null;
        target.circleLlfour = null;
        target.circleLlfive = null;
        target.circleLlsix = null;
        target.cicleDescOne = null;
        target.cicleDescTwo = null;
        target.cicleDescThree = null;
        target.cicleDescFour = null;
        target.cicleDescFive = null;
        target.cicleDescSix = null;
        target.noDataViewStub = null;
        target.circleSingleRecy = null;
        target.circleFab = null;
        target.titleLl = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // captured target. This step needs the views held in this object, since the fragment
        // fields were already nulled above.
        viewCircleBannr.setOnClickListener(null);
        viewCircleBannr = null;
        viewCircleLlone.setOnClickListener(null);
        viewCircleLlone = null;
        viewCircleLltwo.setOnClickListener(null);
        viewCircleLltwo = null;
        viewCircleLlthree.setOnClickListener(null);
        viewCircleLlthree = null;
        viewCircleLlfour.setOnClickListener(null);
        viewCircleLlfour = null;
        viewCircleLlfive.setOnClickListener(null);
        viewCircleLlfive = null;
        viewCircleLlsix.setOnClickListener(null);
        viewCircleLlsix = null;
    }
}
