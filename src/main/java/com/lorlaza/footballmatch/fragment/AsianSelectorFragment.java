/*
 * Shows a three-column grid of odds entries that the user can tick one by one or all at once. The
 * entries and their isChoosed flags live in the static SelectTeamActivity.discFilterList, which
 * any other code reading that list shares. onViewCreated reads the option type and event id, wires
 * the buttons, creates the adapter and OddListViewModel and then loads; lists go to
 * showSelectorList, and errors or statuses go to handleError. An EventBus Record whose subtitle is
 * "eventIdStr" swaps in a new event id and reloads.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.SelectTeamActivity;
import com.lorlaza.footballmatch.adapter.AsinSelectorAdapter;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.bean.OddList;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.OddListViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AsianSelectorFragment extends Fragment implements View.OnClickListener,BaseRecyclerAdapter.OnItemClickListener{
    private AsinSelectorAdapter adapter;
    /**
     * An empty id leaves "eventStr" out of the request map.
     */
    private String eventId = "";
    /**
     * Sent as "opid"; 0 when the activity intent has no "optType" extra.
     */
    private int optType = 0;
    @BindView(R.id.rv_asian_index)
    RecyclerView rvAsianIndex;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_cancel_all)
    Button btnCancelAll;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;
    private OddListViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_asian, container, false);
        ButterKnife.bind(this,view);
        // Registering when the view is created lets Event run from then on, up to the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        optType = getActivity().getIntent().getIntExtra("optType",0);
        eventId = getArguments().getString("eventIdStr");
        tvTryAgain.setOnClickListener(this);
        btnSelectAll.setOnClickListener(this);
        btnCancelAll.setOnClickListener(this);
        initAdapter();
        loadSelectorData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Record record) {
        // Only records with subtitle "eventIdStr" trigger a reload; records without a subtitle
        // (the selector buttons' ones) are ignored.
        if ("eventIdStr".equals(record.getSubtitle())){
            // The record's name carries the new event id; the shared list is emptied and the grid
            // refreshed before the reload, so old entries vanish while the new ones load.
            eventId = record.getName();
            SelectTeamActivity.discFilterList.clear();
            adapter.notifyDataSetChanged();
            loadSelectorData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initAdapter() {
        adapter = new AsinSelectorAdapter(getActivity());
        // Three columns, so entries fill the grid in rows of three: 7 entries give rows of 3, 3
        // and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvAsianIndex.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        viewModel = new OddListViewModel();
        viewModel.getOddsLiveData().observe(this,(List<OddList> list) -> {
            showSelectorList(list);
        });
        viewModel.getLiveData().observe(this, error -> {
            handleError(error);
        });
    }

    private void showSelectorList(List<OddList> oddList) {
        if (oddList!=null){
            // Clears the list that discFilterList held before pointing it at the new one, so
            // anything still holding the old list sees it empty.
            SelectTeamActivity.discFilterList.clear();
            SelectTeamActivity.discFilterList = oddList;
            adapter.setData(SelectTeamActivity.discFilterList);
            // The adapter is attached only here, so the grid has no adapter until the first list
            // arrives.
            rvAsianIndex.setAdapter(adapter);
        }
    }

    private void handleError(Object error) {
        if (error != null) {
            LoadingDialog.dismiss();
            // Besides "success" and "no data", any value whose text contains "JsonSyntaxException"
            // also hides the failure panel with no toast; every other non-null value shows the
            // panel and a toast and logs the value.
            if (error.toString().contains("JsonSyntaxException")||error.equals("success")||error.equals("no data")){
                rlNetFail.setVisibility(View.GONE);
            }else {
                rlNetFail.setVisibility(View.VISIBLE);
                ToastUtils.showToastWithDuration(getActivity(),"请检查网络",0);
                Log.e("netError",error.toString());
            }
        }
    }

    private void loadSelectorData() {
        // Emptying the shared list before each request drops the old entries and their ticks, so
        // the grid shows nothing until the new list arrives.
        SelectTeamActivity.discFilterList.clear();
        adapter.notifyDataSetChanged();
        LoadingDialog.show(getActivity(), "加载中");
        // Time is sent as whole seconds, truncated by integer division, e.g. 12,345 ms gives "12".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // TreeMap sorts the keys, so SignUtils.getSign sees eventStr (when present), opid, time;
        // "sign" is added after it is computed.
        Map<String, Object> map = new TreeMap<>();
        map.put("opid", optType);
        if (!eventId.isEmpty()) {
            map.put("eventStr", eventId);
        }
        map.put("time", time);
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        viewModel.loadOdds(map);
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Flips the tapped entry's flag, e.g. a ticked entry at position 2 becomes unticked;
        // position indexes discFilterList directly.
        SelectTeamActivity.discFilterList.get(position).isChoosed = !SelectTeamActivity.discFilterList.get(position).isChoosed;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregistering from EventBus here pairs with the register call in onCreateView.
        LoadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_try_again:
                loadSelectorData();
                break;
            case R.id.btn_select_all:
                // Ticks every entry of the shared list; on an empty list the loop does nothing and
                // the grid is only refreshed.
                for (int i=0;i<SelectTeamActivity.discFilterList.size();i++){
                    SelectTeamActivity.discFilterList.get(i).isChoosed = true;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_cancel_all:
                // Same walk as select-all, clearing every flag instead.
                for (int i=0;i<SelectTeamActivity.discFilterList.size();i++){
                    SelectTeamActivity.discFilterList.get(i).isChoosed = false;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
