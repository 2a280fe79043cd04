/*
 * Shows one forum channel: a collapsing header with the channel's image, name, description and
 * post count, a list of pinned posts, and three tabbed pages that are all PosteddetailsFragment
 * instances told apart by a listTag argument. The channel id comes in through the intent, while
 * header and pinned-post data are pushed in from outside through updateUserView and updateTopList.
 * updateTopList only applies while the first tab is selected, which onPageSelected tracks in
 * pageIndex. initListener attaches a click handler to the adapter that initData creates, so
 * initData must run first. Tapping a pinned post opens PostedDetailsActivity, and tapping the
 * header opens CircleDetailsActivity.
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
import com.lorlaza.footballmatch.adapter.CirclenewAdapter;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.bean.CircleInfoBean;
import com.lorlaza.footballmatch.bean.TopForumBean;
import com.lorlaza.footballmatch.fragment.PosteddetailsFragment;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Circle_SubjectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.subject_head)
    RoundedImageView subjectHead;
    @BindView(R.id.subject_title)
    TextView subjectTitle;
    @BindView(R.id.subject_details)
    TextView subjectDetails;

    private Normal_List_tabAdapter tabAdapter;
    /**
     * Pages and tab titles are kept in matching order: index 0, 1 and 2 pair the fragment with
     * listTag 1, 2 and 3 with the title at the same index.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private CirclenewAdapter circleAdapter;
    /**
     * Read from the intent extra "channelId" and left at 0 when that extra is absent; a header tap
     * passes it on under the key "channelID".
     */
    private int channelId;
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

    private PosteddetailsFragment firstFragment;
    private PosteddetailsFragment secondFragment;
    private PosteddetailsFragment thirdFragment;
    /**
     * Selected tab index, written only by onPageSelected; it starts at 0 to match
     * setCurrentItem(0) and gates updateTopList.
     */
    private int pageIndex;
    @BindView(R.id.subject_title_bar)
    TextView subjectTitleBar;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.subject_ll)
    RelativeLayout subjectLl;
    @BindView(R.id.post_count_tv)
    TextView postCountTv;
    @BindView(R.id.coordinator_ll)
    CoordinatorLayout coordinatorLl;
    private boolean loadEnabled = true;
    private int newsId;
    /**
     * Backing list for circleAdapter: updateTopList refills this same instance and item clicks
     * index into it, so adapter positions and list indexes line up.
     */
    private List<TopForumBean> topForums = new ArrayList<>();

    private ImmersionBar immersionBar;

    @Override
    protected void readIntent(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            channelId = intent.getIntExtra("channelId", 0);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_circle__subject);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initImmersionBar();

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        firstFragment = new PosteddetailsFragment();
        Bundle bundle = new Bundle();
        // Each page gets its own Bundle, and the listTag value of 1, 2 or 3 is the only thing that
        // differs between the three fragments.
        bundle.putInt("listTag", 1);  //全部
        firstFragment.setArguments(bundle);

        secondFragment = new PosteddetailsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("listTag", 2);   //最新热帖
        secondFragment.setArguments(bundle1);

        thirdFragment = new PosteddetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("listTag", 3);   //历史置顶
        thirdFragment.setArguments(bundle2);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        titles.add("全部");
        titles.add("最新热帖");
        titles.add("历史置顶");

        subjectTablayout.setTabMode(TabLayout.MODE_FIXED);
        tabAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragments, titles);
        subjectViewpage.setAdapter(tabAdapter);
        subjectViewpage.setCurrentItem(0);
        subjectViewpage.addOnPageChangeListener(this);
        // Builds the tabs from the adapter set just above, so this call must come after
        // setAdapter.
        subjectTablayout.setupWithViewPager(subjectViewpage);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        subjectNewrv.setLayoutManager(manager);

        // Created here and used in initListener; if initListener ran before initData,
        // setOnItemClickListener would hit a null adapter.
        circleAdapter = new CirclenewAdapter(this);
        subjectNewrv.setAdapter(circleAdapter);


    }

    /**
     * Makes the status and navigation bars transparent and gives the status bar the primary
     * colour; the instance is released in onDestroy.
     */
    private void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary, 1.0f)
                .init();
    }


    @Override
    protected void initListener() {
        circleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Clicks only navigate when pinned posts have been loaded; otherwise they show a
                // short toast and do nothing else.
                if (topForums != null && topForums.size() > 0) {
                    newsId = topForums.get(position).getNewsId();
                    Intent intent = new Intent(getApplicationContext(), PostedDetailsActivity.class);
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("fromWhere", topForums.get(position).getArticleType());
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getApplicationContext(), "暂无内容", Toast.LENGTH_SHORT);
                }

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so at -200 the title appears (200 > 130), and at -100 it is cleared.
                if (Math.abs(i) > 130) {
                    subjectTitleBar.setText("频道详情");
                } else {
                    subjectTitleBar.setText("");

                }
            }
        });

    }

    /**
     * Header tap: opens the channel details screen for the current channelId.
     */
    @OnClick(R.id.subject_ll)
    public void onViewClicked() {
        Intent intent = new Intent(getApplicationContext(), CircleDetailsActivity.class);
        intent.putExtra("channelID", channelId);
        startActivity(intent);
    }

    //论坛简介信息
    public void updateUserView(CircleInfoBean bean) {
        // Each text or image field is applied only when it is non-null, so a missing value leaves
        // whatever was shown before; the post count is always rewritten, read directly from
        // forumCount.
        if (bean.getImgUrl() != null) {
            GlideUtils.withActivity(this).load(bean.getImgUrl()).thumbnail(0.1f).placeholder(R.drawable.posted_ig).into(subjectHead);
        }
        if (bean.getChannelName() != null) {
            subjectTitle.setText(bean.getChannelName());
        }
        if (bean.getTitle() != null) {
            subjectDetails.setText(bean.getTitle());
        }
        postCountTv.setText("帖子 " + bean.forumCount);
    }

    //置顶
    public void updateTopList(List<TopForumBean> list) {
        // Updates are dropped unless the first tab is selected; for example, after a swipe to tab
        // 1 pageIndex is 1, and the list keeps its old rows.
        if (pageIndex != 0)
            return;
        // Clears and refills the same instance the adapter already holds; list must not be null,
        // because addAll would throw.
        if (topForums != null && topForums.size() > 0) {
            topForums.clear();
        }
        topForums.addAll(list);
        circleAdapter.setData(topForums);
    }


    /**
     * Exposes the channel id; the setter changes which channel a later header tap opens.
     */
    public int getmChannelId() {
        return channelId;
    }

    public void setmChannelId(int mChannelId) {
        this.channelId = mChannelId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initData, and with it initImmersionBar, never ran.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected index is kept; the scroll callbacks around this one are left empty.
        pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base class's onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {

    }

}
