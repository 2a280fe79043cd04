/*
 * Shows a match's goal distribution by time range. A request signed with the current time and
 * match id goes to a ScoreDistributionViewModel, and its observed result is turned into home and
 * away Goal rows for three side-by-side tables and a two-series bar chart. initData reads the
 * match id from the hosting activity's intent and must run after view binding, because it
 * configures the bound views and starts the first load. A separate observed status dismisses the
 * loading dialog and toggles a retry label that reloads on click. A result without a home list
 * switches to the no-data label.
 */
package com.lorlaza.footballmatch.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.TableAwayAdapter;
import com.lorlaza.footballmatch.adapter.TableHostAdapter;
import com.lorlaza.footballmatch.adapter.TableTitleAdapter;
import com.lorlaza.footballmatch.bean.Goal;
import com.lorlaza.footballmatch.bean.ScoreDistribution;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.ScoreDistributionViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.view.chart.GoalBarChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class GoalDistributionFragment extends BaseFragment implements View.OnClickListener, OnTabSelectListener, OnChartValueSelectedListener {
    @BindView(R.id.stb_outs_goal_selector)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.barchart)
    BarChart mBarChart;
    @BindView(R.id.table_titles)
    RecyclerView titles;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Created in initData; loadScoreDistribution calls into it, so it must not run before that.
     */
    private ScoreDistributionViewModel dataModel;
    /**
     * Read once in initData and sent with every load, including retries.
     */
    private int matchId;
    private TableTitleAdapter titleAdapter;
    private TableHostAdapter hostAdapter;
    private TableAwayAdapter awayAdapter;
    @BindView(R.id.table_host_goals)
    RecyclerView host_goals;
    @BindView(R.id.table_guest_goals)
    RecyclerView away_goals;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    private List<Goal> homeGoals = new ArrayList<>();
    private List<Goal> awayGoals = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outs_goal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initListeners() {
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getIntExtra returns 0 when the extra is missing, so the request is then sent for match
        // id 0.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        segmentTabLayout.setTabData(new String[]{"本赛季", "上赛季"});
        segmentTabLayout.setOnTabSelectListener(this);

        dataModel = new ScoreDistributionViewModel();

        initTables();
        loadScoreDistribution();
        //绑定数据
        dataModel.getScoreDistribution().observe(this, scoreDistribution -> showDistribution(scoreDistribution));
        dataModel.getLiveData().observe(this, o -> showStatus(o));
    }

    private void showStatus(Object o) {
        // A null status is ignored and leaves any loading dialog on screen.
        if (null != o) {
            LoadingDialog.dismiss();
            // Only the exact strings "success" and "no data" count as success. Any other value,
            // such as an error message, shows the network toast, is logged and reveals the retry
            // label.
            if (o.equals("success") || o.equals("no data")) {
                tvTryAgain.setVisibility(View.GONE);
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
                Log.e("netError", o.toString());
                tvTryAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadScoreDistribution() {
        LoadingDialog.show(getActivity(), "加载中");
        String time = getCurrentTime();
        // A TreeMap iterates its keys in sorted order, "matchId" before "time". The sign is
        // computed over those two entries and added afterwards, so it is not part of its own
        // input.
        Map<String, Object> map = new TreeMap<>();
        map.put("time", time);
        map.put("matchId", matchId);
        map.put("sign", SignUtils.getSign(map));
        dataModel.loadScoreDistribution(map);
    }


    /**
     * Sets up three horizontal lists (titles, home and away), each with its own header view. All
     * three headers are inflated with the titles list's parent for layout parameters but are not
     * attached to it.
     */
    private void initTables() {
        titleAdapter = new TableTitleAdapter(getActivity());
        View titles_header = LayoutInflater.from(getActivity()).inflate(R.layout.table_title_header, (ViewGroup) titles.getParent(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        titleAdapter.addHeaderView(titles_header);
        titles.setLayoutManager(layoutManager);
        titles.setAdapter(titleAdapter);

        hostAdapter = new TableHostAdapter(getActivity());
        View host_header = LayoutInflater.from(getActivity()).inflate(R.layout.table_host_header, (ViewGroup) titles.getParent(), false);
        LinearLayoutManager hostLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hostAdapter.addHeaderView(host_header);
        host_goals.setLayoutManager(hostLayoutManager);
        host_goals.setAdapter(hostAdapter);

        awayAdapter = new TableAwayAdapter(getActivity());
        View away_header = LayoutInflater.from(getActivity()).inflate(R.layout.table_away_header, (ViewGroup) titles.getParent(), false);
        LinearLayoutManager awayLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        awayAdapter.addHeaderView(away_header);
        away_goals.setLayoutManager(awayLayoutManager);
        away_goals.setAdapter(awayAdapter);
    }

    private void showDistribution(ScoreDistribution scoreDistribution) {
        // A null result changes nothing on screen. Otherwise both row lists are cleared first, so
        // a reload replaces the rows instead of appending to them.
        if (null != scoreDistribution&&scoreDistribution.getHomelist()!=null) {
            homeGoals.clear();
            awayGoals.clear();
            for (int i = 0; i < scoreDistribution.getHomelist().size(); i++) {
                // Each home list element is a TreeMap whose keys are walked in sorted order. Only
                // values that are Lists become rows, with elements 0 to 3 read as count, rate,
                // start minute and end minute. For example, a value [3.0, 0.25, 16.0, 30.0] gives
                // count "3.0", rate "0.25", startMin "16.0" and endMin "30.0".
                for (String s : (Set<String>) ((TreeMap) scoreDistribution.getHomelist().get(i)).keySet()) {
                    if (((TreeMap) scoreDistribution.getHomelist().get(i)).get(s) instanceof List) {
                        Goal goal = new Goal();
                        goal.count = String.valueOf(((List) ((TreeMap) scoreDistribution.getHomelist().get(i)).get(s)).get(0));
                        goal.rate = String.valueOf(((List) ((TreeMap) scoreDistribution.getHomelist().get(i)).get(s)).get(1));
                        goal.startMin = String.valueOf(((List) ((TreeMap) scoreDistribution.getHomelist().get(i)).get(s)).get(2));
                        goal.endMin = String.valueOf(((List) ((TreeMap) scoreDistribution.getHomelist().get(i)).get(s)).get(3));
                        homeGoals.add(goal);
                    }
                }
            }
            // Away rows are built the same way from the away list, in its own order, and are
            // matched to home rows only by index later.
            for (int i = 0; i < scoreDistribution.getAwaylist().size(); i++) {
                for (String s : (Set<String>) ((TreeMap) scoreDistribution.getAwaylist().get(i)).keySet()) {
                    if (((TreeMap) scoreDistribution.getAwaylist().get(i)).get(s) instanceof List) {
                        Goal goal = new Goal();
                        goal.count = String.valueOf(((List) ((TreeMap) scoreDistribution.getAwaylist().get(i)).get(s)).get(0));
                        goal.rate = String.valueOf(((List) ((TreeMap) scoreDistribution.getAwaylist().get(i)).get(s)).get(1));
                        goal.startMin = String.valueOf(((List) ((TreeMap) scoreDistribution.getAwaylist().get(i)).get(s)).get(2));
                        goal.endMin = String.valueOf(((List) ((TreeMap) scoreDistribution.getAwaylist().get(i)).get(s)).get(3));
                        awayGoals.add(goal);
                    }
                }
            }
            tvNoData.setVisibility(View.GONE);
            llChart.setVisibility(View.VISIBLE);
            mBarChart.setVisibility(View.VISIBLE);
            // The title table is given the home rows rather than a list of its own, so away rows
            // must follow the same ranges in the same order to line up.
            titleAdapter.setItems(homeGoals);
            hostAdapter.setItems(homeGoals);
            awayAdapter.setItems(awayGoals);
            /*设置bar图*/
            showBarChart();
        } else if (null != scoreDistribution && scoreDistribution.getHomelist() == null) {
            // A non-null result without a home list hides the chart container and chart and shows
            // the no-data label.
            tvNoData.setVisibility(View.VISIBLE);
            llChart.setVisibility(View.GONE);
            mBarChart.setVisibility(View.GONE);
        }
    }


    private void showBarChart() {
        // A new GoalBarChart is built on every result, each time wrapping the same bound BarChart
        // view.
        GoalBarChart goalBarChart = new GoalBarChart(getActivity(), mBarChart);
        List<List<Integer>> dataList = new ArrayList<>();
        List<Integer> host = new ArrayList<>();
        List<Integer> away = new ArrayList<>();

        ArrayList<Integer> time = new ArrayList<>();
        for (int i = 0; i < homeGoals.size(); i++) {
            Goal g = homeGoals.get(i);
            // X positions and bar heights come from the text before the decimal point, so each
            // string must contain a '.'. The x value is the start minute minus 1: startMin "16.0"
            // gives 15, and count "3.0" gives 3.
            time.add(Integer.valueOf(g.startMin.substring(0, g.startMin.indexOf(".")))-1);
            host.add(Integer.parseInt(g.count.substring(0, g.count.indexOf("."))));
        }
        // Only home rows supply x positions; away counts are paired with them by index.
        for (int i = 0; i < awayGoals.size(); i++) {
            Goal g = awayGoals.get(i);
            away.add(Integer.parseInt(g.count.substring(0, g.count.indexOf("."))));
        }
        dataList.add(host);
        dataList.add(away);
        // Colours and legend names pair with dataList by index: home first in blue, away second in
        // red.
        List<Integer> colours = new ArrayList<>();
        colours.add(Color.BLUE);
        colours.add(Color.RED);
        List<String> legendNames = new ArrayList<>();
        legendNames.add("主队本赛季进球");
        legendNames.add("客队本赛季进球");
        goalBarChart.show(time, dataList, legendNames, colours);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reloads with the same match id, a fresh time and a new sign.
            case R.id.tv_try_again:
                loadScoreDistribution();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Closes a loading dialog that a pending request left on screen, so it does not outlive
        // the fragment.
        LoadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onNothingSelected() {}

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {}

    @Override
    public void onTabReselect(int position) {}

    @Override
    public void onTabSelect(int position) {}
}
