/*
 * Lets the user report a post owner. It fetches the list of report reasons, shows them in a
 * two-column grid, remembers the tapped one and sends its position as the report type. Both
 * requests are built the same way: user id, time and token from preferences go into a sorted map,
 * a signature over those entries is added under "sign", and a new ForumViewModel sends the map.
 * The reason list arrives in AdddataView with this activity as the callback, while the submit
 * result goes to an anonymous callback that closes the screen on success. The adapter created in
 * initData must already exist when initListener attaches the click listener.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.adapter.ReportAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReportActivity extends BaseActivity implements EntityCallback, ReportAdapter.ReportItemClickListener, ForumViewModel.LoadErrorListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.report_name_tv)
    TextView reportNameTv;
    @BindView(R.id.report_recy)
    RecyclerView reportRecy;
    /**
     * Backing list given to the adapter; AdddataView refills it in place and passes it back with
     * setItems.
     */
    private List<NewBean> items = new ArrayList<>();
    private ReportAdapter adapter;
    @BindView(R.id.commit_id)
    TextView commitId;
    /**
     * Id of the user being reported, taken from the "ownerId" extra; it stays 0 when the extra or
     * the intent is missing.
     */
    private int ownerId;
    private String ownerName = "";
    /**
     * Grid position last tapped, sent as the report type; it starts at 0, so committing without a
     * tap reports position 0.
     */
    private int selectedPosition;

    @Override
    protected void readIntent(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            ownerId = intent.getIntExtra("ownerId", 0);
            ownerName = intent.getStringExtra("ownerName");

        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_report_layout);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        tooblarTitle.setText("举报");
        adapter=new ReportAdapter(getApplicationContext(),items);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getApplicationContext(),2);
        reportRecy.setLayoutManager(gridLayoutManager);
        reportRecy.setAdapter(adapter);
    }

    /**
     * Sends the report for the given type. The signature is computed before "sign" is put in the
     * map, so it covers only userId, time, ownerId, type and token, and the TreeMap hands those
     * keys to getSign in alphabetical order. The loading dialog shown here is closed by the
     * callback or by onLoadError.
     */
    private void submitReport(int type) {
        LoadingDialog.show(this,"提交中");
        int uid = (int) PreferenceUtils.getPreference(getApplicationContext(), "Userid", 0);
        String token = (String) PreferenceUtils.getPreference(getApplicationContext(), "token", "YOUR_DEFAULT_TOKEN");
        String time = getTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", uid);
        map.put("time", time);
        map.put("ownerId", ownerId);
        map.put("type", type);
        map.put("token", token);
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        ForumViewModel homeViewModel= new ForumViewModel();
        homeViewModel.setErrorListener(this);
        homeViewModel.loadNewDetailByMap(map, new EntityCallback() {
            @Override
            public void AdddataView(BaseEntity entity) {
                LoadingDialog.dismiss();
                // Code "0" means success: the server message is shown and the screen closes. Any
                // other code, or a null entity, leaves the screen open so the user can try again.
                if (entity != null && entity.getCode().equals("0")) {
                    ToastUtils.showToastWithDuration(getApplicationContext(), entity.getMsg(), 1);
                    finish();
                } else {
                    ToastUtils.showToastWithDuration(getApplicationContext(), "操作失败", 1);
                }

            }
        });
    }

    @Override
    public void AdddataView(BaseEntity entity) {
        LoadingDialog.dismiss();
        if (entity != null && entity.getCode().equals("0")) {
            if (items != null && items.size() > 0) {
                items.clear();
            }
            items.addAll((Collection<? extends NewBean>) entity.getData());
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }else {
            ToastUtils.showToastWithDuration(getApplicationContext(),"获取数据失败，请重试",1);

        }
    }

    /**
     * Starts loading the reason list. Unlike submitReport, the map has no ownerId or type, and
     * this activity is passed as the callback, so the result lands in AdddataView.
     */
    @Override
    protected void initPresenter() {
        LoadingDialog.show(this,"加载中");
        int userId = (int) PreferenceUtils.getPreference(getApplicationContext(), "Userid", 0);
        String token = (String) PreferenceUtils.getPreference(getApplicationContext(), "token", "YOUR_DEFAULT_TOKEN");
        String time = getTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("time", time);
        map.put("token", token);
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        ForumViewModel homeViewModel= new ForumViewModel();
        // Network errors reach onLoadError, which only closes the loading dialog.
        homeViewModel.setErrorListener(this);
         homeViewModel.loadNewsList(map, this);
    }

    @Override
    protected void initListener() {
        // Grid taps reach onItemClick, which only records the position.
        adapter.setListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.commit_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.commit_id:
                    // Submits whatever position onItemClick last recorded.
                    submitReport(selectedPosition);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
    }

    /**
     * Only closes the dialog and shows no message, so the screen stays as it was.
     */
    @Override
    public void onLoadError(String message) {
    LoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
    // Dismissing here keeps a dialog from a still pending request from outliving the activity.
    LoadingDialog.dismiss();
        super.onDestroy();
    }
}
