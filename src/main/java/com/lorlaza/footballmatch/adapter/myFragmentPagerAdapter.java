/*
 * Feeds a fragment pager from a fixed list. The page count is the list size, and page n returns
 * the fragment stored at index n, so the list must not be null.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class myFragmentPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;

    public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
