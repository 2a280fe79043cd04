/*
 * Receives the WeChat SDK's callbacks for this app, turns them into EventBus events and then
 * closes. onCreate builds the API handle and passes the launch intent to handleIntent, which calls
 * back onReq or onResp. onNewIntent does the same for intents that arrive while the page is open.
 * A successful auth response starts a worker thread that runs signIn, which makes two blocking
 * GETs through get() and posts the Record it builds. Every other auth result posts the failure
 * Record at once. A share response posts only on success, and onResp finishes the page after every
 * response.
 */
package com.lorlaza.footballmatch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaza.footballmatch.api2.OkHttpClientHolder;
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

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信授权登录（LoginActivity、BandAccountActivity）和分享（SharePopupWindow）的结果从这里回来，
 * 转成 EventBus 事件后关闭本页。
 * A login posts Record("thirdlogin") with the openid, nickname, avatar and sex that the auth code is exchanged
 * for at WeChat's sign-in service; a failure or a cancel posts Record("thirdloginfaild").
 * 分享成功发 Tagged("SHARESUCCESS")。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which the activity lifecycle only calls after
     * onCreate.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's signature check for this handle.
        wxApi = WXAPIFactory.createWXAPI(this, Constant.APP_ID_WX, false);
        // 不是微信发来的 intent 就直接关闭
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls return this intent and not
        // the one the page was created with.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled here; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast holds because the type was checked as COMMAND_SENDAUTH just above.
                String code = ((SendAuth.Resp) resp).code;
                // EventBus posts on the calling thread, so unless a subscriber's ThreadMode says
                // otherwise it receives the Record on this worker thread.
                new Thread(() -> EventBus.getDefault().post(signIn(code))).start(); // network, off the main thread
            } else {
                // A cancel, a denial and every other non-OK code all map to this one failure
                // event.
                EventBus.getDefault().post(new Record("thirdloginfaild"));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // A failed or cancelled share posts nothing; the page still closes below.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new Tagged("SHARESUCCESS"));
            }
        }
        // Runs right after the thread starts; the thread holds no reference to the page, so it
        // still posts after the page has closed.
        finish();
    }

    /** Exchanges the one-time code at WeChat's sign-in service for the openid, then asks it for the user's profile. */
    private static Record signIn(String code) {
        // The api.host system property can replace the default host; AccountJobsTest reads and
        // sets that same property.
        String host = System.getProperty("api.host", "https://api.weixin.qq.com/");
        try {
            // The first call trades the code for a JSON object whose access_token and openid
            // fields feed the second call.
            JsonObject token = get(host + "sns/oauth2/access_token?appid=" + Constant.APP_ID_WX + "&secret="
                    + Constant.APP_SECRET_WX + "&code=" + code + "&grant_type=authorization_code");
            JsonObject user = get(host + "sns/userinfo?access_token=" + token.get("access_token").getAsString()
                    + "&openid=" + token.get("openid").getAsString());
            Record.Details details = new Record.Details();
            details.setOpenId(user.get("openid").getAsString());
            details.setNickName(user.get("nickname").getAsString());
            details.setHeadPic(user.get("headimgurl").getAsString());
            details.setSex(user.get("sex").getAsInt());
            return new Record("thirdlogin", details);
        } catch (IOException | RuntimeException e) { // no network, or an error answer (errcode) without the fields
            return new Record("thirdloginfaild");
        }
    }

    private static JsonObject get(String url) throws IOException {
        // execute() blocks until the answer arrives, and try-with-resources closes the response
        // once the body has been read.
        try (Response response = OkHttpClientHolder.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
