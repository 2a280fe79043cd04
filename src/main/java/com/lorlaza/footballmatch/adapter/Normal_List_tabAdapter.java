/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles, matched by index: page
 * n shows fragments.get(n) under titles.get(n). The page count comes from the fragment list, so
 * the title list needs at least as many entries.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 正常的列表Tab切换
 */
public class Normal_List_tabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public Normal_List_tabAdapter(FragmentManager fm,
                                  List<Fragment> fragments, List<String> titles) {
        super(fm);


        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
