/*
 * Shows two PostedMyEventViewsFragment pages in a ViewPager; both use the type set through
 * setType, one with account type 0 and the other with 1. A radio group mirrors the pager: choosing
 * a button jumps to its page without animation, and swiping to a page checks its button. setType
 * must be called before initData, because the type is passed into both child fragments there.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.myFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PostedtwoFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.posted_rb_left)
    RadioButton postedRbLeft;
    @BindView(R.id.posted_rb_riht)
    RadioButton postedRbRiht;
    @BindView(R.id.match_rg)
    RadioGroup matchRg;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;
    /**
     * The left page filters with account type 0 and the right page with 1; the pager index of each
     * matches its order in fragments.
     */
    private PostedMyEventViewsFragment leftFragment, rightFragment;
    private List<Fragment> fragments;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_postedtwo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        postedRbLeft.setOnClickListener(this);
        postedRbRiht.setOnClickListener(this);
        matchRg.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        leftFragment = new PostedMyEventViewsFragment();
        leftFragment.setFilter(type, 0);
        rightFragment = new PostedMyEventViewsFragment();
        rightFragment.setFilter(type, 1);
        fragments.add(leftFragment);
        fragments.add(rightFragment);
        // The child fragment manager keeps the two pages tied to this fragment's lifecycle.
        fragmentViewpager.setAdapter(new myFragmentPagerAdapter(getChildFragmentManager(), fragments));
        fragmentViewpager.setCurrentItem(0);
        fragmentViewpager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {

    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps a page index to its radio button; any other index is ignored.
            switch (position) {
                case 0:
                    matchRg.check(R.id.posted_rb_left);
                    break;
                case 1:
                    matchRg.check(R.id.posted_rb_riht);
                    break;

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Maps a radio button to its page without smooth scrolling; when the button was checked
         * from onPageSelected, the page is already the current one.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.posted_rb_left:
                    fragmentViewpager.setCurrentItem(0, false);
                    break;
                case R.id.posted_rb_riht:
                    fragmentViewpager.setCurrentItem(1, false);
                    break;
            }
        }
    }
}
