/*
 * Collects feedback text and a phone number or email, and submits them through
 * ForumDetailsPresenter as one signed parameter map with platform, app version, user id, token and
 * time. The button checks both fields before sending. A loading dialog is shown during the request
 * and closed on reply, on error and in onDestroy. The screen closes only when the reply code is
 * "0".
 */
package com.lorlaza.footballmatch.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.ForumDetailsPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements EntityCallback, ErrorCallback {

    /**
     * Created in initPresenter; submitFeedback needs it to exist before the button is tapped.
     */
    private ForumDetailsPresenter presenter;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.feed_opinion)
    EditText feedOpinion;
    @BindView(R.id.feed_phone)
    EditText feedPhone;
    @BindView(R.id.feed_bt)
    Button feedBt;

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText("意见反馈");
    }

    @Override
    protected void initPresenter() {
        presenter = new ForumDetailsPresenter();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.finish();
            }
        });
        feedBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opinionEdit = feedOpinion.getText().toString();
                String phoneEdit = feedPhone.getText().toString();
                // Opinion is checked first, so if both fields are empty only the opinion message
                // appears.
                if (TextUtils.isEmpty(opinionEdit))
                    ToastUtils.showToast(FeedbackActivity.this, "请填写意见反馈");
                else if (TextUtils.isEmpty(phoneEdit))
                    ToastUtils.showToast(FeedbackActivity.this, "请填写手机号码或邮箱");
                else {
                    submitFeedback(opinionEdit, phoneEdit);

                }

            }
        });
    }

    //意见反馈接口
    private void submitFeedback(String opinion, String phone) {
        // Sent as the "platform" parameter.
        String module = DeviceUtils.getPlatform(FeedbackActivity.this);
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //获取packageinfo
        PackageInfo packageInfo;
        // Stays empty if the package lookup fails; the empty version is still sent and signed.
        String versionReally = "";
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            //获取版本号
            versionReally = packageInfo.versionName;
        } catch (Exception e) {

        }
        //正在加载…
        LoadingDialog.show(this, "上传中...");
        //把请求所有请求参数添加到TreeMap里面
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("platform", module);
        params.put("version", versionReally);
        params.put("contact", phone);
        params.put("suggest", opinion);
        params.put("time", getTime());
        // The signature is computed before "sign" is added, so it covers every other key but not
        // itself. The full map, including the sign, goes to the presenter.
        String signa = SignUtils.getSign(params);
        params.put("sign", signa);
        // This activity serves as both the result callback and the error callback.
        presenter.loadForumDetails(this, params, this, this);
    }

    @Override
    public void OnErrorIntent(Throwable e) {
        //加载对话框消失
        LoadingDialog.dismiss();
        ToastUtils.showToast(FeedbackActivity.this, "请检查网络");
    }

    @Override
    public void AdddataView(BaseEntity model) {
        //加载对话框消失
        LoadingDialog.dismiss();
        // On any other code the dialog closes and the form stays filled, with no message shown.
        if (model.getCode().equals("0")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Also dismissed here so the dialog does not stay up if the activity is closed during a
        // request.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}
