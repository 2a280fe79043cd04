/*
 * Shows the user's tasks in a vertical list. Tapping a finished task opens a points popup; tapping
 * any other task shows a toast. initData first checks the stored "poptime" date. If it is not
 * today, isNewDay is set and today's date is written back, so the adapter sees a new day only on
 * the first load of each day. It then opens the loading dialog and sends a signed request through
 * TaskPermissionPresenter. NormaldataView appends the returned tasks and OnErrorIntent reports a
 * failure; both close the dialog.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.IntegralAdapter;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindTaskAndLevelBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.customview.ActivityPop;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.TaskPermissionPresenter;
import com.lorlaza.footballmatch.utils.DateUtil;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A simple {@link Fragment} subclass.
 */



public class IntegralsignFragment extends BaseFragment implements ListCallback<FindTaskAndLevelBean>,ErrorCallback {
    Unbinder unbinder;
    @BindView(R.id.interal_rv)
    RecyclerView interalRv;
    private IntegralAdapter adapter;
    private TaskPermissionPresenter presenter;
    private List<FindTaskAndLevelBean> taskList;
    private List<Integer> integerList;
    /**
     * False unless initData finds that the stored date is not today; passed to the adapter's
     * constructor.
     */
    private boolean isNewDay = false;

    public IntegralsignFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_integralsign, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Depends on the adapter and taskList built in initData, which has to run first.
     */
    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, Object obj) {
                int isfini = taskList.get(postion).getIsFinished();

                // Only isFinished == 1 opens the popup; scoreUpperValue becomes the points text
                // and scoreRuleContent the title.
                if (isfini==1){
                    String url = taskList.get(postion).getScoreRuleContent();
                    int points = taskList.get(postion).getScoreUpperValue();
                    new ActivityPop.Builder(getActivity())
                            .setPoints(points + "")
                            .setTitle(url)
                            .create().show();
                }else {
                    ToastUtils.showToast(getActivity(),"快去完成任务吧");
                }

            }
        });
    }

    @Override
    protected void initData() {
        // When nothing is stored, a fixed default date is read instead, so a first run counts as a
        // new day.
        String poptime = (String) PreferenceUtils.getPreference(getActivity(), "poptime", "2016-08-28");
        boolean popTime;
        try {
            popTime = DateUtil.isToday(poptime);
            if (!popTime) {
                isNewDay = true;
                DateFormat format = DateUtil.getLocalDateFormat();
                String newDay = format.format(new Date(System.currentTimeMillis()));
                PreferenceUtils.putPreference(getActivity(), "poptime", newDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        LoadingDialog.show(getActivity(), "加载中...");
        taskList = new ArrayList<>();
        integerList = new ArrayList<>();
        presenter = new TaskPermissionPresenter();
        // isNewDay must be settled before this line, because it reaches the adapter only through
        // this constructor.
        adapter = new IntegralAdapter(getContext(),isNewDay);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        interalRv.setLayoutManager(manager);
        adapter.setData(taskList);
        interalRv.setAdapter(adapter);
        String time = getCurrentTime();
        // TreeMap sorts the keys; sign is computed from userId, token and time before it is added
        // to the map.
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("time", time);
        params.put("sign", SignUtils.getSign(params));
        presenter.loadTaskAndLevel(params,this,this);
    }

    /**
     * Appends to taskList, which the adapter already holds from initData, then hands the list over
     * again with setData.
     */
    @Override
    public void NormaldataView(BaseListEntity<FindTaskAndLevelBean> baseListEntity) {
        LoadingDialog.dismiss();
        if (baseListEntity != null) {

            taskList.addAll(baseListEntity.getData());
            adapter.setData(taskList);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the dialog when the fragment stops, so it is not left showing while the request
        // is pending.
        LoadingDialog.dismiss();
    }

    @Override
    public void OnErrorIntent(Throwable throwable) {
            ToastUtils.showToast(getActivity(),"请检查网络");
            LoadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Dismisses before super, so a dialog left open by an unanswered request does not outlive
        // the fragment.
        LoadingDialog.dismiss();
        super.onDestroy();
    }

}
