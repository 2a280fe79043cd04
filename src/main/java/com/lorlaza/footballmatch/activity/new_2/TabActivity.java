/*
 * Shows a titled screen of tabs, one for each tag passed in the intent, where each page is a
 * NewsTagtwoFragment given that tag's id. readIntent collects parallel title and id lists, the
 * starting tab and the toolbar title; initView binds the views, initData sets the title and
 * initPresenter builds the tabs. The tab strip and pager are linked both ways, so tapping a tab or
 * swiping a page selects the other.
 */
package com.lorlaza.footballmatch.activity.new_2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.BaseActivity;
import com.lorlaza.footballmatch.adapter.news_2.NewstwoTabAdapter;
import com.lorlaza.footballmatch.bean.news_2.Tabtitle;
import com.lorlaza.footballmatch.fragment.new_2.NewsTagtwoFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * Desc: 资讯中每一个tab对应具体的单个页面(header以上是tab 下面是TABTITLE)
 */
public class TabActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.home_tabs)
    TabLayout homeTabs;
    @BindView(R.id.home_tab_viewpager)
    ViewPager homeTabViewpager;
    @BindView(R.id.back)
    RelativeLayout back;
    private List<Tabtitle> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    private NewstwoTabAdapter pagerAdapter;
    private ArrayList<String> titles;
    private ArrayList<Integer> tagIds;
    private int position;
    private String mainTitle;

    @Override
    protected void readIntent(Bundle extras) {
        // titles and tagIds are parallel lists: index i in each describes the same tab. The start
        // index is read under the key "postion", and if that key is missing the first tab is
        // selected.
        titles = getIntent().getStringArrayListExtra("title");
        tagIds = getIntent().getIntegerArrayListExtra("id");
        position = getIntent().getIntExtra("postion", 0);
        mainTitle = getIntent().getStringExtra("maintitle");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);
    }

    private void setupTabs() {
        // Builds one Tabtitle and one fragment per title; a null or empty titles list builds
        // nothing and the pager gets no adapter. tagIds needs at least as many entries as titles,
        // or get(i) throws.
        tabTitles.clear();
        if (titles != null && titles.size() > 0) {
            for (int i = 0; i < titles.size(); i++) {
                Tabtitle titt = new Tabtitle();
                titt.setId(tagIds.get(i));
                titt.setTitle(titles.get(i));
                tabTitles.add(titt);
            }
        }
        // 设置titles
        if (tabTitles != null && tabTitles.size() > 0) {
            if (tabFragments != null && tabFragments.size() > 0) {
                // On a repeat call the old fragments are dropped and the adapter is notified of
                // the empty list before the new fragments are appended.
                tabFragments.clear();
                pagerAdapter.notifyDataSetChanged();
            }
            for (int k = 0; k < tabTitles.size(); k++) {
                NewsTagtwoFragment as = new NewsTagtwoFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("tagId", tagIds.get(k));
                as.setArguments(bundle1);
                tabFragments.add(as);
            }

            // The adapter is created and attached only once; later calls reuse it and pass the new
            // lists in through setData.
            if (pagerAdapter == null) {
                pagerAdapter = new NewstwoTabAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
                homeTabViewpager.setAdapter(pagerAdapter);
            }
            pagerAdapter.setData(tabTitles, tabFragments);
            pagerAdapter.notifyDataSetChanged();
            homeTabs.setupWithViewPager(homeTabViewpager);
            // position must be a valid tab index, since getTabAt returns null otherwise and
            // select() would throw. Example: three titles allow positions 0 to 2.
            homeTabs.getTabAt(position).select();
            // Keeps one page on each side of the current page alive.
            homeTabViewpager.setOffscreenPageLimit(1);
            homeTabViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(homeTabs));
            homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    homeTabViewpager.setCurrentItem(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    protected void initData() {
        tooblarTitle.setText(mainTitle);
    }

    @Override
    protected void initPresenter() {
        // Requires initView to have bound homeTabs and homeTabViewpager already, since setupTabs
        // uses both.
        setupTabs();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                break;
        }
    }

}
