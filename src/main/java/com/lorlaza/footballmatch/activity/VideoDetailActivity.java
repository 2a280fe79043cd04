/*
 * Plays one video in a lazily set-up player and shows two tabs below it: a detail page with
 * comments and a related-videos page. The send bar posts either a new comment or a reply. Reply
 * mode is entered through VideoFragment's reply listener or through an EventBus Tagged event with
 * text "refresh"; both store the target comment and user ids and change the hint, and the back key
 * leaves reply mode. Both kinds of post filter sensitive words, sign a sorted parameter map and go
 * through CommentPresenter, which answers through AdddataView, AddTwodataView or OnErrorIntent.
 * The fragments pass data and callbacks in through updateView, addfisrtComment and addComment, and
 * the player follows the activity's pause, resume, back and destroy.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.bean.Adverts;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.ForumBean;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.callback.CommentCallback;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.fragment.VideoFragment;
import com.lorlaza.footballmatch.fragment.VideoListFragment;
import com.lorlaza.footballmatch.presenter.CommentPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Tagged;
import com.lorlaza.footballmatch.view.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, TwoCallback<CommentUserBean>, EntityCallback<CommentBean>, ErrorCallback {

    /**
     * Id from the "newsId" extra, 0 when the extra is absent; it is sent with both comment and
     * reply requests and included in their signatures.
     */
    private int newsId;
    /**
     * Raw URL from the "videoUrl" extra. It is the player's tag and cover source, while playback
     * uses a copy with "https" rewritten.
     */
    private String videoUrl;
    private List<String> tabTitles;

    @BindView(R.id.list_player)
    SampleCoverVideo detailPlayer;
    @BindView(R.id.video_tab)
    TabLayout vedioTabs;
    @BindView(R.id.vp_video)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private VideoFragment videoFragment;
    private boolean autoFullscreen = false;
    private boolean orientationLocked;

    public static boolean isFolded = false;

    private OrientationUtils orientationUtils;
    private String videoTitle;
    private String flowSize;

    @BindView(R.id.comment_count)
    EditText commentCount;
    @BindView(R.id.comment_send)
    Button commentSend;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tvtitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_send)
    LinearLayout llsend;
    @BindView(R.id.line_send)
    View line;
    /**
     * Comment id and user id captured on entering reply mode; submitReply sends them as commentId
     * and parentId respectively.
     */
    private int replyCommentId;
    private int replyUserId;
    private VideoListFragment videoListFragment;

    /**
     * Set by a fragment through addfisrtComment. AdddataView calls it on every successful comment,
     * so it must be registered before a comment succeeds.
     */
    private CommentCallback firstCommentAdapter;
    /**
     * Chooses submitReply over submitComment when sending; set by either reply entry point and
     * cleared only by the back key.
     */
    private Boolean replying = false;
    private SensitiveWordFilter textFilter;
    /**
     * Author id of the shown post, filled in updateView and read through getnewsuserId; 0 until
     * then.
     */
    private int forumUserId;

    @Override
    protected void readIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        newsId = intent.getIntExtra("newsId", 0);
        videoUrl = intent.getStringExtra("videoUrl");
        videoTitle = intent.getStringExtra("title");
        flowSize = intent.getStringExtra("size");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        // Registers with EventBus so onMoonEvent receives Tagged events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // initPlayer reads videoUrl, videoTitle and flowSize, so readIntent must already have
        // filled them.
        initPlayer();
        back.setOnClickListener(this);
        tvtitle.setText(videoTitle);
        //初始化敏感词
        textFilter = new SensitiveWordFilter();
        //创建视频详情和相关视频的fragment
        videoFragment = new VideoFragment();
        videoListFragment = new VideoListFragment();
        //创建一个fragment集合
        fragments = new ArrayList<>();
        //把fragment存在集合里面
        fragments.add(videoFragment);
        // List order fixes the tab indexes: 0 is VideoFragment and 1 is VideoListFragment,
        // matching the titles below and the position check in the tab listener.
        fragments.add(videoListFragment);
        //tab标签的名字集合
        tabTitles = new ArrayList<>();
        tabTitles.add("视频详情");
        tabTitles.add("相关视频");
        vedioTabs.setTabMode(TabLayout.MODE_FIXED);
        Normal_List_tabAdapter pagerAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        vedioTabs.setupWithViewPager(viewPager);
        // A reply request from VideoFragment switches to reply mode: the keyboard opens on the
        // input, the hint becomes "回复：@" plus the user's name, and the target ids are kept for
        // submitReply.
        videoFragment.setReplyListener(new VideoFragment.ReplyListener() {
            @Override
            public void onReply(HuuserBean mComment) {
                replying = true;
                openKeyboard(commentCount);
                String replytitle = "回复：@" + mComment.getUsername();
                replyCommentId = mComment.getCommentId();
                replyUserId = mComment.getUserid();
                commentCount.setHint(replytitle);
                int position = mComment.getPosition();
            }
        });
        vedioTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The send bar and its divider belong to the detail page only; they hide when
                // position 1 is chosen and return on position 0.
                if (tab.getPosition() == 0) {
                    line.setVisibility(View.VISIBLE);
                    llsend.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    llsend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initPlayer() {
        String playUrl = videoUrl.replace("https","http");
        detailPlayer.setUpLazy(playUrl, true, null, null, videoTitle);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPlayer.startWindowFullscreen(VideoDetailActivity.this, false, true);
            }
        });

        // The tag and the cover still use the unmodified videoUrl.
        detailPlayer.setPlayTag(videoUrl);
        detailPlayer.setPlayPosition(0);
        detailPlayer.setAutoFullWithSize(true);
        detailPlayer.setReleaseWhenLossAudio(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.loadCover(videoUrl, R.drawable.banner_default);
        detailPlayer.setFlow(flowSize);
    }

    @Override
    protected void initListener() {
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看本地有没登录，没有登录，跳登录
                if (!getLoginStatus()) {
                    goActivity(VideoDetailActivity.this, LoginActivity.class);
                } else {
                    // Reply mode decides the request: when replying, the post goes to the stored
                    // comment and user ids; otherwise it is a top-level comment on newsId.
                    if (!replying) {
                        submitComment();
                    } else {
                        submitReply();
                    }
                }

            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Called with the loaded post. It passes the post, its advert and its comments to
     * VideoFragment, records the author id and hands the player view to the fragment. forum must
     * be non-null, because getUserId is called on it unconditionally.
     */
    public void updateView(ForumBean forum, Adverts adverts, List<CommentsBean> mCommentList) {
        if (videoFragment != null) {
            videoFragment.showDetail(forum, adverts, mCommentList);

        }
        forumUserId = forum.getUserId();
        videoFragment.attachVideoView(detailPlayer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMoonEvent(Tagged event) {
        // Only a Tagged event whose text is "refresh" enters reply mode; other events are ignored.
        // The label supplies the username and the target ids, and ThreadMode.MAIN lets this method
        // touch the views directly.
        if (event.getText().equals("refresh")) {
            replying = true;
            openKeyboard(commentCount);
            String replytitle = "回复：@" + event.getLabel().getUsername();
            replyCommentId = event.getLabel().getCommentId();
            replyUserId = event.getLabel().getUserId();
            commentCount.setHint(replytitle);
        }
    }


    /**
     * Consumes every back-key down. While replying, the first press only leaves reply mode and
     * restores the hint; otherwise it is handled by onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(replying){
                replying = false;
                // Leaving reply mode restores the hint for replying to the original poster. The
                // stored ids stay but are not sent until reply mode is entered again.
                commentCount.setHint("回复:楼主");
            }else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //弹出键盘
    public void openKeyboard(View mEditText) {
        // Making the view focusable in touch mode first lets requestFocus succeed, and
        // showSoftInput needs the view to hold focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    private void submitComment() {
        // initapp runs before token and userId are read below, since this method signs and sends
        // both values.
        initapp();
        // Blank or whitespace-only input stops here with a toast. The second check below covers a
        // filtered result that comes back as "".
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }
        String  content = SensitiveWordFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim(), "*");
        if (content.equals("")) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }
        String time = getTime();
        // TreeMap keeps its keys sorted, so SignUtils sees them in the order content, newsId,
        // time, token, userId. The request sends the same values, with newsId converted to a
        // string.
        Map<String, Object> signMap = new TreeMap<String, Object>();
        signMap.put("newsId", newsId);
        signMap.put("content", content);
        signMap.put("token", token);
        signMap.put("userId", userId);
        signMap.put("time", time);
        String sign = SignUtils.getSign(signMap);
        new CommentPresenter().postComment(this, this, content, newsId + "", sign, time, token, userId, this);
    }

    private void submitReply() {
        initapp();
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }
        String content = SensitiveWordFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim(), "*");
        //敏感字符

        if (content.equals("")) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }
        String time = getTime();
        // With the two reply keys added, the sorted order becomes commentId, content, newsId,
        // parentId, time, token, userId; parentId carries the replied-to user's id.
        Map<String, Object> signMap = new TreeMap<String, Object>();
        signMap.put("newsId", newsId);
        signMap.put("content", content);
        signMap.put("token", token);
        signMap.put("userId", userId);
        signMap.put("time", time);
        signMap.put("parentId", replyUserId);
        signMap.put("commentId", replyCommentId);
        String sign = SignUtils.getSign(signMap);
        new CommentPresenter().postCommentUser(this, this, replyCommentId + "", content, newsId + "", replyUserId + "", sign, time, token, userId, this);
    }

    @Override
    public void AdddataView(BaseEntity<CommentBean> mCommentBean) {
        ToastUtils.showToast(this, mCommentBean.getMsg());
        if (mCommentBean.getCode().equals("0")) {
            commentCount.setText("");
            firstCommentAdapter.onCommentLoaded(mCommentBean.getData());
            videoFragment.showComments(mCommentBean);
        }
    }

    @Override
    public void AddTwodataView(BaseEntity<CommentUserBean> mCommentUserBean) {
        ToastUtils.showToast(this, mCommentUserBean.getMsg());
        if (mCommentUserBean.getCode().equals("0")) {
            videoFragment.onCommentPosted(mCommentUserBean);
            commentCount.setText("");
        }
    }

    @Override
    public void OnErrorIntent(Throwable error) {
        ToastUtils.showToast(this, "请检查网络");
    }

    /**
     * Registers the callback that AdddataView feeds each newly posted comment.
     */
    public void addfisrtComment(CommentCallback detailBean) {
        this.firstCommentAdapter = detailBean;
    }

    public int getnewsuserId() {
        return forumUserId;
    }

    /**
     * Forwards the callback straight to VideoFragment, which exists from initView onward.
     */
    public void addComment(CommentUserCallback detailBean) {
        videoFragment.setCommentInput(detailBean);
    }

    @Override
    protected void onDestroy() {
        // Undoes initView's setup: releases the sensitive-word filter, drops the EventBus
        // registration and frees the players held by GSYVideoManager.
        super.onDestroy();
        textFilter.release();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, back only leaves fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Playback pauses and resumes together with the activity.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered as a listener here; it closes the activity without the
        // fullscreen check that onBackPressed does.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (autoFullscreen && !orientationLocked) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
