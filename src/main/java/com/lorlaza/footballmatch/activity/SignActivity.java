/*
 * Signature editing screen: initData finds the toolbar views itself, fills the counting edit box
 * with the saved signature, and the toolbar's right button submits. Submission masks sensitive
 * words with "*", signs the parameters with SignUtils and hands them to ModifySignPresenter.
 * Network errors come back through OnErrorIntent as a toast.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.customview.AnFQNumEditText;
import com.lorlaza.footballmatch.presenter.ModifySignPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 *签名页面
 *
 */
public class SignActivity extends BaseActivity implements View.OnClickListener, ErrorCallback{


    /**
     * Created in initData and released in onDestroy, so onDestroy relies on initData having run.
     */
    private SensitiveWordFilter signHelper;
    @BindView(R.id.edittext)
    AnFQNumEditText edittext;
    private RelativeLayout backView;
    private RelativeLayout toolbarRightView;
    private TextView titleView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        signHelper = new SensitiveWordFilter();
        //标题展示区域
        backView = (RelativeLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tooblar_title);
        toolbarRightView = (RelativeLayout) findViewById(R.id.toolbar_right);
        toolbarRightView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        toolbarRightView.setOnClickListener(this);
        titleView.setText("签名");
        // Configured through a chain that ends in apply(), with 32 passed to setMaxCount.
        edittext.setHint("请输入你的签名").setMinHeight(150).setContext(this).setMaxCount(32).setType("Percentage").apply();
        edittext.setText(userSign);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_right:
                //提交签名
                submitSign();
                break;
        }
    }

    private void submitSign() {
        initapp();
        String time=getTime();
        // Two checks guard the request: the raw text must be non-empty, and so must the text left
        // after sensitive words are replaced.
        if(TextUtils.isEmpty(edittext.getCount().toString())){
            ToastUtils.showToastWithDuration(getApplicationContext(),"请输入签名内容",Toast.LENGTH_SHORT);
            return;
        }
        // This local shadows the inherited userSign that initData writes into the box; the
        // inherited value is not changed here.
        String userSign = signHelper.replaceSensitiveWords(this,edittext.getCount().toString(), "*");
        if(TextUtils.isEmpty(userSign)){
            ToastUtils.showToastWithDuration(getApplicationContext(),"请输入签名内容",Toast.LENGTH_SHORT);
            return;
        }
        // The TreeMap orders its keys, so the map given to getSign iterates as time, token,
        // userId, userSign; the same time value goes into both the signature and the request.
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("userId",userId);
        params.put("token",token);
        params.put("time",time);
        params.put("userSign",userSign);
        String sign= SignUtils.getSign(params);
        new ModifySignPresenter().modifySign(this,sign,time,token,userSign,userId,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        signHelper.release();
    }



    @Override
    public void OnErrorIntent(Throwable e) {
        ToastUtils.showToast(this,"请检测网络");
    }
}
