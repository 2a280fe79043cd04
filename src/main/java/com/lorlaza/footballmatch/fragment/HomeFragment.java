/*
 * Builds the home tab screen. A collapsing header holds an image banner, a four-column shortcut
 * grid, a news marquee and a carousel of top matches, above a tab strip whose pages are
 * HomeOfficialTagFragment instances. initViews wires the widgets, subscribes to the view model's
 * two LiveData streams and sends one signed request. The home result is spread across the show
 * methods, which copy data into field lists that the click handlers later index by position. The
 * toolbar layout switches between collapsible and hidden on full app-bar collapse, the 官方发布
 * shortcut, the back key and reportEnter.
 */
package com.lorlaza.footballmatch.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.HallofFameActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.ViewpointActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.adapter.AccessListAdapter;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.TabAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.HomeIndex;
import com.lorlaza.footballmatch.bean.TabBean;
import com.lorlaza.footballmatch.presenter.HomeIndexViewModel;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.imageloader.BannerImageloader;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.event.Record;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.youth.banner.Banner;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The fragment itself is the listener for grid items, marquee items, carousel pages and entity
 * callbacks, so each click path lands in a method of this class.
 */
public class HomeFragment extends BaseHomeFragment implements View.OnClickListener,OnItemClickListener<TextView,String>, EntityCallback, BaseRecyclerAdapter.OnItemClickListener, ForumViewModel.LoadErrorListener, MZBannerView.BannerPageClickListener {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorlayout_cl)
    CoordinatorLayout coordinatorlayoutCl;
    @BindView(R.id.banner)
    Banner homeBanner;
    @BindView(R.id.home_tab_viewpager)
    ViewPager homeTabViewpager;
    @BindView(R.id.home_tabs)
    TabLayout homeTabs;
    /**
     * This view is not bound by ButterKnife; onCreateView looks it up by id before setting its
     * listener.
     */
    MZBannerView matchBanner;

    private HomeIndexViewModel homePresenter;
    @BindView(R.id.rv_head_2)
    RecyclerView rvHead2;
    private AccessListAdapter accessAdapter;
    private boolean isFirstLoad = true;
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Mirrors the last shortcut list handed to the adapter. onItemClick indexes it by adapter
     * position, so it must be refreshed together with the adapter.
     */
    private List<HomeIndex.AccessListBean> accessList = new ArrayList<>();
    private List<String> rollNewsTitles = new ArrayList<>();
    /**
     * The carousel's page list, which may be padded with repeated entries by showTopMatches;
     * onPageClick indexes it by page position.
     */
    private List<HomeIndex.TopMatchsListBean> topMatches = new ArrayList<>();
    private List<HomeIndex.TopNewsListBean> topNews = new ArrayList<>();
    /**
     * Holds only the banners whose picture passed the filter, in the same order as bannerUrls, so
     * a banner click position picks the matching entry.
     */
    List<HomeIndex.BannerListBean> bannerList = new ArrayList<>();
    private Long cutoffTime = 1528988400000l;
    private SimpleMF<String> marqueeFactory;
    private HomeIndex homeIndex;
    private View rootView;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    /**
     * Lock count taken from the 即时赛事 shortcut. If no entry with that name arrives, the previous
     * value (initially 0) is kept and passed on again.
     */
    private int lockNum;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home_tag_layout,container,false);
        // Binding happens first so the annotated fields are set before anything below or in
        // initViews touches them.
        ButterKnife.bind(this, rootView);
        matchBanner = (MZBannerView) rootView.findViewById(R.id.banner_match_home);
        matchBanner.setIndicatorVisible(false);
        matchBanner.setBannerPageClickListener(this);
        // The root must be focusable in touch mode to receive key events, otherwise keyListener
        // never sees the back key.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(keyListener);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markLoaded();
    }

    @Override
    protected void initViews() {
        homePresenter = new HomeIndexViewModel();
        // initWidgets runs before the observers are registered because showHomeIndex relies on
        // marqueeFactory, accessAdapter and the banner listener that it creates.
        initWidgets();

        // The fragment is the lifecycle owner, so results are delivered only while it is active
        // and observation ends when it is destroyed.
        homePresenter.getHomeLiveData().observe(this, (HomeIndex data) -> {
            //这里显示结果
            showHomeIndex(data);
        });
        // The second stream carries status or error objects, which showMessage turns into toasts.
        homePresenter.getLiveData().observe(this, o1 -> {
            showMessage(o1);
        });
        requestHomeIndex();
        initTabPager();
    }

    private void showHomeIndex(HomeIndex data) {
        // A null result is ignored, leaving whatever the screen already shows.
        if (data != null) {
            homeIndex = data;
            // Each show method checks its own list for null. Only showBanners and showTabs also
            // skip an empty list; the others clear their views on empty input.
            showBanners(data.getBannerList());
            showAccessList(data.getAccessList());
            showRollNews(data.getRollNewsList());
            showTopMatches(data.getTopMatchsList());
            showTabs(data.getTagNmList());
        }

    }

    private void requestHomeIndex() {
        // A TreeMap iterates its keys in sorted order, so the signer sees platform before time
        // whatever the insertion order.
        Map<String, Object> map = new TreeMap<>();
        String platform = DeviceUtils.getChannel(getContext());
        map.put("time", getCurrentTime());
        map.put("platform", platform);
        // The signature is computed before "sign" is added, so it covers only time and platform.
        String getSign = SignUtils.getSign(map);
        map.put("sign", getSign);
        homePresenter.loadHomeIndex(map);
    }

    private void showMessage(Object o) {
        if (o != null) {
            // A string containing "Exception" gets a fixed network-check toast, "success" shows
            // nothing, and any other string is shown as is. A non-string object gets a generic
            // error toast, and null is silent.
            if (o instanceof String) {
                if (((String) o).contains("Exception")) {
                    ToastUtils.showToastWithDuration(getActivity(), "请检查网络", 1);
                } else if (!o.equals("success")) {
                    ToastUtils.showToastWithDuration(getActivity(), o.toString(), 1);
                }
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "网络异常", 1);
            }

        }
    }

    private void showTopMatches(List<HomeIndex.TopMatchsListBean> matches) {
        if (matches != null) {
            // Clearing first means each result replaces the carousel pages rather than adding to
            // them.
            topMatches.clear();
            topMatches.addAll(matches);
            // Lists of one or two matches are padded by inserting two items before the last
            // element. For [a, b], inserting a at index 1 then b at index 1 gives [a, b, a, b];
            // for [a], it gives [a, a, a]. Three or more matches are used as they are.
            if (matches != null && matches.size() > 0 && matches.size() < 3) {//少于3个时再补两项
                for (int i = 0; i < 2; i++) {
                    HomeIndex.TopMatchsListBean topMatchsListBean = null;
                    if(matches.size() > 1){
                        topMatchsListBean = matches.get(i);
                    }else{
                        topMatchsListBean = matches.get(0);
                    }
                    topMatches.add(matches.size()-1, topMatchsListBean);
                }
            }
            // The carousel is given its pages again and restarted on every result, including an
            // empty list.
            startMatchBanner();
        }
    }

    private void startMatchBanner() {
        // The creator builds a fresh BannerPaddingViewHolder for each page the carousel asks for.
        matchBanner.setPages(topMatches, new MZHolderCreator() {
            @Override
            public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
                return newViewHolder();
            }
            public BannerPaddingViewHolder newViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
        matchBanner.start();
    }

    private void showRollNews(List<HomeIndex.RollNewsListBean> rollNews) {
        if (rollNews != null) {
            rollNewsTitles.clear();
            for (int i = 0; i < rollNews.size(); i++) {
                rollNewsTitles.add(rollNews.get(i).getTitle());
            }

            // Titles keep the order of rollNews. The marquee click handler ignores the position,
            // so titles are display-only.
            marqueeFactory.setData(rollNewsTitles);
        }

    }

    private void showAccessList(List<HomeIndex.AccessListBean> data) {
        if (data != null) {
            accessList.clear();
            accessList.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                // The first entry whose Chinese name matches wins, and later duplicates are
                // ignored.
                if (data.get(i).getNameZh().equals("即时赛事")) {
                    lockNum = data.get(i).getLockNum();
                    break;
                }
            }
            ((MainActivity) getActivity()).setLockNum(lockNum);
            accessAdapter.setData(accessList);
        }

    }


    private void showBanners(List<HomeIndex.BannerListBean> data) {
        if (data != null && data.size() > 0) {
            bannerList.clear();
            bannerUrls.clear();
            // bannerList is replaced by a new list after the clear, so any earlier reference to
            // the old list sees it emptied.
            bannerList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Entries whose picture string has no dot are left out of both lists together. For
                // example, five banners with one such entry give four images and a bannerList of
                // size four.
                if (data.get(i).getBannerPic().contains(".")) {//跳过无效的图片地址
                    // The appended query asks the image host for a 640×350 fill resize of each
                    // picture.
                    bannerUrls.add(data.get(i).getBannerPic() + "?" + "x-oss-process=image/resize,m_fill,h_350,w_640");
                    bannerList.add(data.get(i));
                }
            }

            homeBanner.setImages(bannerUrls);
            homeBanner.start();
        }

    }

    private void showTabs(List<TabBean> tabs) {
        if (tabs != null && tabs.size() > 0) {
            // Old beans and fragments are cleared, and the adapter is notified, before the new
            // pages are built, so the pager does not show stale fragments.
            if (tabBeans != null && tabBeans.size() > 0) {
                tabBeans.clear();
            }
            tabBeans = tabs;
            if (tabFragments != null && tabFragments.size() > 0) {
                tabFragments.clear();
                tabAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < tabBeans.size(); i++) {
                Fragment fragment = new HomeOfficialTagFragment();
                Bundle bundle = new Bundle();
                // tabId is the 1-based position and tagId comes from the bean; for example, the
                // third tab gets tabId 3.
                bundle.putInt("tabId", i + 1);
                bundle.putInt("tagId", tabBeans.get(i).getTagId());
                fragment.setArguments(bundle);
                tabFragments.add(fragment);
            }
            tabAdapter.updateTabs(tabBeans, tabFragments);
            tabAdapter.notifyDataSetChanged();
            // The tab strip is linked again after the adapter update so its tabs are rebuilt from
            // the new page set, and then the first tab is selected.
            homeTabs.setupWithViewPager(homeTabViewpager);
            homeTabs.getTabAt(0).select();
        }

    }

    private void initWidgets() {
        homeBanner.setImageLoader(new BannerImageloader()).setIndicatorGravity(7);

        homeBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // targetType 2 opens a post detail using targetOpid as newsId, and targetType 1
                // opens a web page. Any other value does nothing.
                if (bannerList.get(position).targetType == 2) {
                    Intent getIntent = new Intent((getActivity()), PostedDetailsActivity.class);
                    getIntent.putExtra("newsId", bannerList.get(position).targetOpid);
                    getActivity().startActivity(getIntent);
                } else if (bannerList.get(position).targetType == 1) {
                    if (TextUtils.isEmpty(bannerList.get(position).getTargetUrl())) {
                        // 无跳转地址时不处理
                    } else {
                        String channel = DeviceUtils.getChannel(getContext());
                        // A web banner is also ignored when the install channel is one of these
                        // five names, as it is when the target URL is empty.
                        if (channel.equals("huawei") || channel.equals("google") || channel.equals("meizu") || channel.equals("vivo") || channel.equals("oppo")) {
                            // 这些渠道不打开网页
                        }else {
                            Intent getIntent = new Intent((getActivity()), WebViewActivity.class);
                            getIntent.putExtra("URL", bannerList.get(position).getTargetUrl());
                            getIntent.putExtra("title", bannerList.get(position).getTitle());
                            getIntent.putExtra("interactFlg", bannerList.get(position).getInteractFlg());
                            getIntent.putExtra("advertId", bannerList.get(position).getAdvertId());
                            getActivity().startActivity(getIntent);
                        }
                    }
                }
            }
        });
        accessAdapter = new AccessListAdapter(getActivity());
        // Four columns with vertical scrolling turned off, so the grid lays out all its items
        // inside the collapsing header instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHead2.setLayoutManager(gridLayoutManager);
        rvHead2.setAdapter(accessAdapter);
        accessAdapter.setOnItemClickListener(this);

        DeviceUtils.getChannel(getContext());
        // The marquee starts flipping with an empty factory; showRollNews supplies the titles
        // later.
        marqueeFactory = new SimpleMF(getActivity());
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int scrollOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The toolbar is hidden once the app bar is fully collapsed. With a total range of
                // 300, an offset of -300 hides it and -299 does not.
                if (!scrollLocked && Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    hideToolbar();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Carousel autoplay stops with the fragment and starts again in onResume.
        matchBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        matchBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void hideToolbar() {
        AppBarLayout.LayoutParams toolBarLayoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        // Scroll flags are cleared before hiding, so the app bar no longer treats the layout as
        // collapsible.
        toolBarLayoutParams.setScrollFlags(0);
        toolbarLayout.setLayoutParams(toolBarLayoutParams);
        toolbarLayout.setVisibility(View.GONE);
    }

    /**
     * Reverses hideToolbar: the layout is made visible first, then made scrollable again with
     * exit-until-collapsed behaviour.
     */
    public void reportEnter() {
        toolbarLayout.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams toolBarLayoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        toolBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        toolbarLayout.setLayoutParams(toolBarLayoutParams);

    }

    private boolean scrollLocked = false;
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent event) {
            // Only a back-key press is handled; every other event returns false so normal handling
            // continues.
            if (event.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                // A full-screen video gets the first chance to consume back, by leaving full
                // screen.
                if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(getActivity())) {
                    return true;
                } else {
                    if (toolbarLayout.getVisibility() == View.VISIBLE) {
                        // With the toolbar showing, back sends the whole task to the background
                        // instead of finishing the activity.
                        getActivity().moveTaskToBack(true);
                        return true;
                    } else {
                        // With the toolbar hidden, back restores it in the same way as reportEnter
                        // and consumes the event.
                        toolbarLayout.setVisibility(View.VISIBLE);
                        AppBarLayout.LayoutParams toolBarLayoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        toolBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        toolbarLayout.setLayoutParams(toolBarLayoutParams);
                        return true;
                    }
                }
            }
            return false;
        }
    };

    @Override
    public void onItemClick(int position, Object data) {
        // A non-empty target URL takes priority, and the web page is opened whatever the entry's
        // name is.
        if (!TextUtils.isEmpty(accessList.get(position).getTargetUrl())) {
            Intent getIntent = new Intent((getActivity()), WebViewActivity.class);
            getIntent.putExtra("URL", accessList.get(position).getTargetUrl());
            getIntent.putExtra("title", accessList.get(position).getNameZh());
            getIntent.putExtra("interactFlg", accessList.get(position).getInteractFlg());
            startActivity(getIntent);
        } else {
            // Without a URL, the Chinese name selects the action. A name that matches none of the
            // five leaves the click without effect.
            if (accessList.get(position).getNameZh().equals("即时赛事")) {
                // Posts a Record on the default EventBus for whichever subscriber handles that
                // string.
                org.greenrobot.eventbus.EventBus.getDefault().post(new Record("ToImmMatchFragment"));
            } else if (accessList.get(position).getNameZh().equals("官方发布")) {
                hideToolbar();
            } else if (accessList.get(position).getNameZh().equals("名人堂")) {
                openActivity(getActivity(), HallofFameActivity.class);
            } else if (accessList.get(position).getNameZh().equals("个人收藏")) {
                openActivity(getActivity(), CollectActivity.class);
            } else if (accessList.get(position).getNameZh().equals("开奖结果")) {
                ToastUtils.showLongToast(getActivity(), "暂未开放");
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClickListener(TextView view, String data, int position) {
        // Every marquee item opens ViewpointActivity, whichever title or position was clicked.
        openActivity(getActivity(), ViewpointActivity.class);
    }

    @Override
    public void AdddataView(BaseEntity data) {
        // Runs the same tab rebuild as showTabs, but takes the list from the entity's data through
        // an unchecked cast.
        if (data != null && data.getData() != null) {
            if (tabBeans != null && tabBeans.size() > 0) {
                tabBeans.clear();
            }
            tabBeans = (List<TabBean>) data.getData();
            if (tabFragments != null && tabFragments.size() > 0) {
                tabFragments.clear();
                tabAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < tabBeans.size(); i++) {
                Fragment fragment = new HomeOfficialTagFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tabId", i + 1);
                bundle.putInt("tagId", tabBeans.get(i).getTagId());
                fragment.setArguments(bundle);
                tabFragments.add(fragment);
            }
            tabAdapter.updateTabs(tabBeans, tabFragments);
            tabAdapter.notifyDataSetChanged();
            homeTabs.setupWithViewPager(homeTabViewpager);
            homeTabs.getTabAt(0).select();
        }

    }

    private TabAdapter tabAdapter;
    /**
     * These lists are handed to TabAdapter's constructor; showTabs later swaps in the server's
     * list and passes both lists again through updateTabs.
     */
    private List<TabBean> tabBeans = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    private void initTabPager() {
        // The child fragment manager nests the tab pages inside this fragment, so their lifecycle
        // follows it.
        tabAdapter = new TabAdapter(getChildFragmentManager(), tabBeans, tabFragments);
        homeTabViewpager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current tab alive.
        homeTabViewpager.setOffscreenPageLimit(1);
        homeTabViewpager.setCurrentItem(0);
    }

    @Override
    public void onLoadError(String info) {

    }

    @Override
    public void onPageClick(View view, int position) {
        // Guards the lookup, since the carousel position might not be in topMatches.
        if (position < topMatches.size()) {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra("matchId", topMatches.get(position).getMatchId());
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The shared video player is resumed when this tab becomes visible and paused when it is
        // hidden.
        if (isVisibleToUser) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
        } else {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        }
    }

    /**
     * Carousel page holder for one top match. It fills its own fields in createView, and the
     * carousel then calls onBind with the page's data.
     */
    public static class BannerPaddingViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<HomeIndex.TopMatchsListBean> {
        @BindView(R.id.iv_host_logo0)
        ImageView ivHostLogo0;
        @BindView(R.id.iv_host_name0)
        TextView ivHostName0;
        @BindView(R.id.tv_event_name0)
        TextView tvEventName0;
        @BindView(R.id.tv_match_time0)
        TextView tvMatchTime0;
        @BindView(R.id.tv_host_score)
        TextView tvHostScore;
        @BindView(R.id.tv_away_score)
        TextView tvAwayScore;
        @BindView(R.id.iv_match_status0)
        ImageView ivMatchStatus0;
        @BindView(R.id.iv_away_logo0)
        ImageView ivAwayLogo0;
        @BindView(R.id.tv_away_name0)
        TextView tvAwayName0;

        @Override
        public View createView(Context context) {

            // The layout is inflated with no parent, and the fields are set by findViewById here
            // rather than through ButterKnife.
            View matchView = LayoutInflater.from(context).inflate(R.layout.item_homenews_type1, null);
            ivHostLogo0 = (ImageView) matchView.findViewById(R.id.iv_host_logo0);
            ivHostName0 = (TextView) matchView.findViewById(R.id.iv_host_name0);
            tvEventName0 = (TextView) matchView.findViewById(R.id.tv_event_name0);
            tvMatchTime0 = (TextView) matchView.findViewById(R.id.tv_match_time0);
            tvHostScore = (TextView) matchView.findViewById(R.id.tv_host_score);
            tvAwayScore = (TextView) matchView.findViewById(R.id.tv_away_score);
            ivMatchStatus0 = (ImageView) matchView.findViewById(R.id.iv_match_status0);
            ivAwayLogo0 = (ImageView) matchView.findViewById(R.id.iv_away_logo0);
            tvAwayName0 = (TextView) matchView.findViewById(R.id.tv_away_name0);
            return matchView;
        }

        @Override
        public void onBind(Context context, int position, HomeIndex.TopMatchsListBean data) {
            if (data != null) {
                // Status 8 gets black scores and its own status image. The match time is set only
                // in the other branch.
                if (data.getMatchStatus() == 8) {//已结束
                    tvHostScore.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvAwayScore.setTextColor(context.getResources().getColor(R.color.text_black));
                    ivMatchStatus0.setImageResource(R.drawable.saishi_biaoqian_yijieshu);
                } else {
                    tvHostScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    tvAwayScore.setTextColor(context.getResources().getColor(R.color.blue));
                    // The start time is parsed as seconds and multiplication comes first, so it
                    // becomes milliseconds before the subtraction. A start of "1000" with a
                    // current time of 1,600,000 ms passes 600,000 ms to formatDuration. A
                    // non-numeric value throws NumberFormatException.
                    String format = TimeFormatUtils.formatDuration(System.currentTimeMillis() - Long.parseLong(data.getMatchStartTime())
                            * 1000);
                    tvMatchTime0.setText(format);
                    // Since 8 is handled above, only statuses 2 to 7 get the started image here; 1
                    // or less and above 8 get the other image.
                    if (data.getMatchStatus() > 1 && data.getMatchStatus() <= 8) {
                        ivMatchStatus0.setImageResource(R.drawable.saishi_biaoqian_yikaishi);
                    } else {
                        ivMatchStatus0.setImageResource(R.drawable.saishi_biaoqian_weikaishi);
                    }

                }
                ivHostName0.setText(data.getHomeNm());
                tvAwayName0.setText(data.getAwayNm());
                tvEventName0.setText(data.getEventNm());
                // Scores are always written as plain numbers, whatever the match status.
                tvHostScore.setText(String.valueOf(data.getHomeScore()));
                tvAwayScore.setText(String.valueOf(data.getAwayScore()));

                ImageLoader2.getInstance().displayImage(ivHostLogo0, data.getHomeLogo(), R.drawable.saishi_huilogo);
                ImageLoader2.getInstance().displayImage(ivAwayLogo0, data.getAwayLogo(), R.drawable.saishi_huilogo);

            }
        }

    }

}
