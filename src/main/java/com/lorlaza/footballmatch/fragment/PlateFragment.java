/*
 * Shows plates for the match whose "matchId" extra is on the hosting activity's intent. initData
 * reads that id and attaches an empty PlatesAdapter, and in this class a request is sent only by
 * loadPlates, called from the try-again view's click. loadPlates shows a loading dialog, signs a
 * map of time and matchId, asks a new DiskViewModel for the data and dismisses the dialog once its
 * status LiveData emits; onStop also dismisses the dialog when the screen stops.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.PlatesAdapter;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.DiskViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

public class PlateFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_plates)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_plate_null)
    TextView tvPlateNull;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;

    private DiskViewModel presenter;
    private int matchId;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_plate, container, false);
        unbinder = ButterKnife.bind(this, view);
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
        Intent intent = getActivity().getIntent();
        // A missing extra gives a match id of 0.
        matchId = intent.getIntExtra("matchId",0);
        PlatesAdapter platesAdapter = new PlatesAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//layoutManager
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(platesAdapter);
    }
    private void loadPlates(){
        LoadingDialog.show(getActivity(),"加载中");
        // Each call builds a new view model and observes it anew.
        presenter = new DiskViewModel();

        String key = getCurrentTime();//当前时间
        Map<String, Object> map = new TreeMap<>();
        map.put("time",key); //当前时间戳
        map.put("matchId",matchId); //赛事Id

        // The sign covers time and matchId and is added to the map afterwards.
        String sign= SignUtils.getSign(map);
        map.put("sign",sign);

        presenter.loadDisk(map);
        // Disk holds no fields and PlatesAdapter binds none, so a reply only ends the loading.
        presenter.getLiveData().observe(this, result -> LoadingDialog.dismiss());

    }
    @Override
    public void onClick(View v) {
        // Only the try-again view is handled; other ids do nothing.
        switch (v.getId()){
            case R.id.tv_try_again:
                loadPlates();
                break;
        }

    }
    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the loading dialog so it does not stay up after the screen stops.
        LoadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unbinding keeps a repeated call from unbinding twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
