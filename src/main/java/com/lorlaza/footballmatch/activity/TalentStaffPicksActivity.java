/*
 * Shows a two-tab page that reuses the talent show details layout, with no profile loading or
 * follow logic. initView sets the layout and binds the views, and initData renames the two radio
 * buttons. initPresenter builds two Circle_person_viewpiont_Fragment pages, marked by a "tag"
 * argument of 1 and 2. initListener links the radio group to the pager, and the two inner
 * listeners keep tab and page in step in both directions.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.fragment.Circle_person_viewpiont_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * TalentStaffPicksActivity
 *
 * @desc 达人荐稿
 */

public class TalentStaffPicksActivity extends BaseActivity {

    private Circle_person_viewpiont_Fragment titleFragment;
    private Circle_person_viewpiont_Fragment matchFragment;
    /**
     * 达人头像
     */
    @BindView(R.id.talent_head)
    RoundedImageView talentHead;
    /**
     * 达人名称
     */
    @BindView(R.id.talent_name)
    TextView talentName;
    /**
     * 达人标签
     */
    @BindView(R.id.talent_lable)
    RecyclerView talentLable;
    @BindView(R.id.talent_title_rb)
    RadioButton talentTitleRb;
    @BindView(R.id.talent_match_rb)
    RadioButton talentMatchRb;
    @BindView(R.id.match_rg)
    RadioGroup matchRg;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;
    private List<Fragment> fragments;
    /**
     * 工具栏部分
     */
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.back)
    RelativeLayout back;


    /**
     * Tab taps jump straight to page 0 or 1 with no scroll animation.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.talent_title_rb:
                    fragmentViewpager.setCurrentItem(0, false);
                    break;
                case R.id.talent_match_rb:
                    fragmentViewpager.setCurrentItem(1, false);
                    break;
            }
        }
    }

    /**
     * Swipes check the radio button of the page landed on, so the tab strip matches the pager.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    matchRg.check(R.id.talent_title_rb);
                    break;
                case 1:
                    matchRg.check(R.id.talent_match_rb);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    protected void readIntent(Bundle intent) {
    }

    @Override
    protected void initView() {
        // Same layout as TalentShowDetailsActivity, so the header views exist even though this
        // screen fills none of them.
        setContentView(R.layout.activity_talent_show_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Writes the tab labels over the layout's defaults; this needs the views already bound by
        // initView.
        talentTitleRb.setText("达人推荐");
        talentMatchRb.setText("圈子话题");
    }

    @Override
    protected void initPresenter() {
        fragments = new ArrayList<>();
        titleFragment = new Circle_person_viewpiont_Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tag", 1);
        titleFragment.setArguments(bundle1);
        matchFragment = new Circle_person_viewpiont_Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tag", 2);
        matchFragment.setArguments(bundle2);

        fragments.add(titleFragment);
        fragments.add(matchFragment);
        // List order makes titleFragment page 0 and matchFragment page 1, the indices both
        // listeners rely on.
        fragmentViewpager.setAdapter(new com.lorlaza.footballmatch.adapter.myFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        //设置默认打开第0个页面
        fragmentViewpager.setCurrentItem(0);
        //设置viewpager页面滚动监听
        fragmentViewpager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void initListener() {
        //给RadioGroup设置状态改变监听
        matchRg.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    /**
     * Only the back view is wired to this method, so it takes no view argument.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
