/*
 * Shows a ranked list of users by hit rate, loaded from the server through ForumViewModel. The
 * activity passes itself as the success callback (AdddataView) and as the error listener
 * (onLoadError). A response's hit table is split in two: its first three entries fill three fixed
 * header slots, and the entries after them go into fameList, which backs a RecyclerView. The
 * response's illustrates entries supply the text and URLs of two links that open WebViewActivity.
 * Tapping a slot or a row opens TalentShowDetailsActivity with that user's id. Pull-to-refresh and
 * a tap on the empty-state text both re-run the same request.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.HallofframeAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.FameBean;
import com.lorlaza.footballmatch.bean.HallFameData;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HallofFameActivity extends BaseActivity implements View.OnClickListener, EntityCallback, ForumViewModel.LoadErrorListener, OnRefreshListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.fame_head)
    RoundedImageView fameHead;
    @BindView(R.id.fame_name)
    TextView fameName;
    @BindView(R.id.fame_head_one)
    RoundedImageView fameHeadOne;
    @BindView(R.id.fame_name_one)
    TextView fameNameOne;
    @BindView(R.id.fame_head_three)
    RoundedImageView fameHeadThree;
    @BindView(R.id.fame_name_three)
    TextView fameNameThree;
    @BindView(R.id.fame_rv)
    RecyclerView fameRv;

    /**
     * Created in initData over fameList, and dereferenced in initListener, so initData has to run
     * first.
     */
    private HallofframeAdapter adapter;
    /**
     * Holds only the entries after the first three of the latest hit table. The adapter shows this
     * same list, so row position p is hit-table index p + 3.
     */
    private List<FameBean> fameList = new ArrayList<>();
    /**
     * Despite its name, it receives every entry of the latest hit table in order, not just three.
     * openTalentDetail reads only indices 0 to 2 from it.
     */
    private List<FameBean> topThreeList = new ArrayList<>();
    /**
     * Set true in initData right before the first load, and cleared by that load. Later loads
     * (refresh, retry) therefore never show the blocking dialog.
     */
    private boolean showLoading;

    @BindView(R.id.hit_rate_two)
    TextView hitRateTwo;
    @BindView(R.id.hit_rate_one)
    TextView hitRateOne;
    @BindView(R.id.hit_rate_three)
    TextView hitRateThree;
    @BindView(R.id.ranking_details_tv)
    TextView rankingDetailsTv;
    @BindView(R.id.ranking_formula_tv)
    TextView rankingFormulaTv;
    /**
     * Both URLs stay null until a response carries illustrates entries. Until then, taps on the
     * two links only show a wait toast.
     */
    private String rankingDetailsUrl;
    private String rankingFormulaUrl;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.rl_hallof_one)
    RelativeLayout relativeLayoutone;
    @BindView(R.id.rl_hallof_two)
    RelativeLayout relativeLayouttwo;
    @BindView(R.id.rl_hallof_three)
    RelativeLayout relativeLayoutthree;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hallo_fame_scroll)
    ScrollView halloFameScroll;
    @BindView(R.id.hallo_no_dada_tv)
    TextView halloNoDadaTv;

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The Slide enter transition exists only on API 21 and up. It is set on the window before
        // the layout is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition slide = new Slide().setDuration(1000);
            getWindow().setEnterTransition(slide);
        }
        setContentView(R.layout.activity_hallof_fame);
        // Binding must follow setContentView so that every id can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText("名人堂");


        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("第" + i + "个");
        }

        adapter = new HallofframeAdapter(this, fameList);
        // Turning off vertical scrolling means the RecyclerView never scrolls by itself. Only the
        // surrounding layout moves it.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fameRv.setLayoutManager(manager);
        fameRv.setAdapter(adapter);

        showLoading = true;
        loadFameData();
    }

    private void loadFameData() {
        if (showLoading) {
            LoadingDialog.show(this, "加载中");
            showLoading = false;
        }

        // The timestamp and the signature come from one getTime() value and are sent together. The
        // signature is an MD5 over "time=" plus that timestamp plus a fixed suffix.
        String timestamp = getTime();
        String sign = Md5Util.md5("time=" + timestamp + "YOUR_SIGN_KEY");

        // A fresh view model is built for every request. Failures arrive in onLoadError and data
        // arrives in AdddataView.
        ForumViewModel viewModel = new ForumViewModel();
        viewModel.setErrorListener(this);
        viewModel.loadHallFame(timestamp, sign, this);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initListener() {
        // The position counts within fameList, not the full table. Position 0 is hit-table index
        // 3, the fourth-ranked user.
        adapter.setOnItemClickListener(new HallofframeAdapter.HallofframeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HallofFameActivity.this, TalentShowDetailsActivity.class);
                intent.putExtra("ownerid", fameList.get(position).getUserId());
                startActivity(intent);
            }
        });

        // Pull-to-refresh calls onRefresh, which reloads without the dialog. The three header
        // slots are routed to onClick.
        refreshLayout.setOnRefreshListener(this);
        relativeLayoutone.setOnClickListener(this);
        relativeLayouttwo.setOnClickListener(this);
        relativeLayoutthree.setOnClickListener(this);
    }


    /**
     * Fills the three header slots from the first three entries of the list and records every
     * entry in topThreeList for slot taps.
     */
    private void showTopThree(List<FameBean> list) {
        topThreeList.clear();
        // All three slots are hidden before the loop, so a shorter list leaves no stale slot. For
        // example, with two entries slot three stays invisible.
        relativeLayoutone.setVisibility(View.INVISIBLE);
        relativeLayouttwo.setVisibility(View.INVISIBLE);
        relativeLayoutthree.setVisibility(View.INVISIBLE);
        for (int i = 0; i < list.size(); i++) {
            FameBean bean = list.get(i);
            topThreeList.add(bean);
            switch (i) {
                case 0:
                    relativeLayoutone.setVisibility(View.VISIBLE);

                    ImageLoader2.getInstance().loadHeadImage(fameHeadOne, bean.getHeaderPic());
                    fameNameOne.setText(bean.getUsername());
                    // The rate is turned into a whole percent by moving the decimal point two
                    // places on its text form, then truncating. For example, 0.756 becomes 75.6,
                    // then 75, so the slot shows 75%.
                    int hitRate_one = new BigDecimal(String.valueOf(bean.getHitRate())).movePointRight(2).intValue();
                    hitRateOne.setText("周命中率" + hitRate_one + "%");
                    break;
                case 1:
                    relativeLayouttwo.setVisibility(View.VISIBLE);

                    // The second-ranked entry uses the unsuffixed fameHead and fameName views
                    // together with hitRateTwo inside rl_hallof_two.
                    ImageLoader2.getInstance().loadHeadImage(fameHead, bean.getHeaderPic());
                    fameName.setText(bean.getUsername());
                    int hitRate_two = new BigDecimal(String.valueOf(bean.getHitRate())).movePointRight(2).intValue();
                    hitRateTwo.setText("周命中率" + hitRate_two + "%");
                    break;
                case 2:
                     relativeLayoutthree.setVisibility(View.VISIBLE);

                    ImageLoader2.getInstance().loadHeadImage(fameHeadThree, bean.getHeaderPic());
                    fameNameThree.setText(bean.getUsername());
                    int hitRate_three = new BigDecimal(String.valueOf(bean.getHitRate())).movePointRight(2).intValue();
                    hitRateThree.setText("周命中率" + hitRate_three + "%");
                    break;
            }
        }
    }

    /**
     * Hands the adapter the same fameList instance and then forces a full redraw of every row.
     */
    private void refreshAdapter() {
        adapter.setBeans(fameList);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back,R.id.ranking_details_tv, R.id.ranking_formula_tv,R.id.hallo_no_dada_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ranking_details_tv:
                // The URL is filled only by AdddataView. A tap made before any response arrives
                // gets a short wait toast instead of opening a page.
                if (!TextUtils.isEmpty(rankingDetailsUrl)) {
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("URL", rankingDetailsUrl);
                    intent.putExtra("title", "达人等级说明");
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getApplicationContext(), "请稍等...", Toast.LENGTH_SHORT);
                }
                break;

            case R.id.ranking_formula_tv:
                if (!TextUtils.isEmpty(rankingFormulaUrl)) {
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("URL", rankingFormulaUrl);
                    intent.putExtra("title", "排名计算说明");
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getApplicationContext(), "请稍等...", Toast.LENGTH_SHORT);
                }

                break;
            // Retry from the empty-state text. The dialog does not show again because showLoading
            // is already false.
            case R.id.hallo_no_dada_tv:
                loadFameData();
                break;
        }
    }

    @Override
    public void AdddataView(BaseEntity baseEntity) {
        // After any call to loadFameData, showLoading is false. As a result, every response
        // dismisses the dialog, even when none was shown.
        if (!showLoading) {
            LoadingDialog.dismiss();
        }

        // Ends the pull-to-refresh animation when this response answers a swipe.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (baseEntity != null && baseEntity.getData() != null) {

            // The cast assumes the view model delivers a HallFameData payload for this request.
            HallFameData data = (HallFameData) baseEntity.getData();
            // Cleared before refilling, so repeated refreshes replace rows rather than append
            // duplicates.
            if (fameList != null && fameList.size() > 0) {
                fameList.clear();
            }
            List<FameBean> hitTable =new ArrayList<>();
            hitTable.addAll(data.getHitTable());

            // Only entries after index 2 go to the list. With five entries, indices 3 and 4 become
            // rows. With three or fewer, fameList stays empty after the clear.
            if(hitTable.size() > 3){
                for(int i=0; i<hitTable.size(); i++){
                    if(i > 2){
                        FameBean fameBean = hitTable.get(i);
                        fameList.add(fameBean);
                    }
                }
            }

            // An empty table hides the scroll content and shows the no-data text, which also
            // serves as the retry button.
            if (hitTable != null && hitTable.size() > 0) {
                halloFameScroll.setVisibility(View.VISIBLE);
                halloNoDadaTv.setVisibility(View.GONE);

                showTopThree(hitTable);
                refreshAdapter();
            } else {
                halloFameScroll.setVisibility(View.GONE);
                halloNoDadaTv.setVisibility(View.VISIBLE);
                ToastUtils.showToastWithDuration(getApplicationContext(), "暂无排名数据...", Toast.LENGTH_SHORT);
            }

            List<FameBean> illustratesList = new ArrayList<>();
            illustratesList.addAll(data.getIllustrates());
            // Entry 0 feeds the level description link and entry 1 the ranking formula link, each
            // set only when present. A missing entry keeps its previous URL.
            if(illustratesList != null && illustratesList.size() > 0){
                rankingDetailsTv.setText(illustratesList.get(0).getDescription());
                rankingDetailsUrl = illustratesList.get(0).getTargetUrl();
            }
            if(illustratesList != null && illustratesList.size() > 1){
                rankingFormulaTv.setText(illustratesList.get(1).getDescription());
                rankingFormulaUrl = illustratesList.get(1).getTargetUrl();
            }

        } else {
            // A null entity or payload leaves the previously shown data untouched and only shows a
            // toast.
            ToastUtils.showToastWithDuration(getApplicationContext(), "暂无数据...", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_hallof_one:
                openTalentDetail(0);
                break;

            case R.id.rl_hallof_two:
                openTalentDetail(1);
                break;

            case R.id.rl_hallof_three:
                openTalentDetail(2);
                break;
        }
    }

    /**
     * 跳转到达人详情页
     */
    private void openTalentDetail(int index) {
        // Ignores a tap on a slot whose index has no entry. For example, tapping slot three when
        // only two users came back does nothing.
        if (topThreeList.size() <= index) return;
        Intent intent = new Intent(this, TalentShowDetailsActivity.class);
        intent.putExtra("ownerid", topThreeList.get(index).getUserId());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadFameData();
    }

    /**
     * Tears down the same indicators as the success path, plus any load-more state. The rows
     * already shown stay in place.
     */
    @Override
    public void onLoadError(String message) {
        if (!showLoading) {
            LoadingDialog.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        ToastUtils.showToastWithDuration(getApplicationContext(), "请检查网络，加载失败", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that no loading dialog outlives the screen.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}
