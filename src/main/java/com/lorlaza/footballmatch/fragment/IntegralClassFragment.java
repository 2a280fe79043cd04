/*
 * Shows the user's privileges as a four-column grid and opens a popup describing whichever one is
 * tapped. initData builds the list and the adapter, signs a request and hands it to
 * TaskPermissionPresenter, which answers through AddListTwoataView or OnErrorIntent; both close
 * the loading dialog. The reply fills permissionList. Entries whose hasPermission is 1 are copied
 * into classList, and the last of them is shown once in a popup, guarded by the "Uplevelshow"
 * preference.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.IntegerPrivilegeAdapter;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.ClassBean;
import com.lorlaza.footballmatch.bean.FindPermissionBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListTwoCallback;
import com.lorlaza.footballmatch.customview.IntegralPop;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.TaskPermissionPresenter;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntegralClassFragment extends BaseFragment implements ListTwoCallback<FindPermissionBean>, ErrorCallback {
    Unbinder unbinder;
    @BindView(R.id.interal_privilege_rv)
    RecyclerView interalPrivilegeRv;
    private IntegerPrivilegeAdapter adapter;
    private TaskPermissionPresenter presenter;
    /**
     * Holds every entry received from the presenter; the adapter is given this same list, and
     * click positions index into it.
     */
    private List<FindPermissionBean> permissionList;

    /**
     * Entries of permissionList whose hasPermission is 1, kept in list order, each recording its
     * index in permissionList through setPostion.
     */
    private List<ClassBean> classList;

    public IntegralClassFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_integral_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Uses the adapter built in initData, so initData has to run first or adapter is still null
     * here.
     */
    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, Object obj) {
                // The position indexes permissionList, the list handed to the adapter. The popup
                // opens with that entry's name, image and text whatever its hasPermission value.
                int hasPer = permissionList.get(postion).getHasPermission();
                String prtext = permissionList.get(postion).getContent();
                String permissionName = permissionList.get(postion).getPermissionName();
                String url = permissionList.get(postion).getImgUrl();
                showIntegralPop(permissionName, url, prtext);
            }
        });

    }

    /**
     * The loading dialog opened here stays up until AddListTwoataView, OnErrorIntent, onStop or
     * onDestroy dismisses it.
     */
    @Override
    protected void initData() {
        LoadingDialog.show(getActivity(), "加载中....");
        classList = new ArrayList<>();
        presenter = new TaskPermissionPresenter();
        adapter = new IntegerPrivilegeAdapter(getActivity());
        interalPrivilegeRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        interalPrivilegeRv.setAdapter(adapter);
        permissionList = new ArrayList<>();
        String time = getCurrentTime();
        // A TreeMap keeps its keys sorted, so once sign is added the map iterates as sign, time,
        // token, userId. userId, token and getCurrentTime are inherited, not declared here.
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("time", time);
        // The sign is computed from the three entries before it is put into the same map, so it is
        // not part of its own input.
        map.put("sign", SignUtils.getSign(map));
        presenter.loadPermission(map,this,this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds a fresh IntegralPop from the three values on every call; no reference to it is kept
     * here.
     */
    private void showIntegralPop(String title, String imgurl, String content) {
        IntegralPop.Builder builder = new IntegralPop.Builder(getActivity());
        builder.setTitle(title);
        builder.setImageUrl(imgurl);
        builder.setContent(content);
        builder.create().show();

    }


    /**
     * Appends the reply to permissionList and then scans the whole list, adding each permitted
     * entry to classList. Neither list is cleared here, so both start empty only when initData
     * recreates them.
     */
    @Override
    public void AddListTwoataView(BaseListEntity<FindPermissionBean> entify) {
        LoadingDialog.dismiss();
        if (entify.getData() != null) {
            permissionList.addAll(entify.getData());
            adapter.setData(permissionList);
        }
        if (permissionList.size() > 0) {
            // Example: hasPermission values 0, 1, 1, 0 give classList entries for indexes 1 and 2,
            // and the popup below shows the entry at index 2.
            for (int i = 0; i < permissionList.size(); i++) {
                FindPermissionBean data = permissionList.get(i);
                int hasPer = data.getHasPermission();
                if (hasPer == 1) {
                    String content = data.getContent();
                    String url = data.getImgUrl();
                    String pername = data.getPermissionName();
                    ClassBean bean = new ClassBean();
                    bean.setContent(content);
                    bean.setPermissionName(pername);
                    bean.setImgUrl(url);
                    bean.setPostion(i);
                    classList.add(bean);
                }
            }
        }
        // "Uplevelshow" defaults to true, so the first reply with any permitted entry shows the
        // popup. Writing false afterwards keeps it from showing again until something sets the
        // preference back.
        boolean popStutas = (boolean) PreferenceUtils.getPreference(getActivity(),"Uplevelshow",true);
        if (popStutas&&classList.size()>0){
            // The last element of classList is the permitted entry with the highest index in
            // permissionList.
            int max = classList.size()-1;
            String maxurl = classList.get(max).getImgUrl();
            showIntegralPop(classList.get(max).getPermissionName(), maxurl, classList.get(max).getContent());

            PreferenceUtils.putPreference(getActivity(),"Uplevelshow",false);
        }
    }

    /**
     * Closes the dialog when the fragment stops, so it is not left showing while a request is
     * still pending.
     */
    @Override
    public void onStop() {
        super.onStop();
        LoadingDialog.dismiss();
    }

    /**
     * getActivity is null once the fragment is detached; the toast and the dismiss are skipped
     * then.
     */
    @Override
    public void OnErrorIntent(Throwable throwable) {
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), "请检查网络");
            LoadingDialog.dismiss();
        }
    }

    /**
     * The dismiss runs before super.onDestroy, so the dialog goes away even if no reply ever
     * arrived.
     */
    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        super.onDestroy();
    }

}
