/*
 * Shows a web page in an X5WebView whose address and title come from the launching intent, and
 * lets page script call back into the app. readIntent builds the final url by appending query
 * parameters. initData relies on that url and title and on the views bound in initView; it wires
 * the JavaScript bridge, clients and download listener, then loads the page by GET or POST
 * depending on interactFlg. A download started by the page stores its address in downloadUrl and
 * passes the storage-permission check in choiceReadWrapper before LoadNewAppManager fetches it. A
 * child screen returning result code 105 makes the activity rebuild the url from the intent and
 * run initData again.
 */
package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.numberprogressbar.LoadNewAppManager;
import com.lorlaza.footballmatch.utils.DebugLog;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.view.X5WebView;
import com.taobao.sophix.SophixManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.util.TextUtils;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WebViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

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

    /**
     * Looked up in initData rather than bound by ButterKnife, so it stays null until then;
     * onDestroy checks for that.
     */
    private X5WebView webView;
    private String url;
    private String title;
    /**
     * 0 loads the url with GET and any other value POSTs buildPostData; 1 also suppresses the
     * plateform parameter.
     */
    private int interactFlag;
    /**
     * Written by the download listener and read later by startAppDownload, possibly after a
     * permission round-trip.
     */
    private String downloadUrl;
    /**
     * Nonzero adds an adId parameter to the url and makes initData log an ad event.
     */
    private int advertId;
    /**
     * Keeps the ad event to a single report even though initData runs again after login.
     */
    private boolean adLogged;

    /**
     * Each parameter is joined with '?' if the url has no query yet and '&' otherwise. Example:
     * "a.html" with platform p, interactFlg 0 and advertId 7 becomes "a.html?plateform=p", then
     * "a.html?plateform=p&adId=7".
     */
    @Override
    protected void readIntent(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            String platform = DeviceUtils.getPlatform(this);
            url = intent.getStringExtra("URL");
            title = intent.getStringExtra("title");
            interactFlag = intent.getIntExtra("interactFlg", 0);
            if (!TextUtils.isEmpty(url)) {
                // regAward pages and interactFlg 1 get no plateform parameter; regAward pages get
                // session credentials below instead.
                if (!(interactFlag == 1) && !url.contains("regAward.html")) {
                    if (url.indexOf("?") == -1) {
                        url = url.concat("?plateform=" + platform);
                    } else {
                        url = url.concat("&plateform=" + platform);
                    }
                    DebugLog.log("mUrl", url + " mUrl.indexOf(\"?\")" + url.indexOf("?") + " ");
                }
            }

            // Credentials are added only when a token is stored; url is tested for null first
            // because the extra may be missing.
            if (url != null && url.contains("regAward.html") && !SessionManager.getInstance(this).getToken().isEmpty()) {
                if (url.indexOf("?") == -1) {
                    url = url.concat("?userId=" + SessionManager.getInstance(this).getUserId() + "&token=" + SessionManager.getInstance(this).getToken());
                } else {
                    url = url.concat("&userId=" + SessionManager.getInstance(this).getUserId() + "&token=" + SessionManager.getInstance(this).getToken());
                }
            }
            advertId = intent.getIntExtra("advertId", 0);
            // The null check matters here because an empty url skipped the block above but a
            // missing extra leaves url null.
            if (advertId != 0 && url != null) {
                if (url.indexOf("?") == -1) {
                    url = url.concat("?adId=" + advertId);
                } else {
                    url = url.concat("&adId=" + advertId);
                }
            }
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * setContentView has to come before ButterKnife.bind so the bound ids exist in the window.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_webview_layout);
        enableHardwareAcceleration();
        ButterKnife.bind(this);
    }

    /**
     * Also rerun from onActivityResult, so the bridge, clients and listener are set again on the
     * same view and the page reloads.
     */
    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(title)) {
            tooblarTitle.setText(title);
        }
        if (advertId != 0 && !adLogged) {
            adLogged = true;
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("id", advertId);
            Analytics.code("ad", paramMap);
        }
        // The dialog stays up until PageClient.onPageFinished or the empty-url branch below
        // dismisses it.
        LoadingDialog.show(this, "加载中");

        webView = (X5WebView) findViewById(R.id.web_view_x5);
        // Page script reaches the JsBridge methods through the JavaScript object named
        // userlistner.
        webView.addJavascriptInterface(new JsBridge(this), "userlistner");
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageClient());
        // Downloads are not started here; they go through the permission check first.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            downloadUrl = url;
            choiceReadWrapper();
        });

        if (!TextUtils.isEmpty(url)) {
            // Any interactFlg other than 0 sends a form body of credentials to the same url.
            if (interactFlag == 0) {
                webView.loadUrl(url);
            } else {
                String postData = buildPostData();
                webView.postUrl(url, postData.getBytes());
            }
        } else {
            // Nothing will finish loading, so the dialog must be closed here or it would stay on
            // screen.
            LoadingDialog.dismiss();
            ToastUtils.showToastWithDuration(getApplicationContext(), "网页地址走丢了。。。", Toast.LENGTH_LONG);
        }
    }

    /**
     * Does nothing when no download address has been captured.
     */
    private void startAppDownload() {
        if (!TextUtils.isEmpty(downloadUrl)) {
            LoadNewAppManager manager = new LoadNewAppManager(this);
            manager.setUrl(downloadUrl);
            manager.start();
        }
    }

    /**
     * Form-encoded body such as "userId=42&token=abc", converted to bytes with the default charset
     * when posted.
     */
    private String buildPostData() {
        return "userId=" + userId + "&token=" + token;
    }

    /**
     * Gives page script two entry points: opening the login screen and showing an image full
     * screen.
     */
    class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Started for a result so that a login screen returning code 105 reloads the page through
         * onActivityResult.
         */
        @JavascriptInterface
        public void goLogin() { //暴露给js的公开方法
            Intent intent = new Intent(context, LoginActivity.class);
            startActivityForResult(intent, Constant.To_Login);
        }

        /**
         * Wraps the one address in a single-item PicImages list and opens the viewer at position
         * 0; the cast relies on PicImages being Parcelable.
         */
        @JavascriptInterface
        public void openImage(String url) {
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            List<PicImages> piclist = new ArrayList<>();
            for (String pic : list) {
                piclist.add(new PicImages(pic));
            }
            Intent intent = new Intent(WebViewActivity.this, PictureShowListActivity.class);
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) piclist);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * Only defers to the default behaviour; it needs no activity state, hence static.
     */
    static class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

            super.onPageStarted(webView, url, bitmap);
        }

        /**
         * Runs for every finished load, including later navigations, and closes the loading dialog
         * each time.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LoadingDialog.dismiss();
        }
    }

    /**
     * Reached through the click listener the binding class puts on the back view; it leaves the
     * screen rather than going back in web history.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Build.VERSION.SDK is a string; any parse failure is swallowed and leaves acceleration off.
     * The flag is applied only on API 11 and up.
     */
    private void enableHardwareAcceleration() {
        try {
            int version = Integer.parseInt(Build.VERSION.SDK);
            if (version >= Build.VERSION_CODES.HONEYCOMB)
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * webView is null if initData never ran, hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null)
            webView.destroy();
    }

    /**
     * Switches on resultCode, not requestCode, so any child returning 105 triggers a reload. The
     * url is rebuilt from the raw intent extra rather than the current url, so parameters are not
     * appended a second time and a freshly stored token is picked up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 105:
                initapp();
                Intent intent = getIntent();
                if (intent != null) {
                    url = intent.getStringExtra("URL");
                    interactFlag = intent.getIntExtra("interactFlg", 0);
                    title = intent.getStringExtra("title");
                    String platform = DeviceUtils.getPlatform(this);
                    if (!TextUtils.isEmpty(url)) {
                        if (!(interactFlag == 1) && !url.contains("regAward.html")) {
                            if (url.indexOf("?") == -1) {
                                url = url.concat("?plateform=" + platform);
                            } else {
                                url = url.concat("&plateform=" + platform);
                            }
                        }
                    }
                    if (url != null && url.contains("regAward.html") && !SessionManager.getInstance(this).getToken().isEmpty()) {
                        if (url.indexOf("?") == -1) {
                            url = url.concat("?userId=" + SessionManager.getInstance(this).getUserId() + "&token=" + SessionManager.getInstance(this).getToken());
                        } else {
                            url = url.concat("&userId=" + SessionManager.getInstance(this).getUserId() + "&token=" + SessionManager.getInstance(this).getToken());
                        }
                    }
                    // advertId is not re-read; it keeps the value readIntent stored and follows
                    // the same '?' or '&' rule.
                    if (advertId != 0 && url != null) {
                        url = url.concat((url.indexOf("?") == -1 ? "?adId=" : "&adId=") + advertId);
                    }
                }
                initData();
                break;
        }
    }

    /**
     * Tagged with request code 101 so EasyPermissions calls it again once both storage permissions
     * are granted; with them held it asks SophixManager to query and load a patch, then starts the
     * download.
     */
    @AfterPermissionGranted(101)
    private void choiceReadWrapper() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            SophixManager.getInstance().queryAndLoadNewPatch();
            startAppDownload();
        } else {
            // Code 101 has to match the annotation above and the check in onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "App需要打开权限:\n\n1.访问设备上的更新", 101, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 请求权限结果，由Activity调用，参数3个相同的值。
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)  {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // EasyPermissions then runs choiceReadWrapper (@AfterPermissionGranted), which downloads.
    }

    /**
     * Only code 101 shows a notice; downloadUrl keeps its value but nothing retries the download.
     */
    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        if (i == 101) {
            Toast.makeText(this, "您拒绝了App所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
