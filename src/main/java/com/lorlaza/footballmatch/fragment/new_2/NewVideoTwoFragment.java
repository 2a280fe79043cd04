/*
 * Shows the detail page of a single video: title, read, comment and collect counts, date, a
 * hot-comments list, and a one-tab pager holding the full comment list. initData sizes the pager,
 * builds the comment tab, requests the detail and subscribes to two view-model streams. Detail
 * responses fill the header through showDetail, and collect/uncollect responses recompute the
 * shown collect count through updateCollectCount. Tapping the collect icon flips collectState
 * locally and sends a signed toggle request. Hot-comment taps record a reply target and pass it on
 * through replyTo, and onCommentUpdated copies changes reported by the comment tab into the hot
 * list.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.adapter.PostedCommentAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.bean.news_2.NewsDetail;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.presenter2.NewsDetailViewModel;
import com.lorlaza.footballmatch.presenter.FollowCollectPresenter;
import com.lorlaza.footballmatch.fragment.BaseFragment;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.DensityUtils;
import com.lorlaza.footballmatch.utils.event.Count;
import com.lorlaza.footballmatch.view.MyScrollview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class NewVideoTwoFragment extends BaseFragment implements View.OnClickListener, FollowCollectPresenter.CollectCallback, NewsVideoCommentFragment.CommentListener, NewsVideoCommentFragment.CommentUpdateListener {
    @BindView(R.id.ll_hot_comment_title)
    LinearLayout commentTitle;
    @BindView(R.id.tv_video_content)
    TextView videoContent;
    @BindView(R.id.tv_video_read_num)
    TextView readNum;
    @BindView(R.id.tv_video_comment_num)
    TextView commentNum;
    @BindView(R.id.tv_video_date)
    TextView videoDate;
    @BindView(R.id.iv_video_collect)
    ImageView videoCollect;
    @BindView(R.id.tv_video_collect_num)
    TextView collectNum;
    @BindView(R.id.rv_hot_comments)
    RecyclerView hotComments;
    @BindView(R.id.posted_tab)
    TabLayout postedTab;
    @BindView(R.id.posted_vp)
    ViewPager viewPager;
    @BindView(R.id.nestedScrollview)
    MyScrollview nestedScrollView;
    @BindView(R.id.ll_head)
    LinearLayout head;
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    private PostedCommentAdapter hotCommentAdapter;

    /**
     * Measured height of the head view, handed to the scroll view after each successful detail
     * load.
     */
    private int headHeight = 0;
    private boolean hasLoaded = false;

    private int newsId;
    private FollowCollectPresenter commentPresenter;

    /**
     * Static, so all instances share it. This class only ever sets it to true, from the text and
     * name clicks on hot comments.
     */
    public static boolean isReplying = false;
    private ReplyListener replyListener;
    private NewsVideoCommentFragment commentFragment;
    private int tagId;

    /**
     * Collect total from the last detail response. updateCollectCount never changes it; every
     * displayed value is derived from this baseline.
     */
    private int collectCount = 0;
    /**
     * Current local collect state. It drives the icon and decides which way the next tap flips.
     */
    private int collectState = 0;
    /**
     * Collect state as loaded with the detail. updateCollectCount compares the server's answer
     * against it to decide whether to add or subtract one.
     */
    private int originalCollectState = 0; //原始收藏状态

    private NewsDetailViewModel detailPresenter;
    private int replyUserId;
    private int replyCommentId;
    private int replyPosition;
    private int selectedPosition;

    /**
     * Starts empty so that size checks and the update loop are valid before any detail has
     * arrived.
     */
    private List<CommentsBean> hotCommentData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        int width = ScreenUtils.getScreenWidth(getActivity());
        int height = ScreenUtils.getScreenHeight(getActivity());
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.width = width;
        // The pager takes the full screen width and the screen height minus the pixel value
        // DensityUtils gives for 175, leaving room for the head above it.
        params.height = height - DensityUtils.dp2px(getActivity(), 175);
        viewPager.setLayoutParams(params);

        nestedScrollView.setHeadView(head);

        newsId = getActivity().getIntent().getIntExtra("newsId", 0);
        tagId = getActivity().getIntent().getIntExtra("tagId", 0);
        tabFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        commentFragment = new NewsVideoCommentFragment();
        commentFragment.setCommentUpdateListener(this);
        Bundle bundle = new Bundle();
        // listTag 1 is passed to the comment tab through its arguments. The tab reports back
        // through both listener interfaces set on it.
        bundle.putInt("listTag", 1);
        commentFragment.setArguments(bundle);
        commentFragment.setCommentListener(this);
        tabFragments.add(commentFragment);
        tabTitles.add("全部评论");

        postedTab.setTabMode(TabLayout.MODE_FIXED);
        Normal_List_tabAdapter pagerAdapter = new Normal_List_tabAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Called after the adapter is set, so the tab row takes its single title from the pager
        // adapter.
        postedTab.setupWithViewPager(viewPager);

        videoCollect.setOnClickListener(this);
        detailPresenter = new NewsDetailViewModel();
        // The request is sent before the observers are attached. Live data still delivers the
        // stored value once they subscribe.
        loadNewsDetail();
        detailPresenter.getNewsDetailData().observe(this, entity -> {
            showDetail(entity);
        });

        detailPresenter.getCollectAndCancelData().observe(this, entity -> {
            updateCollectCount(entity);
        });
        commentPresenter = new FollowCollectPresenter();
    }

    /**
     * Builds a key-sorted map with an optional userId, the platform and a timestamp. The signature
     * is computed last over all of them.
     */
    private void loadNewsDetail() {
        Map<String, Object> map = new TreeMap<>();
        map.put("tagId", tagId);
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("informationId", newsId);
        map.put("platform", DeviceUtils.getPlatform(getActivity()));
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        detailPresenter.loadNewsDetail(map);
    }

    /**
     * Only code "0" updates the page; null or other codes leave it unchanged with no message. Each
     * success also resets collectState and originalCollectState from the server, so any local
     * toggle state is replaced.
     */
    private void showDetail(BaseEntity<NewsDetail> entity) {
        if (entity != null) {
            if (entity.getCode().equals("0")) {
                commentFragment.setNestedScrollingEnabled(true);
                ViewTreeObserver vto = head.getViewTreeObserver();
                // The listener removes itself on the first pre-draw, so the head is measured once
                // per response after its new text is laid out. Returning true lets that frame
                // draw.
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        head.getViewTreeObserver().removeOnPreDrawListener(this);
                        headHeight = head.getHeight();
                        nestedScrollView.setTopViewHeight(headHeight);
                        return true;
                    }
                });

                videoContent.setText(entity.getData().getInformationDetail().getTitle());
                readNum.setText(String.valueOf(entity.getData().getInformationDetail().getViewNum()));
                commentNum.setText(String.valueOf(entity.getData().getInformationDetail().getCommentNum()));
                // Characters 5 to 9 of a "yyyy-MM-dd..." timestamp are "MM-dd", which is shown as
                // "MM/dd". A string shorter than ten characters throws here.
                String date = entity.getData().getInformationDetail().getCreateTime().substring(5, 10).replace("-", "/");
                videoDate.setText(date);

                if (entity.getData().getInformationDetail().getIsCollect() == 1) {
                    videoCollect.setImageResource(R.drawable.posted_zhanshi);
                } else {
                    videoCollect.setImageResource(R.drawable.posted_zhan);
                }
                originalCollectState = entity.getData().getInformationDetail().getIsCollect();

                collectCount = entity.getData().getInformationDetail().getCollectNum();
                collectNum.setText(String.valueOf(entity.getData().getInformationDetail().getCollectNum()));

                // A null hot list is replaced with an empty one so the click handlers and
                // onCommentUpdated can index and size it.
                hotCommentData = entity.getData().getHotCommentList();
                if (hotCommentData == null) {
                    hotCommentData = new ArrayList<>();
                }

                List<CommentsBean> hotCommentList = entity.getData().getHotCommentList();
                if (hotCommentList != null && hotCommentList.size() > 0) {
                    commentTitle.setVisibility(View.VISIBLE);
                } else {
                    commentTitle.setVisibility(View.GONE);
                }

                // The adapter is created on the first success only. Later loads hand it the new
                // list and refresh it.
                if (hotCommentAdapter == null) {
                    hotCommentAdapter = new PostedCommentAdapter(getActivity(), hotCommentData);
                    MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
                    hotComments.setLayoutManager(layoutManager);
                    hotComments.setAdapter(hotCommentAdapter);
                } else {
                    hotCommentAdapter.setComments(hotCommentData);
                    hotCommentAdapter.notifyDataSetChanged();
                }

                collectState = entity.getData().getInformationDetail().getIsCollect();
                originalCollectState = collectState;

                collectCount = entity.getData().getInformationDetail().getCollectNum();
            }
        }
    }

    /**
     * Acts only on a successful response that carries data. For example, with a baseline of 12 and
     * originally uncollected, a server answer of 1 shows 13 and a later answer of 0 shows 12
     * again. With the item originally collected, an answer of 0 shows 11. A zero baseline always
     * shows 0 on uncollect.
     */
    private void updateCollectCount(BaseEntity<collectAndCancel_Bean> entity) {
        if (entity != null && "0".equals(entity.getCode()) && entity.getData() != null) {
            int isCollected = entity.getData().getIsCollect();
            if (originalCollectState == 0) {
                if (isCollected == 0) {
                    if (collectCount == 0) {
                        collectNum.setText("0");
                    } else {
                        collectNum.setText((collectCount) + "");
                    }
                } else {
                    collectNum.setText((collectCount + 1) + "");
                }
            } else {
                if (isCollected == 0) {
                    if (collectCount == 0) {
                        collectNum.setText("0");
                    } else {
                        collectNum.setText((collectCount - 1) + "");
                    }
                } else {
                    collectNum.setText((collectCount) + "");
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        // The listener is attached only if the hot-comment adapter already exists when this runs.
        if (hotCommentAdapter != null) {
            hotCommentAdapter.setActionListener(new PostedCommentAdapter.OnCommentActionListener() {
                @Override
                public void onTextClick(View view, int position) {
                    int commentId = hotCommentData.get(position).getCommentId();
                    String name = hotCommentData.get(position).getUsername();
                    int userid = hotCommentData.get(position).getUserId();
                    HuuserBean user = new HuuserBean();
                    user.setUsername(name);
                    user.setCommentId(commentId);
                    user.setPosition(position);
                    user.setUserid(userid);
                    selectedPosition = position;
                    replyTo(user);
                    isReplying = true;
                }

                @Override
                public void onNameClick(View view, int position) {
                    selectedPosition = position;
                    isReplying = true;
                }

                @Override
                public void onAvatarClick(View view, int position) {
                    Intent ownerIntent = new Intent(getActivity(), TalentShowDetailsActivity.class);
                    int headid = hotCommentData.get(position).getUserId();
                    ownerIntent.putExtra("ownerid", headid);
                    startActivity(ownerIntent);
                }

                @Override
                public void onSupportClick(View view, int position) {
                    if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                        openActivity(getActivity(), LoginActivity.class);
                    } else {
                        Map<String, Object> map = new TreeMap<>();
                        map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
                        map.put("token", SessionManager.getInstance(getActivity()).getToken());
                        map.put("commentId", hotCommentData.get(position).getCommentId());
                        if (hotCommentData.get(position).getIsHit() == 0) {
                            map.put("opid", 1);
                        } else {
                            map.put("opid", 0);
                        }
                        map.put("time", getCurrentTime());
                        map.put("sign", SignUtils.getSign(map));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The icon and collectState flip before the request is sent, so the icon changes even if
        // the request later fails. The collect count only changes when the response arrives.
        if (v.getId() == R.id.iv_video_collect) {
            if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                openActivity(getActivity(), LoginActivity.class);
            } else {
                if (collectState == 0) {
                    collectState = 1;
                    videoCollect.setImageResource(R.drawable.posted_zhanshi);
                    toggleCollect();
                } else {
                    collectState = 0;
                    videoCollect.setImageResource(R.drawable.posted_zhan);
                    toggleCollect();
                }
            }
        }
    }

    /**
     * Sends the same request for collect and uncollect; the direction is not included in the map.
     * The signature is computed last over tagId, userId, token, informationId and time.
     */
    private void toggleCollect() {
        Map<String, Object> map = new TreeMap<>();
        map.put("tagId", tagId);
        if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
        } else {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("token", token);
        map.put("informationId", newsId);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        detailPresenter.loadCollectAndCancel(map);
    }

    @Override
    public void collectAction(int collectCount) {
        EventBus.getDefault().post(new Count(collectCount));
    }

    public interface ReplyListener {
        void replyTo(HuuserBean user);
    }

    /**
     * Records the reply target's ids, then passes the user on to replyListener when one is set.
     */
    public void replyTo(HuuserBean user) {
        replyCommentId = user.getCommentId();
        replyUserId = user.getUserid();
        replyPosition = user.getPosition();
        if (replyListener != null) {
            replyListener.replyTo(user);
        }
    }

    @Override
    public void onCommentUpdated(CommentsBean comment) {
        for (int i = 0; i < hotCommentData.size(); i++) {
            if (comment.getCommentId() == hotCommentData.get(i).getCommentId()) {
                hotCommentData.get(i).setHitNum(comment.getHitNum());
                hotCommentData.get(i).setIsHit(comment.getIsHit());
                hotCommentData.get(i).setFollowCommentList(comment.getFollowCommentList());
                hotCommentAdapter.notifyDataSetChanged();
            }
        }
    }
}
