/*
 * Shows three coloured text pages in a ViewPager and reveals an enter button only on the last one.
 * initView looks up the pager and the button, initData attaches the adapter, and initListener
 * wires page changes and the button. Both later hooks therefore rely on initView having run first.
 * Each page is built in code from three parallel arrays rather than from a layout.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

/**
 * 首次启动的引导页。AdActivity 在 firstOpen 为 true（默认）时打开这里；
 * 翻到最后一页点“立即体验”，把 firstOpen 记为 false 并进入 MainActivity。
 */
public class GuideActivity extends BaseActivity {

    private ViewPager guidePager;
    private Button guideEnter;
    /**
     * pageTitles, pageTexts and pageColors are read by the same index, and getCount uses
     * pageTitles.length, so the three arrays must keep the same length.
     */
    private String[] pageTitles = new String[]{"足球资讯", "赛事比分", "球迷圈子"};
    private String[] pageTexts = new String[]{"新闻、视频、官方发布，一手掌握", "赛程、直播、数据，实时更新", "发帖、观点、聊天室，畅所欲言"};
    private int[] pageColors = new int[]{Color.parseColor("#2374E4"), Color.parseColor("#1B9E5A"), Color.parseColor("#F08A24")};

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_guide);
        guidePager = (ViewPager) findViewById(R.id.guide_pager);
        guideEnter = (Button) findViewById(R.id.guide_enter);
    }

    @Override
    protected void initData() {
        guidePager.setAdapter(new GuidePagerAdapter());
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {
        // onPageSelected does not fire for the first page, so nothing here sets the button's
        // visibility before the first swipe. With three pages the button shows only at index 2,
        // and INVISIBLE keeps its space in the layout.
        guidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //最后一页才显示进入按钮
                guideEnter.setVisibility(position == pageTitles.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        guideEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putPreference(GuideActivity.this, "firstOpen", false);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // finish() takes the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the TextView itself, since instantiateItem returns it after
            // adding it to the container.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(pageColors[position]);
            page.setTextColor(Color.WHITE);
            page.setTextSize(20);
            page.setLineSpacing(0, 1.5f);
            page.setText(pageTitles[position] + "\n" + pageTexts[position]);
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
