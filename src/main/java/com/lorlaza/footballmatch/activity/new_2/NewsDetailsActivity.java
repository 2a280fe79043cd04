/*
 * Shows one news article by its news id and tag id: the header fields, a collect count with its
 * icon, an optional advert banner, the HTML body in a WebView, a hot comment list, and a tab pager
 * that holds the full comment fragment. The base activity's hooks readIntent, initView, initData,
 * initPresenter and initListener set up the ids, views, adapters, LiveData observers and click
 * handlers. Each network call builds a TreeMap of parameters, adds a time and a sign computed over
 * that map, and passes it to one of three view models; the results come back through the observer
 * handlers. Shared fields such as isReplying, replyCommentId and parentCommentId decide whether
 * the send button posts a new comment or a reply. A JavaScript bridge, injected after each page
 * load, collects image URLs for the picture viewer and the share popup.
 */
package com.lorlaza.footballmatch.activity.new_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.BaseActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.PictureShowListActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.adapter.PostedCommentAdapter;
import com.lorlaza.footballmatch.adapter.news_2.NewPostedCommentAdapter;
import com.lorlaza.footballmatch.callback.CommentCallback;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.ForumBean;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.bean.news_2.Integralbean;
import com.lorlaza.footballmatch.bean.news_2.NewsDetail;
import com.lorlaza.footballmatch.bean.news_2.NewsInfo;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.presenter2.HitCommentViewModel;
import com.lorlaza.footballmatch.presenter2.IntegralViewModel;
import com.lorlaza.footballmatch.presenter2.NewsDetailViewModel;
import com.lorlaza.footballmatch.fragment.new_2.NewsCommentFragment;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.SharePopupWindow;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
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
 * 资讯详情
 */

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener, NewsCommentFragment.NameChangeListener, NewsCommentFragment.HotCommentListener {
    private int pageNumber = 1;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.posted_headline)
    TextView postedHeadline;
    @BindView(R.id.posted_headname)
    TextView postedHeadname;
    @BindView(R.id.posted_come_title)
    TextView postedComeTitle;
    @BindView(R.id.posted_readnum)
    TextView postedReadnum;
    @BindView(R.id.posted_yc)
    TextView postedYc;
    @BindView(R.id.posted_zhan)
    TextView postedZhan;
    @BindView(R.id.posted_webview)
    WebView postedWebview;
    @BindView(R.id.posted_tab)
    TabLayout postedTab;
    @BindView(R.id.posted_vp)
    ViewPager postedVp;
    @BindView(R.id.comment_send)
    Button commentSend;
    @BindView(R.id.posted_jifen)
    TextView postedJifen;
    @BindView(R.id.posted_lltwo)
    LinearLayout postedLltwo;
    @BindView(R.id.comment_count)
    EditText commentCount;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;

    @BindView(R.id.couent_ig)
    RecyclerView couentIg;
    @BindView(R.id.couent_two)
    TextView couentTwo;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.statement_tv)
    TextView statementTv;
    /**
     * First advert from the last detail reply that had one; the banner click opens its target URL
     * only when this is set.
     */
    private NewsInfo advert;
    /**
     * Both ids come from the launch intent and are 0 when the extra is missing. They are sent with
     * the detail, comment, collect and share requests for this article.
     */
    private int newsId = 0;
    private int tagId = 0;
    public ForumBean forumDetail;
    /**
     * True once a reply target is chosen, which makes the send button call submitReply instead of
     * submitComment; the back key sets it false again.
     */
    private Boolean isReplying = false;
    private int replyPosition;
    /**
     * Static, so it is shared by every instance of this activity. A tap on a hot comment sets it
     * true, and then a successful reply reloads the whole detail instead of going to
     * commentCallback.
     */
    public static boolean isHotComment = false;
    private SensitiveWordFilter textFilter;
    private NewsDetailViewModel newsPresenter; // ViewModel for news operations
    private HitCommentViewModel hitPresenter; // ViewModel for hit counts
    private IntegralViewModel sharePresenter; // ViewModel for integral operations
    /**
     * Collect count as the server last reported it; handleCollectResult shows it shifted by at
     * most one and does not change it.
     */
    private int collectCount;
    private List<Fragment> tabFragments;     //tab列表fragment
    private List<String> tabTitles;//tab名称列表
    /**
     * Both callbacks are set by other code through addfisrtComment and addComment. The success
     * paths of showCommentResult and handleCommentSubmitResult call them directly, so they must be
     * set before a comment or reply succeeds.
     */
    private CommentCallback firstCommentCallback;
    private CommentUserCallback commentCallback;
    public void addfisrtComment(CommentCallback commentCallback) {
        this.firstCommentCallback = commentCallback;
    }
    public void addComment(CommentUserCallback commentCallback) {
        this.commentCallback = commentCallback;
    }
    private NewsCommentFragment commentFragment;
    /**
     * Filled from the chosen comment's user id (getUserId / getUserid) and sent as parentId in
     * submitReply.
     */
    private int parentCommentId;
    /**
     * Backing list of commentAdapter for the hot comments. Adapter positions index straight into
     * it, and showNewsDetail clears and refills it on each load.
     */
    private List<CommentsBean> list = new ArrayList<>();
    @BindView(R.id.rv_hot_comments)
    RecyclerView rvHotComments;
    @BindView(R.id.ll_hot_comment_title)
    LinearLayout llHotCommentTitle;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.view_2)
    View view2;
    private PostedCommentAdapter commentAdapter;
    private int authorId;
    /**
     * Filled by the JavaScript bridge on each page finish, so it can hold the same URL many times;
     * callers go through getUniqueImageUrls.
     */
    private List<String> imageUrls = new ArrayList<>();
    @BindView(R.id.view_hc)
    View viewHc;
    private int replyCommentId;
    private int selectedPosition;
    /**
     * collectStatus follows the user's taps. initialCollectStatus keeps the value from the last
     * detail load, and handleCollectResult uses it as the baseline for the count.
     */
    private int collectStatus = 0;
    private int initialCollectStatus = 0;
    private String newsTitle = "";
    private String newsSubContent = "";
    private int newsUserId;
    private int reserved1 = 0;
    private int reserved2 = 0;

    /**
     * Only the two ids are replaced here; no request is made, so the screen keeps the article it
     * already shows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            newsId = intent.getIntExtra("newsId", 0);
            tagId = intent.getIntExtra("tagId", 0);
        }
    }

    /**
     * Reads from getIntent() and ignores the Bundle argument; a missing extra leaves the id at 0.
     */
    @Override
    protected void readIntent(Bundle intent) {
        if (getIntent() != null) {
            newsId = getIntent().getIntExtra("newsId", 0);
            tagId = getIntent().getIntExtra("tagId", 0);
        }
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_news_details);
        // The layout must be set before binding, and every later method depends on the bound
        // views. The EventBus registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The guard creates the hot comment adapter only once, even if initData runs again.
        if (commentAdapter == null) {
            commentAdapter = new PostedCommentAdapter(this, list);
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
            rvHotComments.setLayoutManager(layoutManager);
            rvHotComments.setAdapter(commentAdapter);
        }
        tooblarTitle.setText("资讯详情");
        toolbarRight.setVisibility(View.VISIBLE);
        tooblarRight.setVisibility(View.GONE);
        tooblarIg.setVisibility(View.VISIBLE);
        textFilter = new SensitiveWordFilter();
        forumDetail = new ForumBean();
        tabFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();


        // The comment fragment gets listTag 1 and this activity as both its hot comment listener
        // and its name change listener. That is how upHotComment and Chanagenanme get called.
        commentFragment = new NewsCommentFragment();
        commentFragment.setHotCommentListener(this); // 设置监听器
