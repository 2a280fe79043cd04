/*
 * Shows one user's profile page: a header with avatar, name, level and signature, a follow button,
 * and two tabbed pages in a ViewPager. initData takes the owner id from the launching Intent.
 * initPresenter uses that id to hide the follow button on the viewer's own profile and builds the
 * two Circle_person_viewpiont_Fragment pages, which the two inner listeners keep in step with the
 * radio tabs. A follow tap signs a request with SignUtils and sends it through ForumViewModel, and
 * the reply in AdddataView updates attentionState and the button image. Coming back to the screen
 * through onRestart reloads the profile via loadUserInfo and updateUserView.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.PersonalForumData;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.fragment.Circle_person_viewpiont_Fragment;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * TalentShowDetailsActivity
 *
 * @desc 达人秀详情页面
 */

public class TalentShowDetailsActivity extends BaseActivity implements EntityCallback, ForumViewModel.LoadErrorListener {

    /**
     * The two pages are the same fragment class, told apart only by the "tag" argument: 1 for the
     * first tab and 2 for the second.
     */
    private Circle_person_viewpiont_Fragment titleFragment;
    private Circle_person_viewpiont_Fragment matchFragment;
    /**
     * 达人头像
     */
    @BindView(R.id.talent_head)
    RoundedImageView talentHead;
    /**
     * 达人名称
     */
    @BindView(R.id.talent_name)
    TextView talentName;
    /**
     * 达人标签
     */
    @BindView(R.id.talent_lable)
    RecyclerView talentLable;
    @BindView(R.id.talent_title_rb)
    RadioButton talentTitleRb;
    @BindView(R.id.talent_match_rb)
    RadioButton talentMatchRb;
    @BindView(R.id.match_rg)
    RadioGroup matchRg;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;
    private List<Fragment> fragments;
    /**
     * 该用户的id
     */
    private int ownerId;
    /**
     * Created empty in initPresenter and replaced by the body of each profile reply in
     * loadUserInfo.
     */
    private PersonalForumData personalData;
    /**
     * lv1 lv2 lv3
     */
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.post_and_fans_tv)
    TextView postAndFansTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    /**
     * 此为关注与已关注的显示
     */
    @BindView(R.id.attention_button_iv)
    ImageView attentionButtonIv;
    /**
     * Follow state of the shown user: 0 not followed, 1 followed, any other value mutual follow.
     * It starts at 0 and is set only by updateUserView and AdddataView, so before any profile
     * reply arrives a tap is treated as a new follow.
     */
    private int attentionState;
    /**
     * The viewer's level, read from preferences once in initPresenter, so a change stored while
     * this screen is open is not seen here.
     */
    private int level;
    /**
     * 工具栏部分
     */
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.back)
    RelativeLayout back;


    /**
     * Moves the ViewPager when a radio button is picked: the title tab goes to page 0 and the
     * match tab to page 1, with no scroll animation.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.talent_title_rb:
                    fragmentViewpager.setCurrentItem(0, false);
                    break;
                case R.id.talent_match_rb:
                    fragmentViewpager.setCurrentItem(1, false);
                    break;
            }
        }
    }

    /**
     * The mirror of CheckedChangeListener: when a swipe lands on page 0 or 1 it checks the
     * matching radio button, so the tab strip follows the pages.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    matchRg.check(R.id.talent_title_rb);
                    break;
                case 1:
                    matchRg.check(R.id.talent_match_rb);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    protected void readIntent(Bundle intent) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_talent_show_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            // With no "ownerid" extra the id stays 0, and every request below is then sent for
            // owner 0.
            ownerId = intent.getIntExtra("ownerid", 0);
        }

    }

    @Override
    protected void initPresenter() {
        // Hides the follow button when the stored "Userid" equals ownerId, meaning the viewer is
        // on their own page. This needs initData to have stored ownerId first. A viewer with no
        // stored id gets the default 0, so the button is also hidden when ownerId is 0.
        if ((Integer) PreferenceUtils.getPreference(getApplicationContext(), "Userid", 0) == ownerId) {
            attentionButtonIv.setVisibility(View.GONE);
        } else {
            attentionButtonIv.setVisibility(View.VISIBLE);
        }
        level = (int)PreferenceUtils.getPreference(getApplicationContext(),"level",0);
        personalData = new PersonalForumData();
        fragments = new ArrayList<>();
        titleFragment = new Circle_person_viewpiont_Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tag", 1);
        titleFragment.setArguments(bundle1);
        matchFragment = new Circle_person_viewpiont_Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tag", 2);
        matchFragment.setArguments(bundle2);

        fragments.add(titleFragment);
        fragments.add(matchFragment);
        // List order sets the page indices: titleFragment is page 0 and matchFragment is page 1,
        // which is what both listeners assume.
        fragmentViewpager.setAdapter(new com.lorlaza.footballmatch.adapter.myFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        //设置默认打开第0个页面
        fragmentViewpager.setCurrentItem(0);
        //设置viewpager页面滚动监听
        fragmentViewpager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void initListener() {
        //给RadioGroup设置状态改变监听
        matchRg.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        Log.i("gbl", "des-----------------");
        super.onDestroy();
    }

    /**
     * Follow needs a login and a cached level of at least 3. Any attentionState other than 0,
     * including mutual follow, sends opid 0. A state of 0 sends opid 1.
     */
    @OnClick({R.id.attention_button_iv,R.id.back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.attention_button_iv) {
            if (!getLoginStatus()) {
                goActivity(this, LoginActivity.class);
            } else {
                // Example: a cached level of 2 only shows the toast and sends nothing, while level
                // 3 with attentionState 2 sends opid 0.
                if ( level < 3 ) {
                    ToastUtils.showToastWithDuration(getApplicationContext(), "用户等级达到3级才可以关注", Toast.LENGTH_SHORT);
                } else if (attentionState != 0) {
                    toggleAttention(0);
                } else {
                    toggleAttention(1);
                }
            }
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Builds the signed follow request. The parameters go into a TreeMap, so SignUtils sees them
     * in key order: opid, ownerId, time, token, userId. The same token and time are then passed to
     * loadNewDetail together with the sign, so all three must come from this one call to match.
     * The reply goes to AdddataView and failures go to onLoadError.
     */
    private void toggleAttention(int opId) {
        int userId = (int) PreferenceUtils.getPreference(getApplicationContext(), "Userid", 0);
        String token = (String) PreferenceUtils.getPreference(getApplicationContext(), "token", "YOUR_DEFAULT_TOKEN");
        String time = getTime();
        Map<String, Object> json = new TreeMap<>();
        json.put("ownerId", ownerId);
        json.put("userId", userId);
        json.put("opid", opId);
        json.put("token", token);
        json.put("time", time);
        String sign = SignUtils.getSign(json);

        ForumViewModel model = new ForumViewModel();
        model.setErrorListener(this);
        model.loadNewDetail(ownerId, userId, opId, token, time, sign, this);
    }

    /**
     * Handles the follow reply. Only a non-null body with code "0" counts, and the new state then
     * picks the image and toast; for example, state 1 shows the followed image. A null reply or a
     * null body changes nothing and shows nothing.
     */
    @Override
    public void AdddataView(BaseEntity datas) {
        if (datas != null && datas.getData() != null) {
            if (datas.getCode().equals("0")) {
                // 0,1,其他(互关)
                attentionState = ((NewBean) datas.getData()).getIsAttention();
                if (attentionState == 0) {
                    attentionButtonIv.setImageResource(R.drawable.fans_gz);
                    ToastUtils.showToastWithDuration(this, "已取消关注", Toast.LENGTH_SHORT);
                } else if (attentionState == 1) {
                    attentionButtonIv.setImageResource(R.drawable.fans_gz_close);
                    ToastUtils.showToastWithDuration(this, "关注成功", Toast.LENGTH_SHORT);
                } else {
                    attentionButtonIv.setImageResource(R.drawable.huguan);
                    ToastUtils.showToastWithDuration(this, "互相关注成功", Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtils.showToastWithDuration(getApplicationContext(), "操作异常", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onLoadError(String error) {
        ToastUtils.showToastWithDuration(getApplicationContext(), error, Toast.LENGTH_SHORT);
    }

    /**
     * 填充用户信息
     */
    public void updateUserView(PersonalForumData body) {

        // Copies the profile onto the header. The level gets an "lv" prefix, so level 3 becomes
        // "lv3". The button image follows the same 0, 1, other rule as AdddataView but shows no
        // toast. A null body leaves the view as it was.
        if (body != null) {
            attentionState = body.getIsAttention();
            ImageLoader2.getInstance().displayImage(talentHead, body.getHeaderPic());
            talentName.setText(body.getUsername());
            levelTv.setText("lv" + body.getLevel());
            // 用户签名
            hintTv.setText (body.getUserSign ());
            if (body.getIsAttention() == 0) {
                this.attentionButtonIv.setImageResource(R.drawable.fans_gz);
            } else if (body.getIsAttention() == 1) {
                this.attentionButtonIv.setImageResource(R.drawable.fans_gz_close);
            } else {
                this.attentionButtonIv.setImageResource(R.drawable.huguan);
            }
        }

    }

    public int getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId (int ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Requests the profile of ownerId. userId is left out when the stored id is 0, so a logged-out
     * viewer sends only ownerId and time. The sign is computed over those keys first and only then
     * added to the same map, so it does not cover itself.
     */
    private void loadUserInfo () {
        int userId = (int) PreferenceUtils.getPreference (getApplicationContext(), "Userid", 0);
        String time = getTime ();
        Map<String, Object> json = new TreeMap<>();
        json.put("ownerId", ownerId);
        if (userId != 0) {
            json.put ("userId", userId);
        }

        json.put("time", time);
        json.put ("sign", SignUtils.getSign (json));
        new ForumViewModel().loadPersonalForum(json, new EntityCallback() {
            @Override
            public void AdddataView(BaseEntity datas) {
                // The body is cast without a null check and passed on; updateUserView ignores a
                // null body.
                if (datas != null) {
                    personalData = ((PersonalForumData) datas.getData());
                    updateUserView(personalData);
                }
            }
        });
    }

    /**
     * The profile is reloaded only here, when the activity returns to the front after being
     * stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        loadUserInfo();
    }
}
