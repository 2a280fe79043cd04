/*
 * Binds a phone number in one of two modes chosen by the "type" intent extra. Type 2 finishes a
 * third-party login by submitting the phone, code, profile, openid and device details. Any other
 * type binds the phone to the stored user with a signed request. Sending a code first calls
 * verifyCode. Depending on the returned code, it then calls sendSms and starts a 60-second
 * countdown on the send button. Replies come back through the callback methods: on code "0" the
 * AddTwodataView path saves the number and broadcasts a Record event, the UserBean path simply
 * finishes, and network errors reset the countdown.
 */
package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.TeleBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.customview.ClearEditText;
import com.lorlaza.footballmatch.presenter.AccountViewModel;
import com.lorlaza.footballmatch.presenter.VerifyCodePresenter;
import com.lorlaza.footballmatch.utils.CodeCountDownTimer;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.DevicesUtil;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.PhoneValidator;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.EasyPermissions;

public class BindPhoneActivity extends BaseActivity implements TwoCallback<TeleBean>, GenericCallback<UserBean>, ErrorCallback, EasyPermissions.PermissionCallbacks {

  @BindView(R.id.tooblar_title)
  TextView tooblarTitle;
  @BindView(R.id.tooblar_right)
  TextView tooblarRight;
  @BindView(R.id.back)
  RelativeLayout back;
  @BindView(R.id.tooblar_ig)
  ImageView tooblarIg;
  @BindView(R.id.toolbar_right)
  RelativeLayout toolbarRight;
  @BindView(R.id.band_phone)
  ClearEditText bandPhone;
  @BindView(R.id.band_code)
  ClearEditText bandCode;
  @BindView(R.id.band_sendcode)
  Button bandSendcode;
  @BindView(R.id.band_up)
  Button bandUp;
  private VerifyCodePresenter verifyCodePresenter;
  private CodeCountDownTimer countDownHelper;
  private String openid;
  /**
   * Defaults to 1. Only the value 2 switches every branch below to the third-party flow.
   */
  private int type;
  private AccountViewModel bindPresenter;
  /**
   * These hide BaseActivity's profile fields of the same names. Here they hold the intent values
   * and stay null unless type is 2.
   */
  private String username;
  private String headerPic;
  private String sex;
  private String phone;
  /**
   * Filled when the submit button is pressed and read later by submitThirdPartyBind, which may run
   * from a permission callback.
   */
  private String code = "";

  @Override
  protected void initListener() {

  }

  @Override
  protected void readIntent(Bundle var1) {
    type = getIntent().getIntExtra("type", 1);
    if (type == 2) {
      username = getIntent().getStringExtra("username");
      openid = getIntent().getStringExtra("openid");
      headerPic = getIntent().getStringExtra("headerPic");
      sex = getIntent().getStringExtra("sexstring");
    }
  }

  @Override
  protected void initView() {
    setContentView(R.layout.activity_bind_phone);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    bindPresenter = new AccountViewModel();
    tooblarTitle.setText("绑定手机");
    // The countdown is tied to the send button, with 60000 ms in total and a 1000 ms tick.
    countDownHelper = new CodeCountDownTimer(bandSendcode, 60000, 1000);
  }

  @Override
  protected void initPresenter() {
    verifyCodePresenter = new VerifyCodePresenter();
  }

  private void startCountDown() {
    countDownHelper.start();
  }


  @OnClick({R.id.back, R.id.band_sendcode, R.id.band_up})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.band_sendcode:
        String telephone = bandPhone.getText().toString().trim();
        // Tests the raw text, so input of only spaces passes this check. The trimmed empty string
        // is then rejected by PhoneValidator.
        if (TextUtils.isEmpty(bandPhone.getText())) {
          bandPhone.setShakeAnimation();
          ToastUtils.showToast(getApplicationContext(), "请输入手机号");
          return;
        }
        if (!PhoneValidator.isPhoneNumber(telephone)) {
          ToastUtils.showToast(getApplicationContext(), "请正确的手机号");
          return;
        }
        // The same time and sign are reused for verifyCode and for the later sendSms call.
        String time = getTime();