// 传递数据给 NewsCommentFragment
        Bundle args = new Bundle();
        args.putInt("listTag", 1); // 传递 int 数据
        commentFragment.setArguments(args);
        commentFragment.setNameChangeListener(this);
        tabFragments.add(commentFragment);
        tabTitles.add("全部评论");
        //设置tab的显示模式
        postedTab.setTabMode(TabLayout.MODE_FIXED);
        Normal_List_tabAdapter fragmentAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        postedVp.setAdapter(fragmentAdapter);//给ViewPager设置适配器
        postedVp.setCurrentItem(0);
        postedTab.setupWithViewPager(postedVp);

        // A new NewPostedCommentAdapter is made only to register this activity as its fragment
        // listener; the instance itself is not kept.
        new NewPostedCommentAdapter().setFragmentListener(this);
        commentAdapter.setActionListener(new PostedCommentAdapter.OnCommentActionListener() {
            @Override
            public void onTextClick(View view, int position) {
                // Taking the text of a hot comment puts the screen in reply mode for that comment
                // through Chanagenanme, with the tapped position carried in the HuuserBean.
                int commentId = list.get(position).getCommentId();
                String userName = list.get(position).getUsername();
                int userId = list.get(position).getUserId();

                HuuserBean huuserBean = new HuuserBean();
                huuserBean.setUsername(userName);
                huuserBean.setCommentId(commentId);
                huuserBean.setPosition(position);
                huuserBean.setUserid(userId);
                selectedPosition = position;
                Chanagenanme(huuserBean);

                isHotComment = true;
            }

            @Override
            public void onNameClick(View view, int position) {
                selectedPosition = position;
                isHotComment = true;
            }

            @Override
            public void onAvatarClick(View view, int position) {
                Intent intent = new Intent(NewsDetailsActivity.this, TalentShowDetailsActivity.class);
                intent.putExtra("ownerid", list.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onSupportClick(View view, int position) {
                // An empty session token means the user is logged out, so the login screen opens
                // and no like request is sent.
                if (SessionManager.getInstance(NewsDetailsActivity.this).getToken().isEmpty()) {
                    goActivity(NewsDetailsActivity.this, LoginActivity.class);
                    return;
                }
                Map<String, Object> params = new TreeMap<>();
                params.put("userId", userId);
                params.put("token", token);
                params.put("commentId", list.get(position).getCommentId());
                // opid toggles the like: an item with isHit 0 sends 1 to like it, and an item with
                // isHit 1 sends 0 to remove the like.
                if (list.get(position).getIsHit() == 0) {
                    params.put("opid", 1);
                } else {
                    params.put("opid", 0);
                }
                params.put("time", getTime());
                params.put("sign", SignUtils.getSign(params));
                // The position goes with the request so that handleHitResult can find the same
                // item in list when the reply arrives.
                hitPresenter.loadHitComment(params, position);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Tagged val) {
        // A "refresh" event enters reply mode the same way Chanagenanme does, but leaves
        // replyPosition unchanged. A "SHARESUCCESS" event asks for the share points for this
        // article.
        if (val.getText().equals("refresh")) {
            isReplying = true;
            openKeyboard(commentCount);
            String commentstr = "回复：@" + val.getLabel().getUsername();
            replyCommentId = val.getLabel().getCommentId();
            parentCommentId = val.getLabel().getUserId();
            commentCount.setHint(commentstr);
        } else if (val.getText().equals("SHARESUCCESS")) {

            // 调用分享接口
            //参数
            Map<String, Object> params = new TreeMap<String, Object>();
            params.put("tagId", tagId);
            params.put("userId", SessionManager.getInstance(this).getUserId());
            params.put("informationId", newsId);
            params.put("time", getTime());
            params.put("sign", SignUtils.getSign(params));
            sharePresenter.loadIntegral(params);
        }
    }

    @Override
    protected void initPresenter() {
        newsPresenter = new NewsDetailViewModel();
        sharePresenter = new IntegralViewModel();
        hitPresenter = new HitCommentViewModel();
        // The detail request is sent first, and the observers for all six result streams are
        // attached right after it on the same thread.
        loadNewsDetail();

        newsPresenter.getNewsDetailData().observe(this, result -> showNewsDetail(result));
        newsPresenter.getCollectAndCancelData().observe(this, result -> handleCollectResult(result));
        newsPresenter.getCommentData().observe(this, result -> showCommentResult(result));
        newsPresenter.getCommentUserData().observe(this, result -> handleCommentSubmitResult(result));
        sharePresenter.getIntegralData().observe(this, result -> handleIntegralResult(result));
        hitPresenter.getResultData().observe(this, result -> handleHitResult(result));
    }


    /**
     * A toast shows the server message whatever the code is. Only code "0" clears the input,
     * passes the new comment to firstCommentCallback and puts it at the top of the fragment's
     * list.
     */
    private void showCommentResult(BaseEntity<CommentBean> result) {
        if (result != null) {
            ToastUtils.showToast(this, result.getMsg());
            if (result.getCode().equals("0")) {
                commentCount.setText("");
                firstCommentCallback.onCommentLoaded(result.getData());
                // 刷新 fragment 评论数据
                commentFragment.prependComment(result.getData());
            }
        }
    }

    /**
     * On success, a reply to a hot comment reloads the whole detail so the hot list picks it up;
     * any other reply goes to commentCallback.
     */
    private void handleCommentSubmitResult(BaseEntity<CommentUserBean> result) {
        if (result != null) {
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            if (result.getCode().equals("0")) {
                if (isHotComment) {
                    loadNewsDetail();
                } else {
                    commentCallback.addCommnet(result.getData());
                }
                commentCount.setText("");
            }
        }
    }

    /**
     * Flips isHit and moves hitNum by one for the item at result.position. For example, isHit 0
     * with hitNum 5 becomes isHit 1 with hitNum 6. This relies on list keeping the same order
     * between the request and the reply.
     */
    private void handleHitResult(HitCommentResult result) {
        if (result != null && result.getCode().equals("0")) {
            if (list.get(result.position).getIsHit() == 0) {
                list.get(result.position).setIsHit(1);
                list.get(result.position).setHitNum(list.get(result.position).getHitNum() + 1);
            } else {
                list.get(result.position).setIsHit(0);
                list.get(result.position).setHitNum(list.get(result.position).getHitNum() - 1);
            }
            commentAdapter.setComments(list);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a toast only on success; a failure is silent.
     */
    private void handleIntegralResult(BaseEntity<Integralbean> result) {
        if (result != null && result.getCode().equals("0")) {
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The shown count is worked out from the loaded count and status each time, not added up over
     * taps. With initial status 0 and a count of 10, collected shows 11 and uncollected shows 10.
     * With initial status 1 and a count of 10, uncollected shows 9 and collected shows 10. A count
     * of 0 shows 0. result.getData() is read without a null check.
     */
    private void handleCollectResult(BaseEntity<collectAndCancel_Bean> result) {
        if (result != null) {
            int newIsCollect = result.getData().getIsCollect();

            if (initialCollectStatus == 0) {
                if (newIsCollect == 0) {
                    if (collectCount == 0) {
                        postedZhan.setText("0");
                    } else {
                        postedZhan.setText("" + collectCount);
                    }
                } else {
                    postedZhan.setText("" + (collectCount + 1));
                }
            } else {
                if (newIsCollect == 0) {
                    if (collectCount == 0) {

                        postedZhan.setText("0");
                    } else {
                        postedZhan.setText("" + (collectCount - 1));
                    }

                } else {
                    postedZhan.setText("" + collectCount);
                }
            }

        }
    }

    /**
     * Runs for each detail reply with code "0": it fills the header, hot list, collect state,
     * banner and WebView. Any other code leaves the screen as it was.
     */
    private void showNewsDetail(BaseEntity<NewsDetail> result) {
        if (result != null && result.getCode().equals("0")) {
            postedHeadline.setBackgroundColor(Color.WHITE);
            postedHeadname.setBackgroundColor(Color.WHITE);
            postedComeTitle.setBackgroundColor(Color.WHITE);
            postedReadnum.setBackgroundColor(Color.WHITE);
            postedYc.setBackgroundColor(Color.WHITE);
            statementTv.setBackgroundColor(Color.WHITE);
            postedZhan.setBackgroundColor(Color.WHITE);

            // The list is cleared before refilling, so a reload replaces the hot comments instead
            // of adding to them. The title row and divider are hidden when there are none.
            list.clear();
            if (result.getData().getHotCommentList() != null && result.getData().getHotCommentList().size() > 0) {
                list.addAll(result.getData().getHotCommentList());
                llHotCommentTitle.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            } else {
                llHotCommentTitle.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
            commentAdapter.notifyDataSetChanged();
            NewsInfo news = result.getData().getInformationDetail();
            // A null article shows the deleted-article text in place of the title. The collect
            // fields then keep their earlier values, and the WebView is not loaded.
            if (news == null) {
                ToastUtils.showLongToast(this, "该文章已经被删除");
                postedHeadline.setText("该文章已经被删除");
            } else {
                postedHeadline.setText(news.getTitle());
                postedHeadname.setText(news.getUsername());
                postedComeTitle.setText(news.getCreateTime());
                postedReadnum.setText("阅读数 " + news.getViewNum());
                collectStatus=news.getIsCollect();
                initialCollectStatus=collectStatus;
                collectCount=news.getCollectNum();
            }
            // The icon follows collectStatus: posted_zhan when not collected and posted_zhanshi
            // when collected. The bounds must be set because setCompoundDrawables draws nothing
            // without them.
            if (collectStatus == 0) {
                Drawable drawableLeft = getResources().getDrawable(R.drawable.posted_zhan);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                postedZhan.setCompoundDrawables(drawableLeft, null, null, null);
            } else {
                Drawable drawableLeft = getResources().getDrawable(R.drawable.posted_zhanshi);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                postedZhan.setCompoundDrawables(drawableLeft, null, null, null);
            }
            postedZhan.setText("" + collectCount);
            if (news != null) {
                // An empty or null source is replaced by the default source text, and the
                // statement line is shown only in that case.
                if (news.getComeFrom() == null || news.getComeFrom().isEmpty()) {
                    news.setComeFrom("官方发布");
                    statementTv.setVisibility(View.VISIBLE);
                }
                postedYc.setText("来自：" + " " + news.getComeFrom());
                collectStatus = news.getIsCollect();
                collectCount = news.getCollectNum();
                newsUserId = news.getUserId();
                authorId = news.getUserId();
                newsTitle = news.getTitle();
                newsSubContent = news.getSubContent(); // 获取副标题
            }
            // Only the first advert in the list is shown and kept for the banner click.
            if (result.getData().getAdvertList() != null && result.getData().getAdvertList().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                GlideUtils.withActivity(this)
                        .load(result.getData().getAdvertList().get(0).getAdvertPic())
                        .placeholder(R.drawable.banner_default)
                        .into(banner);
                advert = result.getData().getAdvertList().get(0);
            }
            WebSettings settings = postedWebview.getSettings();
            // 仅对 Lollipop (API 21) 及以上版本有效
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            // The bridge name "imagelistner" must match the name used by injectImageClickScript's
            // script and by the removeJavascriptInterface calls.
            postedWebview.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
            // A new client is installed on every detail load, and it replaces the previous one.
            postedWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load of that resource.
                    handler.cancel();
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 图片桥接只用于文章内容，跳转到其他页面前移除
                    view.removeJavascriptInterface("imagelistner");
                    // The link is loaded in the same WebView, so the user does not leave this
                    // screen.
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.removeJavascriptInterface("imagelistner");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.loadUrl(request.getUrl().toString());
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    injectImageClickScript();  // 每页加载完成再注入
                }
            });
            if (news != null) {
                // The body is wrapped with CSS that scales images, and loaded with a null base URL
                // as UTF-8 HTML.
                String wrappedHtml = wrapHtml(news.getContent());
                postedWebview.loadDataWithBaseURL(null,wrappedHtml,"text/html",  "utf-8",null);
            }
        }
    }

    /**
     * The icon flips right away, before the server replies; the count is only updated when
     * handleCollectResult runs.
     */
    private void toggleCollect() {
        if (!getLoginStatus()) {
            goActivity(this, LoginActivity.class);
            return;
        }

        if (collectStatus == 0) {
            collectStatus = 1;

            Drawable drawableLeft = getResources().getDrawable(R.drawable.posted_zhanshi);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            postedZhan.setCompoundDrawables(drawableLeft, null, null, null);

            requestCollect();
        } else {
            collectStatus = 0;

            Drawable drawableLeft = getResources().getDrawable(R.drawable.posted_zhan);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            postedZhan.setCompoundDrawables(drawableLeft, null, null, null);

            requestCollect();
        }
    }
    /**
     * Loads the whole article detail, including the hot comment list.
     * showNewsDetail then rebuilds the article view and the hot list from that reply.
     */
    private void loadNewsDetail() {

        // userId is added only when a user is logged in, so the detail also loads for guests.
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("tagId", tagId);
        if (!SessionManager.getInstance(this).getUserId().isEmpty()) {
            params.put("userId", SessionManager.getInstance(this).getUserId());
        }
        params.put("informationId", newsId);
        params.put("platform", DeviceUtils.getPlatform(this));
        params.put("time", getTime());
        params.put("sign", SignUtils.getSign(params));
        newsPresenter.loadNewsDetail(params);
    }


    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        banner.setOnClickListener(this);
        commentSend.setOnClickListener(this);
        postedZhan.setOnClickListener(this);
        tooblarIg.setOnClickListener(this);

    }

    /**
     * Returns the author id from the last loaded article, or 0 before any load.
     */
    public int getnewsuserId() {
        return newsUserId;
    }

    /**
     * 监听键盘返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In reply mode, back leaves reply mode and resets the hint, but keeps the screen open;
        // replyCommentId and parentCommentId keep their old values. Otherwise back finishes the
        // activity. Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isReplying) {
                isReplying = false;
                commentCount.setHint("回复:楼主");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.banner:
                if (advert != null) {
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("URL", advert.getTargetUrl());
                    intent.putExtra("title", getString(R.string.app_name));
                    intent.putExtra("interactFlg", advert.getInteractFlg());
                    intent.putExtra("advertId", advert.getAdvertId());
                    startActivity(intent);
                }
                break;
            case R.id.comment_send:
                // Sending needs a login; without one the login screen opens and nothing is sent.
                if (!getLoginStatus()) {
                    goActivity(this, LoginActivity.class);
                    return;
                }
                if (!isReplying) {
                    submitComment();
                } else {
                    submitReply();
                }
                break;
            case R.id.posted_zhan:
                toggleCollect();
                break;
            case R.id.tooblar_ig:
                // Sharing needs both a title and a subtitle. The first unique article image
                // becomes the share picture, or an empty string when the body has no images. The
                // popup object is not stored.
                if(!TextUtils.isEmpty(newsTitle)&&!TextUtils.isEmpty(newsSubContent)){
                    ArrayList<String> uniqueImageUrls = getUniqueImageUrls();
                    if (uniqueImageUrls.size() > 0) {
                        SharePopupWindow share = new SharePopupWindow(this,1,tagId,  "1","2", newsId, newsTitle, newsSubContent, uniqueImageUrls.get(0));
                    }else {
                        SharePopupWindow share = new SharePopupWindow(this,1,tagId, "1","2", newsId, newsTitle, newsSubContent, "");
                    }
                }else {
                    ToastUtils.showLongToast(getApplicationContext(),"暂时无法分享，请稍后重试");
                }
                break;
        }
    }

    /**
     * initapp() runs before the token and userId fields are put into the map. Text that is empty
     * after trimming, or empty after sensitive words are masked with "*", is rejected with the
     * same prompt.
     */
    private void submitComment() {
        initapp();
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }
        String res = SensitiveWordFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim(), "*");
        if (res.equals("")) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }
        String time = getTime();
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("informationId", newsId);
        params.put("content", res);
        params.put("token", token);
        params.put("userId", userId);
        params.put("tagId", tagId);
        params.put("time", time);
        params.put("sign", SignUtils.getSign(params));
        newsPresenter.loadComment(params);
    }

    /**
     * A reply carries parentId and commentId instead of the article and tag ids; the same
     * empty-text checks as submitComment apply.
     */
    private void submitReply() {
        initapp();
        if (TextUtils.isEmpty(commentCount.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }

        String res = SensitiveWordFilter.replaceSensitiveWords(this, commentCount.getText().toString().trim(), "*");
        if (res.equals("")) {
            ToastUtils.showToast(this, "请填写评论");
            return;
        }
        String time = getTime();
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("content", res);
        params.put("token", token);
        params.put("userId", userId);
        params.put("time", time);
        params.put("parentId", parentCommentId);
        params.put("commentId", replyCommentId);
        params.put("sign", SignUtils.getSign(params));
        newsPresenter.loadCommentUser(params);
    }

    /**
     * 请求收藏/取消收藏
     */
    private void requestCollect() {

        // Sends the same request for collecting and for uncollecting; the server's isCollect in
        // the reply tells handleCollectResult which one it was.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("tagId", tagId);
        if (SessionManager.getInstance(this).getUserId().isEmpty()) {
            goActivity(this, LoginActivity.class);
        } else {
            map.put("userId", SessionManager.getInstance(this).getUserId());
        }
        map.put("token", token);
        map.put("informationId", newsId);
        map.put("time", getTime());
        map.put("sign", SignUtils.getSign(map));
        newsPresenter.loadCollectAndCancel(map);
    }

    /** 活动弹出键盘 */
    public void openKeyboard(View mEditText) {
        // The view must be focusable and focused before showSoftInput can attach the keyboard to
        // it.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    /**
     * Keeps the hot list in step with changes made in the comment fragment. It matches by comment
     * id and copies hitNum, isHit and the follow comments, and it refreshes the adapter for each
     * match.
     */
    @Override
    public void upHotComment(CommentsBean commentsBean) {
        for (int i = 0; i < list.size(); i++) {
            if (commentsBean.getCommentId() == list.get(i).getCommentId()) {
                list.get(i).setHitNum(commentsBean.getHitNum());
                list.get(i).setIsHit(commentsBean.getIsHit());
                list.get(i).setFollowCommentList(commentsBean.getFollowCommentList());
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Enters reply mode for the chosen comment. It stores the comment id, the user id used as
     * parentId and the position, sets the hint to the user's name, and opens the keyboard.
     */
    @Override
    public void Chanagenanme(HuuserBean huuserBean) {
        isReplying = true;
        openKeyboard(commentCount);
        String commentstr = "回复：@" + huuserBean.getUsername();
        replyCommentId = huuserBean.getCommentId();
        parentCommentId = huuserBean.getUserid();
        commentCount.setHint(commentstr);
        replyPosition = huuserBean.getPosition();
    }

    class ImageJsInterface {

        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void readImageUrl(String imageUrl) {
            imageUrls.add(imageUrl);
        }

        @JavascriptInterface
        public void openImage(String imageUrl) {
            // The index is taken in the de-duplicated list, and it stays 0 when the clicked URL is
            // not found. For example, collected URLs a, b, a, c with a click on c give the unique
            // list a, b, c and index 2.
            ArrayList<String> uniqueImageUrls = getUniqueImageUrls();
            List<PicImages> picList = new ArrayList<>();
            int clickedIndex = 0;
            for (String url : uniqueImageUrls) {
                picList.add(new PicImages(url));
                if (url.equals(imageUrl)) {
                    clickedIndex = uniqueImageUrls.indexOf(imageUrl);
                }
            }
            Intent intent = new Intent(NewsDetailsActivity.this, PictureShowListActivity.class);
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) picList);
            intent.putExtra("position", clickedIndex);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the word filter and unregisters from EventBus, which balances the register call
        // in initView.
        super.onDestroy();
        textFilter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the first time each URL appears, in its original order; HashSet.add returns false for
     * a repeat.
     */
    private ArrayList<String> getUniqueImageUrls() {
        ArrayList<String> uniqueImageUrls = new ArrayList<>();
        Set<String> seenUrls = new HashSet<>();

        for (String url : imageUrls) {
            if (seenUrls.add(url)) { // 添加成功表示不重复
                uniqueImageUrls.add(url);
            }
        }

        return uniqueImageUrls;
    }
    private void injectImageClickScript() {
        if (postedWebview != null) {
            // For each img element, the script reports its src to readImageUrl and sets a click
            // handler that passes the src to openImage.
            postedWebview.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) {window.imagelistner.readImageUrl(objs[i].src);  objs[i].onclick=function()  {  window.imagelistner.openImage(this.src);  } }})()");
        }
    }
    /**
     * The style sets every image to the full page width with automatic height, so wide pictures do
     * not overflow the WebView.
     */
    private String wrapHtml(String content) {
        return "<html><head><style>img{max-width: 100%; width:100%; height: auto;}</style></head><body>"
                + content
                + "</body></html>";
    }

}
