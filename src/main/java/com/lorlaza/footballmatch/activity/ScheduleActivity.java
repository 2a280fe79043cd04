/*
 * Shows the match schedule in a pull-to-refresh list and opens a match's detail screen on tap.
 * initPresenter creates RaceCourseViewModel, starts an automatic refresh and observes two LiveData
 * values. The schedule is copied into matches and the adapter. A status string ends the refresh
 * animation and switches between the list and the empty-text view. Each refresh clears the list
 * and sends logged-out users to login; otherwise it asks the model for the schedule with a signed
 * map of time and version.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.ScheduleAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.RaceCourse;
import com.lorlaza.footballmatch.presenter.RaceCourseViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScheduleActivity extends BaseActivity implements ScheduleAdapter.ScheduleClickListener, OnRefreshListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tv_wcnull)
    TextView tvWcnull;
    @BindView(R.id.rv_wc_results)
    RecyclerView rvWcResults;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ScheduleAdapter adapter;
    /**
     * Provides the schedule LiveData and the status LiveData observed in initPresenter.
     */
    private RaceCourseViewModel model;
    //赛程数据列表
    List<RaceCourse.Matches> matches = new ArrayList<>();

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_schedule_layout);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        tooblarTitle.setText("赛程");
        //赛程viewModel
        model = new RaceCourseViewModel();
        // No data is requested directly here; the first load comes from onRefresh once the refresh
        // started by autoRefresh reaches the listener registered in initListener.
        refreshLayout.autoRefresh();
        adapter = new ScheduleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvWcResults.setLayoutManager(layoutManager);
        rvWcResults.setAdapter(adapter);
        adapter.setListener(this);

        // With the activity as lifecycle owner, updates only arrive while it is active, and none
        // arrive after it is destroyed.
        model.getRaceCourse().observe(this, course -> showCourse(course));
        //View状态
        model.getLiveData().observe(this, status -> showStatus(status));

    }

    /**
     * Any non-null status ends both the refresh and load-more animations. "no data" shows the
     * empty text and "success" shows the list. Any other value is treated as a network failure: a
     * long toast appears and the list stays visible, possibly empty.
     */
    private void showStatus(Object o) {
        if (o != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();

            if (o.equals("success") || o.equals("no data")) {
                if (o.equals("no data")) {
                    tvWcnull.setVisibility(View.VISIBLE);
                    rvWcResults.setVisibility(View.GONE);
                }
                if (o.equals("success")) {
                    tvWcnull.setVisibility(View.GONE);
                    rvWcResults.setVisibility(View.VISIBLE);

                }
            } else {
                ToastUtils.showToastWithDuration(this, "请检查网络", Toast.LENGTH_LONG);
                tvWcnull.setVisibility(View.GONE);
                rvWcResults.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Refills the same matches instance so onClick indexes the data the adapter shows; a null
     * course leaves the current list in place.
     */
    private void showCourse(RaceCourse raceCourse) {
        if (raceCourse != null) {
            matches.clear();
            matches.addAll(raceCourse.matches);
            adapter.replaceItems(matches);
        }

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied before the request, so stale matches disappear even when login is
        // required.
        matches.clear();
        adapter.replaceItems(matches);
        // A session user id equal to 0 counts as logged out: the refresh stops and the login
        // screen opens without sending a request.
        if (SessionManager.getInstance(this).getUserId().equals(0)) {
            refreshLayout.finishRefresh();
            goActivity(this, LoginActivity.class);
        } else {
            String time = getTime();
            Map<String, Object> map = new TreeMap<>();
            map.put("time", time);
            // The signature covers only time and version; sign is added after it is computed.
            map.put("version", "2_0");
            String sign = SignUtils.getSign(map);
            map.put("sign", sign);
            model.loadRaceCourse(map);
        }


    }


    @Override
    public void onClick(int id, int position) {
        //跳转详情

        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("matchId", matches.get(id).match.get(position).matchId);
        startActivity(intent);

    }

}