        // The signed text is "telephone=<phone>&time=<seconds>" with the salt appended. For
        // example, phone P and time 12345 give "telephone=P&time=12345" followed by the salt,
        // which is then MD5-hashed.
        String md5 = "telephone=" + telephone + "&" + "time=" + time + "YOUR_SIGN_SALT";
        String sign = Md5Util.md5(md5);
        verifyCodePresenter.verifyCode(telephone, time, sign, new EntityCallback() {
          @Override
          public void AdddataView(BaseEntity baseEntity) {
            // Code "1023" is handled differently per mode. In bind mode it only shows a fixed
            // dialog and no SMS is sent. In type 2 it shows the server's message, and confirming
            // the dialog sends the SMS.
            if (type != 2) {
              if (baseEntity.getCode().equals("1023")) {
                new SweetAlertDialog(BindPhoneActivity.this, 3).setTitleText("温馨提示")
                    .setContentText("该手机号已经被注册")
                    .setConfirmText("确认")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                      @Override
                      public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                      }
                    })
                    .show();
              }
            } else {
              if (baseEntity.getCode().equals("1023")) {
                new SweetAlertDialog(BindPhoneActivity.this, 3).setTitleText("温馨提示")
                    .setContentText(baseEntity.getMsg())
                    .setConfirmText("确认")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                      @Override
                      public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        sendVerifyCode(telephone, time, sign);
                      }
                    })
                    .show();
              }
            }
            // Code "0" sends the SMS straight away in either mode. Any other code does nothing.
            if (baseEntity.getCode().equals("0")) {
              ToastUtils.showToast(BindPhoneActivity.this, baseEntity.getMsg());
              sendVerifyCode(telephone, time, sign);
            }

          }
        });
        break;
      case R.id.band_up:
        phone = bandPhone.getText().toString().trim();
        code = bandCode.getText().toString().trim();
        if (TextUtils.isEmpty(bandPhone.getText())) {
          bandPhone.setShakeAnimation();
          ToastUtils.showToast(getApplicationContext(), "请输入手机号");
          return;
        }
        if (!PhoneValidator.isPhoneNumber(phone)) {
          ToastUtils.showToast(getApplicationContext(), "请正确的手机号");
          return;
        }
        if (TextUtils.isEmpty(bandCode.getText())) {
          ToastUtils.showToast(getApplicationContext(), "请输入验证码");
          return;
        }
        //第三方绑定手机
        if (type == 2) {
          if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            submitThirdPartyBind();
          } else {
            EasyPermissions.requestPermissions(this, "获取设备ID", 101,
                Manifest.permission.READ_PHONE_STATE);
          }
        } else {
          //绑定手机
          initapp();
          String time1 = getTime();
          // TreeMap iterates keys in sorted order (code, telephone, time, token, userId), so
          // SignUtils sees the same order on every call.
          Map<String, Object> params = new TreeMap<>();
          params.put("telephone", phone);
          params.put("code", code);
          params.put("userId", userId);
          params.put("time", time1);
          params.put("token", token);
          String sign1 = SignUtils.getSign(params);
          bindPresenter.bindPhone(this, code, sign1, phone, time1, token, userId, this);
        }

        break;
      default:
    }
  }

  /**
   * 第三方登录后绑定手机
   */
  private void submitThirdPartyBind() {
    String platform = DeviceUtils.getPlatform(this);
    String registrationId = JPushInterface.getRegistrationID(this);
    String timeStamp = getTime();
    Map<String, Object> params = new TreeMap<>();
    params.put("telephone", phone);
    params.put("code", code);
    params.put("username", username);
    params.put("sex", sex);
    params.put("headerPic", headerPic);
    // Always sends userType 2 for this flow, next to the openid from the intent.
    params.put("userType", 2);
    params.put("openid", openid);
    params.put("time", timeStamp);
    params.put("platform", platform);
    params.put("registrationId", registrationId);
    // Checked again because this method also runs after the permission was denied. In that case
    // the request goes out without deviceId.
    if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
      params.put("deviceId", new DevicesUtil(BindPhoneActivity.this).getDeviceUuid().toString());
    }
    // The sign is computed from all the other entries before "sign" itself is added.
    params.put("sign", SignUtils.getSign(params));
    bindPresenter.login(this, params, this, this);
  }

  /**
   * The countdown starts as soon as the request is issued, not when it succeeds.
   */
  private void sendVerifyCode(String phone, String timeStamp, String sign) {
    verifyCodePresenter.sendSms(this, phone, timeStamp, sign, this);
    startCountDown();
  }

  @Override
  public void AdddataView(UserBean baseEntity) {
    ToastUtils.showToast(this, baseEntity.getMsg());
    // The server message is toasted in every case, but the screen closes only on code "0".
    if (baseEntity.getCode().equals("0")) {
      finish();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void AddTwodataView(BaseEntity<TeleBean> errorEntity) {
    ToastUtils.showToast(this, errorEntity.getMsg());
    if (errorEntity.getCode().equals("0")) {
      // Saves the returned number under "telephone" and posts Record("telephone") on the default
      // EventBus, so any subscriber can refresh before this screen finishes.
      PreferenceUtils.putPreference(this, "telephone", errorEntity.getData().getTelephone());
      org.greenrobot.eventbus.EventBus.getDefault().post(new Record("telephone"));
      finish();
    }
  }

  @Override
  public void OnErrorIntent(Throwable errorMsg) {
    // Stops the countdown and runs its finish step at once, then reports a network problem.
    countDownHelper.cancel();
    countDownHelper.onFinish();
    ToastUtils.showToast(this, "请检查网络");
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> list) {
    if (type == 2) {
      submitThirdPartyBind();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> list) {
    // Denial still submits, just without deviceId, since submitThirdPartyBind checks the
    // permission again.
    if (type == 2) {
      submitThirdPartyBind();
    }
  }
}
