/*
 * Hosts a two-tab pager: page 0 is a CircleforumFragment and page 1 an AttentionFragment, with
 * titles added in the same order and the TabLayout linked to the ViewPager. Tapping the issue bar
 * scrolls the page of the selected tab back to the top. Views are bound in onCreateView and
 * released in onDestroyView through the stored Unbinder.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseHomeFragment {

    @BindView(R.id.circle_tb)
    TabLayout circleTb;
    @BindView(R.id.circle_vp)
    ViewPager circleVp;
    @BindView(R.id.tooblar)
    LinearLayout tooblar;
    @BindView(R.id.circle_issue_ll)
    LinearLayout circleIssueLl;
    Unbinder unbinder;
    private List<Fragment> fragments;
    private List<String> titles;
    private Normal_List_tabAdapter pagerAdapter;
    private CircleforumFragment forumFragment;
    private AttentionFragment attentionFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.circle_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // fragments and titles are filled in matching order, so index 0 is the forum page and
        // index 1 the attention page.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        forumFragment = new CircleforumFragment();
        attentionFragment = new AttentionFragment();
        fragments.add(forumFragment);
        fragments.add(attentionFragment);
        titles.add("广场");
        titles.add("关注");
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new Normal_List_tabAdapter(getChildFragmentManager(), fragments, titles);
        circleVp.setAdapter(pagerAdapter);
        circleVp.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page swipes in sync.
        circleTb.setupWithViewPager(circleVp);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder returned by bind in onCreateView clears the bound fields and the click
        // listener.
        unbinder.unbind();
    }

    @OnClick({R.id.circle_issue_ll})
    public void onViewClicked() {
        // Position 0 maps to forumFragment and 1 to attentionFragment, as added in initViews; any
        // other position does nothing.
        if (circleTb.getSelectedTabPosition() ==0) {
            forumFragment.scrollToTop();
        }
        if (circleTb.getSelectedTabPosition() ==1) {
            attentionFragment.scrollToTop();
        }
    }
}
