/*
 * Hosts the match section's tab bar and pager, with tabs supplied by the server. initViews reads
 * the locked tab index from MainActivity, gives the pager an adapter over empty lists and requests
 * the tabs through TabPresenter. AdddataView then builds one child fragment per returned tab,
 * picking its class by tag name, and selects defaultTab. EventBus Record events switch tabs, and
 * the setting and odds icons open other screens. When those screens return, the immediate and
 * finished lists reload if they are visible. EventBus registration runs from onCreateView to
 * onDestroy.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.OddsActivity;
import com.lorlaza.footballmatch.activity.SelectTeamActivity;
import com.lorlaza.footballmatch.adapter.TabAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.TabBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.presenter.TabPresenter;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchFragment extends BaseHomeFragment implements View.OnClickListener , EntityCallback, ForumViewModel.LoadErrorListener {


    @BindView(R.id.match_toolbar) Toolbar toolbar;
    @BindView(R.id.match_tabs) TabLayout tabLayout;
    @BindView(R.id.match_viewpager) ViewPager viewPager;
    @BindView(R.id.iv_match_setting)    ImageView mSetting;
    @BindView(R.id.iv_match_odds)       ImageView mOdds;

    private TabAdapter tabAdapter;
    /**
     * Index of the tab selected after loading and on "ToImmMatchFragment" events; refreshed from
     * MainActivity.getLockNum in onCreateView, initViews and onResume.
     */
    private int defaultTab = 0;

    private List<TabBean> tabBeans = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Kept as fields so onActivityResult can reload them; replaced with new instances on each tab
     * load.
     */
    private ImmMatchFragment ImmMatchFragment;
    private WCmatchFragment wcMatchFragment;
    private EndMatchFragment endMatchFragment;
    /**
     * One new instance is made per unmatched tab; this field keeps only the last one.
     */
    OtherMatchFragment otherMatchFragment;

    private TabPresenter tabPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_fragment, container, false);
        ButterKnife.bind(this, view);
        getArguments();
        defaultTab = ((MainActivity)getActivity()).getLockNum();

        // Event handlers run on the main thread; registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void Event( Record record )
    {
        // "ToImmMatchFragment" selects the locked default tab, while "ToWcpMatchFragment" always
        // selects position 1 whatever its tag.
        if (record.getName().equals("ToImmMatchFragment")){
            tabLayout.getTabAt(defaultTab).select();
        }
        if (record.getName().equals("ToWcpMatchFragment")){
            tabLayout.getTabAt(1).select();
        }
    }

    private void initTabs() {
        // The adapter starts with the empty lists; AdddataView fills them and passes them on
        // through updateTabs.
        tabAdapter = new TabAdapter(getChildFragmentManager(), tabBeans, tabFragments);
        viewPager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(defaultTab);
        requestTabs();
    }

    /**
     * 获取赛事列表tab
     */
    private void requestTabs() {
        tabPresenter = new TabPresenter();
        String time = getCurrentTime();
        // Request map in key order; locationId is fixed at 3, and sign is computed from the other
        // three entries before it is added.
        String platform = DeviceUtils.getPlatform(getActivity());
        Map<String, Object> map = new TreeMap<>();
        map.put("platform", platform);
        map.put("locationId", 3);
        map.put("time", time);
        map.put("sign", SignUtils.getSign( map ));
        // This fragment receives the result through AdddataView.
        tabPresenter.loadTabs( map , this  );
        tabPresenter.setErrorCallback(this);

    }

    @Override
    protected void initData()
    {
        mSetting.setOnClickListener( this );
        mOdds.setOnClickListener( this );

    }

    @Override
    protected void initViews() {
        defaultTab = ((MainActivity)getActivity()).getLockNum();
        initTabs();
    }


    @Override
    public void AdddataView(BaseEntity entity) {
        // A null entity or null data leaves the current tabs unchanged.
        if( entity == null || entity.getData() == null ){
            return;
        }
        if( tabBeans != null && tabBeans.size()>0 ){
            // Empties the old list, then points the field at the server's list with an unchecked
            // cast to TabBean.
            tabBeans.clear();
        }
        tabBeans = (List<TabBean>)entity.getData();
        if( tabFragments!=null && tabFragments.size()>0 ){
            // Clears the old pages and notifies the adapter before new fragments are added.
            tabFragments.clear();
            tabAdapter.notifyDataSetChanged();
        }
        ImmMatchFragment = new ImmMatchFragment();
        wcMatchFragment = new WCmatchFragment();
        endMatchFragment = new EndMatchFragment();
        // A tag name of 即时, 完场 or 世界杯 gets its matching fragment; any other name gets a new
        // OtherMatchFragment that also receives tagName.
        for( int i=0;i<tabBeans.size();i++ ){

            if( tabBeans.get(i).getTagName().equals("即时") ){
                Bundle bundle = new Bundle();
                // tabId is the 1-based tab position, so the third tab gets 3; tagId comes from the
                // server entry.
                bundle.putInt("tabId",i+1);
                bundle.putInt("tagId",tabBeans.get(i).getTagId());
                ImmMatchFragment.setArguments(bundle);
                tabFragments.add(ImmMatchFragment);
            }else if (tabBeans.get(i).getTagName().equals("完场")){
                Bundle bundle = new Bundle();
                bundle.putInt("tabId",i+1);
                bundle.putInt("tagId",tabBeans.get(i).getTagId());
                endMatchFragment.setArguments(bundle);
                tabFragments.add(endMatchFragment);
            }else if( tabBeans.get(i).getTagName().equals("世界杯") ){
                Bundle bundle = new Bundle();
                bundle.putInt("tabId",i+1);
                bundle.putInt("tagId",tabBeans.get(i).getTagId());
                wcMatchFragment.setArguments(bundle);
                tabFragments.add(wcMatchFragment);
            }else{
                otherMatchFragment = new OtherMatchFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tabId",i+1);
                bundle.putInt("tagId",tabBeans.get(i).getTagId());
                bundle.putString("tagName",tabBeans.get(i).getTagName());
                otherMatchFragment.setArguments(bundle);
                tabFragments.add(otherMatchFragment);
            }
        }
        tabAdapter.updateTabs(tabBeans, tabFragments);
        tabAdapter.notifyDataSetChanged();
        // Builds the tab views from the adapter's pages, then selects the default tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(defaultTab).select();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_match_odds:
                startActivityForResult( new Intent(getActivity(), OddsActivity.class), Constant.Match_to_Odds );
                break;
            case R.id.iv_match_setting:
                // Does nothing until tabs have loaded.
                if(tabBeans != null && tabBeans.size()>0 ){
                    //判断赛事过滤type
                    int optType = 0;
                    if( tabBeans.get(tabLayout.getSelectedTabPosition()).getTagName().equals("即时") ){
                        optType = 0;
                    }else if( tabBeans.get(tabLayout.getSelectedTabPosition()).getTagName().equals("完场") ){
                        optType = 1;
                    }else if( tabBeans.get(tabLayout.getSelectedTabPosition()).getTagName().equals("世界杯") ){
                        optType = 2;
                    }else if( tabBeans.get(tabLayout.getSelectedTabPosition()).getTagName().equals("收藏") ){
                        optType = 3;
                    }
                    Intent mintent = new Intent(getActivity(), SelectTeamActivity.class);
                    mintent.putExtra("optType",optType);
                    startActivityForResult(mintent, Constant.Match_to_Select);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes trigger a refresh whatever the result code; only fragments currently
        // visible reload through initData.
        if( (requestCode == Constant.Match_to_Select) || requestCode == Constant.Match_to_Odds)
        {//请求刷新列表
            if (ImmMatchFragment != null && ImmMatchFragment.isVisible()){
                ImmMatchFragment.initData();
            }
            if (endMatchFragment != null && endMatchFragment.isVisible()){
                endMatchFragment.initData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up lock changes made while the fragment was away; it does not reselect a tab by
        // itself.
        defaultTab = ((MainActivity)getActivity()).getLockNum();
    }

    @Override
    public void onLoadError(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLongToast(getActivity(), message);
        }
    }

}
