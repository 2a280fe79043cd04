package com.lorlaza.footballmatch.adapter.news_2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.lorlaza.footballmatch.adapter.BaseFragmentStatePagerAdapter;
import com.lorlaza.footballmatch.bean.news_2.Tabtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Tab的适配器
 */

public class NewstwoTabAdapter extends BaseFragmentStatePagerAdapter {

    /**
     * getItem and getCount read this class's own fragments field. That field is filled by the
     * constructor and by setData.
     */
    private List<Tabtitle> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * The fragment list goes to the superclass and to this class's own list.
     */
    public NewstwoTabAdapter(FragmentManager fm, List<Tabtitle> tabs, List<Fragment> fragments) {
        super(fm, fragments);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    /**
     * Replaces both lists. tabs and fragments must be the same length for getPageTitle to work.
     */
    public void setData(List<Tabtitle> tabs, List<Fragment> fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes tabs by the fragment position, so every fragment needs a matching Tabtitle.
        return tabs.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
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
