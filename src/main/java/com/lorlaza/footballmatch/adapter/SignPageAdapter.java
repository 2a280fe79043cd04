/*
 * Supplies a fixed list of fragments to a pager, with page titles taken from a parallel list at
 * the same index.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SignPageAdapter extends FragmentPagerAdapter {

    /**
     * The two lists are read by index, and getCount uses fragments only, so titles needs at least
     * as many entries or getPageTitle throws.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public SignPageAdapter(FragmentManager manager, List<Fragment> fragmentList, List<String> titleList) {
        super(manager);
        this.fragments = fragmentList;
        this.titles = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
