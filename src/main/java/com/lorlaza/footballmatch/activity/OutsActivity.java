/*
 * Runs the live match screen: an animation web page or a text event list, three tabs for event
 * statistics, goal distribution and chat, a bullet-comment overlay and an ad banner. A WebSocket
 * client on a background thread parses each JSON message, keeps only those for this match and
 * posts them to messageHandler, which applies them on the UI thread by message type. The
 * webSocketClient field is the shared connection. Its close and error callbacks clear it, and
 * sendMessage and reconnectSocket(true) replace it. The ad and animation URL requests are signed
 * maps sent through view models and handled by observers.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anbetter.danmuku.DanMuView;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.adapter.ZhiBoAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.AdBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ChatBean;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.UrlBean;
import com.lorlaza.footballmatch.bean.danmu.DanmakuEntity;
import com.lorlaza.footballmatch.presenter.AdViewModel;
import com.lorlaza.footballmatch.presenter.UrlViewModel;
import com.lorlaza.footballmatch.fragment.ChatRoomFragment;
import com.lorlaza.footballmatch.fragment.EventStatisticsFragment;
import com.lorlaza.footballmatch.fragment.GoalDistributionFragment;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.utils.DanMuHelper;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.Base64Util;
import com.lorlaza.footballmatch.utils.DebugLog;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.view.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Besides tab and click events, it receives text typed in ChatRoomFragment through sendMessage and
 * forwards it over the socket.
 */
