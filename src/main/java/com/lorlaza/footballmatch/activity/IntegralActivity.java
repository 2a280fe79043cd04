/*
 * Shows the user's level, total points and the points still needed to reach the next level, all
 * read from preferences. A progress bar animates from empty to the share of the next level's
 * minimum that has been reached. Below it, a ViewPager holds two fragments, one per tab, and is
 * linked to a TabLayout. The toolbar's right icon opens SignInHomeActivity, and the back view
 * finishes the screen.
 */
package com.lorlaza.footballmatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.fragment.IntegralClassFragment;
import com.lorlaza.footballmatch.fragment.IntegralsignFragment;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.lv_image)
    TextView lvImage;
    @BindView(R.id.progressbar)
    MagicProgressBar progressbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.integraltab_title)
    TabLayout integraltabTitle;
    @BindView(R.id.normalviewpager)
    ViewPager normalviewpager;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    /**
     * Set true when the progress animation starts and false when it ends.
     */
    private boolean animating;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private IntegralsignFragment signFragment;
    private Normal_List_tabAdapter tabAdapter;
    private IntegralClassFragment classFragment;
    private Random random = new Random();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText(R.string.task_title);
        toolbarRight.setVisibility(View.VISIBLE);
        tooblarIg.setVisibility(View.VISIBLE);
        tooblarRight.setVisibility(View.GONE);
        tooblarIg.setImageResource(R.drawable.jifen_bg);
    }

    @Override
    protected void initPresenter() {
        // All three values default to 0 when absent. In that case the screen shows "LV0", 0 points
        // still needed, and an empty bar.
        int next_min_score_value = (int) PreferenceUtils.getPreference(IntegralActivity.this, "nextMinScore", 0);
        int score_value = (int) PreferenceUtils.getPreference(IntegralActivity.this, "totalScore", 0);
        int level_value = (int) PreferenceUtils.getPreference(IntegralActivity.this, "level", 0);

        lvImage.setText("LV" + level_value);
        // The remaining amount is the next level's minimum minus the current total. For example,
        // 500 and 320 give 180.
        String scoreText = "总积分" + score_value + "，还需要" + (next_min_score_value - score_value) + "积分升级";
        textView.setText(scoreText);

        // Both values are divided as floats, so the ratio is the share of the next level's
        // minimum. For example, 250 of 500 gives 2.5 / 5.0 = 0.5.
        float score = score_value / 100f;
        float nextMinScore = next_min_score_value / 100f;
        AnimatorSet animatorSet = new AnimatorSet();
        // When the next minimum is 0, the bar animates to 0 instead of dividing by zero.
        animatorSet.playTogether(ObjectAnimator.ofFloat(progressbar, "percent", 0F, nextMinScore != 0F ? score / nextMinScore : 0F));
        // The animation runs for 600 ms and speeds up toward the end because of the accelerate
        // interpolator.
        animatorSet.setDuration(600);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();


        // The fragment list and the title list are paired by position. Index 0 is the class
        // fragment and index 1 is the sign fragment, so their order must match.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        classFragment = new IntegralClassFragment();
        signFragment = new IntegralsignFragment();

        fragments.add(classFragment);
        fragments.add(signFragment);

        tabTitles.add(getString(R.string.intergral_dengji));
        tabTitles.add(getString(R.string.integral_jifan));

        // Fixed mode gives both tabs an equal share of the bar instead of scrolling.
        integraltabTitle.setTabMode(TabLayout.MODE_FIXED);
        tabAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        normalviewpager.setAdapter(tabAdapter);
        normalviewpager.setCurrentItem(0);
        //设置后自动关联
        integraltabTitle.setupWithViewPager(normalviewpager);
    }

    @Override
    protected void initListener() {
        // A tap on the toolbar's right icon opens the sign-in home screen.
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(IntegralActivity.this, SignInHomeActivity.class);
            }
        });

    }

    @Override
    protected void readIntent(Bundle bundle) {

    }

    /**
     * Wired to the back view through the binding's debounced click listener.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }
}
