/*
 * Runs the phone sign-up screen, which is also reused for resetting a forgotten password when the
 * launching intent's title is the forgot-password text. initData loads the agreement text, and the
 * SMS button requests a code and starts a countdown. The next button validates the form and calls
 * either register or bindPhone, sending an MD5 password and an MD5 signature. After a successful
 * registration, RegisterData logs the user in, first asking for phone-state permission. Presenters
 * report back through the callback interfaces this class implements, and register stores phone and
 * password in fields so that the later login can reuse them.
 */
package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ProtocolBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;
import com.lorlaza.footballmatch.callback.RegisterCallback;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.customview.ClearEditText;
import com.lorlaza.footballmatch.presenter.LoginPresenter;
import com.lorlaza.footballmatch.presenter.ProtocolPresenter;
import com.lorlaza.footballmatch.presenter.RegisterPresenter;
import com.lorlaza.footballmatch.presenter.VerifyCodePresenter;
import com.lorlaza.footballmatch.utils.CodeCountDownTimer;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.DevicesUtil;
import com.lorlaza.footballmatch.utils.InputValidator;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.PhoneValidator;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own callback target: the protocol, verify-code, register and login presenters
 * receive this instance and report results or network errors through the implemented methods.
 */
public class LoginZhucheActivity extends BaseActivity implements TwoCallback<ProtocolBean>,
        GenericCallback<UserBean>, RegisterCallback, ErrorCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Replaced on each SMS request and read by OnErrorIntent, which stays null-safe until the
     * first request.
     */
    private CodeCountDownTimer countDownTimer;
    private RelativeLayout backButton;
    private TextView titleView;
    private String title;
    /**
     * Agreement page address taken from the protocol response; until that arrives the agreement
     * text ignores clicks.
     */
    private String url;
    @BindView(R.id.zhuche_cb)
    CheckBox zhucheCb;
    @BindView(R.id.third_next)
    Button thirdNext;

    /**
     * Starts true, so the next button works before the checkbox is ever touched; the checkbox
     * listener keeps it in step afterwards.
     */
    private Boolean agreed = true;
    @BindView(R.id.third_phone)
    ClearEditText thirdPhone;
    @BindView(R.id.third_code)
    ClearEditText thirdCode;
    @BindView(R.id.third_time)
    Button thirdTime;
    @BindView(R.id.third_password)
    ClearEditText thirdPassword;
    @BindView(R.id.third_passwordtwo)
    ClearEditText thirdPasswordtwo;

    private InputValidator passwordValidator;
    /**
     * Copied from the form by register so that login, which runs after the registration callback,
     * signs in with the same credentials.
     */
    private String phone = "";
    private String password = "";
    @BindView(R.id.zhuche_text)
    TextView zhucheText;

    /**
     * Fallback agreement markup, shown when the protocol response has an empty description.
     */
    private String agreementHtml;


    @Override
    protected void readIntent(Bundle intent) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tird_login);
        // Must follow setContentView, because binding looks the views up in the content just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        passwordValidator = new InputValidator();
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.tooblar_title);
        // The title extra is required: equals is called on it here and in the click and register
        // paths, which would throw if it were absent.
        title = getIntent().getStringExtra("title");
        titleView.setText(title);
        agreementHtml = "<font color='#666666' size='11px'>我已阅读并同意《</font>"
                + "<font color='#2374e4' size='11px'>xxxxz注册协议</font>"
                + "<font color='#666666' size='11px'>》</font>";
        // A password reset has no agreement to accept, so both agreement views are hidden.
        if (title.equals("忘记密码")) {
            zhucheText.setVisibility(View.GONE);
            zhucheCb.setVisibility(View.GONE);
        }
        String time = getTime();
        // TreeMap iterates keys in sorted order, and the sign is computed before it is put in, so
        // it is not part of its own input.
        Map<String, Object> map = new TreeMap<>();
        map.put("time", time);
        final String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        ProtocolPresenter protocolPresenter = new ProtocolPresenter();
        protocolPresenter.loadProtocol(this, map, this, this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {
        zhucheText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page only once AddTwodataView has supplied a non-empty url.
                if (url != null && !url.equals("")) {
                    Intent intent = new Intent(LoginZhucheActivity.this, WebViewActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取短信验证码
        thirdTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = thirdPhone.getText().toString().trim();
                if (TextUtils.isEmpty(thirdPhone.getText())) {
                    thirdPhone.setShakeAnimation();
                    ToastUtils.showToast(getApplicationContext(), "请输入手机号");
                } else {
                    if (!PhoneValidator.isPhoneNumber(phone)) {
                        ToastUtils.showToast(getApplicationContext(), "请正确的手机号");
                    } else {
                        String time = getTime();
                        // The signed text is the query-style pair list with the literal suffix
                        // appended, for example telephone=P&time=T followed by YOUR_SIGN_KEY, and
                        // it is hashed with MD5.
                        String sourceText = "telephone=" + phone + "&time=" + time + "YOUR_SIGN_KEY";
                        String sign = Md5Util.md5(sourceText);
                        sendSmsCode(phone, time, sign);
                    }
                }
            }
        });
        //下一步
        thirdNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password flow skips the agreement check; sign-up requires the box to
                // be ticked.
                if (title.equals("忘记密码")) {
                    register();
                } else {
                    if (agreed) {
                        register();
                    } else {
                        ToastUtils.showToast(LoginZhucheActivity.this, "请勾选协议");
                    }
                }
            }
        });
        zhucheCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    agreed = true;
                } else {
                    agreed = false;
                }
            }
        });
    }


    private void sendSmsCode(final String phone, final String time, final String sign) {
        VerifyCodePresenter verifyCodePresenter = new VerifyCodePresenter();
        verifyCodePresenter.sendSms(LoginZhucheActivity.this, phone, time, sign, this);
        // The countdown starts as soon as the request is sent, not when it succeeds; OnErrorIntent
        // stops it if the request fails.
        startCountdown();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: empty phone,
     * phone format, empty code, password content, password length, matching repeat. Only then does
     * it build the signed request.
     */
    private void register() {
        String telePhone = thirdPhone.getText().toString().trim();
        String smsCode = thirdCode.getText().toString().trim();
        String password = thirdPassword.getText().toString().trim();
        String repeatePass = thirdPasswordtwo.getText().toString().trim();
        // Stored before validation runs, so these fields always hold the last attempt, even a
        // rejected one.
        this.phone = telePhone;
        this.password = password;

        if (TextUtils.isEmpty(thirdPhone.getText())) {
            thirdPhone.setShakeAnimation();
            ToastUtils.showToast(getApplicationContext(), "请输入手机号");
            return;
        }
        if (!PhoneValidator.isPhoneNumber(telePhone)) {
            ToastUtils.showToast(getApplicationContext(), "请正确的手机号");
            return;
        }
        if (smsCode.equals("")) {
            ToastUtils.showToast(getApplicationContext(), "请输入验证码");
            return;
        }
        // Rejects when passwordValidator.isDigits holds or when the password contains no digit;
        // for example "abcdefg" fails the regex.
        if (passwordValidator.isDigits(password) || !password.matches(".*\\d.*")) {
            ToastUtils.showToast(getApplicationContext(), "密码必须包含字母和数字");
            return;
        }
        if (!passwordValidator.isValidLength(password)) {
            ToastUtils.showToast(getApplicationContext(), "密码必须在长度6到16位之间");
            return;
        }
        if (!password.equals(repeatePass)) {
            ToastUtils.showToast(getApplicationContext(), "两个密码输入不一致");
            return;
        }
        RegisterPresenter registerPresenter = new RegisterPresenter();
        String time = getTime();
        String registerId = JPushInterface.getRegistrationID(this);
        String md5Pwd = Md5Util.md5(password);
        String platForm = DeviceUtils.getPlatform(this);
        // Both sign strings list their keys alphabetically and differ only in password versus
        // newPassword, so each matches its own endpoint; the password inside is already
        // MD5-hashed.
        String registSource = "code=" + smsCode + "&password=" + md5Pwd
                + "&platform=" + platForm + "&registrationId=" + registerId
                + "&telephone=" + telePhone + "&time=" + time
                + "YOUR_SIGN_KEY";
        String forgetSource = "code=" + smsCode + "&newPassword=" + md5Pwd
                + "&platform=" + platForm + "&registrationId=" + registerId
                + "&telephone=" + telePhone + "&time=" + time
                + "YOUR_SIGN_KEY";
        String registSign = Md5Util.md5(registSource);
        String forgetSign = Md5Util.md5(forgetSource);
        // This map and forgetSign are used only by the bindPhone branch; register takes its
        // arguments one by one with registSign.
        Map<String, Object> map = new TreeMap<>();
        map.put("telephone",telePhone);
        map.put("newPassword",md5Pwd);
        map.put("platform",platForm);
        map.put("registrationId",registerId);
        map.put("code",smsCode);
        map.put("time",time);
        map.put("sign",forgetSign);
        if (title.equals("忘记密码")) {
            registerPresenter.bindPhone(LoginZhucheActivity.this,map, this);
        } else {
            registerPresenter.register(LoginZhucheActivity.this, smsCode, platForm,
                    registerId, telePhone, md5Pwd, time, registSign, this,this);
        }
    }

    private void startCountdown() {
        // The button is passed with a total of 60 000 ms and a tick of 1 000 ms, which gives 60
        // one-second ticks.
        countDownTimer = new CodeCountDownTimer(thirdTime, 1000 * 60, 1000);
        countDownTimer.start();
    }

    /**
     * Shows the server message in every case, and closes the screen only when the code is "0".
     */
    @Override
    public void AdddataView(UserBean user) {
        ToastUtils.showToast(this, user.getMsg());
        if (user.getCode().equals("0")) finish();
    }

    @Override
    public void AddTwodataView(BaseEntity<ProtocolBean> baseEntity) {
        // A code other than "0" leaves url null and keeps the layout's own agreement text.
        if (baseEntity.getCode().equals("0")) {
            url = baseEntity.getData().getTargetUrl();
            //处理协议html
            if(baseEntity.getData().getDescription().equals("")){
                zhucheText.setText(Html.fromHtml(agreementHtml));
            }else {
                zhucheText.setText(Html.fromHtml(baseEntity.getData().getDescription()));
            }
        }
    }

    /**
     * Login runs whether or not permission is granted, because both permission outcomes call
     * login; asking only decides whether a device id can be sent. Request code 101 is the code
     * used for this prompt.
     */
    @Override
    public void RegisterData(UserBean user) {
        if (EasyPermissions.hasPermissions(LoginZhucheActivity.this, Manifest.permission.READ_PHONE_STATE)) {
            login();
        } else {
            EasyPermissions.requestPermissions(this, "获取设备ID", 101,
                    new String[]{Manifest.permission.READ_PHONE_STATE});
        }
    }

    /**
     * Reuses the phone and password saved by register. deviceId is added only when
     * READ_PHONE_STATE is held, and the signature is computed last over all the sorted keys.
     */
    private void login() {
        String registerId = JPushInterface.getRegistrationID(this);
        String time = getTime();
        String md5Pwd = Md5Util.md5(password);
        String platForm = DeviceUtils.getPlatform(this);
        Map<String, Object> map = new TreeMap<>();
        map.put("password", md5Pwd);
        map.put("registrationId", registerId);
        map.put("telephone", phone);
        map.put("time", time);
        if (EasyPermissions.hasPermissions(LoginZhucheActivity.this, Manifest.permission.READ_PHONE_STATE)) {
            String uniqueId = new DevicesUtil(this).getDeviceUuid().toString();
            map.put("deviceId", uniqueId);
        }
        map.put("platform", platForm);
        final String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        LoginPresenter loginPresenter = new LoginPresenter();
        // Flags this login as coming from registration before it is sent.
        loginPresenter.setRegisterFlag(1);
        loginPresenter.login(this, map, this);
    }


    @Override
    public void OnErrorIntent(Throwable throwable) {
        // Guarded because a network error can come before any SMS request. onFinish is called
        // directly after cancel so that its effect on the button happens now rather than when the
        // countdown would have ended.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        ToastUtils.showToast(LoginZhucheActivity.this,"请检查网络");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions uses the result to call onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        login();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial still logs in, only without the deviceId entry.
        login();
    }
}
