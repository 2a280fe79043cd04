/*
 * Shows one forum or news post, chosen by the "newsId" intent extra. The screen has an author
 * header, a body and an optional advert banner, followed by hot comments and two
 * PostedCommentFragment tabs (all replies, author only). The body is either plain text with an
 * image list or HTML in a WebView. The fragments and presenters feed results back through
 * updateView and the callback methods this activity implements, and those methods refresh the
 * header, counters and comment lists. Sending from the input posts either a top-level comment or a
 * reply: replyMode, replyCommentId and replyParentId pick the target, Chanagenanme or a "refresh"
 * Tagged event sets them, and Back clears the mode. onNewIntent reruns initData, initPresenter and
 * initListener in that order, because initListener uses imageAdapter, which initData creates.
 */
package com.lorlaza.footballmatch.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.CommentCallback;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.FourCallback;
import com.lorlaza.footballmatch.callback.ThreeCallback;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.adapter.Circle_detail_imageAdapter;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.adapter.PostedCommentAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.AddAndCancelAtteBean;
import com.lorlaza.footballmatch.bean.Adverts;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.ForumBean;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.bean.ShareResult;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.presenter.HitCommentViewModel;
import com.lorlaza.footballmatch.presenter.CommentPresenter;
import com.lorlaza.footballmatch.presenter.ShareViewModel;
import com.lorlaza.footballmatch.presenter.FollowCollectPresenter;
import com.lorlaza.footballmatch.fragment.PostedCommentFragment;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.DebugLog;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.SharePopupWindow;
import com.lorlaza.footballmatch.utils.event.Count;
import com.lorlaza.footballmatch.utils.event.Tagged;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the receiver for every asynchronous result on this screen: comment posting, replies,
 * favourites, follows, network errors, image clicks and fragment notifications about replies and
 * hot comments.
 */
