package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.utils.event.Record;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事筛选：全部 / 竞彩 / 足彩 三页联赛列表，底部按钮作用于当前可见的那一页。
 * The pages read SelectTeamActivity.optType themselves and keep their choices in the static lists
 * of SelectTeamActivity; the visible page sets SelectTeamActivity.visibleNum, which picks the list
 * the confirm button reads.
 */
public class TotalSelectorFragment extends Fragment implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Button btnSelectAll;
    private Button btnFiveMatches;
    private Button btnCancelAll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_total, container, false);
        tabLayout = view.findViewById(R.id.tl_total_selector);
        viewPager = view.findViewById(R.id.vp_total_selector);
        btnSelectAll = view.findViewById(R.id.btn_total_select_all);
        btnFiveMatches = view.findViewById(R.id.btn_total_five_matches);
        btnCancelAll = view.findViewById(R.id.btn_total_cancel_all);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new WholeSelectorFragment());
        fragments.add(new CompetitiveLotteryFragment());
        fragments.add(new FootballLotteryFragment());
        titles.add("全部");
        titles.add("竞彩");
        titles.add("足彩");
        // The pager tells each page when it becomes visible (setUserVisibleHint), which starts its
        // loading and sets visibleNum. All three pages stay alive, so their choices survive a
        // page switch and each registers with EventBus only once.
        viewPager.setAdapter(new Normal_List_tabAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setupWithViewPager(viewPager);
        btnSelectAll.setOnClickListener(this);
        btnFiveMatches.setOnClickListener(this);
        btnCancelAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every page gets the record; only the visible one acts on it.
        switch (v.getId()) {
            case R.id.btn_total_select_all:
                EventBus.getDefault().post(new Record("clickSelectAll"));
                break;
            case R.id.btn_total_five_matches:
                EventBus.getDefault().post(new Record("clickFiveMatches"));
                break;
            case R.id.btn_total_cancel_all:
                EventBus.getDefault().post(new Record("clickCancelAll"));
                break;
        }
    }
}
