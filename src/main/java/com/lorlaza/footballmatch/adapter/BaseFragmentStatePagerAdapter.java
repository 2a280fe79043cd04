/*
 * Pages a list of fragments through FragmentStatePagerAdapter; getItem and getCount both read the
 * list passed to the constructor. That list replaces the empty default and is used as given, so
 * later changes the caller makes to it show through.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    private List<String> titles;

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when titles is null or empty; otherwise position must be a valid
        // index into titles.
        return titles == null || titles.isEmpty() ? "" : titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
