/*
 * Shows a match's fundamentals panel: a ranking list, a head-to-head list and one history list per
 * team, each list with a summary line of totals. initData reads matchId from the host activity's
 * intent, builds the adapters, and then requestPanel signs the parameters and asks MatchViewModel
 * to load. The panel and a status value come back through two observed LiveData streams into
 * showPanel and handleStatus. Both callbacks switch between the scroll view and the retry text,
 * and tapping the retry text calls requestPanel again. Each request opens a loading dialog, which
 * the first non-null callback or onStop dismisses.
 */
package com.lorlaza.footballmatch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.MatchHistoryAdapter;
import com.lorlaza.footballmatch.adapter.MatchRankAdapter;
import com.lorlaza.footballmatch.adapter.WinRateAdapter;
import com.lorlaza.footballmatch.bean.BasicPanel;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.MatchViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

public class FundamentalsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_rank_null)
    TextView tvRanknull;

    @BindView(R.id.rv_teams_rank)
    RecyclerView rv_rank;

    @BindView(R.id.rv_winning_rate)
    RecyclerView rv_rate;

    @BindView(R.id.tv_his_right)
    TextView his_results;

    @BindView(R.id.rv_his_game)
    RecyclerView rv_history;

    @BindView(R.id.tv_teama_name)
    TextView teama_name;

    @BindView(R.id.tv_teama_right)
    TextView teama_results;

    @BindView(R.id.rv_his_teama)
    RecyclerView rv_teama;

    @BindView(R.id.tv_teamb_name)
    TextView teamb_name;

    @BindView(R.id.tv_teamb_right)
    TextView teamb_results;

    @BindView(R.id.rv_his_teamb)
    RecyclerView rv_teamb;

    @BindView(R.id.tv_hiswar_null)
    TextView tvHiswarNull;

    @BindView(R.id.tv_teama_null)
    TextView tvTeamaNull;

    @BindView(R.id.tv_teamb_null)
    TextView tvTeambNull;

    @BindView(R.id.tv_try_again)
    TextView tryagain;

    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * These four adapters are created once in initData, and showPanel refills them through setData
     * whenever a panel is delivered.
     */
    private MatchRankAdapter rankAdapter;
    private MatchHistoryAdapter historyAdapter;
    private MatchHistoryAdapter teamAAdapter;
    private MatchHistoryAdapter teamBAdapter;

    /**
     * Created on the first requestPanel and reused on retries, so retries keep the same LiveData
     * streams and their observers.
     */
    private MatchViewModel presenter;
    /**
     * Sent both inside the signed map and as a separate loadPanel argument, so the two must carry
     * the same value.
     */
    private int matchId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_fundamentals, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initListeners() {
        tryagain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Read from the hosting activity's intent; a missing extra yields 0.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        // The four adapters must exist before requestPanel() subscribes, because showPanel calls
        // setData on them as soon as a panel is delivered.
        initRankAdapter();
        initHistoryAdapter();
        initTeamAAdapter();
        initTeamBAdapter();
        requestPanel();
    }

    private void requestPanel() {
        // The dialog stays up until handleStatus or showPanel receives a non-null value, or onStop
        // runs.
        LoadingDialog.show(getActivity(), "\u52a0\u8f7d\u4e2d");
        if (presenter == null)
            presenter = new MatchViewModel();

        String time = getCurrentTime();
        // sorted parameters, signed for the request
        Map<String, Object> map = new TreeMap<>();
        map.put("time", time);
        map.put("matchId", matchId);
        map.put("version", "2_0");
        // The signature covers exactly three entries, which the TreeMap iterates in key order
        // matchId, time, version. loadPanel gets the same values plus this sign.
        String sign = SignUtils.getSign(map);

        presenter.loadPanel("2_0", matchId, time, sign);
        // Observers are attached only while the panel stream has none, so a retry from onClick
        // starts a new load without registering duplicate callbacks. Both observers are bound to
        // this fragment's lifecycle.
        if (!presenter.getPanelData().hasObservers()) {
            presenter.getPanelData().observe(this, this::showPanel);
            presenter.getLiveData().observe(this, this::handleStatus);
        }
    }

    /**
     * A null status is ignored. Any non-null status closes the dialog. "success" and "no data"
     * both count as a completed request and show the content. Any other value is logged under the
     * "netError" tag, shown as a short toast, and replaces the content with the retry text.
     */
    private void handleStatus(Object status) {
        if (status != null) {
            LoadingDialog.dismiss();
            if (status.equals("success")||status.equals("no data")) {
                tryagain.setVisibility(View.GONE);
                scrollview.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "\u8bf7\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT);
                Log.e("netError", status.toString());
                tryagain.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null panel changes nothing. Any non-null panel makes the content visible on its own,
     * whatever handleStatus has received.
     */
    private void showPanel(BasicPanel panel) {
        if (panel != null) {
            tryagain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            LoadingDialog.dismiss();
            // The summary line puts each total before its fixed label. For example, tolWon 3,
            // tolDrawn 1 and tolLost 2 give 3, 1 and 2 in that order, each followed by its label
            // and a space.
            if (panel.vs != null)
                his_results.setText(panel.vs.tolWon + "\u80dc " + panel.vs.tolDrawn + "\u5e73 " + panel.vs.tolLost + "\u8d1f");

            // A missing team name falls back to a fixed default label for that side.
            teama_name.setText(panel.homeNm != null ? panel.homeNm : "\u4e3b\u961f");
            teamb_name.setText(panel.awayNm != null ? panel.awayNm : "\u5ba2\u961f");


            if (panel.homeVs != null)
                teama_results.setText(panel.homeVs.tolWon + "\u80dc " + panel.homeVs.tolDrawn + "\u5e73 " + panel.homeVs.tolLost + "\u8d1f");

            if (panel.awayVs != null)
                teamb_results.setText(panel.awayVs.tolWon + "\u80dc " + panel.awayVs.tolDrawn + "\u5e73 " + panel.awayVs.tolLost + "\u8d1f");


            // A null or empty ranking list shows the placeholder text and hides the list.
            // Otherwise the adapter is refilled and the list is shown.
            if (panel.score != null && panel.score.size() > 0) {
                rankAdapter.setData(panel.score);
                tvRanknull.setVisibility(View.GONE);
                rv_rank.setVisibility(View.VISIBLE);

            } else {
                tvRanknull.setVisibility(View.VISIBLE);
                rv_rank.setVisibility(View.GONE);
            }

            // When vs, homeVs or awayVs is null, that section's list and placeholder keep whatever
            // visibility they already had, for example from an earlier panel.
            if (panel.vs != null) {
                if (panel.vs.battle != null && panel.vs.battle.size() > 0) {
                    historyAdapter.setData(panel.vs.battle);
                    tvHiswarNull.setVisibility(View.GONE);
                    rv_history.setVisibility(View.VISIBLE);
                } else {
                    tvHiswarNull.setVisibility(View.VISIBLE);
                    rv_history.setVisibility(View.GONE);
                }
            }

            if (panel.homeVs != null) {
                if (panel.homeVs.battle != null && panel.homeVs.battle.size() > 0) {
                    teamAAdapter.setData(panel.homeVs.battle);
                    tvTeamaNull.setVisibility(View.GONE);
                    rv_teama.setVisibility(View.VISIBLE);
                } else {
                    tvTeamaNull.setVisibility(View.VISIBLE);
                    rv_teama.setVisibility(View.GONE);
                }
            }

            if (panel.awayVs != null) {
                if (panel.awayVs.battle != null && panel.awayVs.battle.size() > 0) {
                    teamBAdapter.setData(panel.awayVs.battle);
                    tvTeambNull.setVisibility(View.GONE);
                    rv_teamb.setVisibility(View.VISIBLE);
                } else {
                    tvTeambNull.setVisibility(View.VISIBLE);
                    rv_teamb.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets up the ranking list with its header row and also the win-rate list. The win-rate
     * adapter is not stored in a field; only rv_rate holds it.
     */
    private void initRankAdapter() {
        // rv_history's parent is passed only to supply layout parameters. attachToRoot is false,
        // so the header is handed to the adapter and not added to that parent.
        @SuppressLint("InflateParams") View rankHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_team_rank_header, (ViewGroup) rv_history.getParent(), false);
        rankAdapter = new MatchRankAdapter(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rankAdapter.setHeaderView(rankHeaderView);
        rv_rank.setLayoutManager(layoutManager);
        rv_rank.setAdapter(rankAdapter);
        WinRateAdapter rateAdapter = new WinRateAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_rate.setLayoutManager(linearLayoutManager);
        rv_rate.setAdapter(rateAdapter);
    }

    /**
     * Each history list gets a separately inflated header, because one View cannot have two
     * parents.
     */
    private void initHistoryAdapter() {
        @SuppressLint("InflateParams") View historyHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_his_match_header, (ViewGroup) rv_history.getParent(), false);
        historyAdapter = new MatchHistoryAdapter(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        historyAdapter.setHeaderView(historyHeaderView);
        rv_history.setLayoutManager(layoutManager);
        rv_history.setAdapter(historyAdapter);
    }

    /**
     * Same setup as initHistoryAdapter, for the list that showPanel fills from panel.homeVs.
     */
    private void initTeamAAdapter() {
        @SuppressLint("InflateParams") View teamAHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_his_match_header, (ViewGroup) rv_history.getParent(), false);
        teamAAdapter = new MatchHistoryAdapter(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        teamAAdapter.setHeaderView(teamAHeaderView);
        rv_teama.setLayoutManager(layoutManager);
        rv_teama.setAdapter(teamAAdapter);
    }

    /**
     * Same setup again, for the list that showPanel fills from panel.awayVs.
     */
    private void initTeamBAdapter() {
        @SuppressLint("InflateParams") View teamBHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_his_match_header, (ViewGroup) rv_history.getParent(), false);
        teamBAdapter = new MatchHistoryAdapter(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        teamBAdapter.setHeaderView(teamBHeaderView);
        rv_teamb.setLayoutManager(layoutManager);
        rv_teamb.setAdapter(teamBAdapter);
    }

    /**
     * Dismissing here keeps the dialog from staying up when the fragment stops before any result
     * arrives.
     */
    @Override
    public void onStop() {
        super.onStop();
        LoadingDialog.dismiss();
    }

    /**
     * Only the retry text is handled here: it shows the dialog again and starts a new load.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again:
                requestPanel();
                break;
        }
    }
}
