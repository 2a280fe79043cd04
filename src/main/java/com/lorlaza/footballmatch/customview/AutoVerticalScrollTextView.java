/*
 * A TextSwitcher that builds single-line, ellipsised TextViews through makeView and animates each
 * text change with a pair of ScrollAnimations. The incoming view starts offset by the switcher's
 * full height and ends at zero. The outgoing view moves from zero to a full height in the same
 * direction, so the old and new lines scroll together. Both animations are built once during
 * construction and reused for every switch.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorlaza.footballmatch.R;

/**
 * 上下滚动的textview
 */

public class AutoVerticalScrollTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {

    private Context mContext;

    private ScrollAnimation inAnimation;
    private ScrollAnimation outAnimation;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupAnimations();
    }

    private void setupAnimations() {
        // The factory must be set before any text is set, since the switcher creates its child
        // views through makeView.
        setFactory(this);

        inAnimation = createAnimation(true, true);
        // Both animations pass true for the direction flag, so the direction multiplier is always
        // 1 here.
        outAnimation = createAnimation(false, true);

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    private ScrollAnimation createAnimation(boolean in, boolean vertical) {
        final ScrollAnimation scrollAnimation = new ScrollAnimation (in,vertical);
        // Each switch runs 1200 ms and speeds up towards the end. fillAfter is false, so no
        // transform remains once the animation finishes.
        scrollAnimation.setDuration(1200);
        scrollAnimation.setFillAfter(false);
        scrollAnimation.setInterpolator(new AccelerateInterpolator());
        return scrollAnimation;

    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        // The later setGravity call replaces this value, so CENTER_VERTICAL is the gravity that
        // applies.
        t.setGravity(Gravity.LEFT);
        t.setTextSize(12);
        t.setSingleLine(true);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        return t;
    }

    /**
     * An inner, non-static class, so the getWidth and getHeight calls in initialize resolve to the
     * enclosing switcher's size.
     */
    class ScrollAnimation extends Animation {
        private float centerX;
        private float centerY;
        private final boolean isIn;
        private final boolean isVerticalMove;
        private Camera camera;

        /**
         *
         * @param in
         *            是否为滑入动画
         * @param isVeriticalMovement
         *            true时沿正方向移动，false时沿反方向移动
         */
        public ScrollAnimation(boolean in, boolean isVeriticalMovement) {
            this.isIn = in;
            this.isVerticalMove = isVeriticalMovement;
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // Despite their names, centerX and centerY hold the full width and height; centerY is
            // the slide distance.
            centerY = getHeight();
            centerX = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {

            float cX = centerX;
            float cY = centerY;
            Camera mCamera = camera;
            int derection = 1; // 方向
            if (isVerticalMove) {
                derection = 1;
            } else {
                derection = -1;
            }

            final Matrix matrix = t.getMatrix();
            // The save/restore pair keeps each frame's translation from piling onto the camera's
            // state from the previous frame.
            mCamera.save();
            if (isIn) {
                // 垂直滑入
                mCamera.translate(0.0f,
                        derection * centerY * (interpolatedTime - 1.0f),
                        0.0f);
            } else {
                // 垂直滑出
                mCamera.translate(0.0f, derection * centerY * (interpolatedTime),
                        0.0f);
            }

            mCamera.getMatrix(matrix);
            mCamera.restore();
            // Shifts the transform's origin to the point (centerX, centerY) and back again.
            matrix.preTranslate(-cX, -cY);
            matrix.postTranslate(cX, cY);
        }

    }
}
