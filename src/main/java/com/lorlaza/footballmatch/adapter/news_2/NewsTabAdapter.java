package com.lorlaza.footballmatch.adapter.news_2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.lorlaza.footballmatch.adapter.BaseFragmentStatePagerAdapter;
import com.lorlaza.footballmatch.bean.news_2.NewsTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 新闻Tab的适配器
 */

public class NewsTabAdapter extends BaseFragmentStatePagerAdapter {

    /**
     * getItem and getCount read this class's own fragments field. That field is filled by the
     * constructor and by setData.
     */
    private List<NewsTag> tags = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * The fragment list goes to the superclass and to this class's own fragments list.
     */
    public NewsTabAdapter(FragmentManager fm, List<NewsTag> tags, List<Fragment> fragments) {
        super(fm, fragments);
        this.tags = tags;
        this.fragments = fragments;
    }

    /**
     * Replaces both references. Callers must notify the adapter afterwards.
     */
    public void setData(List<NewsTag> tags, List<Fragment> fragments) {
        this.tags = tags;
        this.fragments = fragments;
    }

    /**
     * tags must have an entry for every fragment index, or get throws.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tags.get(position).getTagName();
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
