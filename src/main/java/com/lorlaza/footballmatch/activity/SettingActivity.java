/*
 * Settings screen: it binds its views, shows the user name and a fixed version label, and routes
 * every row's click through one onClick switch. The notification switch is drawn from the
 * messageType preference and written back to it. Logout blanks the stored login values and posts
 * an event. The update row sends the installed version code to UpdateCheckPresenter and, when the
 * reply's code is "0", offers a dialog that starts UpdateManager with the returned download URL.
 * initData, initPresenter and initListener read the bound fields, so initView must run before
 * them.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UpdataBean;
import com.lorlaza.footballmatch.customview.EaseSwitchButton;
import com.lorlaza.footballmatch.customview.Popview;
import com.lorlaza.footballmatch.presenter.UpdateCheckPresenter;
import com.lorlaza.footballmatch.numberprogressbar.UpdateManager;
import com.lorlaza.footballmatch.utils.event.Label;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, EntityCallback<UpdataBean>, ErrorCallback{


    @BindView(R.id.setting_switchbt)
    EaseSwitchButton settingSwitchbt;
    @BindView(R.id.setting_message_ll)
    LinearLayout settingMessageLl;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.setting_person)
    LinearLayout settingPerson;
    @BindView(R.id.setting_regards_ll)
    LinearLayout settingRegardsLl;
    @BindView(R.id.setting_up_ll)
    LinearLayout settingUpLl;
    @BindView(R.id.setting_service_ll)
    LinearLayout settingServiceLl;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.setting_tuichu)
    Button settingTuichu;
    @BindView(R.id.setting_opinion)
    LinearLayout settingOpinion;
    @BindView(R.id.up_title)
    TextView upTitle;

    /**
     * Mirrors the messageType preference: true is drawn with showClose and false with showOpen,
     * and onClick flips the flag and the drawing together.
     */
    private boolean messageEnabled;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void readIntent(Bundle bundle) {

    }



    @Override
    protected void initData() {
        personName.setText(username);
        // The version label is a fixed string and does not come from getVersionCode, which only
        // feeds the update request.
        upTitle.setText("1.5.3");
    }

    @Override
    protected void initPresenter() {
        tooblarTitle.setText("设置");
        // The cast expects a Boolean to be stored under messageType; true is the value passed as
        // the default.
        messageEnabled = (boolean) PreferenceUtils.getPreference(this, "messageType", true);
        if (messageEnabled){
            settingSwitchbt.showClose();
        }else {
            settingSwitchbt.showOpen();
        }
    }

    @Override
    protected void initListener() {
        settingMessageLl.setOnClickListener(this);
        back.setOnClickListener(this);
        settingPerson.setOnClickListener(this);
        settingRegardsLl.setOnClickListener(this);
        settingUpLl.setOnClickListener(this);
        settingServiceLl.setOnClickListener(this);
        settingTuichu.setOnClickListener(this);
        settingOpinion.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //返回
            case R.id.back:
                finish();
                break;
            case R.id.setting_person:
                goActivity(this,PersonActivity.class);
                //跳转到个人信息
                break;
            case R.id.setting_message_ll:
                // Toggle example: a stored true becomes false, the switch is redrawn with
                // showOpen, and false is saved under messageType straight away.
                if (messageEnabled){
                    settingSwitchbt.showOpen();
                    messageEnabled=false;
                }else {
                    settingSwitchbt.showClose();
                    messageEnabled=true;
                }
                PreferenceUtils.putPreference(view.getContext(),"messageType",messageEnabled);
                break;
            case R.id.setting_regards_ll:
                goActivity(this,RegardsActivity.class);
                break;
            case R.id.setting_up_ll:
                checkUpdate();
                break;
            case R.id.setting_service_ll:
                goActivity(this,ServiceActivity.class);
                break;
            case R.id.setting_tuichu:
                //退出登录，清除本地保存的登录信息
                PreferenceUtils.putPreference(this, "token", "");
                // Each login key is overwritten with an empty string, false or 0 rather than
                // removed, so later reads of these keys get those values.
                PreferenceUtils.putPreference(this, "STATUS", false);
                PreferenceUtils.putPreference(this, "userSign", "");
                PreferenceUtils.putPreference(this, "username", "");
                PreferenceUtils.putPreference(this, "headerPic", "");
                PreferenceUtils.putPreference(this, "sex", "");
                PreferenceUtils.putPreference(this, "telephone", "");
                PreferenceUtils.putPreference(this, "isBindingWechat", 0);
                // The event is posted on the default EventBus before finish, so any subscriber for
                // Label can react to the logout while this screen closes.
                EventBus.getDefault().post(new Label("tuichu"));//发送退出事件
                finish();
                break;
            case R.id.setting_opinion:
                goActivity(this,FeedbackActivity.class);
                break;
        }
    }

    /**
     * A TreeMap keeps its keys sorted, so the parameters are ordered appcode, then platform. The
     * activity is passed for both callbacks it implements, EntityCallback<UpdataBean> and
     * ErrorCallback.
     */
    private void checkUpdate() {
        String appcode=getVersionCode(this);
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("appcode", appcode);
        params.put("platform", DeviceUtils.getPlatform(this));
        //请求更新接口，检查更新
        UpdateCheckPresenter presenter=new UpdateCheckPresenter();
        presenter.checkUpdate(params,this,this);
    }

    //获取版本号
    public String getVersionCode(Context context)
    {
        // Returns the installed versionCode as text, for example 153 becomes "153". If the package
        // cannot be found, the stack trace is printed and the empty string is returned, which
        // checkUpdate still sends as appcode.
        String versionCode = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = "" + pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return versionCode;
    }

    @Override
    public void OnErrorIntent(Throwable e) {
        // A failed update request shows only this toast and no dialog.
        ToastUtils.showToast(this,"请检查网络");
    }

    @Override
    public void AdddataView(BaseEntity<UpdataBean> entity) {
        // The server message is toasted for every reply; the update dialog is built only when the
        // code is "0".
        ToastUtils.showToast(this,entity.getMsg());
        if (entity.getCode().equals("0")){
            UpdataBean bean=entity.getData();
            // downUrl is final because the positive button's listener reads it after this method
            // has returned.
            final String downUrl=bean.getDownUrl();
            bean.getMustUp();
            bean.getState();
            String mes=bean.getUpdateLog();
            bean.getAppCode();
            final Popview.Builder builder = new Popview.Builder(this);
            builder.setMessage(mes);
            builder.setTitle("你有新版本需要更新！");

            builder.setPositiveButton("立即安装",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Each tap creates a new UpdateManager, with this activity as its
                            // context, and starts it with the URL captured above.
                            UpdateManager mUpdateManager = new UpdateManager(SettingActivity.this);

                            mUpdateManager.setUrl(downUrl);
                            mUpdateManager.start();
                        }
                    });

            builder.setNegativeButton("稍后安装",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining only closes the dialog; nothing is stored.
                            dialog.dismiss();

                        }
                    });
            builder.create().show();

        }


    }
}
