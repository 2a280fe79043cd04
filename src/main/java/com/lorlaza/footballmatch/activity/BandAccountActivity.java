/*
 * Account-binding screen that shows the stored phone number and WeChat binding state, and lets the
 * user change the phone number or bind WeChat. The WeChat row sends a SendAuth request through the
 * WeChat SDK. The screen then reacts to Record events on EventBus: it re-reads the phone for
 * "telephone" and sends a signed bindSocial request for "thirdlogin". The server reply returns
 * through AdddataView, which marks WeChat bound and posts a "refresh" Label. EventBus registration
 * in initView is paired with unregistration in onDestroy.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.bindSocialBean;
import com.lorlaza.footballmatch.presenter.LoginPresenter2;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.event.Label;
import com.lorlaza.footballmatch.utils.event.Record;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandAccountActivity extends BaseActivity implements EntityCallback<bindSocialBean>{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.account_phonenum)
    TextView accountPhonenum;
    @BindView(R.id.account_phone)
    LinearLayout accountPhone;
    @BindView(R.id.account_qqnum)
    TextView accountQqnum;
    @BindView(R.id.account_qq)
    LinearLayout accountQq;
    @BindView(R.id.account_weibonum)
    TextView accountWeibonum;
    @BindView(R.id.account_weixin)
    LinearLayout accountWeixin;
    /**
     * 1 means WeChat is bound; it is loaded from the isBindingWechat preference and set to 1 after
     * a successful bind.
     */
    private int wechatBound;
    private static IWXAPI wxApi;
    private TextView weixinBindView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_band_account);
        weixinBindView = (TextView) findViewById(R.id.weixin_bind);
        ButterKnife.bind(this);
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so it may update views; the event name picks the action, and
     * "thirdloginfaild" or any other name does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Record event) {

        if (event.getName().equals("telephone")){
            showTelephone();
        }else if (event.getName().equals("thirdlogin")){
            event.getInfo().getHeadPic().equals("");
            event.getInfo().getNickName();
            // The open id is the only field from the event that is sent to the server.
            String openId = event.getInfo().getOpenId();

            //调服务器接口绑定
            String time = getTime();
            // TreeMap keeps keys sorted for signing; the sign covers every entry put before it,
            // including userId and token, and userType is always "2".
            Map<String,Object> params = new TreeMap<String,Object>();
            params.put("userId",userId);
            params.put("token",token);
            params.put("userType","2");
            params.put("openid",openId);
            params.put("time",time);
            String sign = SignUtils.getSign(params);
            params.put("sign",sign);
            LoginPresenter2 loginPresenter2 = new LoginPresenter2();
            // A new presenter is made per event, and the reply comes back to this activity's
            // AdddataView.
            loginPresenter2.bindSocial(this,params,this);
        }else if (event.getName().equals("thirdloginfaild")){
        }
    }
    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        tooblarTitle.setText("绑定账户");
        showTelephone();
        // The default 0 means not bound, so the label keeps its layout text unless the preference
        // holds 1.
        wechatBound = (int) PreferenceUtils.getPreference(this, "isBindingWechat", 0);
        if (wechatBound == 1){
            //绑定了
            weixinBindView.setText("已经绑定");
        }
    }

    /**
     * Shows an empty string when no phone is stored; it runs again on a "telephone" event so a
     * change made elsewhere appears here.
     */
    private void showTelephone() {
        String telephone = (String) PreferenceUtils.getPreference(this, "telephone", "");
        accountPhonenum.setText(telephone);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.back, R.id.account_phone, R.id.account_qq, R.id.account_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.account_phone:
                // Asks for confirmation before opening BindPhoneActivity; cancelling only
                // dismisses the dialog.
                new SweetAlertDialog(BandAccountActivity.this, 3)
                        .setTitleText("温馨提示")
                        .setContentText("你确定要修改手机号码")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                //跳转绑定手机页
                                goActivity(BandAccountActivity.this, BindPhoneActivity.class);
                            }
                        })
                        .setCancelText("取消")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                               @Override
                               public void onClick(SweetAlertDialog sweetAlertDialog) {
                                   sweetAlertDialog.dismissWithAnimation();
                               }
                           }
                        )
                        .show();
                break;
            case R.id.account_qq:

                break;
            case R.id.account_weixin:
                //如果微信没安装
                //微信登录
                if (!isWeixinInstalled(this)) {
                    ToastUtils.showToast(BandAccountActivity.this, "您还未安装微信客户端");
                } else {
                    if (wechatBound == 1) {

                    } else {
                        // The API object is created and registered again on each tap while
                        // unbound, and kept in the static wxApi.
                        wxApi = WXAPIFactory.createWXAPI(BandAccountActivity.this, "YOUR_WECHAT_APP_ID",
                                true);

                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        //进行授权，回调处理
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_微信登录";
                        wxApi.sendReq(req);
                    }
                }
                break;
        }
    }


    /*检查手机上是否安装了微信
     * @param context
     * @return*/
    private boolean isWeixinInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // Linear scan over every installed package; a null list or no match returns false.
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        if(packs != null){
            for (int i = 0; i < packs.size(); i++) {
                if(packs.get(i).packageName.equals("com.tencent.mm")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only code "0" counts as success; then the in-memory flag and label switch to bound and a
     * "refresh" Label is posted for the account page, while other codes change nothing.
     */
    @Override
    public void AdddataView(BaseEntity<bindSocialBean> t) {
        if (t.getCode().equals("0")){
            wechatBound = 1;
            weixinBindView.setText("已经绑定");
            //通知账户页面刷新
            EventBus.getDefault().post(new Label("refresh"));
        }
    }
}
