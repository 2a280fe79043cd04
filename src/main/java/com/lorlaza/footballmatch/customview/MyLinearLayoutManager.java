/*
 * Adds no behaviour beyond LinearLayoutManager; the single constructor just passes the context
 * through.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直方向的列表布局管理器（评论列表等使用）
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
