/*
 * Shows a match's analysis for both teams: each team's name plus two lists filled from infoList
 * entries 0 and 1, with placeholder text when a list is empty. initData creates
 * IntelligenceViewModel, starts the load and observes two LiveData streams. One carries the result
 * to showIntelligence; the other carries a network status to updateNetState. A status whose text
 * contains "Exception" swaps the content for an error view, and tapping that view calls
 * loadIntelligence again. The four adapters are created on first use and reused on later loads.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.IntelligenceAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Intelligence;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.IntelligenceViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntelligenceFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_home_teamname)
    TextView home_teamname;
    @BindView(R.id.tv_away_teamname)
    TextView away_teamname;
    @BindView(R.id.rv_home_good)
    RecyclerView rvhomegood;
    @BindView(R.id.rv_home_bad)
    RecyclerView rvhomebad;
    @BindView(R.id.rv_away_good)
    RecyclerView rvawaygood;
    @BindView(R.id.rv_away_bad)
    RecyclerView rvawaybad;
    @BindView(R.id.tv_home_good_nothing)
    TextView hgnothing;
    @BindView(R.id.tv_home_bad_nothing)
    TextView hbnothing;
    @BindView(R.id.tv_away_good_nothing)
    TextView agnothing;
    @BindView(R.id.tv_away_bad_nothing)
    TextView abnothing;
    @BindView(R.id.tv_neterror)
    TextView tvneterror;
    @BindView(R.id.ll_hasnet)
    LinearLayout hasnet;

    /**
     * Each adapter is created in showIntelligence, along with its layout manager, the first time
     * its list has rows.
     */
    private IntelligenceAdapter homeGoodAdapter;
    private IntelligenceAdapter homeBadAdapter;
    private IntelligenceAdapter awayGoodAdapter;
    private IntelligenceAdapter awayBadAdapter;
    private IntelligenceViewModel presenter;
    private Unbinder unbinder;

    /**
     * Each list is replaced by the matching list from the reply rather than copied into.
     */
    private List<Intelligence.TeamMsg.TeamInfo.InfoMsg> homeGoodList = new ArrayList<>();
    private List<Intelligence.TeamMsg.TeamInfo.InfoMsg> homeBadList = new ArrayList<>();
    private List<Intelligence.TeamMsg.TeamInfo.InfoMsg> awayGoodList = new ArrayList<>();
    private List<Intelligence.TeamMsg.TeamInfo.InfoMsg> awayBadList = new ArrayList<>();

    public IntelligenceFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_intelligence, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is nulled after unbinding, so a repeated call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // loadIntelligence starts the request before the observers are attached. LiveData delivers
        // its latest value to an observer when it becomes active, so a result posted in between is
        // not lost. Passing the fragment as owner ties both observers to its lifecycle.
        tvneterror.setOnClickListener(this);
        presenter = new IntelligenceViewModel();
        loadIntelligence();
        presenter.getIntelligenceLiveData().observe(this, entity ->
        {
            showIntelligence(entity);

        });
        presenter.getLiveData().observe(this, netStutas -> {
            updateNetState(netStutas);
        });

    }

    private void loadIntelligence() {
        LoadingDialog.show(getActivity(), "正在加载");
        // matchId comes from the host activity's intent and is 0 when the extra is absent.
        int matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        Map<String, Object> map = new TreeMap<>();
        map.put("matchId", matchId);
        map.put("time", getCurrentTime());
        // The sign is computed from matchId and time before it is added to the sorted map.
        map.put("sign", SignUtils.getSign(map));
        presenter.loadIntelligence(map);
    }

    private void updateNetState(Object netstutas) {
        // Any non-null status whose string form contains "Exception" counts as a failure;
        // everything else, null included, shows the content.
        if (netstutas != null && String.valueOf(netstutas).contains("Exception")) {
            LoadingDialog.dismiss();
            tvneterror.setVisibility(View.VISIBLE);
            hasnet.setVisibility(View.GONE);
        } else {
            tvneterror.setVisibility(View.GONE);
            hasnet.setVisibility(View.VISIBLE);
        }
    }

    //智能分析
    private void showIntelligence(BaseEntity<Intelligence> baseEntity) {
        // A null entity changes nothing and leaves the loading dialog open.
        if (baseEntity != null) {
            LoadingDialog.dismiss();
            tvneterror.setVisibility(View.GONE);
            hasnet.setVisibility(View.VISIBLE);
            // The views are filled only when the code is "0". Any other code still closes the
            // dialog and shows the content view, unchanged.
            if (baseEntity.getCode().equals("0")) {
                home_teamname.setText(baseEntity.getData().home.teamNm);
                away_teamname.setText(baseEntity.getData().away.teamNm);

                // Each team's infoList must hold at least two entries: index 0 feeds the good list
                // and index 1 the bad list. Example: home entries with info sizes 3 and 0 put
                // three rows in rvhomegood and show hbnothing.
                if (baseEntity.getData().home.infoList.get(0).info.size() > 0) {
                    hgnothing.setVisibility(View.GONE);
                    homeGoodList = baseEntity.getData().home.infoList.get(0).info;
                    // The adapter is built once; later loads, such as a retry, only pass the new
                    // list to setData.
                    if (homeGoodAdapter == null) {
                        homeGoodAdapter = new IntelligenceAdapter(getActivity());
                        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rvhomegood.setLayoutManager(lm);
                        rvhomegood.setAdapter(homeGoodAdapter);
                    }
                    homeGoodAdapter.setData(homeGoodList);
                } else {

                    hgnothing.setVisibility(View.VISIBLE);
                }
                if (baseEntity.getData().home.infoList.get(1).info.size() > 0) {
                    hbnothing.setVisibility(View.GONE);
                    homeBadList = baseEntity.getData().home.infoList.get(1).info;
                    if (homeBadAdapter == null) {
                        homeBadAdapter = new IntelligenceAdapter(getActivity());
                        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rvhomebad.setLayoutManager(lm);
                        rvhomebad.setAdapter(homeBadAdapter);
                    }
                    homeBadAdapter.setData(homeBadList);

                } else {
                    hbnothing.setVisibility(View.VISIBLE);
                }
                if (baseEntity.getData().away.infoList.get(0).info.size() > 0) {
                    awayGoodList = baseEntity.getData().away.infoList.get(0).info;
                    agnothing.setVisibility(View.GONE);
                    if (awayGoodAdapter == null) {
                        awayGoodAdapter = new IntelligenceAdapter(getActivity());
                        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rvawaygood.setLayoutManager(lm);
                        rvawaygood.setAdapter(awayGoodAdapter);
                    }
                    awayGoodAdapter.setData(awayGoodList);
                } else {
                    agnothing.setVisibility(View.VISIBLE);
                }
                if (baseEntity.getData().away.infoList.get(1).info.size() > 0) {
                    awayBadList = baseEntity.getData().away.infoList.get(1).info;
                    abnothing.setVisibility(View.GONE);
                    if (awayBadAdapter == null) {
                        awayBadAdapter = new IntelligenceAdapter(getActivity());
                        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rvawaybad.setLayoutManager(lm);
                        rvawaybad.setAdapter(awayBadAdapter);
                    }
                    awayBadAdapter.setData(awayBadList);
                } else {

                    abnothing.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Retry from the error view: shows the dialog again and resends the same signed request
        // with a fresh time.
        if (v.getId() == R.id.tv_neterror) {
            loadIntelligence();
        }
    }
}
