/*
 * Shows the detail screen of one news video. It reads newsId and tagId from the host activity's
 * intent, requests the detail through NewsDetailViewModel, and fills in the title, counts, date,
 * collect icon and a hot-comment list when the observed response arrives. A one-tab ViewPager
 * hosts a NewsVideoCommentFragment for the full comment list, and onCommentSuccess and
 * onSubCommentResult forward posting results into it. Tapping the collect icon flips a local flag
 * and sends a signed toggle request; updateCollectNum then derives the shown count from the values
 * saved at the last detail load. Taps on hot comments start a reply through ReplyListener or send
 * a signed like or unlike request.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsVideoDetailActivity;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.adapter.PostedCommentAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.bean.news_2.NewsDetail;
import com.lorlaza.footballmatch.bean.news_2.NewsInfo;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.fragment.BaseFragment;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.utils.DensityUtils;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.view.MyScrollview;
import com.lorlaza.footballmatch.presenter2.HitCommentPresenter;
import com.lorlaza.footballmatch.presenter2.NewsDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as the collect icon's click listener and relays comment callbacks between the host
 * activity, its own listeners and the comment tab.
 */
public class NewsVideoFragment extends BaseFragment implements View.OnClickListener, CommentUserCallback, NewsVideoCommentFragment.CommentListener {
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
    @BindView(R.id.posted_tab)
    TabLayout postedTab;
    @BindView(R.id.posted_vp)
    ViewPager viewPager;
    @BindView(R.id.nestedScrollview)
    MyScrollview nestedScrollView;
    @BindView(R.id.ll_head)
    LinearLayout head;
    @BindView(R.id.iv_video_read)
    ImageView videoRead;
    @BindView(R.id.iv_video_comment)
    ImageView videoComment;
    @BindView(R.id.iv_video_time)
    ImageView videoTime;
    @BindView(R.id.rl_tubiao)
    RelativeLayout rltubaio;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.ll_hot_comment_title)
    LinearLayout llHotCommentTitle;
    @BindView(R.id.rv_hot_comments)
    RecyclerView rvHotComments;
    /**
     * titles and fragments are parallel lists handed to Normal_List_tabAdapter, where titles entry
     * i labels fragments entry i.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private NewsVideoCommentFragment commentFragment;
    private NewsDetailViewModel presenter;
    private int newsId;
    private int tagId;
    /**
     * Collected flag the icon currently shows, where 0 means not collected. A tap flips it before
     * the server answers.
     */
    private int collectState = 0;
    /**
     * Flag and count as returned by the last detail load. updateCollectNum computes from these
     * baselines, not from earlier toggles.
     */
    private int initialCollectState = 0;
    public static boolean isPlaying;
    private int collectCount;
    /**
     * Hot comments shown in rvHotComments. Each successful detail load appends to the list, and
     * only onCommentListChanged clears it.
     */
    private List<CommentsBean> hotComments = new ArrayList<>();
    private PostedCommentAdapter commentAdapter;
    private int selectedPosition;
    /**
     * Reply target fields, filled by startReply from the tapped comment.
     */
    private int replyCommentId;
    private int replyUserId;
    private int replyPosition;
    private ReplyListener replyListener;
    private CommentUserCallback commentCallback;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_newsvideo_detail, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void initData() {
        // Gives the ViewPager the full screen width and the screen height minus 175 dp. For
        // example, if dp2px returns 525 for 175 dp, a 1920-pixel-high screen gets a 1395-pixel
        // pager.
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight - DensityUtils.dp2px(getActivity(), 175);
        viewPager.setLayoutParams(params);
        nestedScrollView.setHeadView(head);
        // Missing extras default to 0, and that 0 is sent in the requests as it stands.
        newsId = getActivity().getIntent().getIntExtra("newsId", 0);
        tagId = getActivity().getIntent().getIntExtra("tagId", 0);
        commentFragment = new NewsVideoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listTag", 1);
        commentFragment.setArguments(bundle);
        fragments.add(commentFragment);
        titles.add("全部评论");
        postedTab.setTabMode(TabLayout.MODE_FIXED);
        // Only one tab exists, so the pager shows the single comment fragment at index 0.
        Normal_List_tabAdapter vpAdapter = new Normal_List_tabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(vpAdapter);
        viewPager.setCurrentItem(0);
        postedTab.setupWithViewPager(viewPager);
        videoCollect.setOnClickListener(this);
        // The presenter must exist before requestNewsDetail, because that method calls
        // presenter.loadNewsDetail.
        presenter = new NewsDetailViewModel();
        requestNewsDetail();
        // Responses to the detail and collect requests reach this fragment only through these
        // observers, which are tied to its lifecycle.
        presenter.getNewsDetailData().observe(this, entity -> showNewsDetail(entity));
        presenter.getCollectAndCancelData().observe(this, entity -> updateCollectNum(entity));
        // Sets the host activity's input to reply id 0 with the given prompt and registers this
        // fragment with the activity through addComment.
        if (getActivity() instanceof NewsVideoDetailActivity) {
            ((NewsVideoDetailActivity) getActivity()).setEdit(0, "回复 楼主：");
        }
        ((NewsVideoDetailActivity) getActivity()).addComment(this);
        // The adapter is created only once. initListeners attaches the action listener to it and
        // therefore depends on this block having run.
        if (commentAdapter == null) {
            commentAdapter = new PostedCommentAdapter(getActivity(), hotComments);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
            rvHotComments.setLayoutManager(linearLayoutManager);
            rvHotComments.setAdapter(commentAdapter);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //回复某条评论
    public void startReply(HuuserBean bean) {
        // Records the comment id, user id and position of the reply target, then passes the bean
        // on. A listener must have been set through setReplyListener first.
        replyCommentId = bean.getCommentId();
        replyUserId = bean.getUserid();
        replyPosition = bean.getPosition();
        replyListener.onReply(bean);
    }

    @Override
    public void addCommnet(CommentUserBean bean) {
        commentCallback.addCommnet(bean);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Derives the shown count from the server's new isCollect and the baselines of the last load.
     * With collectCount 5: if the video started uncollected, isCollect 1 shows 6 and isCollect 0
     * shows 5. If it started collected, isCollect 0 shows 4 and isCollect 1 shows 5. Repeated
     * toggles therefore never drift. A null entity is ignored.
     */
    private void updateCollectNum(BaseEntity<collectAndCancel_Bean> entity) {
        if (entity != null) {
            int isCollect = entity.getData().getIsCollect();
            if (initialCollectState == 0) {
                if (isCollect == 0) {//取消收藏
                    if (collectCount == 0) {
                        collectNum.setText("0");
                    } else {
                        collectNum.setText(collectCount + "");
                    }

                } else {//收藏
                    collectNum.setText((collectCount + 1) + "");
                }
            } else {
                // A baseline of 0 shows "0" rather than subtracting to -1.
                if (isCollect == 0) {//取消收藏
                    if (collectCount == 0) {
                        collectNum.setText("0");
                    } else {
                        collectNum.setText((collectCount - 1) + "");
                    }
                } else {//收藏
                    collectNum.setText((collectCount) + "");
                }
            }
        }
    }

    /**
     * Acts only on a non-null response whose code is "0"; any other response leaves the screen
     * unchanged.
     */
    private void showNewsDetail(BaseEntity<NewsDetail> entity) {
        if (entity == null || !entity.getCode().equals("0")) {
            return;
        }
        // The header styling and the tab are shown on every successful response, even when
        // informationDetail turns out to be null.
        videoContent.setBackgroundColor(Color.WHITE);
        videoRead.setImageResource(R.drawable.my_yuedu);
        videoComment.setImageResource(R.drawable.my_pinglun);
        videoTime.setImageResource(R.drawable.my_fabushijian);
        rltubaio.setBackgroundColor(Color.WHITE);
        line.setVisibility(View.VISIBLE);
        postedTab.setVisibility(View.VISIBLE);
        NewsInfo informationDetail = entity.getData().getInformationDetail();
        // A null informationDetail only raises a toast that the video was deleted; the hot
        // comments below are still processed.
        if (informationDetail == null) {
            ToastUtils.showLongToast(getActivity(), "该视频内容已经被删除");
        } else {
            videoContent.setText(informationDetail.getTitle());
            readNum.setText(String.valueOf(informationDetail.getViewNum()));
            commentNum.setText(String.valueOf(informationDetail.getCommentNum()));
            videoDate.setText(informationDetail.getCreateTime());
            if (informationDetail.getIsCollect() == 0) {
                videoCollect.setImageResource(R.drawable.posted_zhan);
            } else {
                videoCollect.setImageResource(R.drawable.posted_zhanshi);
            }
            collectNum.setText(String.valueOf(informationDetail.getCollectNum()));
            // Resets both the current flag and the baselines to the server's values, which
            // discards any earlier local toggles.
            collectState = informationDetail.getIsCollect();
            initialCollectState = collectState;
            collectCount = informationDetail.getCollectNum();
        }
        List<CommentsBean> hotCommentList = entity.getData().getHotCommentList();
        if (hotCommentList != null) {
            // Appends without clearing, so a reload must empty hotComments first, as
            // onCommentListChanged does.
            hotComments.addAll(hotCommentList);
        }
        // The hot-comment title and list are hidden together when the list is null or empty.
        if (hotCommentList == null || hotCommentList.size() <= 0) {
            llHotCommentTitle.setVisibility(View.GONE);
            rvHotComments.setVisibility(View.GONE);
        } else {
            llHotCommentTitle.setVisibility(View.VISIBLE);
            rvHotComments.setVisibility(View.VISIBLE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Uses commentAdapter, which is assigned only in initData, so it must run after initData.
     */
    @Override
    protected void initListeners() {
        videoCollect.setOnClickListener(this);
        commentAdapter.setActionListener(new PostedCommentAdapter.OnCommentActionListener() {
            @Override
            public void onTextClick(View view, int position) {
                // Builds the reply target from the hot comment at the tapped position.
                int commentId = hotComments.get(position).getCommentId();
                String username = hotComments.get(position).getUsername();
                int userId = hotComments.get(position).getUserId();
                HuuserBean user = new HuuserBean();
                user.setUsername(username);
                user.setCommentId(commentId);
                user.setPosition(position);
                user.setUserid(userId);
                // Stores the position, starts the reply, and sets the activity's static ishot flag
                // so the activity knows the reply came from the hot list.
                selectedPosition = position;
                startReply(user);
                //标记为热门评论的点击
                NewsVideoDetailActivity.ishot = true;
            }

            @Override
            public void onNameClick(View view, int position) {
                selectedPosition = position;
                NewsVideoDetailActivity.ishot = true;
            }

            @Override
            public void onAvatarClick(View view, int position) {
                Intent intent = new Intent(getActivity(), TalentShowDetailsActivity.class);
                intent.putExtra("ownerid", hotComments.get(position).getUserId());
                startActivity(intent);
            }

            // A missing token sends the user to LoginActivity, and no request is made.
            @Override
            public void onSupportClick(View view, int position) {
                //先判断是否登录
                if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                    openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                Map<String, Object> supportobj = new TreeMap<>();
                supportobj.put("userId", SessionManager.getInstance(getActivity()).getUserId());
                supportobj.put("token", SessionManager.getInstance(getActivity()).getToken());
                supportobj.put("commentId", hotComments.get(position).getCommentId());
                // opid 1 is sent when the comment is not yet hit and 0 when it is, so each tap
                // asks for the opposite state.
                if (hotComments.get(position).getIsHit() == 0) {
                    supportobj.put("opid", 1);
                } else {
                    supportobj.put("opid", 0);
                }
                supportobj.put("time", getCurrentTime());
                // The TreeMap keeps the keys in sorted order. The sign is computed over the
                // entries added before it, so any field put afterwards would not be covered.
                supportobj.put("sign", SignUtils.getSign(supportobj));
                // On success the callback reads the position echoed back in the result. It turns
                // isHit 0 into 1 and adds one to hitNum (7 becomes 8), or turns 1 into 0 and
                // subtracts one; other isHit values are left alone. On failure only a toast
                // appears and no local state changes.
                new HitCommentPresenter().loadHitComment(supportobj, position, new GenericCallback<HitCommentResult>() {
                    @Override
                    public void AdddataView(HitCommentResult result) {
                        CommentsBean comment = hotComments.get(result.getPosition());
                        if (comment.getIsHit() == 0) {
                            comment.setIsHit(1);
                            comment.setHitNum(comment.getHitNum() + 1);
                        } else if (comment.getIsHit() == 1) {
                            comment.setIsHit(0);
                            comment.setHitNum(comment.getHitNum() - 1);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                }, e -> ToastUtils.showLongToast(getActivity(), "操作未成功"));
            }
        });
    }

    /**
     * Sends tagId, informationId, the platform, the time and, only when a user id is stored,
     * userId. The sign is added last, and the result arrives through the getNewsDetailData
     * observer.
     */
    public void requestNewsDetail() {
        Map<String, Object> hashMap = new TreeMap<>();
        hashMap.put("tagId", tagId);
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            hashMap.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        hashMap.put("informationId", newsId);
        hashMap.put("platform", DeviceUtils.getPlatform(getActivity()));
        hashMap.put("time", getCurrentTime());
        hashMap.put("sign", SignUtils.getSign(hashMap));
        presenter.loadNewsDetail(hashMap);
    }

    @Override
    public void onClick(View v) {
        // Without a token the tap opens login. Otherwise the flag and the icon flip at once (0
        // gives a filled icon and 1, and back again) before the request goes out, and the count
        // updates when the server answers.
        if (v.getId() == R.id.iv_video_collect) {
            if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                openActivity(getActivity(), LoginActivity.class);
            } else {
                if (collectState == 0) {
                    collectState = 1;
                    videoCollect.setImageResource(R.drawable.posted_zhanshi);
                    requestCollectToggle();
                } else {
                    collectState = 0;
                    videoCollect.setImageResource(R.drawable.posted_zhan);
                    requestCollectToggle();
                }
            }
        }
    }

    /**
     * Builds a signed request with tagId, userId, token, informationId and time for
     * loadCollectAndCancel. The response comes back through the getCollectAndCancelData observer
     * into updateCollectNum.
     */
    private void requestCollectToggle() {

        Map<String, Object> enterobj = new TreeMap<>();
        enterobj.put("tagId", tagId);
        if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
        } else {
            enterobj.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }

        enterobj.put("token", token);
        enterobj.put("informationId", newsId);
        enterobj.put("time", getCurrentTime());
        enterobj.put("sign", SignUtils.getSign(enterobj));
        presenter.loadCollectAndCancel(enterobj);
    }

    /*评论返回结果*/
    public void onCommentSuccess(BaseEntity<CommentBean> comment) {
        // Only a code of "0" adds the new comment to the comment tab.
        if (comment.getCode().equals("0")) {
            commentFragment.addNewComment(comment.getData());
        }
    }

    /*清空热门评论并重新加载*/
    public void onCommentListChanged(BaseEntity<CommentUserBean> userBeanBaseEntity) {
        // Clears hotComments before reloading, because showNewsDetail appends and would otherwise
        // show duplicates.
        if (userBeanBaseEntity.getCode().equals("0")) {
            hotComments.clear();
            requestNewsDetail();
        }
    }

    //子评论返回结果
    public void onSubCommentResult(BaseEntity<CommentUserBean> entity) {
        // Adds the reply to the comment tab only on code "0" and only once commentFragment exists.
        if (entity.getCode().equals("0") && commentFragment != null) {
            commentFragment.addReply(entity.getData());
        }
    }

    public void setCommentCallback(CommentUserCallback commentCallback) {
        this.commentCallback = commentCallback;
    }

    /**
     * Receives the reply target that startReply builds from a tapped hot comment.
     */
    public interface ReplyListener {
        void onReply(HuuserBean user);
    }
}
