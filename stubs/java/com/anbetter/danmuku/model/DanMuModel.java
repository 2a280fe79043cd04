// Stand-in for danmuku (com.anbetter:danmukulight), which no registry serves.
// Holds the fields and setters the app fills in.
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;

/**
 * One danmaku: an optional avatar, then the text on an optional background, all sizes in px.
 */
public class DanMuModel {

    /** Space before the danmaku. */
    public int marginLeft;

    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;

    public CharSequence text;
    public float textSize;
    public int textColor;
    /** Space between the avatar and the text. */
    public int textMarginLeft;

    public Drawable textBackground;
    /** Space between the avatar and the text background. */
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    int priority;

    /** 1 = moving from the right edge to the left, the only way the view shows danmaku. */
    public void setDisplayType(int displayType) {
    }

    /** Higher priorities are shown before lower ones still waiting. */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** The view handles no taps (see DanMuView), so touch settings have no effect. */
    public void enableTouch(boolean enable) {
    }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener<DanMuModel> listener) {
    }

    public int getPriority() {
        return priority;
    }
}
