/*
 * Lists viewpoints in three tabs, each a ViewpointFragment given its category through setOpId 1, 2
 * or 3, in the order not started, in progress, finished. The "num" extra picks the opening tab,
 * and the back view closes the activity. initData reads initialTab and the bound views, so
 * readIntent and initView must both run before it.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.fragment.ViewpointFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 观点列表
 */
public class ViewpointActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.normalviewpager)
    ViewPager normalviewpager;

    private List<Fragment> fragments;
    private List<String> tabTitles;
    private ViewpointFragment openFragment;
    private ViewpointFragment ongoingFragment;
    private ViewpointFragment finishedFragment;
    private Normal_List_tabAdapter pagerAdapter;
    /**
     * Index of the tab to open, from the "num" extra with 0 as the default; the values 0 to 2
     * match the three pages.
     */
    private Integer initialTab;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void readIntent(Bundle savedInstanceState) {
        initialTab = getIntent().getIntExtra("num",0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_posted);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText(R.string.viewpointString);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        openFragment = new ViewpointFragment();
        // opId 1, 2 and 3 line up with the titles added below, so page i carries opId i + 1.
        openFragment.setOpId(1);
        ongoingFragment = new ViewpointFragment();
        ongoingFragment.setOpId(2);
        finishedFragment = new ViewpointFragment();
        finishedFragment.setOpId(3);
        fragments.add(openFragment);
        fragments.add(ongoingFragment);
        fragments.add(finishedFragment);

        tabTitles.add("未开始");
        tabTitles.add("进行中");
        tabTitles.add("已完结");
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        normalviewpager.setAdapter(pagerAdapter);
        // The page is chosen before the tabs are attached, so the TabLayout starts on the same
        // page; ViewPager clamps values outside 0 to 2.
        normalviewpager.setCurrentItem(initialTab);
        // A limit of 3 covers all three pages, so no page falls outside the retained range when
        // tabs switch.
        normalviewpager.setOffscreenPageLimit(3);
        tabTitle.setupWithViewPager(normalviewpager);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the back view is registered as a listener, in initListener.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
