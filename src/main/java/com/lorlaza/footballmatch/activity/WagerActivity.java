/*
 * Shows two betting tabs for one match: a mixed page (BlendFragment) and a win-draw-lose page
 * (VictoryOrDefeatFragment). readIntent stores matchId, flag and fragmentType from the intent, and
 * the fragments can read these through the public getters. initPresenter then builds the pager and
 * picks the opening tab from fragmentType. initPresenter uses the bound views and fragmentType, so
 * initView and readIntent must run before it.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.fragment.BlendFragment;
import com.lorlaza.footballmatch.fragment.VictoryOrDefeatFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩
 *
 */

public class WagerActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.wager_viewpager)
    ViewPager wagerViewpager;
    private Normal_List_tabAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private BlendFragment blendFragment;
    private VictoryOrDefeatFragment victoryOrDefeatFragment;
    @BindView(R.id.wager_tb)
    TabLayout wagerTb;

    /**
     * Public, and also exposed through getters and setters; each defaults to 0 when its extra is
     * missing.
     */
    public int matchId;
    public int flagItem;
    public int fragmentType;

    @Override
    protected void initPresenter() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        blendFragment = new BlendFragment();
        victoryOrDefeatFragment = new VictoryOrDefeatFragment();
        fragments.add(blendFragment);
        fragments.add(victoryOrDefeatFragment);
        tabTitles.add("混合");
        tabTitles.add("胜平负");
        pagerAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        wagerViewpager.setAdapter(pagerAdapter);
        // fragmentType 1 or 3 opens the mixed tab; any other value, including the default 0 or 2,
        // opens the win-draw-lose tab.
        if (fragmentType == 1 || fragmentType == 3) {
            wagerViewpager.setCurrentItem(0);
        }else {
            wagerViewpager.setCurrentItem(1);
        }
        wagerTb.setupWithViewPager(wagerViewpager);
    }

    @Override
    protected void readIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        matchId = intent.getIntExtra("matchId",0);
        flagItem = intent.getIntExtra("flag",0);
        fragmentType = intent.getIntExtra("fragmentType",0);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wager_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife wires this method to the back_iv view through the binding's debounced listener.
     */
    @OnClick({R.id.back_iv})
    public void onViewClicked() {
        finish();
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getFlagItem() {
        return flagItem;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFlagItem(int flagItem) {
        this.flagItem = flagItem;
    }
}
