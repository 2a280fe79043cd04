/*
 * Shows the detail screen for one video post: a head section with title, read, comment and collect
 * counts, a hot-comment list, and a two-tab pager of PostedCommentFragment lists below it.
 * initData builds the tabs and presenters, then the host calls showDetail with the loaded post,
 * which fills the head and wires the hot-comment actions. Collect taps go through
 * FollowCollectPresenter and come back in AddthreedataView, while hot-comment likes go through
 * HitCommentViewModel and come back in onHitResult. Replies go out through ReplyListener and
 * posted comments come back through showComments and onCommentPosted, so the host must call
 * setReplyListener and setCommentInput before those paths run.
 */
package com.lorlaza.footballmatch.fragment;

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
import com.lorlaza.footballmatch.bean.Adverts;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.ForumBean;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ThreeCallback;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.presenter.FollowCollectPresenter;
import com.lorlaza.footballmatch.presenter.HitCommentViewModel;
import com.lorlaza.footballmatch.utils.DensityUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Count;
import com.lorlaza.footballmatch.view.MyScrollview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ThreeCallback and ErrorCallback so that FollowCollectPresenter can report collect
 * results and network errors directly to this fragment.
 */
public class VideoFragment extends BaseFragment implements View.OnClickListener, ThreeCallback<collectAndCancel_Bean>, ErrorCallback, FollowCollectPresenter.CollectCallback, PostedCommentFragment.ReplyNameListener, PostedCommentFragment.HotCommentListener {

    /**
     * Lets the host react when a hot comment's text is tapped; it receives the comment id, user
     * id, name and list position packed into a HuuserBean.
     */
    public interface ReplyListener {
        void onReply(HuuserBean huuser);
    }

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

    /**
     * Both tab pages are created in initData, and showDetail, showComments, onHitResult and
     * onCommentPosted all use them, so none of those may run before initData.
     */
    private PostedCommentFragment allCommentsFragment;
    private PostedCommentFragment ownerCommentsFragment;

    private int newsId;
    /**
     * Seeded from the post in showDetail; collectCount is the number shown beside the collect
     * icon, and AddthreedataView changes it locally rather than reading it again from the server.
     */
    private int collectState = 0;
    private int collectCount = 0;

    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    private PostedCommentAdapter commentAdapter;

    private FollowCollectPresenter collectPresenter;
    private HitCommentViewModel hitCommentPresenter;