public class PostedDetailsActivity extends BaseActivity implements
        CommentUserCallback, ThreeCallback<collectAndCancel_Bean>,
        TwoCallback<CommentUserBean>, EntityCallback<CommentBean>,
        FourCallback<AddAndCancelAtteBean>, ErrorCallback,
        Circle_detail_imageAdapter.DetailImageClickListener,
        FollowCollectPresenter.CollectCallback,
        PostedCommentFragment.ReplyNameListener,
        PostedCommentFragment.HotCommentListener {

    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.posted_head)
    RoundedImageView postedHead;
    @BindView(R.id.posted_headname)
    TextView postedHeadname;
    @BindView(R.id.posted_name)
    TextView postedName;
    @BindView(R.id.posted_vip)
    TextView postedVip;
    @BindView(R.id.posted_fensi)
    TextView postedFensi;
    @BindView(R.id.posted_attention)
    ImageView postedAttention;
    @BindView(R.id.posted_come_title)
    TextView postedComeTitle;
    @BindView(R.id.posted_headline)
    TextView postedHeadline;
    @BindView(R.id.couent_two)
    TextView couentTwo;
    @BindView(R.id.couent_ig)
    RecyclerView couentIg;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.posted_readnum)
    TextView postedReadnum;
    @BindView(R.id.posted_yc)
    TextView postedYc;
    @BindView(R.id.posted_jifen)
    TextView postedJifen;
    @BindView(R.id.posted_zhan)
    TextView postedZhan;
    @BindView(R.id.posted_lltwo)
    LinearLayout postedLltwo;
    @BindView(R.id.posted_webview)
    WebView postedWebview;
    @BindView(R.id.comment_count)
    EditText commentCount;
    @BindView(R.id.comment_send)
    Button commentSend;
    @BindView(R.id.posted_rl_infomation)
    RelativeLayout rlInfomation;
    @BindView(R.id.posted_tab)
    TabLayout postedTab;
    @BindView(R.id.posted_vp)
    ViewPager postedVp;
    @BindView(R.id.ll_hot_comment_title)
    LinearLayout hmtitle;
    @BindView(R.id.rv_hot_comments)
    RecyclerView rvhotComments;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_hc)
    View hcview;
    @BindView(R.id.statement_tv)
    TextView statementTv;

    /**
     * Replaced by a fresh empty ForumBean on every initData run.
     */
    public ForumBean forumDetail;

    /**
     * Gates the one-time copy of plain-text post images in updateView: 1 means not yet copied.
     * onNewIntent resets it to 1 so a new post's images are added once.
     */
    private int pageIndex = 1;
    /**
     * Static, so one value is shared by every instance of this activity. It is set true when a hot
     * comment row is tapped, and AddTwodataView reads it to decide how to show a reply that
     * succeeded.
     */
    public static boolean isHotComment;

    /**
     * Both callbacks are registered from outside through addComment and addfisrtComment.
     * AddTwodataView and AdddataView call them directly, so they must be set before a successful
     * post comes back.
     */
    private CommentUserCallback commentCallback;
    private CommentCallback firstCommentCallback;

    private int authorId;
    /**
     * 1 selects the forum title layout, 0 the news layout, and any other value (the default 2) a
     * generic title.
     */
    private int fromWhere = 2;
    private int newsId = 0;
    /**
     * Both reply-target ids come from the tapped comment: the replied-to user's id is sent as
     * parentId and the comment's own id as commentId.
     */
    private int replyParentId;
    private int replyCommentId;
    /**
     * The post author's user id, set in updateView; it is used for follow requests, the reward
     * screen and profile links.
     */
    private int ownerId;


    private Circle_detail_imageAdapter imageAdapter;
    /**
     * Backs imageAdapter and is passed whole to the picture viewer. It is only filled for
     * plain-text posts.
     */
    private List<PicImages> forumImages;//图片
    /**
     * Filled by readImageUrl from the WebView's JavaScript thread. Every read and write
     * synchronizes on the list itself.
     */
    private List<String> imageUrls = new ArrayList<>();

    private ShareViewModel shareRequest;
    private FollowCollectPresenter favoriteRequest;
    private HitCommentViewModel hitCommentRequest;
    private SensitiveWordFilter textFilter;

    private Boolean replyMode = false; // 回复模式 false 跟帖  true回复
    /**
     * 0 means not following and 1 means following; any other value is shown with the mutual-follow
     * icon.
     */
    private int attentionState = 0;
    private int collectState = 0;
    /**
     * collectState flips locally on each tap. initialCollectState and collectCount keep the server
     * values from the last updateView, and AddthreedataView computes the displayed count from
     * those two.
     */
    private int initialCollectState = 0;
    private int collectCount, userLevel;
    /**
     * Advert target details saved by updateView and handed to WebViewActivity when the banner is
     * tapped.
     */
    private String advertUrl;
    private int advertId;
    private int advertInteractFlg;
    private String authorName;
    private String authorHeadPic, sourceName;
    private int collectCountSnapshot;

    /**
     * The view is made focusable and given focus before showSoftInput, because the input method
     * only opens for the focused view.
     */
    public void openKeyboard(View mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    public int getNewsId() {
        return newsId;
    }

    /**
     * Returns the post author's id, copied from the details in updateView; it is 0 until then.
     */
    public int getnewsuserId() {
        return authorId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    /**
     * Missing extras fall back to newsId 0 and fromWhere 2, the generic-detail layout.
     */
    @Override
    protected void readIntent(Bundle savedInstanceState) {

        final Intent intentFromDetail = getIntent();
        if (intentFromDetail != null) {
            newsId = intentFromDetail.getIntExtra("newsId", 0);
            fromWhere = intentFromDetail.getIntExtra("fromWhere", 2);
        }

    }

    /**
     * Reuses this instance for another post. initView is not rerun, so EventBus stays registered
     * once; EventBus throws if the same subscriber registers twice. initData then rebuilds the
     * tabs, fragments and image list for the new newsId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            newsId = intent.getIntExtra("newsId", 0);
            fromWhere = intent.getIntExtra("fromWhere", 2);
            setNewsId(newsId);
            pageIndex = 1;
            initData();
            initPresenter();
            initListener();
        }
    }

    /**
     * The layout must be set before ButterKnife.bind, since binding looks views up in the inflated
     * content.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_posted_details);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }


    /**
     * Back is consumed here: the first press while replying only leaves reply mode and restores
     * the "reply to author" hint; otherwise the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (replyMode) {
                replyMode = false;
                commentCount.setHint("回复:楼主");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering Tagged events to a destroyed activity.
        super.onDestroy();
        textFilter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * "refresh" puts the input into reply mode for the comment carried by the event. It works like
     * Chanagenanme except that replyPosition is left unchanged. "SHARESUCCESS" reports a completed
     * share to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Tagged event) {
        if (event.getText().equals("refresh")) {
            replyMode = true;
            openKeyboard(commentCount);
            String content = "回复：@" + event.getLabel().getUsername();
            replyCommentId = event.getLabel().getCommentId();
            replyParentId = event.getLabel().getUserId();
            commentCount.setHint(content);
        } else if (event.getText().equals("SHARESUCCESS")) {
            // A TreeMap keeps keys sorted, so the parameters reach SignUtils.getSign in a fixed
            // order. sign is added after it is computed, so it is not part of its own input.
            Map<String, Object> params = new TreeMap<>();
            // userId is sent only when a session user exists; an empty id leaves the key out of
            // both the request and the signature.
            if (!SessionManager.getInstance(PostedDetailsActivity.this).getUserId().isEmpty()) {
                params.put("userId", SessionManager.getInstance(PostedDetailsActivity.this).getUserId());
            }
            // The news id comes from SharePopupWindow's static field rather than this activity's
            // newsId, so it names whatever post the popup last shared.
            params.put("newsId", SharePopupWindow.newsId);
            params.put("time", getTime());
            params.put("sign", SignUtils.getSign(params));

            if (shareRequest == null) {
                shareRequest = new ShareViewModel();
            }

            // The callback is replaced on every share, so only the latest request's result shows
            // the points toast, and only when the result code is "0".
            shareRequest.setShareCallback(new ShareViewModel.ShareCallback() {
                @Override
                public void onShared(BaseEntity<ShareResult> shareResultBaseEntity) {
                    if (shareResultBaseEntity != null) {
                        if (shareResultBaseEntity.getCode().equals("0")) {
                            Toast.makeText(PostedDetailsActivity.this, "分享成功，获得积分", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            shareRequest.share(params);
        }
    }

    @Override
    protected void initData() {

        // The forum and generic layouts show the author information block and hide the name under
        // the avatar; the news layout does the reverse.
        if (fromWhere == 1) {
            tooblarTitle.setText("论坛详情");
            rlInfomation.setVisibility(View.VISIBLE);
            postedHeadname.setVisibility(View.GONE);
        } else if (fromWhere == 0) {
            tooblarTitle.setText("资讯详情");
            rlInfomation.setVisibility(View.GONE);
            postedHeadname.setVisibility(View.VISIBLE);
        } else {
            tooblarTitle.setText("详情");
            rlInfomation.setVisibility(View.VISIBLE);
            postedHeadname.setVisibility(View.GONE);
        }

        toolbarRight.setVisibility(View.VISIBLE);
        tooblarRight.setVisibility(View.GONE);
        tooblarIg.setVisibility(View.VISIBLE);

        // Everything below is recreated on each call, so a post opened through onNewIntent starts
        // with empty image and tab lists.
        favoriteRequest = new FollowCollectPresenter();
        textFilter = new SensitiveWordFilter();
        forumDetail = new ForumBean();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        forumImages = new ArrayList<>();
        // Only the all-replies tab (listTag 1) gets the hot-comment listener; both tabs get the
        // reply-name listener so tapping a name in either opens reply mode.
        allPostsFragment = new PostedCommentFragment();
        allPostsFragment.setHotCommentListener(this);
        imageAdapter = new Circle_detail_imageAdapter(this, forumImages);
        couentIg.setHasFixedSize(true);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        couentIg.setLayoutManager(layout);
        // Nested scrolling is turned off so the image list scrolls with the page instead of on its
        // own.
        couentIg.setNestedScrollingEnabled(false);
        couentIg.setAdapter(imageAdapter);
        Bundle bundleAll = new Bundle();
        bundleAll.putInt("listTag", 1);
        allPostsFragment.setArguments(bundleAll);
        allPostsFragment.setReplyNameListener(this);
        hostOnlyFragment = new PostedCommentFragment();
        hostOnlyFragment.setReplyNameListener(this);
        Bundle bundleHost = new Bundle();
        bundleHost.putInt("listTag", 2);
        hostOnlyFragment.setArguments(bundleHost);
        fragments.add(allPostsFragment);
        fragments.add(hostOnlyFragment);
        tabTitles.add("全部跟帖");
        tabTitles.add("只看楼主");
        postedTab.setTabMode(TabLayout.MODE_FIXED);
        tabAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        postedVp.setAdapter(tabAdapter);
        postedVp.setCurrentItem(0);
        postedTab.setupWithViewPager(postedVp);

        PostedCommentAdapter adapter = new PostedCommentAdapter();
        adapter.setActivity(this);
    }

    private List<String> tabTitles;
    private List<Fragment> fragments;
    private Normal_List_tabAdapter tabAdapter;

    private PostedCommentFragment allPostsFragment;
    private PostedCommentFragment hostOnlyFragment;

    private PostedCommentAdapter hotCommentAdapter;
    private List<CommentsBean> hotComments = new ArrayList<>();

    @Override
    protected void initPresenter() {

        // A missing "level" preference reads as 0, which blocks following until the stored level
        // reaches 3.
        userLevel = (Integer) PreferenceUtils.getPreference(getApplicationContext(), "level", 0);

        if (hitCommentRequest == null) {
            hitCommentRequest = new HitCommentViewModel();
        }

        // LiveData delivers results to this observer only while the activity is at least started.
        hitCommentRequest.getHitLiveData().observe(this, result -> onHitCommentResult(result));
    }

    /**
     * On code "0" the all-replies fragment reloads the post details, so like counts and states
     * come back from the server instead of being changed locally.
     */
    private void onHitCommentResult(HitCommentResult result) {
        if (result != null) {
            if (result.getCode().equals("0")) {
                allPostsFragment.loadForumDetails();
            }
        }
    }

    @Override
    protected void initListener() {

        // The extras come from the last updateView that carried an advert; until then they hold
        // their default values.
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("URL", advertUrl);
                intent.putExtra("title", getString(R.string.app_name));
                intent.putExtra("interactFlg", advertInteractFlg);
                intent.putExtra("advertId", advertId);
                startActivity(intent);
            }
        });

        postedJifen.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Both branches send the same extras. API 21 and above only adds a
                // scene-transition animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(PostedDetailsActivity.this, RewardActivity.class);
                    intent.putExtra("newid", newsId);
                    intent.putExtra("ownerId", ownerId);
                    intent.putExtra("louzhuname", authorName);
                    intent.putExtra("headString", authorHeadPic);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(PostedDetailsActivity.this).toBundle());
                } else {
                    Intent in = new Intent(PostedDetailsActivity.this, RewardActivity.class);
                    in.putExtra("newid", newsId);
                    in.putExtra("ownerId", ownerId);
                    in.putExtra("louzhuname", authorName);
                    in.putExtra("headString", authorHeadPic);
                    startActivity(in);
                }

            }
        });

        postedAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A logged-out tap goes to login. Otherwise the level check runs before any state
                // change.
                if (!getLoginStatus()) {
                    goActivity(PostedDetailsActivity.this, LoginActivity.class);
                    return;
                }

                // attentionState is flipped before the request because requestAttention sends it
                // as opid, the wanted state. For example, 0 becomes 1 and requests a follow; 1 or
                // the mutual value becomes 0 and requests an unfollow.
                if (userLevel >= 3) {
                    if (attentionState == 0) { //attention state before the click action
                        attentionState = 1;
                        requestAttention();
                    } else {
                        attentionState = 0;
                        requestAttention();
                    }
                } else {
                    ToastUtils.showToastWithDuration(getApplicationContext(), "用户等级达到3级才可以关注", Toast.LENGTH_SHORT);
                }
            }
        });

        postedZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!getLoginStatus()) {
                    goActivity(PostedDetailsActivity.this, LoginActivity.class);
                    return;
                }

                // The icon changes right away. The count shown next to it is only updated when
                // AddthreedataView gets the server reply.
                if (collectState == 0) {
                    collectState = 1;
                    Drawable drawable = getResources().getDrawable(R.drawable.posted_zhanshi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    postedZhan.setCompoundDrawables(drawable, null, null, null);
                    requestCollect();//收藏/取消收藏
                } else {
                    collectState = 0;
                    Drawable drawable = getResources().getDrawable(R.drawable.posted_zhan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    postedZhan.setCompoundDrawables(drawable, null, null, null);
                    requestCollect();//收藏/取消收藏
                }
            }
        });

        //发表评论
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!getLoginStatus()) {
                    goActivity(PostedDetailsActivity.this, LoginActivity.class);
                    return;
                }

                // replyMode picks the endpoint: false posts a new top-level comment, true posts a
                // reply to the stored comment and user.
                if (!replyMode) {
                    submitFloorComment();
                } else {
                    submitReply();
                }
            }
        });

        imageAdapter.setOnItemClickListener(this);
    }

    private void requestAttention() {

        //修改是否关注状态1是关注,0是取消
        initapp();
        String time = getTime();
        // The map only produces the signature. follow() receives the same values again as separate
        // strings, so a parameter changed in one place must change in the other.
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("ownerId", ownerId);
        map.put("opid", attentionState);
        map.put("time", time);
        String sign = SignUtils.getSign(map);
        favoriteRequest.follow(this, "" + attentionState, "" + ownerId, sign, time, token, userId, this, this);
    }

    private void requestCollect() {
        //收藏/取消收藏
        initapp();
        String time = getTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("newsId", newsId);
        map.put("time", time);
        String signs = SignUtils.getSign(map);
        favoriteRequest.setCollectCallback(this);
        favoriteRequest.collect(this, "" + newsId, signs, time, token, userId, this, this);
    }

    private void submitReply() {
        //提交回复
        initapp();
        // Blank input is checked twice: once as typed, and again after sensitive words are
        // replaced with "*".
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }

        // Sensitive words are replaced with "*" before the text is signed and sent, so the
        // signature covers the masked content.
        String content = textFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim(), "*");

        if (content.equals("")) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }

        String time = getTime();
        // Unlike a top-level comment, the signature here also covers parentId and commentId.
        Map<String, Object> map = new TreeMap<>();
        map.put("newsId", newsId);
        map.put("content", content);
        map.put("token", token);
        map.put("userId", userId);
        map.put("time", time);
        map.put("parentId", replyParentId);
        map.put("commentId", replyCommentId);
        String signs = SignUtils.getSign(map);
        new CommentPresenter().postCommentUser(this, this, replyCommentId + "", content, newsId + "", replyParentId + "", signs, time, token, userId, this);
    }

    private void submitFloorComment() {
        // Same flow as submitReply without the parent and comment ids. The result arrives in
        // AdddataView.
        initapp();
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }

        String content = textFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim(), "*");

        if (content.equals("")) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }

        String time = getTime();

        Map<String, Object> map = new TreeMap<>();
        map.put("newsId", newsId);
        map.put("content", content);
        map.put("token", token);
        map.put("userId", userId);
        map.put("time", time);
        String signs = SignUtils.getSign(map);
        new CommentPresenter().postComment(this, this, content, newsId + "", signs, time, token, userId, this);


    }

    @OnClick({R.id.back, R.id.tooblar_ig, R.id.posted_head, R.id.posted_headname, R.id.posted_name})
    public void onViewClicked(View view) {
        // The avatar, header name and author name all open the author's profile using ownerId.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.posted_head:
                Intent intent = new Intent(this, TalentShowDetailsActivity.class);
                intent.putExtra("ownerid", ownerId);
                startActivity(intent);
                break;
            case R.id.posted_headname:
                Intent intent1 = new Intent(this, TalentShowDetailsActivity.class);
                intent1.putExtra("ownerid", ownerId);
                startActivity(intent1);
                break;
            case R.id.posted_name:
                Intent intent3 = new Intent(this, TalentShowDetailsActivity.class);
                intent3.putExtra("ownerid", ownerId);
                startActivity(intent3);
                break;
            case R.id.tooblar_ig:
                // Sharing stays unavailable until updateView has filled both the title and the
                // summary; shareContent starts as "", which counts as empty.
                if(TextUtils.isEmpty(shareTitle)||TextUtils.isEmpty(shareContent)) {
                    ToastUtils.showLongToast(getApplicationContext(), "暂时无法分享，请稍后重试");
                    break;
                }
                // The share image is the first deduplicated URL reported by the HTML body. If
                // there is none, it is the first plain-text post image, and failing that an empty
                // string.
                ArrayList<String> list = collectImageUrls();
                if(list.size() > 0) {
                    new SharePopupWindow(PostedDetailsActivity.this, 0, 0, "1", "2", newsId, shareTitle, shareContent, list.get(0));
                    break;
                } else {
                    if(forumImages.size() > 0) {
                        new SharePopupWindow(PostedDetailsActivity.this, 0, 0, "1", "2", newsId, shareTitle, shareContent, forumImages.get(0).getImgUrl());
                    } else {
                        new SharePopupWindow(PostedDetailsActivity.this, 0, 0, "1", "2", newsId, shareTitle, shareContent, "");
                    }
                    break;
                }
        }
    }

    private String shareTitle;
    private String shareContent = "";

    /**
     * Called with fresh details, for example after a like refresh. It fills the hot comments,
     * author header, body, follow and favourite state, and the banner, in that order.
     */
    public void updateView(ForumBean forumBean, Adverts advert, List<CommentsBean> hotcomminfo) {
        // hotComments now refers to the caller's list, so the adapter and the row listeners below
        // work on that same list.
        this.hotComments = hotcomminfo;
        if (hotcomminfo.size() > 0) {
            hmtitle.setVisibility(View.VISIBLE);
            hcview.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            // The adapter is created on the first call with hot comments and later only given the
            // new list. Its listener is reassigned on every call.
            if (hotCommentAdapter == null) {
                hotCommentAdapter = new PostedCommentAdapter(this, hotComments);
                MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
                rvhotComments.setLayoutManager(layoutManager);
                rvhotComments.setAdapter(hotCommentAdapter);
            } else {
                hotCommentAdapter.setComments(hotComments);
                hotCommentAdapter.notifyDataSetChanged();
            }

            hotCommentAdapter.setActionListener(new PostedCommentAdapter.OnCommentActionListener() {
                @Override
                public void onTextClick(View view, int i) {
                    // hotCommentIndex remembers the tapped row, so addCommnet later knows which
                    // hot comment gets the new reply.
                    int commId = hotComments.get(i).getCommentId();
                    String commName = hotComments.get(i).getUsername();
                    int theuserId = hotComments.get(i).getUserId();
                    HuuserBean huuserBean = new HuuserBean();
                    huuserBean.setUsername(commName);
                    huuserBean.setCommentId(commId);
                    huuserBean.setPosition(i);
                    huuserBean.setUserid(theuserId);
                    hotCommentIndex = i;
                    Chanagenanme(huuserBean);
                    isHotComment = true;
                }

                @Override
                public void onNameClick(View view, int i) {
                    hotCommentIndex = i;
                    isHotComment = true;
                }

                @Override
                public void onAvatarClick(View view, int i) {
                    Intent intent = new Intent(PostedDetailsActivity.this, TalentShowDetailsActivity.class);
                    intent.putExtra("ownerid", hotComments.get(i).getUserId());
                    startActivity(intent);
                }

                @Override
                public void onSupportClick(View view, int i) {
                    // An empty session token means logged out and leads to login instead of a like
                    // request.
                    if (SessionManager.getInstance(PostedDetailsActivity.this).getToken().isEmpty()) {
                        goActivity(PostedDetailsActivity.this, LoginActivity.class);
                    } else {
                        Map<String, Object> map = new TreeMap<>();
                        map.put("userId", SessionManager.getInstance(PostedDetailsActivity.this).getUserId());
                        map.put("token", SessionManager.getInstance(PostedDetailsActivity.this).getToken());
                        map.put("commentId", hotComments.get(i).getCommentId());
                        // opid toggles the like: 1 likes a comment whose isHit is 0, and 0 unlikes
                        // an already liked one. The row position goes along with the request.
                        if (hotComments.get(i).getIsHit() == 0) {
                            map.put("opid", 1);
                        } else {
                            map.put("opid", 0);
                        }
                        map.put("time", getTime());
                        String signs = SignUtils.getSign(map);
                        map.put("sign", signs);
                        hitCommentRequest.hitComment(map, i);
                    }
                }
            });

        } else {
            //隐藏热门评论
            hmtitle.setVisibility(View.GONE);
            hcview.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        //用户的id信息
        ownerId = forumBean.getUserId();

        if (!TextUtils.isEmpty(forumBean.getHeaderPic())) {
            GlideUtils.withActivity(this)
                    .load(forumBean.getHeaderPic())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.mine_head)
                    .into(postedHead);
        }

        if (!TextUtils.isEmpty(forumBean.getUsername())) {
            postedName.setText(forumBean.getUsername());
            postedHeadname.setText(forumBean.getUsername());
        }

        if (!TextUtils.isEmpty(forumBean.getCreateTime())) {
            // The server time string becomes epoch milliseconds and is shown as month, day, hour
            // and minute.
            long forumCreateTime = TimeFormatUtils.parseDateTimeMillis(forumBean.getCreateTime());
            DebugLog.log("getUserName", forumCreateTime + "");
            String forumCreateTimeFormat = TimeFormatUtils.formatMonthDayHourMinute(forumCreateTime);
            postedComeTitle.setText(forumCreateTimeFormat);
        }

        if (!TextUtils.isEmpty(forumBean.getTitle())) {
            postedHeadline.setText(forumBean.getTitle());
            shareTitle = forumBean.getTitle();
        }

        if (!TextUtils.isEmpty(forumBean.getSubContent())) {
            shareContent = forumBean.getSubContent();
        }

        sourceName = forumBean.getComeFrom();

        // A missing or empty source falls back to the channel name for the "from" line.
        if(sourceName == null || sourceName.equals("")) {
            sourceName = forumBean.getChannelName();
        }

        String comeFrom = "来自：" + sourceName;

        // Both texts are replaced further down by readnum and postAndFansText, so the later lines
        // decide what is shown.
        postedReadnum.setText("阅读数 " + forumBean.getView());
        postedFensi.setText("帖子 " + forumBean.getComments() + " 粉丝 " + forumBean.getCollects());

        postedVip.setText("lv" + forumBean.getLevel());
        authorId = forumBean.getUserId();

        //AUTHOR'S INFORMATION
        String newHeaderPic = forumBean.getHeaderPic();
        String newUserName = forumBean.getUsername();
        String newCoutentTwo = forumBean.getContent();
        int newreadnum = forumBean.getView();
        forumBean.getHit();        //点赞数
        int articleNum = forumBean.getArticleNum();  //帖子数量
        int fansNum = forumBean.getFansNum();  //粉丝
        forumBean.getComments();
        String newshareTitles = forumBean.getTitle();  //标题

        String postAndFansText = "帖子 " + articleNum + "   粉丝 " + fansNum;
        String readnum = "阅读数 " + newreadnum;
        int level = forumBean.getLevel();

        //如果新闻内容是html格式
        if (forumBean.getFormatFlg() == 1) {
            postedLltwo.setVisibility(View.GONE);
            postedWebview.setVisibility(View.VISIBLE);
            // 启用javascript，获取图片url
            WebSettings webSetting = postedWebview.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webSetting.setJavaScriptEnabled(true);
            webSetting.setLoadsImagesAutomatically(true);
            // The name "imagelistner" must match window.imagelistner in the script
            // injectImageClickScript runs.
            postedWebview.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
            // 处理网络请求
            postedWebview.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel(); // 证书无效时不加载
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.loadUrl(request.getUrl().toString());
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The script is injected only after the page finishes, when every img element
                    // exists.
                    injectImageClickScript();
                }
            });
            String htmlFormat = wrapHtml(forumBean.getContent());
            postedWebview.loadDataWithBaseURL(null, htmlFormat, "text/html", "utf-8", null);
        } else {
            postedLltwo.setVisibility(View.VISIBLE);
            postedWebview.setVisibility(View.GONE);
            couentTwo.setText(newCoutentTwo);
            // Images are copied only while pageIndex is 1, so repeated updateView calls for the
            // same post do not duplicate them.
            if (pageIndex == 1) {
                List<PicImages> forumImgs = forumBean.getForumImgs();
                forumImages.addAll(forumImgs);
                imageAdapter.notifyDataSetChanged();
                pageIndex++;
            }
        }

        //关注状态
        attentionState = forumBean.getIsAttention();

        // This local copy hides the authorId field for the rest of the method.
        int authorId = forumBean.getUserId();

        // Logged-out users see the follow and reward buttons. A logged-in user viewing their own
        // post has both hidden.
        if (!getLoginStatus()) {
            postedAttention.setVisibility(View.VISIBLE);
            postedJifen.setVisibility(View.VISIBLE);
        } else {
            if (userId.equals(authorId + "")) {
                postedAttention.setVisibility(View.GONE);
                postedJifen.setVisibility(View.GONE);
            }
        }

        if (attentionState == 0) {
            postedAttention.setImageResource(R.drawable.fans_gz);
        } else if (attentionState == 1) {
            postedAttention.setImageResource(R.drawable.fans_gz_close);
        } else {
            postedAttention.setImageResource(R.drawable.huguan);
        }

        //collect news state
        collectState = forumBean.getIsCollect();
        initialCollectState = collectState;
        collectCount = forumBean.getCollects();
        if (collectState == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.posted_zhan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            postedZhan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.posted_zhanshi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            postedZhan.setCompoundDrawables(drawable, null, null, null);
        }

        postedZhan.setText(collectCount + "");

        GlideUtils.withActivity(this)
                .load(newHeaderPic)
                .thumbnail(0.1f)
                .placeholder(R.drawable.mine_head)
                .into(postedHead);


        postedName.setText(newUserName);
        postedHeadname.setText(newUserName);
        postedVip.setText("lv" + level);
        postedFensi.setText(postAndFansText);
        postedHeadline.setText(newshareTitles);
        collectCountSnapshot = collectCount;
        authorName = newUserName;
        authorHeadPic = newHeaderPic;
        postedReadnum.setText(readnum);
        postedYc.setText(comeFrom);

        // The banner spans the screen width with a height cap of width×10/32. For example, a
        // 1080-pixel width caps the height at 337 after integer division. The splash image shows
        // until an advert image loads.
        int bannerWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        bannerParams.width = bannerWidth;
        bannerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        banner.setLayoutParams(bannerParams);
        banner.setMaxWidth(bannerWidth);
        banner.setMaxHeight(bannerWidth * 10 / 32);
        banner.setImageResource(R.drawable.splash);
        //advertisement
        if (advert != null) {
            banner.setVisibility(View.VISIBLE);
            advertInteractFlg = advert.getInteractFlg();
            advertId = advert.getAdvertId();
            advertUrl = advert.getTargetUrl();
            GlideUtils.withActivity(this)
                    .load(advert.getAdvertPic())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.message_ig)
                    .into(banner);
        }
    }

    /**
     * Appends the new reply to the nested reply list of the hot comment at hotCommentIndex and
     * redraws only that row.
     */
    @Override
    public void addCommnet(CommentUserBean commentUserBean) {
        String upcontent = commentUserBean.getContent();
        int followerId = commentUserBean.getFollowerId();
        String followerName = commentUserBean.getFollowerName();
        String ownerName = commentUserBean.getOwnerName();
        int ownerId = commentUserBean.getOwnerId();
        CommentsBean.Bean comment = new CommentsBean.Bean();
        comment.setContent(upcontent);
        comment.setFollowerId(followerId);
        comment.setOwnerId(ownerId);
        comment.setOwnerName(ownerName);
        comment.setFollowerName(followerName);
        hotComments.get(hotCommentIndex).getFollowCommentList().add(comment);
        hotCommentAdapter.notifyItemChanged(hotCommentIndex);
    }

    /**
     * For each img in the page, the script reports its src through readImageUrl and wires a click
     * handler that calls openImage. Each finished page load reports the URLs again;
     * collectImageUrls drops the repeats.
     */
    private void injectImageClickScript() {
        if (postedWebview != null) {
            postedWebview.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i=0;i<objs.length;i++) "
                    + "{window.imagelistner.readImageUrl(objs[i].src);  objs[i].onclick=function()  "
                    + "{  window.imagelistner.openImage(this.src);  } "
                    + "}"
                    + "})()"
            );
        }
    }

    /**
     * The cast relies on forumImages being created as an ArrayList in initData.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, PictureShowListActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) forumImages);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Copies the URLs under the same lock readImageUrl uses and keeps only the first occurrence of
     * each, in order; HashSet.add returns false on a repeat. For example, [a, b, a] gives [a, b].
     */
    private ArrayList<String> collectImageUrls() {
        ArrayList<String> litImageUrls = new ArrayList<>();
        Set<String> result = new HashSet<>();
        synchronized (imageUrls) {
            for (String url : imageUrls) {
                if (result.add(url)) {
                    litImageUrls.add(url);
                }
            }
        }
        return litImageUrls;
    }

    /**
     * The inline style scales every image to the page width while keeping its aspect ratio.
     */
    private String wrapHtml(String body) {
        String header = "<html><head><style>img{max-width: 100%; width:100%; height: auto;}</style></head><body>";
        String footer = "</body></html>";
        return header + body + footer;
    }

    /**
     * The server message is always shown. On code "0" the input is cleared and the new comment
     * goes to the registered callback and to both tabs.
     */
    @Override
    public void AdddataView(BaseEntity<CommentBean> data) {
        ToastUtils.showToast(this, data.getMsg());
        if (data.getCode().equals("0")) {
            commentCount.setText("");
            firstCommentCallback.onCommentLoaded(data.getData());
            allPostsFragment.insertComment(data.getData());
            hostOnlyFragment.insertComment(data.getData());
        }
    }

    /**
     * A reply to a hot comment reloads the whole post through the all-replies fragment; any other
     * reply goes to the registered commentCallback.
     */
    @Override
    public void AddTwodataView(BaseEntity<CommentUserBean> data) {
        ToastUtils.showToast(this, data.getMsg());
        if (data.getCode().equals("0")) {
            if (isHotComment) {
                allPostsFragment.loadForumDetails();
            } else {
                commentCallback.addCommnet(data.getData());
            }
            commentCount.setText("");
        }
    }


    public void addComment(CommentUserCallback commentUserCallback) {
        this.commentCallback = commentUserCallback;
    }

    public void addfisrtComment(CommentCallback commentCallback) {
        this.firstCommentCallback = commentCallback;
    }

    private int replyPosition;

    // 参数 评论id, 评论用户名称
    @Override
    public void Chanagenanme(HuuserBean huuserBean) {
        replyMode = true;
        openKeyboard(commentCount);
        String content = "回复：@" + huuserBean.getUsername();
        replyCommentId = huuserBean.getCommentId();
        replyParentId = huuserBean.getUserid();
        commentCount.setHint(content);
        // replyPosition keeps the list position of the comment being answered.
        replyPosition = huuserBean.getPosition();
    }

    /**
     * The displayed count comes from the server values saved at load, not from collectState, so
     * repeated taps cannot drift. For example, with count 5 initially not collected, a collect
     * shows 6 and an uncollect shows 5. With count 5 initially collected, an uncollect shows 4.
     * When the count is 0, an uncollect shows 0 instead of -1.
     */
    @Override
    public void AddthreedataView(BaseEntity<collectAndCancel_Bean> data) {
        if(data != null) {
            int newCollectState = data.getData().getIsCollect();
            if (initialCollectState == 0) { // initially not collected
                if (newCollectState == 0) { // after click currently not collected
                    if (collectCount == 0) { // initial collect count 0
                        postedZhan.setText("0");
                    } else {
                        postedZhan.setText(collectCount + "");
                    }

                } else { // after click currently collected
                    postedZhan.setText((collectCount+1) + "");
                }
            } else { // initially collected
                if (newCollectState == 0) { // after click currently not collected
                    if (collectCount == 0) { // initial collect count 0
                        postedZhan.setText("0");
                    } else {
                        postedZhan.setText((collectCount - 1) + "");
                    }
                } else { //  after click currently collected
                    postedZhan.setText(collectCount + "");
                }
            }
        }
    }

    @Override
    public void collectAction(int collectNews) {
        // Rebroadcasts the new favourite value as a Count event for other subscribers.
        EventBus.getDefault().post(new Count(collectNews));
    }

    @Override
    public void OnErrorIntent(Throwable data) {
        ToastUtils.showToast(PostedDetailsActivity.this, "请检查网络");
    }

    /**
     * The icon and toast follow the state in the server reply: 0 means unfollowed, 1 means
     * followed, and anything else means mutual. The locally flipped attentionState is not used
     * here.
     */
    @Override
    public void AddfourdataView(BaseEntity<AddAndCancelAtteBean> data) {
        if (data.getCode().equals("0")) {
            //get attention status after clicked
            if (data.getData().getIsAttention() == 0) {//取消关注
                postedAttention.setImageResource(R.drawable.fans_gz);
                ToastUtils.showToastWithDuration(PostedDetailsActivity.this, "已取消关注", Toast.LENGTH_SHORT);
            } else if (data.getData().getIsAttention() == 1) {//关注成功
                postedAttention.setImageResource(R.drawable.fans_gz_close);
                ToastUtils.showToastWithDuration(PostedDetailsActivity.this, "关注成功", Toast.LENGTH_SHORT);
            } else {
                postedAttention.setImageResource(R.drawable.huguan);
                ToastUtils.showToastWithDuration(PostedDetailsActivity.this, "互相关注成功", Toast.LENGTH_SHORT);
            }
        }

    }

    /**
     * Finds hot comments by commentId and copies the like count, like state and reply list from
     * the updated bean, redrawing the list for each match.
     */
    @Override
    public void upHotComment(CommentsBean bean) {
        for (int i = 0; i < hotComments.size(); i++) {
            if (bean.getCommentId() == hotComments.get(i).getCommentId()) {
                hotComments.get(i).setHitNum(bean.getHitNum());
                hotComments.get(i).setIsHit(bean.getIsHit());
                hotComments.get(i).setFollowCommentList(bean.getFollowCommentList());
                hotCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    private int hotCommentIndex;    //评论索引

    /**
     * Exposed to page scripts as window.imagelistner. Its methods run on the WebView's JavaScript
     * thread, not the UI thread.
     */
    class ImageJsInterface {

        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void readImageUrl(String url) {
            // Locks the same list object that collectImageUrls locks.
            synchronized (imageUrls) {
                imageUrls.add(url);
            }
        }

        /**
         * The viewer opens at the clicked URL's place in the deduplicated list, or at 0 if the URL
         * is not found. Because the list holds no repeats, indexOf finds the only match; for
         * example, clicking b in [a, b, c] gives 1.
         */
        @JavascriptInterface
        public void openImage(String url) {
            int currentIndex = 0; //if html contains same image
            ArrayList<String> localImageUrls = collectImageUrls();
            List<PicImages> images = new ArrayList<>();
            for (String imageUrl : localImageUrls) {
                PicImages item = new PicImages(imageUrl);
                if (imageUrl.equals(url)) {
                    currentIndex = localImageUrls.indexOf(url);
                }
                images.add(item);
            }
            Intent intent = new Intent(PostedDetailsActivity.this, PictureShowListActivity.class);
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) images);
            intent.putExtra("position", currentIndex);
            startActivity(intent);
        }
    }
}
