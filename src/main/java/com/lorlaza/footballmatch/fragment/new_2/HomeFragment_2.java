/*
 * Builds the tabbed news home page from top-level news tags fetched from the server. loadTags
 * sends a signed request through NewsTagsViewModel; a successful answer reaches handleTags, which
 * makes one NewsTagFragment per top-level tag, passing it that tag's second-level ids and names,
 * and feeds tags and pages to a NewsTabAdapter on the ViewPager linked to the TabLayout. Any error
 * shows a network-failure view, and tapping that view calls loadTags again.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.news_2.NewsTabAdapter;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.news_2.NewsTag;
import com.lorlaza.footballmatch.presenter2.NewsTagsViewModel;
import com.lorlaza.footballmatch.fragment.BaseHomeFragment;
import com.lorlaza.footballmatch.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeFragment_2 extends BaseHomeFragment implements View.OnClickListener {
    private View rootView;
    private NewsTagsViewModel model;
    private List<NewsTag> tags = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private NewsTabAdapter adapter;
    @BindView(R.id.rl_net_fail)
    RelativeLayout net_fail;
    @BindView(R.id.home_tabs)
    TabLayout homeTabs;
    @BindView(R.id.home_tab_viewpager)
    ViewPager homeTabViewpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_tag_layout_2, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markLoaded();

    }

    @Override
    protected void initData() {
        net_fail.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // The model is created only once, so repeated calls reuse the same model.
        if (model == null) {
            model = new NewsTagsViewModel();
        }
        loadTags();
        model.getNewsTagsData().observe(this, homePageEntity -> {
            handleTags(homePageEntity);
        });

        model.getLiveData().observe(this, error -> {
            showNetError(error);
        });
    }

    /**
     * Only shows the failure view; handleTags hides it again after a successful load.
     */
    private void showNetError(Object error) {
        if (error != null) {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    private void loadTags() {
        // The request carries only a timestamp and its sign, computed before the sign key itself
        // is added.
        Map<String, Object> params = new TreeMap<>();
        String time = getCurrentTime();//时间戳
        params.put("time", time);
        String sign = SignUtils.getSign(params);
        params.put("sign", sign);
        model.loadNewsTags(params);
    }


    /**
     * Only code "0" rebuilds the tabs; a null result or any other code leaves the current tabs and
     * failure view unchanged.
     */
    private void handleTags(BaseListEntity<NewsTag> homePageEntity) {
        if (homePageEntity != null) {

            if (homePageEntity.getCode().equals("0")) {
                //网络OK
                net_fail.setVisibility(View.GONE);
                if (tags != null && tags.size() > 0) {
                    tags.clear();
                }
                tags.addAll(homePageEntity.getData());
                //清空旧的fragment
                if (this.fragments != null && this.fragments.size() > 0) {
                    this.fragments.clear();
                    adapter.notifyDataSetChanged();
                }

                // Tag i maps to page i: each page gets the top-level tagId and name plus parallel
                // lists of second-level ids and titles in matching order.
                for (int i = 0; i < tags.size(); i++) {
                    List<NewsTag.SecondTag> secondTags = new ArrayList<>();
                    secondTags = tags.get(i).getSecondTagList();

                    ArrayList<Integer> idList = new ArrayList<>();
                    ArrayList<String> titleList = new ArrayList<>();
                    for (int j = 0; j < secondTags.size(); j++) {
                        idList.add(secondTags.get(j).getTagId());
                        titleList.add(secondTags.get(j).getTagName());
                    }

                    NewsTagFragment tagFragment = new NewsTagFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tagId", tags.get(i).getTagId());//一级标签
                    bundle.putIntegerArrayList("id", idList);
                    bundle.putStringArrayList("title", titleList);
                    bundle.putString("maintitle", tags.get(i).getTagName());//一级标签名
                    tagFragment.setArguments(bundle);
                    fragments.add(tagFragment);
                }

                // The adapter is created and attached once; later loads pass it the new lists
                // through setData.
                if (adapter == null) {
                    adapter = new NewsTabAdapter(getChildFragmentManager(), tags, fragments);
                    homeTabViewpager.setAdapter(adapter);
                }
                adapter.setData(tags, fragments);
                adapter.notifyDataSetChanged();
                // The tabs are linked after the adapter has the data, so one tab is created per
                // page, and the first tab is then selected.
                homeTabs.setupWithViewPager(homeTabViewpager);
                homeTabs.getTabAt(0).select();
                // Keeps one page on each side of the visible tab alive.
                homeTabViewpager.setOffscreenPageLimit(1);

            }


        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_net_fail:
                loadTags();
                break;
            default:
                break;
        }
    }
}
