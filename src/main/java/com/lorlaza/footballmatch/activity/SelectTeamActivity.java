/*
 * Shows a two-tab league filter screen that hosts two selector fragments in the fl_selector
 * container. On confirm, it joins the ids of the chosen items from the public static lists into
 * '#'-separated strings and stores them in preferences under keys chosen by optType. The static
 * fields are the shared state: visibleNum picks which list supplies event ids, and discFilterList
 * supplies odd values. Selecting the second tab computes the current id string, passes it to the
 * second fragment and posts it on EventBus. A Record named goteventIdStrForAsin, received on the
 * main thread, switches to that tab.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.bean.OddList;
import com.lorlaza.footballmatch.fragment.AsianSelectorFragment;
import com.lorlaza.footballmatch.fragment.TotalSelectorFragment;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：选择联赛
 */

public class SelectTeamActivity extends BaseActivity implements View.OnClickListener, OnTabSelectListener {

    @BindView(R.id.stb_match_selector)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.iv_select_close)
    ImageView mClose;
    @BindView(R.id.tv_select_confirm)
    TextView mConfirm;
    /**
     * Read from the intent extra optType, defaulting to 0; it picks the preference key pair in
     * onClick, and values outside 0 to 3 store nothing but still close the screen.
     */
    public static int optType;
    public static boolean isAsinVisible;
    /**
     * This class only reads visibleNum: 0 takes chosen events nested inside filterList, 1 to 3
     * take the flat lists, and any other value yields an empty string, which makes confirm show
     * the toast.
     */
    public static int visibleNum;
    /**
     * Index of the fragment currently shown, starting at 0 to match the first tab.
     */
    private int selectedTab = 0;
    public static List<EventList.DataBean> filterList = new ArrayList<>();
    public static List<EventList.DataBean> competitiveLotteryFilterList = new ArrayList<>();
    public static List<EventList.DataBean> singleGameFilterList = new ArrayList<>();
    public static List<EventList.DataBean> footballLotteryFilterList = new ArrayList<>();
    /**
     * Only entries with isChoosed set contribute their odd value to the stored dish string.
     */
    public static List<OddList> discFilterList = new ArrayList<>();
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here lets Event receive Records; it is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Record event) {
        if (event.getName().equals("goteventIdStrForAsin"))
            switchTab(1);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void readIntent(Bundle intentData) {
        optType = getIntent().getIntExtra("optType", 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_team);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initTabs();
    }

    @Override
    protected void initListener() {
        mClose.setOnClickListener(this);
        mConfirm.setOnClickListener(this);

    }

    private void initTabs() {

        // Tab title order must match the fragments list order below: index 0 is
        // TotalSelectorFragment, index 1 is AsianSelectorFragment.
        segmentTabLayout.setTabData(new String[]{"赛事筛选", "亚盘筛选"});
        segmentTabLayout.setOnTabSelectListener(this);
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(new TotalSelectorFragment());
        fragments.add(new AsianSelectorFragment());

        // selectedTab is already 0, so switchTab takes its same-index branch and adds the first
        // fragment.
        switchTab(0);
    }

    /**
     * Fragments are added lazily on first display and afterwards only hidden or shown, so each
     * keeps its views and state across tab switches instead of being recreated.
     */
    private void switchTab(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (selectedTab != position) {
            if (!fragments.get(position).isAdded()) {
                transaction.hide(fragments.get(selectedTab))
                        .add(R.id.fl_selector, fragments.get(position))
                        .commit();
            } else {
                transaction.hide(fragments.get(selectedTab))
                        .show(fragments.get(position))
                        .commit();
            }
            // Updated after the commit so the next switch hides the fragment that is actually
            // visible.
            selectedTab = position;
        } else {
            if (!fragments.get(position).isAdded()) {
                transaction.add(R.id.fl_selector, fragments.get(position))
                        .commit();
            } else {
                transaction.show(fragments.get(position))
                        .commit();
            }
        }
    }

    @Override
    public void onTabSelect(int position) {

        // The id string reaches the second fragment both as argument eventIdStr and as an EventBus
        // Record of the same name, computed from the lists as they are at the moment of selection.
        if ((position == 1 )) {
            String idstr = getEventString();

            Bundle args = new Bundle();
            args.putString("eventIdStr", idstr);
            fragments.get(1).setArguments(args);
            EventBus.getDefault().post(new Record("eventIdStr", idstr));
        }
        switchTab(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Picks the source list by visibleNum and returns its chosen ids joined with '#', or an empty
     * string when nothing is chosen.
     */
    public String getEventString() {

        String eventIdStr = "";
        switch (visibleNum) {
            case 0:   //我过滤后的集合
                eventIdStr = getFilterEventIds();
                break;
            case 1:
                eventIdStr = joinChosenIds(competitiveLotteryFilterList);
                break;
            case 2: //我的单场赛事
                eventIdStr = joinChosenIds(singleGameFilterList);
                break;
            case 3: //我的足彩赛事
                eventIdStr = joinChosenIds(footballLotteryFilterList);
                break;
            default:
                break;
        }

        return eventIdStr;
    }

    /**
     * Example: items with ids 12 (chosen), 7 (not chosen) and 34 (chosen) build "12#34#", and
     * trimming gives "12#34"; with no chosen items the result is "".
     */
    private String joinChosenIds(List<EventList.DataBean> list) {
        if (list.size() == 0) {
            return "";
        }
        String eventIdStr = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getisChoosed()) {
                eventIdStr = eventIdStr + list.get(i).getEventId() + "#";
            }
        }
        if (!eventIdStr.isEmpty()) {
            // Drops the trailing '#' that the loop leaves after the last id.
            eventIdStr = eventIdStr.substring(0, eventIdStr.length() - 1);
        }
        return eventIdStr;
    }

    /**
     * Unlike joinChosenIds, this walks every DataBean's events list and casts each element to
     * EventsBean before checking its chosen flag.
     */
    private String getFilterEventIds() {
        String eventIdStr = "";
        for (int i = 0; i < filterList.size(); i++) {
            for (int j = 0; j < filterList.get(i).getEvents().size(); j++) {
                if (((EventList.DataBean.EventsBean) filterList.get(i).getEvents().get(j)).getisChoosed()) {
                    eventIdStr = eventIdStr + ((EventList.DataBean.EventsBean) filterList.get(i).getEvents().get(j)).getEventId() + "#";
                }
            }
        }
        if (!eventIdStr.isEmpty()) {
            eventIdStr = eventIdStr.substring(0, eventIdStr.length() - 1);
        }
        return eventIdStr;
    }

    /**
     * Same join-and-trim scheme as the event ids, but over discFilterList odd values; it may
     * return "", which is still stored.
     */
    private String getDishIds() {

        String dishIdStr = "";
        for (int i = 0; i < discFilterList.size(); i++) {
            if (discFilterList.get(i).isChoosed)
                dishIdStr = dishIdStr + discFilterList.get(i).odd + "#";
        }
        if (dishIdStr.length() > 0)
            dishIdStr = dishIdStr.substring(0, dishIdStr.length() - 1);

        return dishIdStr;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_close:
                finish();
                break;
            case R.id.tv_select_confirm:
                // Confirm requires at least one chosen event; the dish string has no such check.
                if (getEventString().isEmpty()) {
                    ToastUtils.showToastWithDuration(this, "请选择联赛", 1);
                    return;
                }
                // Each optType writes its own pair of keys, so the selections for the four kinds
                // are stored independently.
                switch (optType) {
                    case 0:
                        PreferenceUtils.putPreference(this, "eventIdStrjs", getEventString());
                        PreferenceUtils.putPreference(this, "dishStrjs", getDishIds());
                        break;
                    case 1:
                        PreferenceUtils.putPreference(this, "eventIdStrwc", getEventString());
                        PreferenceUtils.putPreference(this, "dishStrwc", getDishIds());
                        break;
                    case 2:
                        PreferenceUtils.putPreference(this, "eventIdStrsjb", getEventString());
                        PreferenceUtils.putPreference(this, "dishStrjb", getDishIds());
                        break;
                    case 3:
                        PreferenceUtils.putPreference(this, "eventIdStrsc", getEventString());
                        PreferenceUtils.putPreference(this, "dishStrsc", getDishIds());
                        break;
                    default:
                        break;
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