    private CommentUserCallback commentInput;
    private int headHeight = 0;
    /**
     * Static, so every instance shares one flag; a tap on a hot comment's text or name sets it,
     * and onCommentPosted reads it to choose between reloading the list and appending to it.
     */
    public static boolean replying = false;
    private int selectedPosition;
    private boolean hasLoaded = false;
    private int replyUserId;
    private int replyCommentId;
    private int replyPosition;
    private ReplyListener replyListener;
    /**
     * Holds the same list object that showDetail receives and gives to the adapter, so edits made
     * in upHotComment appear in the hot list after notifyDataSetChanged.
     */
    private List<CommentsBean> comments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_video_detail, container, false);
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        // ViewPager宽度为屏幕宽度，高度为屏幕高度减去175
        ViewGroup.LayoutParams linearParams = viewPager.getLayoutParams();
        linearParams.width = screenWidth;
        linearParams.height = screenHeight - DensityUtils.dp2px(getActivity(), 175);

        viewPager.setLayoutParams(linearParams);
        // The scroll view gets only the head view here; the head's height is passed later, from
        // the pre-draw listener in showDetail.
        nestedScrollView.setHeadView(head);
        // Falls back to 0 when the launching intent has no "newsId" extra; this id is sent with
        // every collect request.
        newsId = getActivity().getIntent().getIntExtra("newsId", 0);
        tabFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        allCommentsFragment = new PostedCommentFragment();
        // Only the all-comments tab reports hot-comment changes back through upHotComment; the
        // owner tab reports only reply targets.
        allCommentsFragment.setHotCommentListener(this);
        Bundle bundle = new Bundle();
        // The two pages are the same class and differ only in this "listTag" argument: 1 here and
        // 2 for the owner tab.
        bundle.putInt("listTag", 1);
        allCommentsFragment.setArguments(bundle);
        allCommentsFragment.setReplyNameListener(this);
        ownerCommentsFragment = new PostedCommentFragment();
        ownerCommentsFragment.setReplyNameListener(this);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("listTag", 2);
        ownerCommentsFragment.setArguments(bundle1);
        tabFragments.add(allCommentsFragment);
        tabFragments.add(ownerCommentsFragment);
        tabTitles.add("全部跟帖");
        tabTitles.add("只看楼主");
        postedTab.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        Normal_List_tabAdapter listTabAdapter = new Normal_List_tabAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(listTabAdapter);
        viewPager.setCurrentItem(0);
        // The tabs are created from the pager's adapter, so tabTitles must stay in the same order
        // as tabFragments.
        postedTab.setupWithViewPager(viewPager);
        videoCollect.setOnClickListener(this);

        collectPresenter = new FollowCollectPresenter();

        //用于评论点赞事件监听
        if (null == hitCommentPresenter) {
            hitCommentPresenter = new HitCommentViewModel();
        }

        // With this fragment as lifecycle owner, results are delivered only while it is started,
        // and the observer is removed when it is destroyed.
        hitCommentPresenter.getHitLiveData().observe(VideoFragment.this, res -> {
            onHitResult(res);
        });
    }

    /**
     * Null results are ignored. A "0" code calls loadForumDetails on the all-comments tab.
     */
    private void onHitResult(HitCommentResult hitCommentResult) {
        if (null == hitCommentResult) {
            return;
        }

        if (hitCommentResult.getCode().equals("0")) {
            allCommentsFragment.loadForumDetails();
        }
    }

    /**
     * Called by the host once the post is loaded; a repeat call reuses the adapter and swaps only
     * its list, but it installs a new action listener every time.
     */
    public void showDetail(ForumBean forumBean, Adverts adverts, List<CommentsBean> commentsBeans) {
        allCommentsFragment.setNestedScrollingEnabled(true);
        ownerCommentsFragment.setNestedScrollingEnabled(true);
        // The head's height is known only after layout, so it is read in a pre-draw listener that
        // removes itself at once and therefore runs for one draw only; returning true lets that
        // draw proceed.
        head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                head.getViewTreeObserver().removeOnPreDrawListener(this);

                headHeight = head.getHeight();
                nestedScrollView.setTopViewHeight(headHeight);
                return true;
            }
        });

        videoContent.setText(forumBean.title);
        readNum.setText(String.valueOf(forumBean.view));
        commentNum.setText(String.valueOf(forumBean.comments));
        // Keeps characters 5 to 9 of createTime and turns dashes into slashes, so a "yyyy-MM-dd
        // HH:mm" value becomes "MM/dd"; a createTime shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        String createDate = forumBean.createTime.substring(5, 10).replace("-", "/");
        videoDate.setText(createDate);

        // An isCollect of 1 shows the filled icon and any other value shows the empty one;
        // AddthreedataView switches between the same two drawables.
        if (forumBean.isCollect == 1) {
            videoCollect.setImageResource(R.drawable.posted_zhanshi);
        } else {
            videoCollect.setImageResource(R.drawable.posted_zhan);
        }

        collectState = forumBean.getIsCollect();
        collectCount = forumBean.getCollects();
        collectNum.setText(String.valueOf(forumBean.collects));

        //评论列表显示与否的控制
        comments = commentsBeans;
        if (comments != null && comments.size() > 0) {
            commentTitle.setVisibility(View.VISIBLE);
        } else {
            commentTitle.setVisibility(View.GONE);
        }

        // The adapter and layout manager are set up on the first call only; later calls give the
        // new list to the existing adapter.
        if (commentAdapter == null) {
            commentAdapter = new PostedCommentAdapter(getActivity(), comments);
            MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
            hotComments.setLayoutManager(manager);
            hotComments.setAdapter(commentAdapter);
        } else {
            commentAdapter.setComments(comments);
            commentAdapter.notifyDataSetChanged();
        }

        commentAdapter.setActionListener(new PostedCommentAdapter.OnCommentActionListener() {

            @Override
            public void onTextClick(View v, int position) {
                // The listener reads the comments field at tap time, so it indexes whichever list
                // showDetail received most recently.
                int cmId = comments.get(position).getCommentId();
                String username = comments.get(position).getUsername();
                int userid = comments.get(position).getUserId();
                HuuserBean huuser = new HuuserBean();
                huuser.setUsername(username);
                huuser.setCommentId(cmId);
                huuser.setPosition(position);
                huuser.setUserid(userid);
                selectedPosition = position;
                // Chanagenanme forwards the target to replyListener, which the host must already
                // have set through setReplyListener.
                Chanagenanme(huuser);
                replying = true;
            }

            @Override
            public void onNameClick(View v, int position) {
                selectedPosition = position;
                replying = true;
            }

            @Override
            public void onAvatarClick(View v, int position) {
                Intent intent = new Intent(getActivity(), TalentShowDetailsActivity.class);
                intent.putExtra("ownerid", comments.get(position).getUserId());
                startActivity(intent);
            }

            //用于处理热点评论点赞事件
            @Override
            public void onSupportClick(View v, int position) {
                //未登录，则跳转至登录页面
                if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                    openActivity(getActivity(), LoginActivity.class);
                    return;
                }

                // A TreeMap keeps the keys sorted, and getSign runs over userId, token, commentId,
                // opid and time before "sign" is added, so any field put in after that line is not
                // covered by the signature.
                Map<String, Object> hitComment = new TreeMap<>();
                hitComment.put("userId", SessionManager.getInstance(getActivity()).getUserId());
                hitComment.put("token", SessionManager.getInstance(getActivity()).getToken());
                hitComment.put("commentId", comments.get(position).getCommentId());
                // opid flips the current state: a comment that is not yet liked (isHit 0) sends 1,
                // and a liked one sends 0.
                if (comments.get(position).getIsHit() == 0)
                    hitComment.put("opid", 1);
                else hitComment.put("opid", 0);
                hitComment.put("time", getCurrentTime());
                String sign = SignUtils.getSign(hitComment);
                hitComment.put("sign", sign);
                // The position travels with the request; the result arrives in onHitResult through
                // the LiveData observed in initData.
                hitCommentPresenter.hitComment(hitComment, position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The collect icon is the only view that initData registers with this listener.
        switch (v.getId()) {
            case R.id.iv_video_collect:
                //未登录，则跳转至登录页面
                if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                    openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                //已登录，则执行收藏或取消收藏操作
                toggleCollect();
                break;
        }
    }

    /**
     * Signs a map of userId, token, newsId and time; userId and token are BaseFragment fields read
     * right after loadUserInfo(). This fragment is passed in as the callbacks, and it implements
     * ThreeCallback and ErrorCallback, so results arrive in AddthreedataView and OnErrorIntent.
     */
    private void toggleCollect() {
        loadUserInfo();
        String createTime = getCurrentTime();
        Map<String, Object> collect = new TreeMap<>();
        collect.put("userId", userId);
        collect.put("token", token);
        collect.put("newsId", newsId);
        collect.put("time", createTime);
        String sign = SignUtils.getSign(collect);
        collectPresenter.setCollectCallback(this);
        collectPresenter.collect(getActivity(), String.valueOf(newsId), sign, createTime, token, userId, this, this);
    }

    @Override
    public void collectAction(int isCollect) {
        EventBus.getDefault().post(new Count(isCollect));
    }

    @Override
    public void OnErrorIntent(Throwable throwable) {
        ToastUtils.showToast(getActivity(), "请检查网络");
    }

    @Override
    public void AddthreedataView(BaseEntity<collectAndCancel_Bean> data) {
        if (data != null) {
            int isCollect = data.getData().getIsCollect();
            if (collectState == 0) {
                if (isCollect == 0) {
                    if (collectCount == 0) {
                        collectNum.setText("0");
                    } else {
                        collectCount--;
                        collectNum.setText(collectCount + "");
                    }
                    videoCollect.setImageResource(R.drawable.posted_zhan);
                } else {
                    collectCount++;
                    collectNum.setText(collectCount + "");
                    videoCollect.setImageResource(R.drawable.posted_zhanshi);
                }
            } else {
                if (isCollect == 0) {
                    if (collectCount == 0) {
                        collectNum.setText("0");
                    } else {
                        collectCount--;
                        collectNum.setText(collectCount + "");
                    }
                    videoCollect.setImageResource(R.drawable.posted_zhan);
                } else {
                    collectCount++;
                    collectNum.setText(collectCount + "");
                    videoCollect.setImageResource(R.drawable.posted_zhanshi);
                }
            }
        }
    }

    @Override
    public void Chanagenanme(HuuserBean huuser) {
        replyCommentId = huuser.getCommentId();
        replyUserId = huuser.getUserid();
        replyPosition = huuser.getPosition();
        replyListener.onReply(huuser);
    }

    @Override
    public void upHotComment(CommentsBean bean) {
        if (comments == null) {
            return;
        }
        // Every entry is checked, so each hot comment with that id is updated, and each match
        // triggers its own refresh.
        for (int i = 0; i < comments.size(); i++) {
            if (bean.getCommentId() == comments.get(i).getCommentId()) {
                comments.get(i).setHitNum(bean.getHitNum());
                comments.get(i).setIsHit(bean.getIsHit());
                comments.get(i).setFollowCommentList(bean.getFollowCommentList());
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setReplyListener(ReplyListener listener) {
        replyListener = listener;
    }

    public void showComments(BaseEntity<CommentBean> entity) {
        // Code "0" means success, and the new comment is inserted into both tabs; any other code
        // is ignored.
        if (entity.getCode().equals("0")) {
            allCommentsFragment.insertComment(entity.getData());
            ownerCommentsFragment.insertComment(entity.getData());
        }
    }

    /**
     * On a "0" code, replying true calls loadForumDetails on the all-comments tab. Otherwise the posted
     * data goes to commentInput, which must be set.
     */
    public void onCommentPosted(BaseEntity<CommentUserBean> entity) {
        if (entity.getCode().equals("0")) {
            if (replying) {
                allCommentsFragment.loadForumDetails();
            } else {
                commentInput.addCommnet(entity.getData());
            }
        }
    }

    public void setCommentInput(CommentUserCallback input) {
        commentInput = input;
    }

    /**
     * nestedScrollView is null before view binding, so a call made that early is ignored instead
     * of failing.
     */
    public void attachVideoView(View videoView) {
        if (nestedScrollView != null) {
            nestedScrollView.setVideoView(videoView);
        }
    }
}
