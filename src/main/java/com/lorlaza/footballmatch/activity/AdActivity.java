/*
 * Full-screen timed screen shown before MainActivity. On first open it goes straight to
 * GuideActivity. Otherwise it starts a one-second Handler tick loop, asks AdViewModel for an
 * advert with a signed parameter map, and shows the image once the LiveData observer receives it.
 * Tick 3 reveals the image and skip area, and tick 6 opens MainActivity; no network, an empty
 * image URL or a tap on skip ends it sooner. Tapping an advert that has a link opens it in
 * WebViewActivity and cancels the queued ticks. Exits stop the loop either by clearing running or
 * by removing the Handler's messages.
 */
package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.AdBean;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.presenter.AdViewModel;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.DevicesUtil;
import com.lorlaza.footballmatch.utils.NetworkUtils2;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.EasyPermissions;

public class AdActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.layout_skip)
    LinearLayout layoutSkip;
    int tickCount = 0;

    /**
     * While true, each handled tick posts the next one a second later; clearing it ends the chain
     * after any message already queued.
     */
    boolean running = true;

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏，设置全屏
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);

        int width = ScreenUtils.getScreenWidth(this);

        ViewGroup.LayoutParams linearParams = ivAdvertising.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = width;// 控件的宽设成屏幕宽度
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 控件的高自适应

        ivAdvertising.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        ivAdvertising.setMaxWidth(width);
        // Height is capped at half again the width, e.g. at most 1620 px on a 1080 px wide screen.
        ivAdvertising.setMaxHeight(width * 3 / 2);
        ivAdvertising.setImageResource(R.drawable.bg);

    }

    @Override
    protected void initData() {
        // firstOpen defaults to true, so with nothing stored the guide screen opens and neither
        // the timer nor the ad request starts.
        boolean firstOpen = (boolean) PreferenceUtils.getPreference(AdActivity.this, "firstOpen", true);
        if (firstOpen) {
            startActivity(new Intent(AdActivity.this, GuideActivity.class));
            finish();
        } else {
            // The storage request uses code 101, the same code as the phone-state request, so its
            // answer also reaches the callbacks that request the advert.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                }
            }

            // With one tick per second the splash ends about six seconds from here unless another
            // path ends it first.
            maxTicks = 6;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏，设置全屏
            layoutSkip.setVisibility(View.INVISIBLE);
            timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);// 每隔一秒更新计时

            adPresenter = new AdViewModel();

            // Without READ_PHONE_STATE the advert is requested later from the permission
            // callbacks, whether the user grants or denies.
            if (EasyPermissions.hasPermissions(this, android.Manifest.permission.READ_PHONE_STATE)) {
                //有权限，直接请求广告
                requestAd();
            } else {
                //没权限，申请权限
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 101);
            }

            //adLiveData
            adPresenter.getAdLiveData().observe(this, new Observer<AdBean>() {

                @Override
                public void onChanged(@Nullable AdBean adBean) {
                    if (null != adBean) {
                        // Results that are null or carry a code other than "0" are ignored,
                        // leaving the tick loop to end the splash.
                        if (adBean.getCode().equals("0")) {
                            String imgUrl = adBean.getData().getImgUrl();

                            // A missing or empty image URL ends the splash at once; otherwise the
                            // image loads and the first advert's non-empty target URL becomes the
                            // tap target.
                            if (imgUrl != null && !imgUrl.equals("")) {
                                //加载图片
                                getAdPicture(imgUrl);

                                //广告跳转链接
                                if (adBean.getData().getAdverts().size() > 0) {

                                    if (!TextUtils.isEmpty(adBean.getData().getAdverts().get(0).getTargetUrl())) {
                                        hasAdLink = true;
                                        adLink = adBean.getData().getAdverts().get(0).getTargetUrl();
                                        adInteractFlag = adBean.getData().getAdverts().get(0).getInteractFlg();
                                        adId = adBean.getData().getAdverts().get(0).getAdvertId();
                                    } else {
                                        hasAdLink = false;
                                    }
                                }
                            } else {
                                running = false;
                                toNextActivity();
                                finish();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds and sends the signed advert request. TreeMap keeps keys sorted, so with a device id
     * they iterate as deviceId, locationId, platform, time. The sign is computed before "sign" is
     * put, so it covers only the other entries; deviceId is added only while READ_PHONE_STATE is
     * held.
     */
    private void requestAd(){
        String platform = DeviceUtils.getPlatform(this);
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("locationId", 1);
        params.put("time",getTime());
        params.put("platform", platform);
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.READ_PHONE_STATE)) {
            params.put("deviceId", new DevicesUtil(this).getDeviceUuid().toString());
        }
        String sign = SignUtils.getSign(params);
        params.put("sign", sign);

        adPresenter.loadAd(params);
    }

    @Override
    protected void initListener() {
        layoutSkip.setOnClickListener(this);
        ivAdvertising.setOnClickListener(this);
    }

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_advertising:
                openAd();
                break;
            case R.id.layout_skip:
                running = false;
                toNextActivity();
                finish();
                break;
        }
    }

    /**
     * Filled by the LiveData observer; until then tapping the image does nothing.
     */
    private boolean hasAdLink = false;
    private String adLink = "";
    private int adInteractFlag = 0;
    private int adId = 0;

    /**
     * Opens the target URL in WebViewActivity with the interact flag and advert id. Clearing the
     * queued messages ends the tick chain, since each tick is posted only by the one before, so
     * the splash no longer moves on by itself while the page is open.
     */
    private void openAd() {
        //打开广告页
        if (hasAdLink && !TextUtils.isEmpty(adLink)) {
            Intent intent = new Intent(AdActivity.this, WebViewActivity.class);

            intent.putExtra("URL", adLink);
            int flag = adInteractFlag;
            intent.putExtra("interactFlg", flag);
            intent.putExtra("advertId", adId);
            startActivityForResult(intent, Constant.AD_to_Main);

            timerHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Tick at which onTick ends the splash; initData sets it to 6.
     */
    int maxTicks;

    /**
     * Created with no Looper argument while the activity is built, so ticks run on the main thread
     * and may touch views.
     */
    Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            onTick();

            if (running) {
                timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);
            }
        }

        ;
    };

    /**
     * Advances tickCount and returns it. At tick 3 the skip area and image become visible and,
     * with no usable network, the splash ends; at maxTicks it ends regardless. Both exits clear
     * running so no further tick is posted.
     */
    private int onTick() {

        tickCount++;

        if (tickCount == 3) {
            //判断网络状态 如果可用 展示广告图片 否则直接跳转主页
            boolean isNetCanUse = NetworkUtils2.isNetworkAvailable(this);
            layoutSkip.setVisibility(View.VISIBLE);
            ivAdvertising.setVisibility(View.VISIBLE);
            if (!isNetCanUse) {
                running = false;
                toNextActivity();
                finish();
            }
        }

        if (tickCount == maxTicks) {
            running = false;
            toNextActivity();
            finish();
        }
        return tickCount;
    }

    public void toNextActivity() {
        startActivity(new Intent(AdActivity.this, MainActivity.class));
        finish();
    }

    public void getAdPicture(String imgUrl) {
        com.lorlaza.footballmatch.imageloader.ImageLoader2.getInstance().displayImage(ivAdvertising, imgUrl, R.drawable.bg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 109 is acted on, moving on to the main screen.
        if (requestCode == 109) {

            toNextActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("AdActivity", "onDestroy: ");
        // Dropping queued ticks keeps onTick from firing after the activity is gone.
        timerHandler.removeCallbacksAndMessages(null);
    }

    private AdViewModel adPresenter;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 101) {
            requestAd();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 101) {
            requestAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions hands the answer to onPermissionsGranted or onPermissionsDenied; both ask for the advert.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
