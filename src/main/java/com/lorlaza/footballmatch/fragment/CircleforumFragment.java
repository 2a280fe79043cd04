/*
 * Builds the forum home page, made of a scroll view holding a non-scrolling post list, a
 * two-column channel grid and a horizontal channel strip, all filled from one paged loadPointTypes
 * request. initData creates the adapters over the shared newsList and channelList and sends the
 * first request. initListeners then wires refresh, load-more, item clicks and the publish button;
 * it dereferences the adapters, so it depends on initData having run. AdddataView merges each page
 * of posts, inserts the first advert and replaces the channel list, while onLoadError and empty
 * pages step the page counter back. The scroll position decides whether the floating title bar
 * shows.
 */
package com.lorlaza.footballmatch.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.Circle_Issue_Activity;
import com.lorlaza.footballmatch.activity.Circle_SubjectActivity;
import com.lorlaza.footballmatch.activity.HallofFameActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.PictureShowListActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.adapter.CircleAdapter;
import com.lorlaza.footballmatch.adapter.CircleSingleAdapter;
import com.lorlaza.footballmatch.adapter.Circletitle_imageAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ChannelBean;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.PointTypeList;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.customview.ScrollViewExtend;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CircleforumFragment extends BaseFragment implements EntityCallback<PointTypeList>, CircleAdapter.CircleItemClickListener, CircleAdapter.CircleInnerClickListener, CircleSingleAdapter.CircleSingleClickListener, ScrollViewExtend.OnScrollChangedListener, ForumViewModel.LoadErrorListener {

    Unbinder binding;

    @BindView(R.id.scrollView)
    ScrollViewExtend scrollView;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.circle_iv)
    ImageView circleIv;
    @BindView(R.id.circle_rv)
    RecyclerView circleRv;
    @BindView(R.id.cicle_counet)
    TextView cicleCounet;
    /**
     * Lives inside the ViewStub's layout, so it is looked up lazily after the stub has been set
     * visible or invisible, which inflates it.
     */
    private TextView noDataTv;

    @OnClick(R.id.circle_title)
    public void onViewClicked() {

        // On Lollipop and later the hall of fame opens with a scene transition; older versions
        // fall back to a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(new Intent(getActivity(), HallofFameActivity.class), ActivityOptions
                    .makeSceneTransitionAnimation(getActivity()).toBundle());
        } else {
            openActivity(getActivity(), HallofFameActivity.class);
        }
    }

    @Override
    public void onInnerClick(int parentPosition, int nestedPosition) {
        if (newsList != null && newsList.size() > 0) {
            List urlStrings = new ArrayList<>();
            urlStrings.addAll(newsList.get(parentPosition).getForumImgs());
            Intent intent = new Intent(getActivity(), PictureShowListActivity.class);
            intent.putParcelableArrayListExtra("list", (ArrayList) urlStrings);
            intent.putExtra("position", nestedPosition);
            startActivity(intent);
        }
    }


    @BindView(R.id.circle_title)
    TextView circleTitle;
    @BindView(R.id.circle_llfive)
    RelativeLayout circleLlfive;
    @BindView(R.id.circle_llfour)
    RelativeLayout circleLlfour;
    @BindView(R.id.circle_single_recy)
    RecyclerView circleSingleRecy;
    @BindView(R.id.circle_title_rv)
    RecyclerView circleTitleRv;
    @BindView(R.id.circle_lltwo)
    RelativeLayout circleLltwo;
    @BindView(R.id.circle_llone)
    RelativeLayout circleLlone;
    @BindView(R.id.circle_llthree)
    RelativeLayout circleLlthree;
    @BindView(R.id.circle_llsix)
    RelativeLayout circleLlsix;
    @BindView(R.id.circle_lv_one)
    ImageView circleLvOne;
    @BindView(R.id.circle_lv_two)
    ImageView circleLvTwo;
    @BindView(R.id.circle_lv_four)
    ImageView circleLvFour;
    @BindView(R.id.circle_lv_three)
    ImageView circleLvThree;
    @BindView(R.id.circle_lv_five)
    ImageView circleLvFive;
    @BindView(R.id.circle_lv_six)
    ImageView circleLvSix;
    @BindView(R.id.cicle_desc_one)
    TextView cicleDescOne;
    @BindView(R.id.cicle_desc_two)
    TextView cicleDescTwo;
    @BindView(R.id.cicle_desc_three)
    TextView cicleDescThree;
    @BindView(R.id.cicle_desc_four)
    TextView cicleDescFour;
    @BindView(R.id.cicle_desc_five)
    TextView cicleDescFive;
    @BindView(R.id.cicle_desc_six)
    TextView cicleDescSix;
    @BindView(R.id.cicle_title_one)
    TextView cicleTitleOne;
    @BindView(R.id.cicle_title_two)
    TextView cicleTitleTwo;
    @BindView(R.id.cicle_title_three)
    TextView cicleTitleThree;
    @BindView(R.id.cicle_title_four)
    TextView cicleTitleFour;
    @BindView(R.id.cicle_title_five)
    TextView cicleTitleFive;
    @BindView(R.id.cicle_title_six)
    TextView cicleTitleSix;
    @BindView(R.id.circle_fab)
    FloatingActionButton circleFab;
    @BindView(R.id.no_data_view_stub)
    ViewStub noDataViewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.circle_num)
    TextView circleNum;
    @BindView(R.id.circle_bannr)
    ImageView circleBannr;
    private View rootView;
    int position = 0;
    private int screenWidth;
    private int screenHeight;
    /**
     * Same view as the bound scrollView field, since it uses the same id; it is looked up directly
     * in onCreateView.
     */
    private ScrollViewExtend scrollContainer;
    /**
     * Shared by titleAdapter and singleAdapter; AdddataView replaces its contents in place
     * whenever a response carries channels.
     */
    private List<ChannelBean> channelList = new ArrayList<>();
    /**
     * Posts plus any inserted advert, in display order; CircleAdapter is built on this list, and
     * the positions in click callbacks index into it.
     */
    private List<NewBean> newsList = new ArrayList<>();
    private PointTypeList pointTypeList;
    private CircleAdapter adapter;
    private CircleSingleAdapter singleAdapter;
    private Circletitle_imageAdapter titleAdapter;
    private RecyclerView titleRecycler;
    /**
     * 1-based page number. Refresh sets it to 1, load-more increments it before requesting, and
     * empty or failed later pages decrement it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_circleforum, container, false);
        binding = ButterKnife.bind(this, rootView);
        titleRecycler = (RecyclerView) rootView.findViewById(R.id.circle_title_rv);
        scrollContainer = (ScrollViewExtend) rootView.findViewById(R.id.scrollView);
        return rootView;
    }

    @Override
    protected void initListeners() {
        //滑动监听
        scrollContainer.setOnScrollChangedListener(this);
        // Both gestures reuse loadForumPage; they differ only in the page value set beforehand.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadForumPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                loadForumPage();
            }
        });
        adapter.setOnItemClickListener(this);
        adapter.setOnInnerClickListener(this);
        titleAdapter.setOnItemClickListener(new Circletitle_imageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a tap while the channel list is empty; otherwise the tapped
                // channel's id opens its subject screen.
                if (channelList != null && channelList.size() > 0) {
                    int channelId = channelList.get(position).getChannelId();
                    Intent intent = new Intent(getActivity(), Circle_SubjectActivity.class);
                    intent.putExtra("channelId", channelId);
                    startActivity(intent);
                }
            }
        });
        circleFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a signed-in user; without one, the button leads to login.
                if (isLogin()) {
                    openActivity(getActivity(), Circle_Issue_Activity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
            }
        });
    }

    /**
     * Reads the display size in pixels; initData passes it to CircleAdapter.setImageWidth, so it
     * must run before the adapter is configured.
     */
    private void getScreenSize() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);//获取窗口管理器
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    @Override
    protected void initData() {
        scrollContainer.setFocusable(true);
        scrollContainer.setFocusableInTouchMode(true);
        scrollContainer.requestFocus();
        // Raised to the top of the z-order so that the title bar, once onScrollChanged2 makes it
        // visible, draws over the scroll content.
        titleLl.bringToFront();
        getScreenSize();
        // Vertical scrolling is disabled on the inner lists so that the outer ScrollViewExtend
        // does all the scrolling and reports it to onScrollChanged2.
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new CircleAdapter(getActivity(), newsList);
        adapter.setImageWidth(screenWidth, screenHeight);
        circleRv.setLayoutManager(linearManager);
        circleRv.setAdapter(adapter);
        // Two-column channel grid, also kept from scrolling for the same reason.
        GridLayoutManager linearSginle = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        singleAdapter = new CircleSingleAdapter(getActivity(), channelList);
        circleSingleRecy.setLayoutManager(linearSginle);
        circleSingleRecy.setAdapter(singleAdapter);
        singleAdapter.setListener(this);
        titleAdapter = new Circletitle_imageAdapter(getActivity(), channelList);
        LinearLayoutManager titleLinear = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        titleRecycler.setLayoutManager(titleLinear);
        titleRecycler.setAdapter(titleAdapter);
        // Sends the first request; its result arrives in AdddataView, which uses the adapter,
        // singleAdapter and titleAdapter created above.
        loadForumPage();
    }

    /**
     * Sends the current page of posts with a limit of 10, an optional userId, the time and the
     * platform, signed over the sorted TreeMap keys. The response goes to AdddataView and failures
     * go to onLoadError. It also starts the refresh layout's indicator, which both handlers stop.
     */
    private void loadForumPage() {
        refreshLayout.autoRefresh();
        int id = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String token = (String) PreferenceUtils.getPreference(getActivity(), "token", "DEFAULT_TOKEN_PLACEHOLDER");
        String time = getCurrentTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", pageSize);
        if (id != 0) params.put("userId", id);
        params.put("time", time);
        params.put("platform", DeviceUtils.getPlatform(getContext()));
        params.put("sign", SignUtils.getSign(params));//这里需要设置签名
        ForumViewModel forumViewModel = new ForumViewModel();
        forumViewModel.setErrorListener(this);
        forumViewModel.loadPointTypes(params, this);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void AdddataView(BaseEntity<PointTypeList> data) {
        // Returns early after the views are unbound, so a late response touches nothing.
        if (refreshLayout == null) return;
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
        if (data != null && data.getData() != null) {
            pointTypeList = data.getData();
            PointTypeList pointTypeList = data.getData();
            if (pointTypeList.getNewsList() != null && pointTypeList.getNewsList().size() > 0) {
                // Setting a ViewStub to INVISIBLE inflates it, which is what lets the lookup below
                // find no_dada_tv.
                noDataViewStub.setVisibility(View.INVISIBLE);
                if (noDataTv == null) {
                    noDataTv = (TextView) rootView.findViewById(R.id.no_dada_tv);
                }
                noDataTv.setVisibility(View.GONE);
                if (page == 1 && newsList != null && newsList.size() > 0) {
                    newsList.clear();
                }
                newsList.addAll(pointTypeList.getNewsList());
                if (pointTypeList.getAdverts() != null && pointTypeList.getAdverts().size() > 0) {
                    NewBean newBean = pointTypeList.getAdverts().get(0);
                    int index = pointTypeList.getAdverts().get(0).getShowIndex();
                    // the advert's index is relative to the current page, which starts after the items already listed
                    index = Math.min(index + newsList.size() - pointTypeList.getNewsList().size(), newsList.size());
                    newsList.add(index, newBean);
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    ToastUtils.showToastWithDuration(getActivity(), "没有更多数据了。。。", Toast.LENGTH_LONG);
                    page--;
                } else {
                    noDataViewStub.setVisibility(View.VISIBLE);
                    if (noDataTv == null) {
                        noDataTv = (TextView) rootView.findViewById(R.id.no_dada_tv);
                    }
                    noDataTv.setVisibility(View.VISIBLE);
                    // The no-data text doubles as a retry button that reloads from page 1.
                    noDataTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page = 1;
                            loadForumPage();
                        }
                    });
                    ToastUtils.showToastWithDuration(getActivity(), "暂无论坛数据。。。", Toast.LENGTH_LONG);
                }
            }
            // Channels are refreshed on every response with data, including load-more pages; a
            // response without channels leaves the current list and only shows a toast.
            if (pointTypeList.getChannelList() != null && pointTypeList.getChannelList().size() > 0) {
                if (channelList != null && channelList.size() > 0) {
                    channelList.clear();
                }
                channelList.addAll(pointTypeList.getChannelList());
                titleAdapter.notifyDataSetChanged();
                singleAdapter.setChannels(channelList);
                singleAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "暂无频道数据。。。", Toast.LENGTH_LONG);
            }

        } else {
            // A null response only undoes a load-more increment; the views stay unchanged.
            if (page != 1) {
                page--;
            }
        }

    }


    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), PostedDetailsActivity.class);
        intent.putExtra("newsId", newsList.get(position).getNewsId());
        intent.putExtra("fromWhere", newsList.get(position).getArticleType());
        getActivity().startActivity(intent);
    }

    @Override
    public void onLoadError(String errorMsg) {
        boolean loadMore = page != 1;
        if (loadMore) page--;
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
            if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
            if (!loadMore) {
                noDataViewStub.setVisibility(View.VISIBLE);
                if (noDataTv == null) {
                    noDataTv = (TextView) rootView.findViewById(R.id.no_dada_tv);
                }
                noDataTv.setVisibility(View.VISIBLE);
            }
            ToastUtils.showToastWithDuration(getActivity(), errorMsg, Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void onSingleClick(int position) {
        Intent intent = new Intent(getActivity(), Circle_SubjectActivity.class);
        intent.putExtra("channelId", channelList.get(position).getChannelId());
        startActivity(intent);
    }

    @Override
    public void onScrollChanged2(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY >= 0) {
            if (scrollY <= 800) {
                titleLl.setVisibility(View.GONE);
            } else {
                titleLl.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Resets the scroll container to the top; the null check covers calls made before onCreateView
     * has assigned it.
     */
    public void scrollToTop() {
        if (scrollContainer != null) {
            scrollContainer.scrollTo(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        super.onDestroy();
    }

    @OnClick
    public void onViewClicked(View view) {
    }
}
