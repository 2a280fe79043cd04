/*
 * Points screen with two fragment pages in a ViewPager and a TabLayout above them: page 0 is
 * IntegralDetailsFragment with argument tag 1, and page 1 is SignInDetailsFragment with tag 2.
 * initData builds both lists, attaches the adapter, opens page 1 and links the tabs.
 * onPageSelected then keeps the toolbar title matching the page, and the back view finishes the
 * activity.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.adapter.SignPageAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.fragment.IntegralDetailsFragment;
import com.lorlaza.footballmatch.fragment.SignInDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *签到页面
 * viewpager下2个fragment之间切换
 * tablayout
 */

public class SignInHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, EntityCallback{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.signtab_title)
    TabLayout signtabTitle;
    @BindView(R.id.signviewpager)
    ViewPager signviewpager;
    @BindView(R.id.integral_details_tv)
    TextView integralDetailsTv;

    private SignPageAdapter pagerAdapter;
    private IntegralDetailsFragment integralFragment;
    private SignInDetailsFragment detailsFragment;
    /**
     * fragments and tabTitles are filled in the same order, so index i of one list matches index i
     * of the other.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private int currentPage = 0;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_sign_home_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText(R.string.integral_details_jifan);//标题
        tabTitles = new ArrayList<String>();
        fragments = new ArrayList<>();
        //加载2个fragment
        integralFragment = new IntegralDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 1);
        integralFragment.setArguments(bundle);

        detailsFragment = new SignInDetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tag", 2);
        detailsFragment.setArguments(bundle2);

        fragments.add(integralFragment);
        fragments.add(detailsFragment);

        tabTitles.add(getString(R.string.integral_count_details_jifan));
        tabTitles.add(getString(R.string.integral_sign_details_jifan));

        signtabTitle.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new SignPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        signviewpager.setAdapter(pagerAdapter);
        // Page 1 is selected before this activity is added as a page listener, so onPageSelected
        // does not run for it, and the title keeps integral_details_jifan until the user changes
        // page.
        signviewpager.setCurrentItem(1);//默认展示签到明细
        signviewpager.addOnPageChangeListener(this);
        // Linking runs after setAdapter, so the tabs are built from the adapter's two pages and
        // follow its current page.
        signtabTitle.setupWithViewPager(signviewpager);//与viewpager关联
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    public void AdddataView(BaseEntity entity) {

    }


    /**
     * The title is bound for clicks too, but its id reaches the default branch and does nothing.
     */
    @OnClick({R.id.back, R.id.tooblar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView also calls ButterKnife.bind; each call reassigns the same fields and click
        // listeners from the current content view.
        ButterKnife.bind(this);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, moving to index 1 (SignInDetailsFragment) shows
        // integral_sign_details_jifan, and index 0 shows integral_count_details_jifan.
        if (position == 1) {
            tooblarTitle.setText(R.string.integral_sign_details_jifan);
        } else {
            tooblarTitle.setText(R.string.integral_count_details_jifan);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
