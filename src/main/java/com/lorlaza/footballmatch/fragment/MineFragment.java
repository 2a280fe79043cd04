/*
 * Drives the profile tab. When a login exists, loadProfile shows the user fields the fragment
 * already holds, sends a signed profile request and an integral-wall request, and the replies fill
 * the counts, the level and the sign-in icon. AdddataView and OnErrorIntent receive the profile
 * reply and end any pull-to-refresh, while the LiveData from TabListViewModel shows or hides the
 * integral-wall row. EventBus Label events, pull-to-refresh and a successful sign-in all run
 * loadProfile again, and a logout event resets the header through showLoggedOutHeader.
 * signInStatus is shared by the profile reply, doSignIn and the sign-in tap, and each onClick
 * target sends a user without a login to LoginActivity instead.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.FansActivity;
import com.lorlaza.footballmatch.activity.IntegralActivity;
import com.lorlaza.footballmatch.activity.IntegralWallActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.MessageActivity;
import com.lorlaza.footballmatch.activity.PersonActivity;
import com.lorlaza.footballmatch.activity.PostedActivity;
import com.lorlaza.footballmatch.activity.SettingActivity;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.PersionBean;
import com.lorlaza.footballmatch.bean.SignInBean;
import com.lorlaza.footballmatch.customview.ActivityPop;
import com.lorlaza.footballmatch.customview.ScrollViewExtend;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.presenter.PersonInfoPresenter;
import com.lorlaza.footballmatch.presenter.SignInPresenter;
import com.lorlaza.footballmatch.presenter.TabListViewModel;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseHomeFragment implements View.OnClickListener, EntityCallback<PersionBean>, ErrorCallback, OnRefreshListener {
    /**
     * Set in onCreateView and released in onDestroyView; unbind nulls every bound view field,
     * which the null checks in the response callbacks rely on.
     */
    Unbinder unbinder;
    @BindView(R.id.message_ig)
    ImageView messageIg;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_qiandao)
    ImageView mineQiandao;
    @BindView(R.id.mine_jifen_wall)
    LinearLayout mineJifenWall;
    @BindView(R.id.mine_signature)
    TextView mineSignature;
    @BindView(R.id.mine_post)
    TextView minePost;
    @BindView(R.id.mine_postedll)
    RelativeLayout minePostedll;
    @BindView(R.id.mine_attention)
    TextView mineAttention;
    @BindView(R.id.mine_attentionll)
    RelativeLayout mineAttentionll;
    @BindView(R.id.mine_fans)
    TextView mineFans;
    @BindView(R.id.mine_fans_ll)
    RelativeLayout mineFansLl;
    @BindView(R.id.mine_integral)
    ImageView mineIntegral;
    @BindView(R.id.mine_fabu)
    ImageView mineFabu;
    @BindView(R.id.mine_postedlltwo)
    RelativeLayout minePostedlltwo;
    @BindView(R.id.mine_updata)
    ImageView mineUpdata;
    @BindView(R.id.mine_updata_rl)
    RelativeLayout mineUpdataRl;
    @BindView(R.id.mine_vote)
    ImageView mineVote;
    @BindView(R.id.mine_vote_rl)
    RelativeLayout mineVoteRl;
    @BindView(R.id.mine_viewpoint)
    ImageView mineViewpoint;
    @BindView(R.id.mine_viewpoint_rl)
    RelativeLayout mineViewpointRl;
    @BindView(R.id.mine_updata_ll)
    LinearLayout mineUpdataLl;
    @BindView(R.id.mine_collect_ll)
    LinearLayout mineCollectLl;
    @BindView(R.id.mine_setting_ll)
    LinearLayout mineSettingLl;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.stone_scroll)
    ScrollViewExtend stoneScroll;
    @BindView(R.id.mine_vip)
    TextView mineVip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced on each loadProfile call; requestScore and the LiveData observer both use the
     * instance just created.
     */
    private TabListViewModel presenter;


    /**
     * Sign-in state from the last profile or sign-in reply: 1 means already signed in today, and
     * any other value, including the default 0 before any reply, lets a tap on mineQiandao start
     * doSignIn.
     */
    int signInStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup containter, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, containter, false);
        // Must run before any bound field is touched; MineFragment_ViewBinding fills the fields
        // here and wires the mineQiandao click.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events only reach a bound view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * "refresh" and "upname" both reload everything through loadProfile. "tuichu" puts the header
     * back to its logged-out look. Any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Label event) {
        if (event.getText().equals("refresh")) {
            loadProfile();
        } else if (event.getText().equals("upname")) {
            loadProfile();
        } else if (event.getText().equals("tuichu")) {
            showLoggedOutHeader();
        }
    }

    /**
     * Resets only the header views: name prompt, the three counts to "0", the default head image
     * and signature, with the sign-in and level views hidden. signInStatus and the integral-wall
     * row keep their current state.
     */
    private void showLoggedOutHeader() {
        mineName.setText("请登录");
        mineQiandao.setVisibility(View.GONE);
        minePost.setText("0");
        mineAttention.setText("0");
        mineFans.setText("0");
        mineVip.setVisibility(View.GONE);
        head.setImageResource(R.drawable.mine_head);
        mineSignature.setText("这家伙什么都没有留下");

    }

    /**
     * Fills the header in two stages: first from fields the fragment already holds, right after
     * loadUserInfo is called, then asynchronously from the profile and integral-wall replies. It
     * is run again on refresh, on "refresh"/"upname" events and after a successful sign-in.
     */
    private void loadProfile() {
        loadUserInfo();
        // Glide loads a thumbnail at a tenth of the full size first and shows the default head
        // drawable until the image arrives.
        GlideUtils.withActivity(getActivity()).load(headerPic).thumbnail(0.1f).placeholder(R.drawable.mine_head).into(head);
        mineSignature.setText(userSign);
        String time = getCurrentTime();
        // the request is signed with an MD5 over the query string followed by the shared key
        String key = "YOUR_SIGN_KEY";
        // No separator sits between userId and the key, so time "1500", token "abc" and userId 7
        // give "time=1500&token=abc&userId=7" with the key appended directly.
        String sign = "time=" + time + "&token=" + token + "&userId=" + userId + key;
        String mdSign = Md5Util.md5(sign);
        // The fragment is passed as both callbacks, so a reply lands in AdddataView and a failure
        // in OnErrorIntent.
        new PersonInfoPresenter().loadPersonInfo(getActivity(), token, "" + userId, time, mdSign, MineFragment.this, MineFragment.this);
        // The level and sign-in views are shown before the reply arrives; AdddataView later sets
        // their text and image.
        mineVip.setVisibility(View.VISIBLE);
        mineQiandao.setVisibility(View.VISIBLE);
        mineName.setText(username);
        // Created before requestScore, which calls presenter.loadTabs and would otherwise hit a
        // null presenter on the first load.
        presenter = new TabListViewModel();
        requestScore();

        // The row appears only when the reply is non-null, its code is "0" and its data list has
        // at least one entry; a null reply, any other code or an empty list hides it.
        presenter.getTabs().observe(this, scoreData -> {
            if (scoreData != null && scoreData.getCode().equals("0")) {
                if (scoreData.getData().size() > 0) {
                    mineJifenWall.setVisibility(View.VISIBLE);
                } else {
                    mineJifenWall.setVisibility(View.GONE);
                }

            } else {
                mineJifenWall.setVisibility(View.GONE);
            }

        });
    }

    /**
     * TreeMap keeps the keys sorted (locationId, platform, time), and sign is put last, so
     * SignUtils.getSign sees only those three entries, not itself.
     */
    private void requestScore() {
        Map<String, Object> params = new TreeMap<>();
        params.put("platform", DeviceUtils.getPlatform(getActivity()));
        params.put("locationId", 4);
        params.put("time", getCurrentTime());
        params.put("sign", SignUtils.getSign(params));
        presenter.loadTabs(params);
    }

    @Override
    protected void initData() {

        // mineQiandao is absent here because its click is bound through @OnClick to onViewClicked.
        head.setOnClickListener(this);
        messageIg.setOnClickListener(this);
        mineIntegral.setOnClickListener(this);


        mineFansLl.setOnClickListener(this);
        mineAttentionll.setOnClickListener(this);


        minePostedll.setOnClickListener(this);
        minePostedlltwo.setOnClickListener(this);
        mineUpdataRl.setOnClickListener(this);
        mineVoteRl.setOnClickListener(this);
        mineViewpointRl.setOnClickListener(this);


        mineUpdataLl.setOnClickListener(this);
        mineCollectLl.setOnClickListener(this);
        mineSettingLl.setOnClickListener(this);


        mineJifenWall.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);


    }

    @Override
    protected void initViews() {
        // Without a login only LoginActivity opens; the header keeps its layout defaults until a
        // "refresh" event or a pull-to-refresh loads it.
        if (isLoggedIn()) {
            loadProfile();
        } else {
            openActivity(getActivity(), LoginActivity.class);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check skips the call when onDestroyView has already unregistered this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // All thirteen cases check isLoggedIn first and open LoginActivity when it is false; ids
        // not listed do nothing.
        switch (v.getId()) {
            case R.id.head:
                if (isLoggedIn()) {
                    openActivity(getActivity(), PersonActivity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.message_ig:
                if (isLoggedIn()) {
                    openActivity(getActivity(), MessageActivity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.mine_integral:
                if (isLoggedIn()) {
                    openActivity(getActivity(), IntegralActivity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.mine_fans_ll:

                if (isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), FansActivity.class);
                    // FansActivity gets the same class with a "title" extra: "1" here and for
                    // mine_updata_ll, "0" for the attention row.
                    intent.putExtra("title", "1");
                    startActivity(intent);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }

                break;

            case R.id.mine_attentionll:
                if (isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), FansActivity.class);
                    intent.putExtra("title", "0");
                    startActivity(intent);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
                break;

            case R.id.mine_updata_rl:
                if (isLoggedIn()) {
                    openPostedList(1);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.mine_vote_rl:
                if (isLoggedIn()) {
                    openPostedList(2);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.mine_viewpoint_rl:
                if (isLoggedIn()) {
                    openPostedList(3);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }

                break;

            case R.id.mine_collect_ll:
                /*收藏*/
                if (isLoggedIn()) {
                    openActivity(getActivity(), CollectActivity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.mine_setting_ll:
                if (isLoggedIn()) {
                    openActivity(getActivity(), SettingActivity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.mine_updata_ll:
                if (isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), FansActivity.class);
                    intent.putExtra("title", "1");
                    startActivity(intent);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
                break;

            case R.id.mine_postedll:
                if (isLoggedIn()) {
                    openActivity(getActivity(), IntegralActivity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.mine_postedlltwo:
                if (isLoggedIn()) {
                    openPostedList(0);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.mine_jifen_wall:
                if (isLoggedIn()) {
                    openActivity(getActivity(), IntegralWallActivity.class);
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }

                break;
        }
    }


    /**
     * num selects the list in PostedActivity: 0 from mine_postedlltwo, 1 from mine_updata_rl, 2
     * from mine_vote_rl and 3 from mine_viewpoint_rl.
     */
    private void openPostedList(int num) {
        Intent intent = new Intent(getActivity(), PostedActivity.class);
        intent.putExtra("num", num);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbind nulls the views that onMoonEvent writes to.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void AdddataView(BaseEntity<PersionBean> responBody) {
        // A null refreshLayout means the view was unbound before the reply came, so no view is
        // touched.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // With null data the counts keep their old values.
        if (responBody.getData() != null) {
            int level = responBody.getData().getLevel();
            // The level stored by the previous reply; 0 when none was stored yet.
            int mylevel = (Integer) PreferenceUtils.getPreference(getActivity(), "level", 0);
            // For example, stored 2 and reply 3 sets "Uplevelshow" to true and then stores 3; a
            // later reply of 3 leaves the flag as it is, since 3 < 3 is false.
            if (mylevel < level) {

                PreferenceUtils.putPreference(getActivity(), "Uplevelshow", true);


            }
            PreferenceUtils.putPreference(getActivity(), "nextMinScore", responBody.getData().getNextMinScore());
            PreferenceUtils.putPreference(getActivity(), "restScore", responBody.getData().getRestScore());
            PreferenceUtils.putPreference(getActivity(), "totalScore", responBody.getData().getTotalScore());
            PreferenceUtils.putPreference(getActivity(), "level", responBody.getData().getLevel());

            signInStatus = responBody.getData().getSignIn();
            int postSize = responBody.getData().getRestScore();
            int attentionAize = responBody.getData().getAttentionNum();
            int fansSize = responBody.getData().getFansNum();
            // Level 5 becomes the text "lv5".
            String lv = "lv" + level;

            minePost.setText(postSize + "");
            mineAttention.setText(attentionAize + "");
            mineFans.setText(fansSize + "");
            mineVip.setText(lv);
            // 1 shows the signed-in drawable; every other value shows the not-signed drawable.
            if (signInStatus == 1) {
                mineQiandao.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.mine_qiandao));
            } else {
                mineQiandao.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.my_weiqiandao));
            }

        }

        // Runs after the fields are filled, so code "1005" overwrites them with the logged-out
        // look. It is checked whether or not data is present.
        if (responBody.getCode().equals("1005")) {

            showLoggedOutHeader();
        }

    }

    @Override
    public void OnErrorIntent(Throwable e) {
        // Same unbound-view guard as AdddataView; otherwise the refresh spinner is stopped and a
        // network-check toast is shown.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        ToastUtils.showToast(getActivity(), "请检查网络");
    }

    @OnClick(R.id.mine_qiandao)
    public void onViewClicked() {
        // Only a status of exactly 1 blocks a new request; anything else sends one.
        if (signInStatus == 1) {
            ToastUtils.showToastWithDuration(getActivity(), "您今天已经签到过啦", Toast.LENGTH_SHORT);
        } else {
            doSignIn();
        }
    }

    private void doSignIn() {
        // Reads the user id and token from preferences rather than from the fields loadProfile
        // uses, and falls back to defaults when nothing is stored.
        int uId = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String localToken = (String) PreferenceUtils.getPreference(getActivity(), "token", "YOUR_DEFAULT_TOKEN");
        String currentTime = getCurrentTime();
        String key = "YOUR_SIGN_KEY";
        String sign = "time=" + currentTime + "&token=" + localToken + "&userId=" + uId + key;
        String md5Sign = Md5Util.md5(sign);
        new SignInPresenter().signIn(uId, localToken, currentTime, md5Sign, new EntityCallback<SignInBean>() {
            @Override
            public void AdddataView(BaseEntity<SignInBean> signInBean) {
                // A null reply or null data leaves signInStatus and the icon unchanged.
                if (signInBean != null && signInBean.getData() != null) {
                    SignInBean responseBody = signInBean.getData();
                    // Stored before the view check, so a later tap sees the new state even when
                    // the reply came after the view was destroyed.
                    signInStatus = responseBody.getIsSign();
                    if (mineQiandao == null || getActivity() == null) {
                        return;
                    }
                    if (signInStatus == 1) {
                        // The popup always shows "15" points, whatever the response holds.
                        // loadProfile then reloads the whole profile.
                        new ActivityPop.Builder(getActivity()).setPoints("15").setTitle("签到任务").create().show();
                        mineQiandao.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.mine_qiandao));
                        // Reloads so the counts and level reflect the points just earned; this
                        // sends a new profile and integral-wall request.
                        loadProfile();
                    } else {
                        mineQiandao.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.my_weiqiandao));
                    }
                }
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a login, the header is reset and LoginActivity opens. With one, loadProfile's
        // request answers in AdddataView or OnErrorIntent, and both call refreshLayout.finishRefresh().
        if (!isLoggedIn()) {
            showLoggedOutHeader();
            refreshLayout.finishRefresh();
            openActivity(getActivity(), LoginActivity.class);
        } else {
            loadProfile();
        }
    }
}
