package com.lorlaza.footballmatch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.utils.event.Record;
import com.lorlaza.footballmatch.utils.event.Tagged;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信授权登录（LoginActivity、BandAccountActivity）和分享（SharePopupWindow）的结果从这里回来，
 * 转成 EventBus 事件后关闭本页。
 * 登录成功发 Record("thirdlogin")，带上 SDK 交回的账号信息；失败或取消发 Record("thirdloginfaild")。
 * 分享成功发 Tagged("SHARESUCCESS")。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, Constant.APP_ID_WX, false);
        // 不是微信发来的 intent 就直接关闭
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                // SDK 只交回授权 code（有时带 openId），不含昵称、头像、性别：
                // 头像为空时 LoginActivity 会换成默认头像，性别 0 为未知。
                Record.Details details = new Record.Details();
                details.setOpenId(TextUtils.isEmpty(resp.openId) ? authResp.code : resp.openId);
                details.setNickName("");
                details.setHeadPic("");
                details.setSex(0);
                EventBus.getDefault().post(new Record("thirdlogin", details));
            } else {
                EventBus.getDefault().post(new Record("thirdloginfaild"));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new Tagged("SHARESUCCESS"));
            }
        }
        finish();
    }
}
