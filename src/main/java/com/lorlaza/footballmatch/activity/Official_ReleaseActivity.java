/*
 * Hosts the official channel page. It has a collapsing header with the channel image, name, title
 * and post count, a list of pinned posts, and three tabs. Each tab is an Official_Fragment that
 * differs from the others only by its "listTag" argument (1, 2 or 3). The header and the pinned
 * list are filled by callers through updateUserView and updateTopList; this class sends no request
 * of its own. Tapping a pinned post opens PostedDetailsActivity with that post's news id and
 * article type. Tapping the header opens CircleDetailsActivity with the static mChannelId.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.CircletwonewAdapter;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.bean.OfficialReleaseBean;
import com.lorlaza.footballmatch.fragment.Official_Fragment;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 官方发布主页
* */

public class Official_ReleaseActivity extends BaseActivity {

    @BindView(R.id.subject_head)
    RoundedImageView subjectHead;
    @BindView(R.id.subject_title)
    TextView subjectTitle;
    @BindView(R.id.subject_details)
    TextView subjectDetails;
    @BindView(R.id.subject_newrv)
    RecyclerView subjectNewrv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.subject_tablayout)
    TabLayout subjectTablayout;
    @BindView(R.id.subject_viewpage)
    ViewPager subjectViewpage;
    @BindView(R.id.subject_title_bar)
    TextView subjectTitleBar;
    @BindView(R.id.content)
    LinearLayout content;
    private Normal_List_tabAdapter tabAdapter;
    private CircletwonewAdapter newsAdapter;
    @BindView(R.id.subject_ll)
    RelativeLayout subjectLl;
    private ImmersionBar immersionBar;
    @BindView(R.id.post_count_tv)
    TextView postCountTv;
    @BindView(R.id.coordinator_ll)
    CoordinatorLayout coordinatorLl;
    /**
     * This is the list handed to the adapter. updateTopList clears it and refills it in place, so
     * click positions index straight into it.
     */
    private List<OfficialReleaseBean.TopForumListBean> topForums = new ArrayList<>();
    private int selectedNewsId;
    private boolean firstLoad = true;
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    private Official_Fragment allFragment, hotFragment, historyFragment;
    /**
     * Static, so its value is shared by every instance. It holds whatever setmChannelId last
     * stored, and 0 if it was never set.
     */
    public static int mChannelId;

    @Override
    protected void readIntent(Bundle intent) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_official);
        ButterKnife.bind(this);

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // The status bar is set up first, before the tabs and the list are built.
        initStatusBar();
        subjectTitleBar.setText("官方发布");
        tabFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        allFragment = new Official_Fragment();
        Bundle allB = new Bundle();
        // listTag is the only thing that tells the three fragments apart: 1 is all posts, 2 is hot
        // posts and 3 is pinned history, matching the order of the titles below.
        allB.putInt("listTag", 1);
        allFragment.setArguments(allB);
        hotFragment = new Official_Fragment();
        Bundle hotB = new Bundle();
        hotB.putInt("listTag", 2);
        hotFragment.setArguments(hotB);
        historyFragment = new Official_Fragment();
        Bundle historyB = new Bundle();
        historyB.putInt("listTag", 3);
        historyFragment.setArguments(historyB);
        tabFragments.add(allFragment);
        tabFragments.add(hotFragment);
        tabFragments.add(historyFragment);
        tabTitles.add("全部");
        tabTitles.add("最新热帖");
        tabTitles.add("历史置顶");
//        顶部导航栏
        subjectTablayout.setTabMode(TabLayout.MODE_FIXED);
        // Fragments and titles are added in the same order, so index i of one list pairs with
        // index i of the other.
        tabAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        subjectViewpage.setAdapter(tabAdapter);
        subjectViewpage.setCurrentItem(0);
        // This builds the tab row from the ViewPager's current adapter, so the adapter must be set
        // first, as it is above.
        subjectTablayout.setupWithViewPager(subjectViewpage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        subjectNewrv.setLayoutManager(layoutManager);
        newsAdapter = new CircletwonewAdapter(this);
        subjectNewrv.setAdapter(newsAdapter);

    }

    private void initStatusBar() {
        //            沉浸式状态栏
        immersionBar = ImmersionBar.with(this);
        // fitsSystemWindows(true) keeps the content clear of the transparent bars. The status bar
        // is colored with colorPrimary at full alpha, with light icons.
        immersionBar.fitsSystemWindows(true).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).statusBarColor(R.color.colorPrimary, 1.0f).init();
    }


    @Override
    protected void initListener() {
//        顶部置顶贴的item点击事件
        newsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Clicks index topForums, so an empty list shows the "no content" toast instead of
                // opening details.
                if (topForums != null && topForums.size() > 0) {
                    selectedNewsId = topForums.get(position).getNewsId();
                    Intent intent = new Intent(getApplicationContext(), PostedDetailsActivity.class);
                    intent.putExtra("newsId", selectedNewsId);
                    intent.putExtra("fromWhere", topForums.get(position).getArticleType());
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getApplicationContext(), "暂无内容", Toast.LENGTH_SHORT);
                }
            }
        });
//        toolbar返回键的监听器
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        向上滑动以及向下滑动的监听事件
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully open and grows more negative as it
                // collapses, which is why Math.abs is used. For example, -450 passes the 400
                // check.
                if (Math.abs(verticalOffset) > 400) {
                    subjectTitleBar.setText("官方发布");
                } else {
                    subjectTitleBar.setText("官方发布");
                }
            }
        });
    }


    //        圈子详情点击监听器
    @OnClick(R.id.subject_ll)
    public void onViewClicked() {
        Intent intent = new Intent(getApplicationContext(), CircleDetailsActivity.class);
        intent.putExtra("channelID", mChannelId);
        startActivity(intent);
    }

    public static void setmChannelId(int id) {
        mChannelId = id;
    }

//    解析数据并进行更新
    public void updateUserView(OfficialReleaseBean.ChannelInfoBean channelInfoBean) {
        if (channelInfoBean.getImgUrl() != null) {
            GlideUtils.withActivity(Official_ReleaseActivity.this)
                    .load(channelInfoBean.getImgUrl())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.posted_ig)
                    .into(subjectHead);
        }
        if (channelInfoBean.getChannelName() != null) {
            subjectTitle.setText(channelInfoBean.getChannelName());
        }
        if (channelInfoBean.getTitle() != null) {
            subjectDetails.setText(channelInfoBean.getTitle());
        }
        postCountTv.setText("帖子 " + channelInfoBean.getForumCount());
    }

    /**
     * list must not be null. An empty list clears topForums without calling setData, so the
     * adapter's previous rows stay on screen while a tap on them falls into the "no content"
     * branch.
     */
    public void updateTopList(List<OfficialReleaseBean.TopForumListBean> list) {
        topForums.clear();
        if (list.size() > 0) {
            topForums.addAll(list);
            newsAdapter.setData(topForums);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initData never ran, so the bar was never created.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }
}
