package com.lorlaza.footballmatch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.lorlaza.footballmatch.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Page titles come from tabBeans by position, while pages and count come from fragments2, the list
 * handed to the constructor or to updateTabs. Both lists must line up index by index.
 */
public class TabAdapter extends BaseFragmentStatePagerAdapter {
    private List<TabBean> tabBeans=new ArrayList<>();
    private List<Fragment> fragments2=new ArrayList<>();

    public TabAdapter(FragmentManager fm, List<TabBean> mTabs, List<Fragment> fragments) {
        super(fm,fragments);
        this.tabBeans =mTabs;
        this.fragments2=fragments;
    }
    /**
     * getItem and getCount read fragments2.
     */
    public void updateTabs(List<TabBean> mTabs, List<Fragment> fragments){
        this.tabBeans =mTabs;
        this.fragments2=fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if tabBeans is shorter than the count getCount reports.
        return tabBeans.get(position).getTagName();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments2.get(position);
    }

    @Override
    public int getCount() {
        return fragments2.size();
    }
}
