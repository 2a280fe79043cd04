/*
 * Drawable that paints a single icon-font glyph as text in Iconify's typeface, sized to the
 * drawable's bounds height and centred within them. Colour and alpha live on one TextPaint.
 * setState halves the alpha whenever Utils.isEnabled reports the state set as not enabled.
 */
package com.malinskiy.materialicons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * An {@link android.graphics.drawable.Drawable} backed by an {@link com.malinskiy.materialicons.Iconify.IconValue}.
 *
 * <p>To get a text representation of the icon, call {@link java.lang.String#valueOf(char)} using the {@link com.malinskiy.materialicons.Iconify.IconValue}'s {@code character} field.
 *
 */
public class IconDrawable extends Drawable {

    private final Context context;
    private final Iconify.IconValue iconValue;
    private TextPaint paint;
    /**
     * -1 tells hosts there is no intrinsic size, so the drawable takes whatever bounds it is
     * given.
     */
    private int intrinsicSize = -1;

    /**
     * Full alpha chosen by setAlpha; setState derives the drawn alpha from it.
     */
    private int alpha = 0xFF;

    /**
     * @param context the Android context.
     * @param iconValue the {@link com.malinskiy.materialicons.Iconify.IconValue} to draw.
     */
    public IconDrawable(Context context, Iconify.IconValue iconValue) {
        super();
        this.context = context;
        this.iconValue = iconValue;

        paint = new TextPaint();
        paint.setTypeface(Iconify.getTypeface(context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setUnderlineText(false);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    }

    /**
     * Takes a colour resource id, not a colour value, and redraws.
     */
    public IconDrawable setIconColor(int iconColorResId) {
        paint.setColor(context.getResources().getColor(iconColorResId));
        invalidateSelf();
        return this;
    }


    @Override
    public int getIntrinsicHeight() {
        return intrinsicSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setTextSize(getBounds().height());
        Rect textBounds = new Rect();
        String text = String.valueOf(iconValue.character);

        paint.getTextBounds(text, 0, 1, textBounds);
        // Centres the glyph's measured box vertically: with height 100 and text bounds from -80 to
        // 10, yPos = (100 - 90)/2 + 90 - 10 = 85, leaving 5 px above and below.
        float yPos = ((float) getBounds().height() - textBounds.height()) / 2f + textBounds.height() - textBounds.bottom;
        canvas.drawText(text, (float) getBounds().width()/ 2f, yPos, paint);
    }

    @Override
    public boolean setState(int[] stateSet) {
        final int oldAlpha = paint.getAlpha();
        // Disabled states draw at half alpha, e.g. 255 becomes 127; returning true on a change
        // asks the view to redraw.
        int newAlpha = Utils.isEnabled(stateSet) ? alpha : alpha / 2;
        paint.setAlpha(newAlpha);
        return oldAlpha != newAlpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void clearColorFilter() {
        paint.setColorFilter(null);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
