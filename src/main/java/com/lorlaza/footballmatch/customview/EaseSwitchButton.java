/*
 * A switch made of two stacked images, open and closed; showOpen and showClose make one visible
 * and the other invisible. The constructor reads the on and off drawables and an initial state
 * from styled attributes. It replaces an image only when a drawable was given, so otherwise the
 * layout's images are kept.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlaza.footballmatch.R;

public class EaseSwitchButton extends FrameLayout{

    private ImageView openImage,closeImage;
    public EaseSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is dropped; this delegates to the two-argument constructor.
        this(context, attrs);
    }

    public EaseSwitchButton(Context context) {
        this(context, null);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseSwitchButton);
        // Attributes are read by position in the styleable array: 0 is the off image, 1 is the on
        // image and 2 is the initial state.
        Drawable switchOffBackground = ta.getDrawable(0);
        Drawable switchOnBackground = ta.getDrawable(1);
        int initialState = ta.getInt(2, 0);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.switch_button, this);
        openImage = (ImageView) findViewById(R.id.iv_switch_open);
        closeImage = (ImageView) findViewById(R.id.iv_switch_close);
        if (switchOnBackground != null) {
            openImage.setImageDrawable(switchOnBackground);
        }
        if (switchOffBackground != null) {
            closeImage.setImageDrawable(switchOffBackground);
        }
        // Only the value 1 changes visibility here. Any other value leaves both images as the
        // layout inflated them.
        if (initialState == 1) {
            showClose();
        }
    }

    public void showOpen() {
        openImage.setVisibility(View.VISIBLE);
        closeImage.setVisibility(View.INVISIBLE);
    }

    public void showClose() {
        openImage.setVisibility(View.INVISIBLE);
        closeImage.setVisibility(View.VISIBLE);
    }

}
