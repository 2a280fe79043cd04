/*
 * Shows the user's saved items on two swipeable pages, saved news at index 0 and saved matches at
 * index 1, with a radio group kept in step with the pager in both directions. A toolbar button
 * toggles an edit mode. Each toggle is reported to whichever listener was last registered through
 * the static getcheck method. Back finishes the activity.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.myFragmentPagerAdapter;
import com.lorlaza.footballmatch.fragment.CollectMatchFragment;
import com.lorlaza.footballmatch.fragment.new_2.CollectNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.collet_title_rb)
    RadioButton colletTitleRb;
    @BindView(R.id.collet_match_rb)
    RadioButton colletMatchRb;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;
    private List<Fragment> fragments;
    private CollectNewsFragment newsFragment;
    private CollectMatchFragment matchFragment;
    @BindView(R.id.match_rg)
    RadioGroup matchRg;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    /**
     * Starts false and is flipped by each tap on toolbarRight.
     */
    private Boolean editMode = false;
    /**
     * A single static slot: each getcheck call replaces the previous listener, and the slot stays
     * set across activity instances.
     */
    public static EditModeListener checkboolen;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        toolbarRight.setVisibility(View.VISIBLE);
        tooblarIg.setVisibility(View.VISIBLE);
        tooblarRight.setVisibility(View.GONE);
        tooblarIg.setImageResource(R.drawable.selecter_collect_delect);
        // The edit toggle's listener is attached here, while the other click handlers are set in
        // initListener.
        toolbarRight.setOnClickListener(this); //编辑收藏内容
        tooblarTitle.setText(R.string.collect_title);
        fragments = new ArrayList<>();
        newsFragment = new CollectNewsFragment();
        matchFragment = new CollectMatchFragment();
        fragments.add(newsFragment);
        fragments.add(matchFragment);
        // Page order fixes the indexes that both inner listeners map radio ids to: 0 is news and 1
        // is matches.
        fragmentViewpager.setAdapter(new myFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        fragmentViewpager.setCurrentItem(0);
        fragmentViewpager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        // The radio buttons have no case in onClick; page switching happens through matchRg's
        // checked-change listener instead.
        colletTitleRb.setOnClickListener(this);
        colletMatchRb.setOnClickListener(this);
        matchRg.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_right:  //编辑
                // The mode flips even when no listener is registered; in that case the change
                // simply goes unreported.
                if (editMode) {
                    editMode = false;
                } else {
                    editMode = true;
                }
                if (checkboolen != null) {
                    checkboolen.onEditModeChanged(editMode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers the edit-mode listener, replacing any earlier one.
     */
    public static void getcheck(EditModeListener chechbalaen) {
        checkboolen = chechbalaen;
    }

    public interface EditModeListener {
        void onEditModeChanged(Boolean editMode); //是否为编辑模式
    }

    /**
     * Maps the checked radio id to a page and jumps there without the smooth scroll animation.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.collet_title_rb:
                    fragmentViewpager.setCurrentItem(0, false);
                    break;
                case R.id.collet_match_rb:
                    fragmentViewpager.setCurrentItem(1, false);
                    break;

            }

        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * A swipe updates the radio group, which calls setCurrentItem for the page already shown.
         * Calling check on an id that is already checked fires no further callback, so the two
         * listeners do not loop.
         */
        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    matchRg.check(R.id.collet_title_rb);
                    break;
                case 1:
                    matchRg.check(R.id.collet_match_rb);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


}
