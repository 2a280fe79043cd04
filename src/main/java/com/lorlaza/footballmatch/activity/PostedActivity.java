/*
 * Shows four list fragments in a ViewPager under fixed tabs, and opens on the tab whose index
 * arrives as the "num" intent extra. The toolbar title is set from that index at start and then
 * follows the selected page. Tabs 0 and 1 are PostedFragment instances with types "FAPOSTED" and
 * "GOPOSTED". Tabs 2 and 3 are PostedtwoFragment instances with types "supot" and "post". The back
 * button finishes the activity.
 */
package com.lorlaza.footballmatch.activity;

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
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.fragment.PostedFragment;
import com.lorlaza.footballmatch.fragment.PostedtwoFragment;

import java.util.ArrayList;
import java.util.List;

public class PostedActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.normalviewpager)
    ViewPager normalviewpager;
    private Normal_List_tabAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;
    private PostedFragment faPostedFragment;
    private PostedFragment goPostedFragment;
    private PostedtwoFragment supotFragment;
    private PostedtwoFragment postFragment;
    /**
     * Index of the start tab, 0 to 3 when valid. It is unboxed in the comparisons in initData.
     */
    private Integer type;

    @Override
    protected void readIntent(Bundle savedInstanceState) {
        // Defaults to 0, the first tab, when the intent has no "num" extra.
        type = getIntent().getIntExtra("num", 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_posted);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The same index-to-title mapping is repeated in onPageSelected. A value outside 0 to 3
        // leaves the title unset here.
        if (type == 0) {

            tooblarTitle.setText(getText(R.string.postedstring));

        }
        else if (type == 1) {
            tooblarTitle.setText(getText(R.string.postedgo));

        }
        else if (type == 2) {
            tooblarTitle.setText(getText(R.string.postedvote));
        }
        else if (type == 3) {
            tooblarTitle.setText(getText(R.string.postedcomment));
        }


        // fragments and titles are filled in the same order, so index i of one matches index i of
        // the other and the tab index used for the toolbar title.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        faPostedFragment = new PostedFragment();
        faPostedFragment.setType("FAPOSTED");
        goPostedFragment = new PostedFragment();
        goPostedFragment.setType("GOPOSTED");
        supotFragment = new PostedtwoFragment();
        supotFragment.setType("supot");
        postFragment = new PostedtwoFragment();
        postFragment.setType("post");
        fragments.add(faPostedFragment);
        fragments.add(goPostedFragment);
        fragments.add(supotFragment);
        fragments.add(postFragment);
        titles.add(getString(R.string.postedstring));
        titles.add(getString(R.string.postedgo));
        titles.add(getString(R.string.postedvote));
        titles.add(getString(R.string.postedcomment));
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragments, titles);
        normalviewpager.setAdapter(pagerAdapter);

        // ViewPager clamps the index to the pages it has, so an out-of-range type still opens a
        // valid page.
        normalviewpager.setCurrentItem(type);

        // A limit of 4 is more than the three other pages, so all four fragments stay alive when
        // the user switches tabs.
        normalviewpager.setOffscreenPageLimit(4);
        // Runs after setAdapter so the tabs are built from the adapter that is already in place.
        tabTitle.setupWithViewPager(normalviewpager);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);

        normalviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the toolbar title in step with swipes and tab taps, using the same mapping
                // as initData.
                if (position == 0) {
                    tooblarTitle.setText(getText(R.string.postedstring));

                }
                else if (position == 1) {
                    tooblarTitle.setText(getText(R.string.postedgo));

                }
                else if (position == 2) {
                    tooblarTitle.setText(getText(R.string.postedvote));
                }
                else if (position == 3) {
                    tooblarTitle.setText(getText(R.string.postedcomment));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back view is the only view given this listener, but the id check keeps other views
        // from closing the screen if they are added later.
        if (id == R.id.back) {
            finish();
        }
    }
}
