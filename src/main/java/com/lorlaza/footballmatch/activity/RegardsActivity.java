/*
 * Shows an about screen: it inflates activity_regards, binds its views, titles the toolbar,
 * requests the about-us content, and renders that content as HTML in a WebView. The activity is
 * its own click listener for back, and its own success and error callback for the request.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.AboutusBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.presenter.AboutUsPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

public class RegardsActivity extends BaseActivity implements View.OnClickListener, EntityCallback<AboutusBean>, ErrorCallback {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.regards_icon)
    ImageView regardsIcon;
    @BindView(R.id.regards_version)
    TextView regardsVersion;
    @BindView(R.id.regards_coutent)
    TextView regardsCoutent;
    @BindView(R.id.regards_webview)
    WebView regardsWebview;

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_regards);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // back gets its listener here, not through binding, and back is the only id onClick
        // handles.
        back.setOnClickListener(this);
        tooblarTitle.setText(R.string.regardstitle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        AboutUsPresenter presenter = new AboutUsPresenter();
        String time = getTime();
        // A TreeMap keeps its keys sorted for the signature. Here it holds only time, and the same
        // time string is sent with the sign.
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("time", time);
        String sign = SignUtils.getSign(params);
        // this serves as both the entity callback and the error callback.
        presenter.loadAboutUs(sign, time, this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void AdddataView(BaseEntity<AboutusBean> aboutusBeanBaseEntity) {
        // Only code "0" renders content. Any other code leaves the WebView unchanged and shows no
        // message.
        if (aboutusBeanBaseEntity.getCode().equals("0")){
            String content = aboutusBeanBaseEntity.getData().getContent();
            // The content string is rendered as UTF-8 HTML with no base URL and no history URL.
            regardsWebview.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
        }
    }

    @Override
    public void OnErrorIntent(Throwable e) {
        // Any request failure shows the same fixed toast; the throwable is not inspected.
        ToastUtils.showToast(this,"请检查网络");
    }

}
