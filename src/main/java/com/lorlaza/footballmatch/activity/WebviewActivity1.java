/*
 * Screen that loads the page named by the "Url" intent extra into a WebView with JavaScript, file
 * access and DOM storage enabled. The back icon closes it. ButterKnife injects the views, so
 * binding has to happen after setContentView and before any bound field is used.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;

public class WebviewActivity1 extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview1);
        // If the intent carries no "Url" extra, url is null here and is passed on to loadUrl as
        // is.
        String url = getIntent().getStringExtra("Url");
        // Must come after setContentView so the ids are found in the inflated layout; webView and
        // ivBack stay null until this call.
        ButterKnife.bind(this);
        webView.getSettings();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性,支持JavaScript
        webSettings.setBuiltInZoomControls(false);//设置出现缩放工具
        webSettings.setLightTouchEnabled(true);//增加触碰的亮度优化
        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setDomStorageEnabled(true);//打开DOMStorage的api
        webView.setHapticFeedbackEnabled(false);
        webView.loadUrl(url);
        // The back icon only finishes the activity; it does not step back through the WebView's
        // page history.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
