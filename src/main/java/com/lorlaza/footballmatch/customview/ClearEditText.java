/*
 * An edit text that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text. A tap released inside the icon's area empties it. The class is its own focus
 * listener and text watcher: onFocusChange records focus in hasFoucs, and onTextChanged reads it
 * to toggle the icon. A separate static helper builds a horizontal shake animation.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.lorlaza.footballmatch.R;

public class ClearEditText extends AppCompatEditText implements
        TextWatcher, View.OnFocusChangeListener {
    // 这是整个输入框控件中的“清空按钮”的图标。
    private Drawable imgDeleteIcon;
    // 输入框是否获得焦点
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    /**
     * 初始化清除图标：优先使用右侧的CompoundDrawable，没有则使用默认图标
     */
    private void initClearIcon() {
        // Index 2 is the right drawable, so an icon given in the layout is picked up before it is
        // hidden.
        imgDeleteIcon = getCompoundDrawables()[2];
        if (imgDeleteIcon == null) {
            imgDeleteIcon = getResources().getDrawable(R.drawable.selector_clear);
        }

        // 设置清除图标的大小
        imgDeleteIcon.setBounds(0, 0, imgDeleteIcon.getIntrinsicWidth(), imgDeleteIcon.getIntrinsicHeight());

        // 默认隐藏清除按钮
        setClearIconVisible(false);

        // 焦点变化事件监听
        this.setOnFocusChangeListener(this);

        // 文本内容变化事件监听
        this.addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imgDeleteIcon != null) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    int x = (int) event.getX();
                    // 判断触摸点是否在水平范围内
                    boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))
                            && (x < (getWidth() - getPaddingRight()));

                    int h = imgDeleteIcon.getBounds().height();
                    int y = (int) event.getY();
                    // Assumes the icon is centred vertically. For example, view height 100 and
                    // icon height 40 give a hit range of 30 to 70, with the end points excluded.
                    int clearIconStartY = (getHeight() - h) / 2;

                    // 判断触摸点是否在垂直范围内
                    boolean isInnerHeight = (y > clearIconStartY)
                            && (y < (clearIconStartY + h));

                    // 触摸到清除按钮，清空文本内容
                    if (isInnerWidth && isInnerHeight) {
                        // setText("") fires onTextChanged with an empty string, which hides the
                        // icon again while focused.
                        setText("");
                    }
                    break;
                default:
                    break;
            }
        }

        // The event always reaches the superclass, so cursor placement and focus handling still
        // happen after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用 setCompoundDrawables 为EditText绘制上去
     *
     * @param visible 是否显示
     */
    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? imgDeleteIcon : null;
        // Keeps the other three drawables. The icon's bounds were set once at init, and
        // setCompoundDrawables uses the bounds the drawable already has.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFo) {
        this.hasFoucs = hasFo;
        if (hasFo) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the view is unfocused does not show the icon.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.startAnimation(createShakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 晃动次数
     * @return {@link Animation}
     */
    public static Animation createShakeAnimation(int counts) {
        // Moves up to 10 pixels along x. CycleInterpolator traces a sine wave, so over 2000 ms the
        // view swings between -10 and +10 counts times and ends back at 0.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(2000);
        return translateAnimation;
    }
}
