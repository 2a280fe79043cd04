/*
 * Shows how many times a post has been rewarded and a grid of point amounts the viewer can give
 * its author, then sends the chosen amount. initData reads the post id, author id, author name and
 * avatar from the intent, asks RewardPresenter for the reward info with a signature over newsId
 * and time, and sets up the grid. The info arrives in AdddataView. A confirmed tap goes through
 * submitReward to loadDetails, and that result arrives in AddTwodataView, which also adjusts two
 * point totals kept in preferences. The activity is the error callback for both requests.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.adapter.RewardScoreAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.RewardInfoBean;
import com.lorlaza.footballmatch.presenter.RewardPresenter;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//点击打赏
public class RewardActivity extends BaseActivity implements TwoCallback, EntityCallback<RewardInfoBean>, ErrorCallback {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.head_ig)
    RoundedImageView headIg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.reward_rv)
    GridView rewardRv;
    @BindView(R.id.reward_num)
    TextView rewardNum;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    /**
     * Presenter used for both the info request and the reward submission.
     */
    private RewardPresenter rewardModel;
    /**
     * Amounts offered by the server, shared with the grid adapter; a tap's position indexes into
     * this list.
     */
    private List<RewardInfoBean.RewardListBean> rewardList;
    private RewardScoreAdapter rewardAdapter;
    /**
     * Reward count from the info response; it is not changed after a successful reward, so the
     * label always shows this value plus one.
     */
    private int rewardCount;
    /**
     * Amount of the last cell tapped while logged in, read again in AddTwodataView to update the
     * stored totals.
     */
    private int score;
    int selectedIndex = 0;

    @Override
    protected void initView() {
        // The explode enter transition needs API 21, so older devices open without it; it has to
        // be set before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            explode.setDuration(1000);
            getWindow().setEnterTransition(explode);
        }
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        int newId = getIntent().getIntExtra("newid", 0);
        int ownerId = getIntent().getIntExtra("ownerId", 0);
        String louzhuName = getIntent().getStringExtra("louzhuname");
        String headString = getIntent().getStringExtra("headString");
        ImageLoader2.getInstance().loadImage(headIg,headString);
        if (louzhuName != null) {
            userName.setText(louzhuName);
        }
        rewardModel = new RewardPresenter();
        String time = getTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("newsId", newId);
        map.put("time", time);
        String sign = SignUtils.getSign(map);
        // The same activity is passed as result and error callback; the response fills rewardList
        // in AdddataView.
        rewardModel.loadReward("" + newId, sign, time, this, this);
        rewardList = new ArrayList<>();
        rewardAdapter = new RewardScoreAdapter(this, rewardList);
        rewardRv.setAdapter(rewardAdapter);
        rewardRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell is highlighted even when the user must log in first.
                rewardAdapter.setSelectedPosition(position);
                selectedIndex = position;
                // Logged-out users are sent to the login screen and no amount is recorded.
                if (!getLoginStatus()) {
                    goActivity(RewardActivity.this, LoginActivity.class);
                } else {
                    // Stored before the dialog so AddTwodataView can adjust the totals by the
                    // confirmed amount.
                    score = rewardList.get(position).getScore();
                    new SweetAlertDialog(RewardActivity.this, 3)
                            .setTitleText("温馨提示")
                            .setContentText("是否要打赏" + rewardList.get(position).getScore() + "积分")
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // Only the confirm button sends the reward; cancel just closes
                                    // the dialog.
                                    submitReward(position, newId, ownerId);
                                }
                            })
                            .setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }

            }
        });
    }

    /**
     * Builds the signed reward request from the inherited token and userId fields, with the score
     * read from the list for this position. The sign is not added to the map; it is passed to
     * loadDetails separately, along with each value as a string.
     */
    private void submitReward(int position, int newId, int ownerId) {
        String time = getTime();
        Map<String, Object> map = new TreeMap<>();
        int score = rewardList.get(position).getScore();
        map.put("newsId", newId);
        map.put("time", time);
        map.put("ownerId", ownerId);
        map.put("score", score);
        map.put("token", token);
        map.put("userId", userId);
        String sign = SignUtils.getSign(map);
        rewardModel.loadDetails("" + newId, "" + ownerId, "" + score, sign, time, token, userId, this, this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    protected void initPresenter() {
        tooblarTitle.setText("打赏");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void AdddataView(BaseEntity<RewardInfoBean> entity) {
        rewardCount = entity.getData().getRewardCount(); //当前帖子被打赏的次数
        rewardList.addAll(entity.getData().getRewardList()); //可选的打赏积分列表
        // Entries are appended to whatever the list already holds.
        rewardAdapter.notifyDataSetChanged();
        rewardNum.setText(rewardCount + "人已打赏");
    }

    @Override
    public void AddTwodataView(BaseEntity entity) {
        ToastUtils.showToast(this, entity.getMsg());
        if (entity.getCode().equals("0")) {
            rewardNum.setText((rewardCount+1) + "人已打赏");
            int nextMinScore= (int) PreferenceUtils.getPreference(RewardActivity.this,"nextMinScore",0);
            int minRestScore= (int) PreferenceUtils.getPreference(RewardActivity.this,"restScore",0);
            nextMinScore=nextMinScore+score;
            minRestScore=minRestScore-score;
            if (minRestScore<0){
                minRestScore=0;
            }
            PreferenceUtils.putPreference(RewardActivity.this,"nextMinScore",nextMinScore);
            PreferenceUtils.putPreference(RewardActivity.this,"restScore",minRestScore);
        }
    }

    @Override
    public void OnErrorIntent(Throwable throwable) {
        ToastUtils.showToast(this, "请检查网络");
    }
}
