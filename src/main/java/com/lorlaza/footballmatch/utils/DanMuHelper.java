package com.lorlaza.footballmatch.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.anbetter.danmuku.a.a;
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
    private ArrayList<WeakReference<a>> danmakuViews;

    public DanMuHelper(Context context) {
        this.context = context.getApplicationContext();
        this.danmakuViews = new ArrayList<>();
    }

    /**
     * 释放资源
     */
    public void release() {
        if (danmakuViews != null) {
            for (WeakReference<a> d : danmakuViews) {
                if (d != null) {
                    a danmakuView = d.get();
                    if (danmakuView != null) {
                        danmakuView.b();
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
    public void addView(a view) {
        if (view != null) {
            view.e();
        }
        if (danmakuViews != null) {
            danmakuViews.add(new WeakReference<>(view));
        }
    }

    /**
     * @param danmaku 弹幕
     * @param addFirst true 发送到第一个弹幕视图，false 发送到最后一个弹幕视图
     */
    public void send(DanmakuEntity danmaku, boolean addFirst) {
        if (danmakuViews != null) {
            WeakReference<a> view = danmakuViews.get(0);
            try {
                if (!addFirst) {
                    view = danmakuViews.get(danmakuViews.size() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            com.anbetter.danmuku.model.a_2 dm = buildDanmaku(danmaku);

            if (view != null && dm != null && view.get() != null) {
                view.get().a(dm);
            }
        }
    }

    /**
     * 构建一条弹幕
     */
    private com.anbetter.danmuku.model.a_2 buildDanmaku(DanmakuEntity danmaku) {
        com.anbetter.danmuku.model.a_2 dm = new com.anbetter.danmuku.model.a_2();
        dm.d(1);
        dm.e(50);
        dm.a = com.anbetter.danmuku.model.c.a.a(context, 30);
        if (danmaku.getType() == 1) {
            dm.d = dm.c = com.anbetter.danmuku.model.c.a.a(context, 30);

            if (danmaku.getAvatar()!=null){

            }

            dm.b = BitmapFactory.decodeResource(context.getResources(), R.drawable.qiudanmu);

            String name = danmaku.getName() + "：";
            String text = danmaku.getText();
            SpannableString span = new SpannableString(name + text);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            dm.n = com.anbetter.danmuku.model.c.a.b(context, 14); // 字体大小
            dm.o = ContextCompat.getColor(context, R.color.blue);
            dm.p = com.anbetter.danmuku.model.c.a.a(context, 5);
            dm.m = span;
            dm.q = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_white);
            dm.r = com.anbetter.danmuku.model.c.a.a(context, 15);
            dm.s = com.anbetter.danmuku.model.c.a.a(context, 3);
            dm.t = com.anbetter.danmuku.model.c.a.a(context, 3);
            dm.u = com.anbetter.danmuku.model.c.a.a(context, 15);

            dm.b(true);
            dm.a(new com.anbetter.danmuku.a.c<com.anbetter.danmuku.model.a_2>() {
                @Override
                public void a(com.anbetter.danmuku.model.a_2 danmu) {
                }
            });

        } else {
            dm.n = com.anbetter.danmuku.model.c.a.b(context, 14); // 字体大小
            dm.o = ContextCompat.getColor(context, R.color.blue);
            dm.p = com.anbetter.danmuku.model.c.a.a(context, 5);

            if (danmaku.getRichText() != null) {
                dm.m = RichTextParse.parse(context, danmaku.getRichText(), com.anbetter.danmuku.model.c.a.b(context, 18), false);
            } else {
                dm.m = danmaku.getText();
            }
            dm.q = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_white);
            dm.r = com.anbetter.danmuku.model.c.a.a(context, 15);
            dm.s = com.anbetter.danmuku.model.c.a.a(context, 3);
            dm.t = com.anbetter.danmuku.model.c.a.a(context, 3);
            dm.u = com.anbetter.danmuku.model.c.a.a(context, 15);
            dm.b(false);
        }
        return dm;
    }
}