public class OutsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ChatRoomFragment.OnSendDanMuListener {
    @BindView(R.id.iv_game_back)
    ImageView mBack;
    @BindView(R.id.danmaku_container_broadcast)
    DanMuView danMuView;
    @BindView(R.id.game_outs_tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_game_outs)
    ViewPager viewPager;
    @BindView(R.id.rc_outs_zhibo)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_outs_zhibo)
    FrameLayout mFrameLayoutZhibo;
    @BindView(R.id.game_outs_webview)
    X5WebView mWebViewAnimation;
    @BindView(R.id.iv_outs_background)
    ImageView mImageViewBackground;
    @BindView(R.id.fl_outs_parent)
    FrameLayout mFrameLayoutParent;
    @BindView(R.id.tv_game_text_broadcast)
    TextView mtextAnimation;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_game_live_animation)
    TextView mliveAnimation;
    @BindView(R.id.ll_ad)
    RelativeLayout llAd;
    @BindView(R.id.iv_ad_close)
    ImageView ivAdClose;
    @BindView(R.id.tv_outs_empty)
    TextView tvEmpty;
    private AdViewModel adViewModel;
    private DanMuHelper danMuHelper;
    private org.java_websocket.client.WebSocketClient webSocketClient;
    private ZhiBoAdapter zhiBoAdapter;
    private ChatRoomFragment chatRoomFragment;
    private EventStatisticsFragment eventStatisticsFragment;
    /**
     * Goes into the socket path, the animation URL query and the string check that filters
     * incoming messages.
     */
    private int matchId;
    private String matchName;
    /**
     * Stays 0 when the intent has no time string; passed to ZhiBoAdapter and into the socket path.
     */
    private int matchTime;
    /**
     * An int extra turned into text; when the extra is missing it is "2". It becomes the last
     * socket path segment.
     */
    private String matchStatus;
    private int flashFlag;
    /**
     * These defaults equal the intent defaults in readIntent. initTabs hands them to the chat
     * fragment as bullet cost and minimum level.
     */
    private int bulletCsmScore = 2, bulletMinLv = 4;
    /**
     * updateChatVisibility compares this with the user's level.
     */
    private int chatMinLv = 3;
    private Normal_List_tabAdapter tabAdapter;
    /**
     * The first _ALL_MSG that carries a match info list fills the event list once. Later snapshots
     * only refresh chat, and new events come from _MATCH_MSG.
     */
    private boolean matchListLoaded = false;
    /**
     * The last tab the user was allowed onto; result code 104 in onActivityResult returns to it.
     */
    private int currentTab = 0;
    /**
     * Chooses which view is shown and which view receives the touches forwarded from the bullet
     * overlay.
     */
    private boolean animationMode = true;
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * the UI thread. Socket messages are handed over here as what 0 with a ChatBean.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ChatBean bean = (ChatBean) msg.obj;
                // A snapshot message: the chat history always replaces the fragment's list, but
                // the event list is applied only while matchListLoaded is false.
                if (bean.getMsgType().equals(Constant._ALL_MSG)) {
                    if (chatRoomFragment != null && bean.getMessageModel().getChatInfoList() != null)
                        chatRoomFragment.setChatList(bean.getMessageModel().getChatInfoList());
                    if (!matchListLoaded) {
                        if (bean.getMessageModel().getMatchInfoList() != null) {
                            if (zhiBoAdapter != null) {
                                // An empty list shows the empty text and leaves the adapter as it
                                // is.
                                if (bean.getMessageModel().getMatchInfoList().size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                    zhiBoAdapter.setData(bean.getMessageModel().getMatchInfoList());
                                    // Scrolls to the last adapter position. Because the layout
                                    // manager is reversed, that item is drawn at the top edge.
                                    mRecyclerView.scrollToPosition(zhiBoAdapter.getItemCount() - 1);
                                }
                            }
                            if (eventStatisticsFragment != null)
                                eventStatisticsFragment.setMatchInfoList(bean.getMessageModel().getMatchInfoList());
                            // Set only when the list was present, so a snapshot without a list
                            // lets a later snapshot fill it.
                            matchListLoaded = true;
                        }

                    }
                } else if (bean.getMsgType().equals(Constant._BAR_MSG)) {
                    // Bullet messages go to the overlay only. level and headerPic are passed, but
                    // showDanmaku puts only the name and content into the entity.
                    if (bean.getMessageModel().getChatInfo() != null) {
                        ChatBean.MessageModelBean.ChatInfoListBean infoListBean = bean.getMessageModel().getChatInfo();
                        String name = infoListBean.getUsername();
                        String content = infoListBean.getChatMsg();
                        String headerPic = infoListBean.getHeaderPic();
                        int level = infoListBean.getLevel();

                        showDanmaku(name, content, headerPic, level);
                    }
                } else if (bean.getMsgType().equals(Constant._CHAT_MSG)) {
                    if (chatRoomFragment != null)
                        chatRoomFragment.addMessage(bean.getMessageModel().getChatInfo());
                } else if (bean.getMsgType().equals(Constant._MATCH_MSG)) {
                    // Events with an empty time string are dropped.
                    if (bean.getMessageModel().getMatchInfo() != null && !bean.getMessageModel().getMatchInfo().getTime().equals("")) {
                        if (zhiBoAdapter != null) {
                            // At least one event now exists, so the empty text is hidden.
                            tvEmpty.setVisibility(View.GONE);
                            zhiBoAdapter.addData(bean.getMessageModel().getMatchInfo());
                            mRecyclerView.scrollToPosition(zhiBoAdapter.getItemCount() - 1);
                        }
                        if (eventStatisticsFragment != null)
                            eventStatisticsFragment.addMatchInfo(bean.getMessageModel().getMatchInfo());
                    }
                }
            }
        }
    };

    @Override
    protected void readIntent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            matchId = getIntent().getIntExtra("matchId", 0);
            matchName = getIntent().getStringExtra("matchName");
            // Parsed only when the string is non-empty, so "90" gives 90. Text that is not a
            // number makes Integer.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("matchTime")))
                matchTime = Integer.valueOf(getIntent().getStringExtra("matchTime"));
            matchStatus = String.valueOf(getIntent().getIntExtra("matchStatus", 2));
            // Read with the key "flashFlg", default 1.
            flashFlag = getIntent().getIntExtra("flashFlg", 1);
            bulletCsmScore = getIntent().getIntExtra("bulletCsmScore", 2);
            bulletMinLv = getIntent().getIntExtra("bulletMinLv", 4);
            chatMinLv = getIntent().getIntExtra("chatMinLv", 3);
            animationMode = getIntent().getBooleanExtra("isAnimation", true);

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_outs);
        // Views must be bound before setAnimationMode changes their visibility.
        ButterKnife.bind(this);
        setAnimationMode(animationMode);
    }

    /**
     * With true, the text list is hidden and the web view is shown. With false, only the list is
     * made visible, and the web view keeps its current visibility.
     */
    private void setAnimationMode(boolean mode) {
        animationMode = mode;
        if (mode) {
            mFrameLayoutZhibo.setVisibility(View.GONE);
            mWebViewAnimation.setVisibility(View.VISIBLE);
        } else {
            mFrameLayoutZhibo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        // A user id of "0" counts as not logged in. The login screen opens and no socket, tabs,
        // list or ad are set up for this instance.
        if (SessionManager.getInstance(this).getUserId().equals("0")) {
            goActivity(this, LoginActivity.class);
            return;
        }
        // The connection starts on another thread. Its messages are posted to the UI thread, which
        // is busy here until initTabs and initRecyclerView have set the fragment and adapter
        // fields.
        reconnectSocket(false);
        initDanmu();
        initTabs();
        initRecyclerView();
        requestAnimationUrl();
        // Must exist before requestAd calls loadAd on it.
        adViewModel = new AdViewModel();
        requestAd();
        adViewModel.getAdLiveData().observe(this, adBean -> showAd(adBean));

    }

    /**
     * With true, the current client is closed and cleared first, so the non-null guard in
     * connectWebSocket doesn't stop the new connection. With false, a client that is still alive
     * makes the call do nothing. The name and avatar are Base64 encoded for the path, and
     * onMessage decodes them again.
     */
    private void reconnectSocket(boolean isMatchChanged) {
        if (isMatchChanged) {
            if (webSocketClient != null)
                webSocketClient.close();
            webSocketClient = null;
            String nameBase64 = Base64Util.encodeBase64(username);
            String picBase64 = Base64Util.encodeBase64(headerPic);
            connectWebSocket(String.valueOf(matchId), String.valueOf(matchTime), userId, nameBase64,
                    picBase64, String.valueOf(level), matchStatus);
        } else {
            String nameBase64 = Base64Util.encodeBase64(username);
            String picBase64 = Base64Util.encodeBase64(headerPic);
            connectWebSocket(String.valueOf(matchId), String.valueOf(matchTime), userId, nameBase64,
                    picBase64, String.valueOf(level), matchStatus);
        }
    }

    private void requestAd() {
        // A TreeMap keeps the keys sorted, so SignUtils sees locationId, platform and time in that
        // order. The sign is computed before its own key is added, so it is not part of its input.
        Map<String, Object> mapMatch = new TreeMap<>();
        mapMatch.put("locationId", 2);
        mapMatch.put("time", getTime());
        mapMatch.put("platform", DeviceUtils.getPlatform(this));
        mapMatch.put("sign", SignUtils.getSign(mapMatch));
        adViewModel.loadAd(mapMatch);
    }

    private void showAd(AdBean adBean) {
        // Only the first advert is used. A missing or empty list leaves the banner as it was.
        if (adBean != null && adBean.getData().getAdverts().size() > 0) {
            llAd.setVisibility(View.VISIBLE);
            int width = ScreenUtils.getScreenWidth(this);
            ViewGroup.LayoutParams layoutParams = ivAd.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivAd.setLayoutParams(layoutParams);
            ivAd.setMaxWidth(width);
            // The height is capped at width*5/32 with integer division. For example, 1080 gives
            // 5400/32 = 168.
            ivAd.setMaxHeight(width * 5 / 32);
            ImageLoader2.getInstance().displayImage(ivAd, adBean.getData().getAdverts().get(0).getAdvertPic(), R.drawable.ad_default);
            // A tap opens WebViewActivity with the first advert's target URL and its interact flag
            // and advert id.
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OutsActivity.this, WebViewActivity.class);
                    intent.putExtra("URL", adBean.getData().getAdverts().get(0).getTargetUrl());
                    intent.putExtra("title", getString(R.string.app_name));
                    intent.putExtra("interactFlg", adBean.getData().getAdverts().get(0).getInteractFlg());
                    intent.putExtra("advertId", adBean.getData().getAdverts().get(0).getAdvertId());
                    startActivity(intent);
                }
            });
        }
    }

    private void requestAnimationUrl() {
        // Only PageLoadClient.onPageFinished dismisses this dialog, after the animation page
        // loads.
        LoadingDialog.show(this, "加载中");
        // Same signing scheme as requestAd, with keys opid and time.
        Map<String, Object> map = new TreeMap<>();
        map.put("opid", 1);
        map.put("time", getTime());
        map.put("sign", SignUtils.getSign(map));
        // A new UrlViewModel is made on each call, and its result is observed for the activity's
        // lifecycle.
        UrlViewModel requestUrl = new UrlViewModel();
        requestUrl.loadUrl(map);
        requestUrl.getUrlLiveData().observe(this, urlBeanBaseEntity -> onAnimationUrlLoaded(urlBeanBaseEntity));
    }

    private void onAnimationUrlLoaded(BaseEntity<UrlBean> urlBeanBaseEntity) {
        // Code "0" means success. The page URL is the returned base plus "?id=" and matchId, so
        // matchId 123 gives "...?id=123".
        if (urlBeanBaseEntity != null && urlBeanBaseEntity.getCode().equals("0")) {
            mWebViewAnimation.setWebViewClient(new PageLoadClient());
            String url = urlBeanBaseEntity.getData().url + "?id=" + matchId;
            mWebViewAnimation.loadUrl(url);
        }

    }

    /**
     * Posted so it runs after pending layout. measure(0, 0) passes UNSPECIFIED specs, so the web
     * view reports its full content height. The parent frame is then resized to that height with
     * LinearLayout params, which assumes a LinearLayout parent.
     */
    public void onGetWebContentHeight() {
        mWebViewAnimation.post(() -> {
            mWebViewAnimation.measure(0, 0);
            int measuredHeight = mWebViewAnimation.getMeasuredHeight();
            Log.d("OutsActivity", "onGetWebContentHeight: measuredHeight:" + measuredHeight + "measuredWidth" + mWebViewAnimation.getMeasuredWidth());
            mFrameLayoutParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight));
        });
    }

    private void initRecyclerView() {
        zhiBoAdapter = new ZhiBoAdapter(this, this.matchTime);
        // reverseLayout is true, so adapter position 0 is drawn at the bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(zhiBoAdapter);

    }


    /**
     * The fragment order (statistics 0, goals 1, chat 2) must match the titles. onTabSelected and
     * onActivityResult use index 2 for chat.
     */
    private void initTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabTitle = new ArrayList<>();

        eventStatisticsFragment = new EventStatisticsFragment();
        GoalDistributionFragment distributionFragment = new GoalDistributionFragment();
        chatRoomFragment = new ChatRoomFragment();
        fragmentList.add(eventStatisticsFragment);
        fragmentList.add(distributionFragment);
        fragmentList.add(chatRoomFragment);
        tabTitle.add(getString(R.string.outs_event_statistics));
        tabTitle.add(getString(R.string.outs_goal_distribution));
        tabTitle.add(getString(R.string.outs_chat_room));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragmentList, tabTitle);
        viewPager.setAdapter(tabAdapter);

        // A limit of 3 covers both other pages, so all three fragments stay alive. The handler's
        // calls into the chat and statistics fragments then reach them even when they are
        // off-screen.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

