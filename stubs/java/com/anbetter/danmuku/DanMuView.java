// Stand-in for danmuku (com.anbetter:danmukulight), which no registry serves.
// Written from what the app calls.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws danmaku moving from the right edge to the left in horizontal lanes. Added danmaku wait
 * (highest priority first) until a lane has room. Nothing is drawn before prepare().
 * <p>
 * Layout of one danmaku, from its left: marginLeft, then the avatar; the text background starts
 * textBackgroundMarginLeft into the avatar and the text follows the avatar after textMarginLeft.
 * Without an avatar the background starts at once and textBackgroundMarginLeft is its left padding.
 * Taps are not handled: the app gives the view a touch listener that takes every touch.
 */
public class DanMuView extends View implements IDanMuParent {

    private static final float SPEED_DP_PER_SECOND = 90f;
    private static final float LANE_HEIGHT_DP = 40f;
    private static final float GAP_DP = 20f;

    private final List<Item> showing = new ArrayList<>();
    private final List<DanMuModel> waiting = new ArrayList<>();
    private final Rect rect = new Rect();
    private boolean prepared;
    private long lastFrameTime;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Makes the view ready to show danmaku. */
    public void prepare() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                lastFrameTime = 0;
                invalidate();
            }
        });
    }

    @Override
    public void add(final DanMuModel danMuView) {
        if (danMuView == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                while (index < waiting.size() && waiting.get(index).getPriority() >= danMuView.getPriority()) {
                    index++;
                }
                waiting.add(index, danMuView);
                invalidate();
            }
        });
    }

    @Override
    public void clear() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showing.clear();
                waiting.clear();
                invalidate();
            }
        });
    }

    @Override
    public void release() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepared = false;
                showing.clear();
                waiting.clear();
                invalidate();
            }
        });
    }

    private void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float elapsed = lastFrameTime == 0 ? 0 : Math.min(100, now - lastFrameTime) / 1000f;
        lastFrameTime = now;

        float step = dp(SPEED_DP_PER_SECOND) * elapsed;
        for (Iterator<Item> it = showing.iterator(); it.hasNext(); ) {
            Item item = it.next();
            item.x -= step;
            if (item.x + item.width < 0) {
                it.remove();
            }
        }
        fillLanes();
        for (Item item : showing) {
            drawItem(canvas, item);
        }
        if (!showing.isEmpty() || !waiting.isEmpty()) {
            postInvalidateOnAnimation();
        } else {
            lastFrameTime = 0;
        }
    }

    /** Moves waiting danmaku into lanes whose last danmaku has left enough room at the right. */
    private void fillLanes() {
        int laneHeight = (int) dp(LANE_HEIGHT_DP);
        int lanes = Math.max(1, getHeight() / laneHeight);
        float gap = dp(GAP_DP);
        for (int lane = 0; lane < lanes && !waiting.isEmpty(); lane++) {
            float tail = Float.NEGATIVE_INFINITY;
            for (Item item : showing) {
                if (item.lane == lane) {
                    tail = Math.max(tail, item.x + item.width);
                }
            }
            if (tail + gap <= getWidth()) {
                Item item = new Item(waiting.remove(0));
                item.lane = lane;
                item.x = getWidth();
                item.top = lane * laneHeight + Math.max(0, (laneHeight - item.height) / 2);
                showing.add(item);
            }
        }
    }

    private void drawItem(Canvas canvas, Item item) {
        DanMuModel model = item.model;
        int contentLeft = (int) item.x + model.marginLeft;
        int middle = item.top + item.height / 2;
        int textHeight = item.textLayout.getHeight();
        int textTop = middle - textHeight / 2;

        if (model.textBackground != null) {
            int backgroundLeft = model.avatar != null ? contentLeft + model.textBackgroundMarginLeft : contentLeft;
            rect.set(backgroundLeft, textTop - model.textBackgroundPaddingTop,
                    item.textLeft(contentLeft) + item.textWidth + model.textBackgroundPaddingRight,
                    textTop + textHeight + model.textBackgroundPaddingBottom);
            model.textBackground.setBounds(rect);
            model.textBackground.draw(canvas);
        }
        if (model.avatar != null) {
            rect.set(contentLeft, middle - model.avatarHeight / 2, contentLeft + model.avatarWidth,
                    middle - model.avatarHeight / 2 + model.avatarHeight);
            canvas.drawBitmap(model.avatar, null, rect, null);
        }
        canvas.save();
        canvas.translate(item.textLeft(contentLeft), textTop);
        item.textLayout.draw(canvas);
        canvas.restore();
    }

    /** A danmaku on screen, with its text laid out once. */
    private static final class Item {
        final DanMuModel model;
        final StaticLayout textLayout;
        final int textWidth;
        final int width;
        final int height;
        int lane;
        int top;
        float x;

        Item(DanMuModel model) {
            this.model = model;
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setTextSize(model.textSize > 0 ? model.textSize : paint.getTextSize());
            paint.setColor(model.textColor);
            CharSequence text = model.text == null ? "" : model.text;
            textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            textLayout = new StaticLayout(text, paint, Math.max(1, textWidth), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            int textBlock = textLayout.getHeight();
            if (model.textBackground != null) {
                textBlock += model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom;
            }
            height = Math.max(model.avatar != null ? model.avatarHeight : 0, textBlock);
            int right = textLeft(model.marginLeft) + textWidth
                    + (model.textBackground != null ? model.textBackgroundPaddingRight : 0);
            width = right;
        }

        /** Left edge of the text for a danmaku whose content starts at contentLeft. */
        int textLeft(int contentLeft) {
            if (model.avatar != null) {
                return contentLeft + model.avatarWidth + model.textMarginLeft;
            }
            return contentLeft + (model.textBackground != null ? model.textBackgroundMarginLeft : model.textMarginLeft);
        }
    }
}
