/*
 * Login screen with two paths: phone and password, and third-party authorization through the
 * WeChat SDK. The phone path validates the fields, asks for READ_PHONE_STATE through
 * EasyPermissions if needed, then login sends a signed map via LoginPresenter. The third-party
 * path sends an auth request; its outcome arrives as a Record EventBus event, and thirdPartyLogin
 * sends the profile via LoginPresenter2. loginType records which path is pending so the permission
 * callbacks can resume it, and both presenters report back through AdddataView or OnErrorIntent.
 */
package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;
import com.lorlaza.footballmatch.customview.ClearEditText;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.LoginPresenter;
import com.lorlaza.footballmatch.presenter.LoginPresenter2;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.DevicesUtil;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;
import com.lorlaza.footballmatch.utils.event.Record;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity implements
    View.OnClickListener, GenericCallback<UserBean>, ErrorCallback, EasyPermissions.PermissionCallbacks {

  /**
   * Created and registered anew on each third-party login attempt.
   */
  private static IWXAPI wxApi;
  @BindView(R.id.back)
  RelativeLayout back;  //返回
  @BindView(R.id.tooblar_ig)
  ImageView tooblarIg;
  @BindView(R.id.tooblar_right)
  TextView tooblarRight;
  @BindView(R.id.toolbar_right)
  RelativeLayout toolbarRight;
  @BindView(R.id.login_phone)
  ClearEditText loginPhone;
  @BindView(R.id.aa2)
  TextInputLayout aa2;
  @BindView(R.id.login_password)
  ClearEditText loginPassword;
  @BindView(R.id.login_check)
  CheckBox loginCheck;
  @BindView(R.id.text_input_password_toggle)
  TextInputLayout textInputPasswordToggle;
  @BindView(R.id.ll_view)
  View llView;
  @BindView(R.id.login_bt)
  Button loginBt;  //登录按钮
  @BindView(R.id.login_weixin)
  ImageView loginWeixin;  //微信登录
  @BindView(R.id.login_findpassword)
  TextView loginFindpassword;  //忘记密码
  @BindView(R.id.login_register)
  TextView loginRegister; //立即注册
  @BindView(R.id.login_icon)
  ImageView loginIcon; //logoicon
  @BindView(R.id.tooblar_title)
  TextView tooblarTitle;  //标题
  /**
   * Kept in fields so the permission callbacks can run the phone login after the dialog.
   */
  private String phone, password;
  private String userName;
  /**
   * Third-party profile values are kept so AdddataView can pass them to BindPhoneActivity on code
   * 1003.
   */
  private String sex;
  private String openId;
  private String headerPic;

  @Override
  protected void readIntent(Bundle bundle) {

  }


  @Override
  protected void initView() {
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    tooblarTitle.setText(R.string.login);
    // Paired with the unregister in onDestroy; the two onMoonEvent methods receive events only in
    // between.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    LoadingDialog.dismiss();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void initListener() {
    loginCheck.setOnCheckedChangeListener(new PasswordVisibilityListener());
    loginBt.setOnClickListener(this);
    loginRegister.setOnClickListener(this);
    back.setOnClickListener(this);
    loginWeixin.setOnClickListener(this);
    loginFindpassword.setOnClickListener(this);
  }

  @Override
  protected void initPresenter() {

  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.back:
        setResult(Constant.Login_back_Main);
        finish();
        break;
      case R.id.login_bt:
        // Set before any permission request so onPermissionsGranted and onPermissionsDenied resume
        // the phone login.
        loginType = 0;
        phone = loginPhone.getText().toString().trim();
        password = loginPassword.getText().toString().trim();
        // Fields are trimmed first, so whitespace-only input is rejected as empty.
        if (phone.equals("")) {
          ToastUtils.showToast(this, "请输入手机号");
          return;
        }
        if (password.equals("")) {
          ToastUtils.showToast(this, "请输入密码");
          return;
        }
        // Without the permission, login is deferred to the permission callbacks, which run it
        // whether access is granted or denied.
        if(!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
          EasyPermissions.requestPermissions(this, "获取设备ID",
              REQUEST_CODE_READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
        }else {
          //登陆
          login(phone, password);
        }
        break;

      case R.id.login_findpassword:
        intent = new Intent(this, LoginZhucheActivity.class);
        intent.putExtra("title", "忘记密码");
        startActivity(intent);
        //忘记密码
        break;
      case R.id.login_register:
        intent = new Intent(this, LoginZhucheActivity.class);
        intent.putExtra("title", "注册");
        startActivity(intent);
        break;
      case R.id.login_weixin:
        if (!isWeChatInstalled(LoginActivity.this)) {
          ToastUtils.showToast(LoginActivity.this, "您还未安装微信客户端");
          return;
        }
        startWeChatLogin();
        break;
      default:
        break;
    }
  }


  /**
   * Scans every installed package for the WeChat client's package name; a null list counts as not
   * installed.
   */
  private boolean isWeChatInstalled(Context context) {
    List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
    if (packageInfo != null) {
      for (int i = 0; i < packageInfo.size(); i++) {
        String pn = packageInfo.get(i).packageName;
        if (pn.equals("com.tencent.mm")) {
          return true;
        }
      }
    }
    return false;
  }

  private void startWeChatLogin() {
    LoadingDialog.show(LoginActivity.this, "加载中...");
    LoadingDialog.dismiss();
    // The reply to this auth request is handled in onMoonEvent(Record) under the names
    // "thirdlogin" and "thirdloginfaild".
    wxApi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo"; // only for userinfo
    req.state = "wechat_sdk_微信登录";
    wxApi.sendReq(req);
  }

  private void login(String name, String password) {
    String registrationID = JPushInterface.getRegistrationID(LoginActivity.this);
    String timestamp = getTime();
    // Only the MD5 hash of the password is sent.
    String userpassword = Md5Util.md5(password);
    String platform = DeviceUtils.getPlatform(this);

    Map<String, Object> map = new TreeMap<>();
    map.put("password", userpassword);
    map.put("registrationId", registrationID);
    map.put("telephone", name);
    map.put("time", timestamp);
    map.put("platform", platform);
    // deviceId is included only when READ_PHONE_STATE is held; otherwise the request goes without
    // it.
    if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
      map.put("deviceId", new DevicesUtil(this).getDeviceUuid().toString());
    }
    // Sign is computed over the sorted map and then added as one more parameter.
    String baseStr = SignUtils.getSign(map);
    map.put("sign", baseStr);

    new LoginPresenter().login(this, map, this);
  }


  /**
   * 拿到注册事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMoonEvent(Label label) {
    // Closes this screen when the "registerAndLogin" label arrives.
    if (label.getText().equals("registerAndLogin")) {
      finish();
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMoonEvent(Record record) {
    if (record.getName().equals("finish")) {
      // "finish" closes with the Login_back_Mine result code, unlike the back paths which use
      // Login_back_Main.
      setResult(Constant.Login_back_Mine);
      finish();
    } else if (record.getName().equals("thirdlogin")) { //第三方授权登陆成功
      loginType = 1;
      //登陆
      thirdLoginInfo = record;
      thirdPartyLogin(thirdLoginInfo);
    } else if (record.getName().equals("thirdloginfaild")) { //第三方授权登陆失败
      LoadingDialog.dismiss();
    }
  }

  private Record thirdLoginInfo;

  private void thirdPartyLogin(Record record) {
    headerPic = record.getInfo().getHeadPic();
    // An empty avatar is replaced with a fixed default image address before sending.
    if (headerPic.equals("")) {
      headerPic = "http://imgsrc.baidu.com/forum/w=580/sign=6ade238c064f78f0800b9afb49300a83/6cbb60d0f703918f31df8012543d269758eec47c.jpg";
    }
    userName = record.getInfo().getNickName();
    int sexCode = record.getInfo().getSex();
    openId = record.getInfo().getOpenId();
    // Sex code 1 gives the first label; every other value, including 0, gives the second.
    if (sexCode == 1) {
      sex = "男";
    } else {
      sex = "女";
    }


    //第二次请求
    String platform = DeviceUtils.getPlatform(this);
    String timestamp = getTime();
    String registrationID = JPushInterface.getRegistrationID(LoginActivity.this);


    Map<String, Object> map = new TreeMap<>();
    map.put("openid", openId);
    map.put("username", userName);
    map.put("headerPic", headerPic);
    map.put("platform", platform);
    map.put("userType", 2);
    map.put("sex", sex);
    map.put("time", timestamp);
    map.put("registrationId", registrationID);

    if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
      map.put("deviceId", new DevicesUtil(this).getDeviceUuid().toString());
    }
    String baseStr = SignUtils.getSign(map);
    map.put("sign", baseStr);

    new LoginPresenter2().login(this, map, this, LoginActivity.this);
  }

  /**
   * Toggles between plain and masked password display and swaps the checkbox icon to match.
   */
  private class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (isChecked) { //显示密码
        loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        loginCheck.setBackgroundResource(R.drawable.password_display);
      } else { //隐藏密码
        loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginCheck.setBackgroundResource(R.drawable.password_dismiss);
      }
      // Puts the cursor back at the end of the password after the display mode changes.
      CharSequence text = loginPassword.getText();
      if (text instanceof Spannable) {
        Selection.setSelection((Spannable) text, text.length());
      }
    }
  }

  @Override
  public void AdddataView(UserBean result) {
    LoadingDialog.dismiss();
    ToastUtils.showToast(LoginActivity.this, result.getMsg());
    if (result.getCode().equals("1003")) { //需要绑定手机号
      ToastUtils.showToast(LoginActivity.this, result.getMsg());
      Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
      intent.putExtra("username", userName);
      intent.putExtra("type", 2);//微信登陆
      intent.putExtra("openid", openId);
      intent.putExtra("headerPic", headerPic);
      intent.putExtra("sexstring", sex);
      startActivity(intent);
      return;
    } else {
      setResult(Constant.Login_back_Main);
      finish();
    }
  }

  /**
   * Request code that ties EasyPermissions results back to the phone-state request.
   */
  private final int REQUEST_CODE_READ_PHONE_STATE = 101;
  /**
   * 0 means a phone login is pending, 1 a third-party login.
   */
  private int loginType = 0;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void OnErrorIntent(Throwable throwable) {
    ToastUtils.showToast(LoginActivity.this, "请检查网络");
    LoadingDialog.dismiss();
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // Resumes whichever login path loginType marks; the third-party path runs only if a record was
    // stored.
    if(requestCode == REQUEST_CODE_READ_PHONE_STATE) {
      switch (loginType) {
        case 0:
          login(phone, password);
          break;
        case 1:
          if(thirdLoginInfo != null) {
            thirdPartyLogin(thirdLoginInfo);
          }
          break;
      }
     }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // A denial still finishes the login, just without deviceId.
    if(requestCode == REQUEST_CODE_READ_PHONE_STATE) {
      switch (loginType) {
        case 0:
          login(phone, password);
          break;
        case 1:
          if(thirdLoginInfo != null) {
            thirdPartyLogin(thirdLoginInfo);
          }
          break;
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes with Login_back_Main after dismissing any loading dialog.
    if (keyCode == event.KEYCODE_BACK){
      setResult(Constant.Login_back_Main);
      LoadingDialog.dismiss();
      finish();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }
}
