/*
 * Shows one video in a lazily prepared player above two pager tabs (a details-and-comments page
 * and a related-videos page), with a bottom input bar for posting comments. The intent supplies
 * the video id, tag id, URL, title, size and cover image, which initPlayer and the send methods
 * read. Replies start from a fragment callback or a Tagged EventBus event; each one sets
 * isReplying, the reply ids and the input hint, and the send button then calls sendReply or
 * sendComment. Results come back through the NewsDetailViewModel streams and go to videoFragment
 * and the registered callback, chosen by ishot.
 */
package com.lorlaza.footballmatch.activity.new_2;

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
import com.lorlaza.footballmatch.callback.CommentCallback;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.activity.BaseActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.presenter2.NewsDetailViewModel;
import com.lorlaza.footballmatch.fragment.new_2.NewVideoListFragment;
import com.lorlaza.footballmatch.fragment.new_2.NewsVideoFragment;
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

/*
  * Desc: 视频详情页
  */
public class NewsVideoDetailActivity extends BaseActivity implements View.OnClickListener {

    public static boolean isFolded;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.comment_count)
    EditText commentCount;
    @BindView(R.id.comment_send)
    Button commentSend;
    @BindView(R.id.list_player)
    SampleCoverVideo detailPlayer;
    @BindView(R.id.video_tab)
    TabLayout vedioTabs;
    private String videoUrl;
    private boolean isPaused;
    @BindView(R.id.vp_video)
    ViewPager viewPager;
    private List<String> titles;//viewpager条目标题
    private List<Fragment> fragmentList;//fragment集合，viewpager需要的
    private NewsVideoFragment videoFragment;
    private NewVideoListFragment videoListFragment;
    private boolean isFullScreen = false;
    private OrientationUtils orientationUtils;
    private int newsId;//这个是视频的id
    private String title;//视频标题
    private String videoSize;
    @BindView(R.id.tooblar_title)
    TextView tvtitle;
    private NewsDetailViewModel commentPresenter;
    private CommentCallback firstCommentCallback;
    private CommentUserCallback commentCallback;
    private SensitiveWordFilter textFilter;//传给Server之前需要过滤敏感词
    private int tagId;//这个是当前这条视频所属的tagid
    private int newsUserId;//这个是楼主id
    @BindView(R.id.ll_send)
    LinearLayout llsend;
    @BindView(R.id.line_send)
    View line;
    /**
     * Set to true by every reply entry (fragment callback or either event) and back to false only
     * by the Back key; while it is true the send button posts a reply instead of a new comment.
     */
    private Boolean isReplying = false;//这个用于判断是否是回复评论
    /**
     * Static, so one value is shared by all instances of this activity and is visible to other
     * classes. True sends a successful reply to videoFragment.onCommentListChanged and false sends
     * it to onSubCommentResult; it also blocks the top-level callback in onCommentResult.
     */
    public static boolean ishot = false;//这个用于判断是否是评论楼主
    /**
     * Sent as "commentId" by sendReply; copied from the bean or event label of the comment being
     * answered.
     */
    private int replyCommentId;//这个是用来回复评论某条评论时记录他的id
    /**
     * Sent as "parentId" by sendReply.
     */
    private int replyUserId;//这个是在回复某条评论时记录他的一级id
    public String imageurl;

    @Override
    protected void readIntent(Bundle extras) {
        // Missing int extras default to 0 and missing string extras come back null. initPlayer
        // calls replace on videoUrl, so the intent must carry "videoUrl" and this must run before
        // initView.
        newsId = getIntent().getIntExtra("newsId", 0);
        tagId = getIntent().getIntExtra("tagId", 0);
        videoUrl = getIntent().getStringExtra("videoUrl");
        title = getIntent().getStringExtra("title");
        videoSize = getIntent().getStringExtra("size");
        imageurl = getIntent().getStringExtra("image");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the fields with the new intent's extras; nothing here rebuilds the player or
        // the tabs from them.
        newsId = intent.getIntExtra("newsId", 0);
        tagId = intent.getIntExtra("tagId", 0);
        videoUrl = intent.getStringExtra("videoUrl");
        title = intent.getStringExtra("title");
        videoSize = intent.getStringExtra("size");
        imageurl = intent.getStringExtra("image");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Tagged event) {
        if (event.getText().equals("refresh")) {       //接收评论用户的信息 并且显示评论楼主
            ishot = true;
            isReplying = true;
            openKeyboard(commentCount);
            String str = "回复：@" + event.getLabel().getUsername();
            replyCommentId = event.getLabel().getCommentId();
            replyUserId = event.getLabel().getUserId();
            commentCount.setHint(str);
        } else if (event.getText().equals("videohu")) {       //接收评论用户的信息  评论子评论
            ishot = false;
            isReplying = true;
            openKeyboard(commentCount);
            String str = "回复：@" + event.getLabel().getUsername();
            replyCommentId = event.getLabel().getCommentId();
            replyUserId = event.getLabel().getUserId();
            commentCount.setHint(str);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it onMoonEvent receives no Tagged
        // events.
        EventBus.getDefault().register(this);
        // Must follow ButterKnife.bind because it uses detailPlayer, and it reads videoUrl, title,
        // imageurl and videoSize set by readIntent.
        initPlayer();
        back.setOnClickListener(NewsVideoDetailActivity.this);
        tvtitle.setText("视频详情");
        textFilter = new SensitiveWordFilter();
        videoFragment = new NewsVideoFragment();
        videoListFragment = new NewVideoListFragment();
        // The fragment order must match titles: index 0 is the details page and index 1 the
        // related list, and the tab listener below treats position 0 as the details page.
        fragmentList = new ArrayList<>();
        fragmentList.add(videoFragment);
        fragmentList.add(videoListFragment);
        titles = new ArrayList<>();
        titles.add("视频详情");
        titles.add("相关视频");
        //TabLayout.MODE_SCROLLABLE = 0，TabLayout.MODE_FIXED = 1
        vedioTabs.setTabMode(TabLayout.MODE_FIXED);
        //viewPaper的适配器：
        Normal_List_tabAdapter adapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragmentList, titles);
        //viewPaper设置适配器
        viewPager.setAdapter(adapter);
        //默认显示第index个；index从0开始;
        viewPager.setCurrentItem(0);
        vedioTabs.setupWithViewPager(viewPager);
        // 设置回调函数，当用户点击了回复时，进入回复状态
        videoFragment.setReplyListener(new NewsVideoFragment.ReplyListener() {
            @Override
            public void onReply(HuuserBean bean) {
                ishot = true;
                isReplying = true;
                openKeyboard(commentCount);
                String str = "回复：@" + bean.getUsername();
                replyCommentId = bean.getCommentId();
                replyUserId = bean.getUserid();
                commentCount.setHint(str);
                int position = bean.getPosition();
            }
        });

        vedioTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 当切换至另一个选项卡的时候 判断当前是哪一个选项卡，动态设置底部View的显示和隐藏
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

    /**
     * 定义一个CommentCallback，用来在刚刚评论的数据成功后添加到界面上面来
     *
     * @param firstCommentCallback
     */
    public void addfisrtComment(CommentCallback firstCommentCallback) {
        // Must be set before a top-level comment succeeds, because onCommentResult calls it
        // without a null check.
        this.firstCommentCallback = firstCommentCallback;
    }

    public int getnewsuserId() {
        return newsUserId;
    }

    public void addComment(CommentUserCallback commentCallback) {
        this.commentCallback = commentCallback;
    }

    /**
     * Prepares the player without starting playback: setUpLazy defers loading, the title and back
     * buttons are hidden, and the fullscreen button opens a window fullscreen over this activity.
     */
    private void initPlayer() {
        String video_url = videoUrl.replace("https", "http");
        detailPlayer.setUpLazy(video_url, true, null, null, title);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPlayer.startWindowFullscreen(NewsVideoDetailActivity.this, false, true);
            }
        });
        detailPlayer.setPlayTag(videoUrl);
        detailPlayer.setPlayPosition(0);
        detailPlayer.setAutoFullWithSize(true);
        detailPlayer.setReleaseWhenLossAudio(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.loadCover(imageurl, R.drawable.banner_default);
        // String.valueOf turns a null videoSize into the text "null" instead of passing null.
        detailPlayer.setFlow(String.valueOf(videoSize));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // Must run before the send button is used, because sendComment and sendReply call
        // commentPresenter directly; both observers are tied to this activity as owner.
        commentPresenter = new NewsDetailViewModel();
        commentPresenter.getCommentData().observe(this, entity -> onCommentResult(entity));
        commentPresenter.getCommentUserData().observe(this, entity -> onCommentUserResult(entity));
    }

    /**
     * 对发送评论的返回进行数据监听
     */
    private void onCommentResult(BaseEntity<CommentBean> entity) {
        // Any non-null result toasts the server message and clears the input. Only code "0" with
        // ishot false counts as a new top-level comment, which goes to firstCommentCallback and
        // videoFragment. Example: code "1" only toasts and clears.
        if (entity != null) {
            ToastUtils.showToast(this, entity.getMsg());
            commentCount.setText("");
            if (entity.getCode().equals("0") && !ishot) {
                //如果一级评论评论成功，就在当前的一级评论列表中添加进来
                firstCommentCallback.onCommentLoaded(entity.getData());
                videoFragment.onCommentSuccess(entity);
            }
        }
    }

    /**
     * 对回复评论的返回进行数据监听
     */
    private void onCommentUserResult(BaseEntity<CommentUserBean> entity) {
        // Unlike onCommentResult this shows no toast. On code "0", ishot picks the fragment
        // handler: true (reply from the details list or a "refresh" event) refreshes the list, and
        // false (a "videohu" reply) updates sub-comments.
        if (entity != null) {
            commentCount.setText("");
            if (entity.getCode().equals("0")) {
                if (ishot) {
                    //刷新界面数据
                    videoFragment.onCommentListChanged(entity);
                } else {
                    videoFragment.onSubCommentResult(entity);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, opens the login screen and stops, leaving the typed text in
                // place.
                if (!getLoginStatus()) {
                    goActivity(NewsVideoDetailActivity.this, LoginActivity.class);
                    return;
                }
                if (!isReplying) {
                    sendComment();
                } else {
                    sendReply();
                }
            }
        });
    }

    /**
     * 发送回复评论
     */
    private void sendReply() {
        // Blank input, and input that becomes empty after filtering, both show the same toast and
        // send nothing. Otherwise the filtered text, credentials, time and both reply ids are
        // signed and sent through loadCommentUser, whose result reaches onCommentUserResult.
        // initapp runs before the inherited token and userId fields are read.
        initapp();
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
        } else {
            String s = textFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim()
                    , "*");
            if (s.equals("")) {
                ToastUtils.showToast(this, "请填写评论");
            } else {
                String time = getTime();
                // A TreeMap keeps its keys in sorted order, so the map given to SignUtils.getSign
                // iterates in a fixed order whatever the insertion order.
                Map<String, Object> param = new TreeMap<>();
                param.put("content", s);
                param.put("token", token);
                param.put("userId", userId);
                param.put("time", time);
                param.put("parentId", replyUserId);
                param.put("commentId", replyCommentId);
                // "sign" is added last, so it is computed over every other parameter and not over
                // itself.
                param.put("sign", SignUtils.getSign(param));
                commentPresenter.loadCommentUser(param);
            }
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Same checks as sendReply, but posts a new comment on this video, identified by newsId
        // and tagId, through loadComment; the result reaches onCommentResult.
        initapp();
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
        } else {
            String s = textFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim()
                    , "*");
            if (s.equals("")) {
                ToastUtils.showToast(this, "请填写评论");
            } else {
                String time = getTime();
                Map<String, Object> param = new TreeMap<>();
                param.put("informationId", newsId);
                param.put("content", s);
                param.put("token", token);
                param.put("userId", userId);
                param.put("tagId", tagId);
                param.put("time", time);
                // Computed over the six entries above, as in sendReply.
                param.put("sign", SignUtils.getSign(param));
                commentPresenter.loadComment(param);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while replying leaves reply mode and clears the text instead of closing. Otherwise
        // it goes through onBackPressed, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isReplying) {
                // 正在回复状态，要退出回复状态，到评论状态，而不是退出activity
                isReplying = false;
                ishot = false;
                commentCount.setText("");
                commentCount.setHint("回复:楼主");
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        // Other keys, and Back key-up events, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void openKeyboard(View mEditText) {
        // Focus is enabled before requestFocus because a view that cannot take focus ignores the
        // request; showSoftInput with flags 0 then asks the input method to show for this view.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    /**
     * visibility is a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setEdit(int visibility, String hint) {
        llsend.setVisibility(visibility);
        commentCount.setHint(hint);
    }

    @Override
    protected void onDestroy() {
        // Releases the word filter, all players and the EventBus registration made in initView.
        super.onDestroy();
        textFilter.release();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, Back only leaves fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Players are paused and resumed through GSYVideoManager in step with the activity
        // lifecycle.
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
        // Only the back view, registered in initView, is handled here; it finishes the activity
        // directly without going through onKeyDown.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Passes the change on to the player only while isFullScreen is set and isPaused is not.
        if (isFullScreen && !isPaused) {
            detailPlayer.onConfigurationChanged(this, config, orientationUtils, true, true);
        }
    }
}
