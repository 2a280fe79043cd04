/*
 * Keeps weak references to registered danmaku views and turns DanmakuEntity objects into
 * DanMuModel entries sent to the first or last of them. addView clears a view before registering
 * it, and send adds the built model only if the chosen view is still reachable. release frees
 * every live view and nulls the list and context, after which addView and send do nothing.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.anbetter.danmuku.view.IDanMuParent;
import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.danmu.DanmakuEntity;
import com.lorlaza.footballmatch.bean.danmu.RichTextParse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 弹幕辅助类，用来管理弹幕相关信息
 */

public final class DanMuHelper {
    private Context context;
    /**
     * Weak references let views be collected while registered; collected entries stay in the list,
     * so every get result must be checked for null.
     */
    private ArrayList<WeakReference<IDanMuParent>> danmakuViews;

    public DanMuHelper(Context context) {
        // The application context is kept so the helper does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.danmakuViews = new ArrayList<>();
    }

    /**
     * 释放资源
     */
    public void release() {
        if (danmakuViews != null) {
            for (WeakReference<IDanMuParent> d : danmakuViews) {
                if (d != null) {
                    IDanMuParent danmakuView = d.get();
                    if (danmakuView != null) {
                        danmakuView.release();
                    }
                }
            }
            danmakuViews.clear();
            danmakuViews = null;
        }
        this.context = null;
    }

    /**
     * 添加弹幕视图，方便统一管理
     * @param view 弹幕视图
     */
    public void addView(IDanMuParent view) {
        if (view != null) {
            view.clear();
        }
        if (danmakuViews != null) {
            // A null view is still wrapped and added; send later skips it because get returns
            // null.
            danmakuViews.add(new WeakReference<>(view));
        }
    }

    /**
     * @param danmaku 弹幕
     * @param addFirst true 发送到第一个弹幕视图，false 发送到最后一个弹幕视图
     */
    public void send(DanmakuEntity danmaku, boolean addFirst) {
        if (danmakuViews != null && !danmakuViews.isEmpty()) {
            // The list is non-empty here, so index 0 and size minus 1 are both valid.
            WeakReference<IDanMuParent> view = danmakuViews.get(0);
            try {
                if (!addFirst) {
                    view = danmakuViews.get(danmakuViews.size() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            DanMuModel dm = buildDanmaku(danmaku);

            if (view != null && dm != null && view.get() != null) {
                view.get().add(dm);
            }
        }
    }

    /**
     * 构建一条弹幕
     */
    private DanMuModel buildDanmaku(DanmakuEntity danmaku) {
        DanMuModel dm = new DanMuModel();
        // Display type 1, priority 50 and a 30dp left margin apply to both kinds of danmaku.
        dm.setDisplayType(1);
        dm.setPriority(50);
        dm.marginLeft = DimensionUtil.dpToPx(context, 30);
        // Type 1 is drawn with a fixed avatar image and a name prefix; any other type shows rich
        // text when present, else plain text, with no avatar.
        if (danmaku.getType() == 1) {
            dm.avatarHeight = dm.avatarWidth = DimensionUtil.dpToPx(context, 30);

            if (danmaku.getAvatar()!=null){

            }

            dm.avatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.qiudanmu);

            String name = danmaku.getName() + "：";
            String text = danmaku.getText();
            SpannableString span = new SpannableString(name + text);
            // Only the name and colon are white, and the message keeps textColor. For name A and
            // text hi the string is A：hi and the span covers indices 0 to 2.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            dm.textSize = DimensionUtil.spToPx(context, 14); // 字体大小
            dm.textColor = ContextCompat.getColor(context, R.color.blue);
            dm.textMarginLeft = DimensionUtil.dpToPx(context, 5);
            dm.text = span;
            dm.textBackground = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_white);
            dm.textBackgroundMarginLeft = DimensionUtil.dpToPx(context, 15);
            dm.textBackgroundPaddingTop = DimensionUtil.dpToPx(context, 3);
            dm.textBackgroundPaddingBottom = DimensionUtil.dpToPx(context, 3);
            dm.textBackgroundPaddingRight = DimensionUtil.dpToPx(context, 15);

            // Touch is enabled with a callback that does nothing, so taps trigger no action.
            dm.enableTouch(true);
            dm.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener<DanMuModel>() {
                @Override
                public void callBack(DanMuModel danmu) {
                }
            });

        } else {
            dm.textSize = DimensionUtil.spToPx(context, 14); // 字体大小
            dm.textColor = ContextCompat.getColor(context, R.color.blue);
            dm.textMarginLeft = DimensionUtil.dpToPx(context, 5);

            if (danmaku.getRichText() != null) {
                // Rich text is parsed with an 18sp size converted to pixels, larger than the 14sp
                // text size set above.
                dm.text = RichTextParse.parse(context, danmaku.getRichText(), DimensionUtil.spToPx(context, 18), false);
            } else {
                dm.text = danmaku.getText();
            }
            dm.textBackground = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_white);
            dm.textBackgroundMarginLeft = DimensionUtil.dpToPx(context, 15);
            dm.textBackgroundPaddingTop = DimensionUtil.dpToPx(context, 3);
            dm.textBackgroundPaddingBottom = DimensionUtil.dpToPx(context, 3);
            dm.textBackgroundPaddingRight = DimensionUtil.dpToPx(context, 15);
            dm.enableTouch(false);
        }
        return dm;
    }
}
