/*
 * Paints a column of index letters and turns vertical touches into letter choices: drawing and
 * touch handling both divide the padded height into indexs.size() equal rows, so the row under a
 * finger matches the letter drawn there. touchedIndex holds the highlighted row; setIndexs and a
 * lifted finger reset it, and only a change of row notifies the listener or updates the
 * selected-index text view.
 */
package com.lorlaza.footballmatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index: draws the letters top to bottom in equal rows; touching or dragging over
 * it reports the letter under the finger to the listener and shows it in the selected-index text
 * view, which is hidden again when the finger lifts.
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void scrollToLetter(String letter);
    }

    /**
     * Never null: setIndexs swaps null for an empty list, and an empty list draws nothing and
     * leaves touches to View.
     */
    private List<String> indexs = new ArrayList<>();
    private TextView selectedIndexTextView;
    private OnIndexChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no row is touched, so nothing is highlighted and the next touch always counts as a
     * change of row.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexs(List<String> indexs) {
        // The given list is stored as is, so later changes to it show on the next draw or touch.
        this.indexs = indexs == null ? new ArrayList<String>() : indexs;
        touchedIndex = -1;
        invalidate();
    }

    public void setSelectedIndexTextView(TextView selectedIndexTextView) {
        this.selectedIndexTextView = selectedIndexTextView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexs.isEmpty()) {
            return;
        }
        float rowHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexs.size();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Centres text in a row: ascent is negative and descent positive, so subtracting their
        // half-sum moves the baseline below the row middle by half the text height.
        float baseline = rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < indexs.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.rgb(30, 136, 229) : Color.rgb(102, 102, 102));
            canvas.drawText(indexs.get(i), x, getPaddingTop() + rowHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float rowHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexs.size();
                // E.g. a height of 260 with no padding and 26 letters gives rows of 10 px, so y
                // 135 falls in row 13; the clamp keeps drags above or below the bar on the first
                // or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight);
                index = Math.max(0, Math.min(indexs.size() - 1, index));
                // Moving within the same row sends nothing, so the listener fires once per row
                // entered.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    String letter = indexs.get(index);
                    if (selectedIndexTextView != null) {
                        selectedIndexTextView.setText(letter);
                        selectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.scrollToLetter(letter);
                    }
                    invalidate();
                }
                // Returning true keeps the MOVE and UP events of this gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing touchedIndex also makes the next DOWN on the same row report its letter
                // again.
                touchedIndex = -1;
                if (selectedIndexTextView != null) {
                    selectedIndexTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
