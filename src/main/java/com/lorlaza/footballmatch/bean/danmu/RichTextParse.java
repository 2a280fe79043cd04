/*
 * Builds a styled CharSequence for a danmaku by walking the rich-text segments in order and
 * appending each one to a single SpannableStringBuilder. An icon segment looks up a drawable by
 * name and becomes a one-space ImageSpan sized to the text. A text segment is appended and
 * optionally coloured. Segments that are null or empty, or whose icon cannot be found, are
 * skipped.
 */
package com.lorlaza.footballmatch.bean.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * 把弹幕富文本拼成可显示的 CharSequence
 */
public final class RichTextParse {

    /**
     * Only static helpers are offered, so the class is never instantiated.
     */
    private RichTextParse() {
    }

    /**
     * @param richText 各段文字或图标, 按顺序拼接
     * @param textSize 图标边长 (px), 与文字同高
     * @param plain    true 时忽略各段的颜色
     */
    public static CharSequence parse(Context context, List<DanmakuEntity.RichMessage> richText, int textSize, boolean plain) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // richText itself must not be null; iterating over a null list throws.
        for (DanmakuEntity.RichMessage message : richText) {
            if (message == null || TextUtils.isEmpty(message.content)) {
                continue;
            }
            int start = builder.length();
            if ("icon".equals(message.type)) {
                int resId = context.getResources().getIdentifier(message.content, "drawable", context.getPackageName());
                // getIdentifier returns 0 for an unknown name, and decoding is then skipped.
                Bitmap bitmap = resId != 0 ? BitmapFactory.decodeResource(context.getResources(), resId) : null;
                if (bitmap == null) {
                    continue;
                }
                // ImageSpan needs a character to cover.
                builder.append(" ");
                builder.setSpan(new LHImageSpan(context, bitmap, textSize), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(message.content);
                // Colour is applied only when plain is false and a colour is given. For example, a
                // four-character segment after a three-character one is spanned from 3 to 7.
                if (!plain && !TextUtils.isEmpty(message.color)) {
                    try {
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor(message.color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (IllegalArgumentException e) {
                        // Unknown colour: keep the default text colour.
                    }
                }
            }
        }
        // Returns the builder itself, which is empty if every segment was skipped.
        return builder;
    }
}
