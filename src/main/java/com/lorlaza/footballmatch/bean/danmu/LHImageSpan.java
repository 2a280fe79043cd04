/*
 * Wraps a bitmap as an inline text span that reports its own line metrics and draws itself
 * vertically centred in the line. The constructor fixes the drawable's bounds once. getSize and
 * draw both read those bounds through getDrawable, so the bounds set here decide both the line
 * height and the drawn position.
 */
package com.lorlaza.footballmatch.bean.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 自定义ImageSpan，图片在行内垂直居中显示
 */
public class LHImageSpan extends ImageSpan {

    /**
     * Returned by getDrawable in place of the superclass drawable, so the bounds chosen in the
     * constructor are the ones measured and drawn.
     */
    private Drawable mDrawable;

    private Context mContext;

    private int mSize;

    public LHImageSpan(Context context, Bitmap b, int size) {
        super(context, b);

        mContext = context;
        mSize = size;

        mDrawable = context != null ? new BitmapDrawable(context.getResources(), b) : new BitmapDrawable(b);
        // A positive size forces a square. For example, size 40 gives bounds 0,0,40,40 whatever
        // the bitmap's aspect ratio; otherwise the intrinsic size is kept.
        if (mSize > 0) {
            mDrawable.setBounds(0, 0, mSize, mSize);
        } else {
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // 获取文字的FontMetricsInt数据
            Paint.FontMetricsInt txtFM = paint.getFontMetricsInt();
            int fontHeight = txtFM.bottom - txtFM.top;
            // Worked example: image height 40, font top -20, font bottom 5. fontHeight is 25,
            // imageHeight is 20, quarter is 6 and centY is 14, so ascent is -26 and descent is 14,
            // a 40-pixel line.
            int imageHeight = (rect.bottom - rect.top) / 2;
            int quarter = fontHeight / 4;
            int centY = imageHeight - quarter;

            fm.ascent = -(imageHeight + quarter);
            fm.top = fm.ascent;
            fm.bottom = centY;
            fm.descent = fm.bottom;
        }
        // The advance width is rect.right, which equals the bounds width because left is always 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centres the bounds height between the line's top and bottom. For example, top 0, bottom
        // 50 and image 40 give an offset of 5.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
