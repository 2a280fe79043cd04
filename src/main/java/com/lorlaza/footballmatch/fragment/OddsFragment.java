/*
 * Hosts three odds pages in a ViewPager with matching tabs above it. initData builds the page
 * fragments and titles, hands them to Normal_List_tabAdapter through the child fragment manager,
 * and links the SlidingTabLayout to the pager. The fragment list and the title list are paired by
 * index, so the tab at position i shows the title for page i.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率
 */

public class OddsFragment extends BaseFragment {
    @BindView(R.id.game_odds_tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.odds_viewpager)
    ViewPager viewPager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_odds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        initTabs();
        // With three pages no page is ever more than two away from the current one, so a limit of
        // 3 keeps all three alive once they are created.
        viewPager.setOffscreenPageLimit(3);


    }

    /**
     * The adapter is set on the pager before setViewPager, because the tab layout builds its tabs
     * from the pager's adapter.
     */
    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // The pages are nested fragments owned by this fragment's child fragment manager, so they
        // follow its lifecycle.
        EuropeIndexFragment europeIndexFragment = new EuropeIndexFragment();
        AsianIndexFragment asianIndexFragment = new AsianIndexFragment();
        BigAndSmallFragment bigAndSmallFragment = new BigAndSmallFragment();

        fragments.add(europeIndexFragment);

        fragments.add(asianIndexFragment);

        fragments.add(bigAndSmallFragment);


        // The titles must be added in the same order as the fragments above: index 0 Europe, 1
        // Asian, 2 over/under.
        titles.add("欧指");
        titles.add("亚盘");
        titles.add("大小");
        Normal_List_tabAdapter tabAdapter = new Normal_List_tabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