//      tabLayout加viewPager滑动监听
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        chatRoomFragment.setDanMuCost(bulletCsmScore);
        chatRoomFragment.setDanMuMinLevel(this.bulletMinLv);
        chatRoomFragment.setMinLevel(chatMinLv);
        // Must run after chatRoomFragment is created above, because it calls into it.
        updateChatVisibility();

    }

    private void updateChatVisibility() {
        // level is held as text and parsed here. For example, level "2" with chatMinLv 3 shows the
        // level notice, and "3" hides it. Text that is not a number throws.
        if (Integer.valueOf(level) >= chatMinLv) {
            chatRoomFragment.setLevelVisibility(View.GONE);
        } else {
            chatRoomFragment.setLevelVisibility(View.VISIBLE);
        }
    }

    /**
     * The overlay lies above the content. Its touch listener forwards every event to the active
     * view and returns true, so scrolling works through the overlay.
     */
    private void initDanmu() {
        danMuHelper = new DanMuHelper(this);
        danMuView.prepare();
        danMuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (animationMode) {
                    mWebViewAnimation.dispatchTouchEvent(event);

                } else {
                    mRecyclerView.dispatchTouchEvent(event);
                }
                return true;
            }
        });
        danMuHelper.addView(danMuView);
    }

    /**
     * The connection runs on a new thread. When the api.host system property is set, a plain ws
     * URL uses the same host with port + 1 (8080 gives 8081). The path segments are matchId,
     * matchTime, userId, name, pic, level and winFlag, joined by Constant._SEPARATOR.
     */
    private void connectWebSocket(final String matchId, final String matchTime, final String userId, final String name, final String pic, String level, final String winFlag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URI uri;
                try {
                    DebugLog.log("OutsActivity", "run: initWebSocket");
                    String socketUrl =
                            (System.getProperty("api.host") == null ? "wss://socket.example/matchSocket/"
                                    : "ws://" + URI.create(System.getProperty("api.host")).getHost() + ":" + (URI.create(System.getProperty("api.host")).getPort() + 1) + "/matchSocket/")
                                    .concat(matchId)
                                    .concat(Constant._SEPARATOR)
                                    .concat(matchTime)
                                    .concat(Constant._SEPARATOR)
                                    .concat(userId)
                                    .concat(Constant._SEPARATOR)
                                    .concat(name)
                                    .concat(Constant._SEPARATOR)
                                    .concat(pic)
                                    .concat(Constant._SEPARATOR)
                                    .concat(level)
                                    .concat(Constant._SEPARATOR)
                                    .concat(winFlag)
                                    .replace("\\s", "")
                                    .replace("\n", "");
                    uri = new URI(socketUrl);
                    // Only one client is created while this field is non-null. The close and error
                    // callbacks of the stored client set it back to null so that a later call can
                    // connect again. The isMatchChanged branch of reconnectSocket also clears it.
                    if (webSocketClient != null)
                        return;
                    // The protocol draft is RFC 6455.
                    webSocketClient = new org.java_websocket.client.WebSocketClient(uri, new org.java_websocket.drafts.Draft_6455()) {
                        @Override
                        public void onOpen(ServerHandshake handshakedata) {
                            Log.d("OutsActivity", "通道打开");

                        }

                        @Override
                        public void onMessage(String message) {
                            Log.d("OutsActivity", "接收消息" + message);
                            // Runs on the client's own thread, so parsing happens here and all
                            // view work is left to messageHandler.
                            Gson gson = new Gson();
                            ChatBean chatBean = gson.fromJson(message, ChatBean.class);

                            // Compared as strings against the matchId parameter, so messages for
                            // other matches are dropped.
                            if (chatBean.getMatchId().equals(matchId)) {
                                // Chat and bullet messages carry encoded user names and avatars
                                if (chatBean.getMsgType().equals(Constant._CHAT_MSG) || chatBean.getMsgType().equals(Constant._BAR_MSG)) {
                                    String nameString = chatBean.getMessageModel().getChatInfo().getUsername();
                                    String picString = chatBean.getMessageModel().getChatInfo().getHeaderPic();
                                    String originalName = Base64Util.decodeBase64(nameString);
                                    String originalPic = Base64Util.decodeBase64(picString);
                                    ChatBean.MessageModelBean.ChatInfoListBean chatInfoBean = chatBean.getMessageModel().getChatInfo();
                                    chatInfoBean.setUsername(originalName);
                                    chatInfoBean.setHeaderPic(originalPic);

                                }
                                messageHandler.obtainMessage(0, chatBean).sendToTarget();

                            }

                        }


                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            Log.d("OutsActivity", "通道关闭" + reason);
                            // A client clears the field only while it is still the stored one. A
                            // late close from a replaced client therefore can't wipe a newer
                            // connection.
                            if (webSocketClient == this)
                                webSocketClient = null;
                        }

                        @Override
                        public void onError(Exception ex) {
                            Log.d("OutsActivity", "链接错误" + ex);
                            if (webSocketClient == this)
                                webSocketClient = null;
                        }
                    };
                    // connect returns at once. The open, message and close callbacks arrive later
                    // on the client's thread.
                    webSocketClient.connect();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        mtextAnimation.setOnClickListener(this);
        mliveAnimation.setOnClickListener(this);
        ivAdClose.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (danMuHelper != null) {
            danMuHelper.release();
            danMuHelper = null;
        }
        // The close callback then clears the field.
        if (webSocketClient != null)
            webSocketClient.close();
    }

    @Override
    public void onClick(View v) {
        // The two broadcast labels switch between animation and text mode. Closing the ad only
        // hides the banner for this screen.
        switch (v.getId()) {
            case R.id.iv_game_back:
                finish();
                break;
            case R.id.tv_game_live_animation:
                setAnimationMode(true);
                break;
            case R.id.tv_game_text_broadcast:
                setAnimationMode(false);
                break;
            case R.id.iv_ad_close:
                llAd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void sendMessage(String text) {
        Log.d("OutsActivity", "sendMessage11111: " + text);
        // Text is sent only while the socket is OPEN. In any other state the text is dropped and a
        // new connection is started, so the user must send it again. A toast appears only when
        // there is no client at all.
        if (webSocketClient != null) {
            Log.d("OutsActivity", "sendMessage: " + text);
            if (webSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN)
                webSocketClient.send(text);
            else {
                webSocketClient.close();
                webSocketClient = null;
                reconnectSocket(true);
            }
        } else {
            ToastUtils.showToast(this, "发送失败");
            reconnectSocket(true);
        }
    }

    /**
     * Only the name and content go into the entity, with type 1. The message is handed to
     * danMuHelper, which initDanmu created.
     */
    private void showDanmaku(String name, String content, String picUrl, int level) {
        DanmakuEntity danmaku = new DanmakuEntity();
        danmaku.setType(1);
        danmaku.setName(name);
        danmaku.setText(content);
        danMuHelper.send(danmaku, false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The chat tab needs a login. Without one, the login screen opens for a result and
        // currentTab stays unchanged.
        if (tab.getPosition() == 2) {
            if (!getLoginStatus()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, Constant.To_Login);
            } else {
                viewPager.setCurrentItem(tab.getPosition(), true);
                currentTab = tab.getPosition();
            }
        } else {
            currentTab = tab.getPosition();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode. Code 105 moves to the chat tab and 104
        // returns to the previous tab. Both then refresh the chat level notice and reconnect, so
        // the socket path is rebuilt from the current user fields.
        switch (resultCode) {
            case 105:
                viewPager.setCurrentItem(2, true);
                initapp();
                updateChatVisibility();
                reconnectSocket(true);
                break;
            case 104:
                viewPager.setCurrentItem(currentTab, true);
                initapp();
                updateChatVisibility();
                reconnectSocket(true);
                break;
        }
    }

    /**
     * After the animation page finishes loading, it dismisses the loading dialog and resizes the
     * container to the page height.
     */
    class PageLoadClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            LoadingDialog.dismiss();
            onGetWebContentHeight();
        }
    }
}
