/*
 * Bottom-anchored share sheet that shows itself over the calling activity as soon as it is
 * constructed, dims that activity's window and offers two share buttons. Each button calls shareTo
 * with a code that picks the WeChat scene. shareTo builds a webpage message from the stored title,
 * description and news/category ids and starts a Glide bitmap request. It then hands thumbnail
 * loading, compression and sending to a background thread while the popup dismisses at once. On
 * dismissal the window alpha is restored after a short delay.
 */
package com.lorlaza.footballmatch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.FutureTarget;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class SharePopupWindow extends PopupWindow {
    private IWXAPI wxApi;
    private int sceneSession = 1;
    private int sceneTimeline = 0;
    private Context context;
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareImageUrl = "";

    private int shareType = 0;
    private int categoryId = 0;
    /**
     * Static, so all instances share one value: each construction overwrites it, and shareTo reads
     * whatever the latest popup stored.
     */
    public static int newsId;
    /**
     * Written on the share thread; when the image load fails it keeps whatever value it held
     * before.
     */
    private Bitmap thumbnail = null;

    public SharePopupWindow(final Context context, int shareType, int categoryId, String contentText, String title, int newsId, String shareTitle, String shareDesc, String shareImageUrl) {
        super(context);
        this.shareType = shareType;
        this.context = context;
        this.newsId = newsId;
        this.categoryId = categoryId;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareImageUrl = shareImageUrl;
        // The API object is created and registered with the same app id before any button can be
        // pressed; the share thread later sends through it.
        wxApi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        final Activity activity = (Activity) context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_photo, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //取消按钮,PopupWindow消失
        TextView cancle = (TextView) view.findViewById(R.id.pop_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //创建标题显示的view
        TextView photo_pz = (TextView) view.findViewById(R.id.photo_pz);
        // contentText must be non-null; a non-empty value replaces the button label, while an
        // empty one keeps the layout's own text.
        if (!contentText.equals("")) {
            photo_pz.setText("朋友圈");
        }
        //点击事件
        photo_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 makes shareTo use sceneSession, whose value is 1.
                shareTo(1);
            }
        });

        //创建标题显示的view
        TextView photo_phone = (TextView) view.findViewById(R.id.photo_phone);
        // title must be non-null; a non-empty value relabels this button, while an empty one
        // leaves the layout text.
        if (!title.equals("")) {
            photo_phone.setText("微信好友");
        }
        //点击事件
        photo_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any code other than 1 makes shareTo use sceneTimeline, whose value is 0.
                shareTo(2);
            }
        });
        //设置view获取焦点
        this.setFocusable(true);
        //点击窗口外面可关闭PopupWindow
        this.setOutsideTouchable(true);
        // PopupWindow needs a non-null background for outside touches to dismiss it on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        //动画样式
        setAnimationStyle(R.style.PhotoAnimStyle);
        // Shown from inside the constructor, so creating the object is enough to display it,
        // pinned to the bottom of the activity's decor view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the whole activity window to 0.65 while the sheet is open.
        setWindowAlpha(0.65f,activity);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The Handler uses the looper of the thread that runs onDismiss, and it defers the
                // restore to full alpha by 290 ms instead of restoring at once.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        setWindowAlpha(1f,activity);
                    }
                }, 290);
            }
        });
    }

    private void shareTo(final int wxSceneTo) {
        //初始化一个WXWebpageObject对象、WXMediaMessage对象
        final WXWebpageObject webpage = new WXWebpageObject();
        // shareType 0 builds the article URL from newsId alone; any other type also embeds
        // categoryId, e.g. categoryId 3 and newsId 42 end the path in /3/42.html.
        if (shareType == 0) {
            webpage.webpageUrl = "https://www.sportsnews.example/phoneArticle.html?newId=" + newsId;
        } else {
            webpage.webpageUrl = "https://www.sportsnews.example/newsDetails/" + categoryId + "/" + newsId + ".html";
        }
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDesc;

        //Glide图片请求
        final FutureTarget<Bitmap> request;
        // With no image URL the app icon resource is loaded. Otherwise a resize query for a
        // 120x120 fill crop is appended, and a thumbnail at 0.1 of full size is requested
        // alongside.
        if ("".equals(shareImageUrl)) {
            request = GlideUtils.withContext(context)
                    .asBitmap().load(R.mipmap.icon).submit();
        } else {
            String imageUrl = shareImageUrl + "?x-oss-process=image/resize,m_fill,h_120,w_120";
            request = GlideUtils.withContext(context)
                    .asBitmap().thumbnail(0.1f).load(imageUrl).submit();
        }
        //开启线程后台分享
        new Thread(new Runnable() {
            @Override
            public void run() {
                // request.get() blocks until Glide delivers the bitmap, which is why this runs on
                // a new thread; Glide rejects get() on the main thread.
                try {
                    //获取网络图片
                    thumbnail = request.get();
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (ExecutionException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // Covers a failed or empty load with no earlier bitmap left in the field.
                if (thumbnail == null) {
                    thumbnail = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
                }
                //压缩图片
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbnail, 70, 70, true);
                DebugLog.log("shareWeb", String.valueOf(thumbnail.isRecycled()));
                // The 32 KB limit below uses integer division: 33,000 bytes gives 32 and is kept,
                // while 33,792 bytes gives 33 and falls back to the icon.
                byte[] thumbl = compressBitmap(thumbBmp, true);
                //限制大小
                if (thumbl.length / 1024 > 32) {
                    //默认图标
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
                    msg.thumbData = compressBitmap(bitmap, true);
                } else {
                    msg.thumbData = thumbl;
                }
                //构造—个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Produces "webpage" followed by the current millisecond count, so each request
                // gets its own transaction tag.
                req.transaction = appendTimestamp("webpage");
                req.message = msg;
                // Code 1 sends with scene value 1; every other code sends with scene value 0.
                if (wxSceneTo == 1) {
                    req.scene = sceneSession;
                } else {
                    req.scene = sceneTimeline;
                }
                wxApi.sendReq(req);
            }
        }).start();
        // Dismisses at once; the share thread keeps running after the popup closes.
        dismiss();
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 透明度
     */
    public void setWindowAlpha(float alpha,Activity activity) {
        // Edits the activity's own window attributes, so the alpha applies to the whole screen
        // behind the popup: 0.65 while it is open and 1 on restore.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 将图片压缩为PNG字节数组,可选回收原图
     */
    public byte[] compressBitmap(Bitmap image, boolean needsRecycling) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 70 has no effect on the bytes produced.
        image.compress(Bitmap.CompressFormat.PNG, 70, output);
        // Recycling happens after compress has written every byte, so the result is intact; the
        // caller must not draw the bitmap afterwards.
        if (needsRecycling) {
            image.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return result;
    }

    private String appendTimestamp(String input) {
        // Null input yields only the millisecond digits; otherwise the digits are appended, e.g.
        // "webpage" with 1234 gives "webpage1234".
        return input == null ? String.valueOf(System.currentTimeMillis()) : input + System.currentTimeMillis();
    }
}
