/*
 * Compound LinearLayout for a home-screen tile. When inflated from XML, it inflates item_home_view
 * into itself, binds the image and title views, and fills them from the homeItemTitle and
 * homeItemImage attributes. Both can be changed later through the two setters.
 */
package com.lorlaza.footballmatch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;

public class HomeItemView extends LinearLayout {

    @BindView(R.id.iv_homeitem_img)
    ImageView mHomeimg;
    @BindView(R.id.tv_homeitem_title)
    TextView mHometitle;

    /**
     * Only the two-argument constructor runs init; views built through the other constructors keep
     * mHomeimg and mHometitle null, so the setters need that constructor.
     */
    public HomeItemView(Context context) {
        super(context);
    }
    public HomeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public HomeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attr){
        // View.inflate with this as root attaches the layout's children to this view and returns
        // this, so binding looks up the ids among those children.
        ButterKnife.bind(View.inflate(context, R.layout.item_home_view, this), this);
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.HomeItemView);
        // A missing image attribute gives resource 0.
        String title = typedArray.getString(R.styleable.HomeItemView_homeItemTitle);
        int resourceId = typedArray.getResourceId(R.styleable.HomeItemView_homeItemImage, 0);
        // Both values are read out before recycle, and the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
        mHomeimg.setImageResource(resourceId);
        mHometitle.setText(title);
    }
    public void setCpimg(int cpimg){//为imageview设置图片
        mHomeimg.setImageResource(cpimg);
    }
    public void setmCptitle(String mCptitle) {//为title设置文字
        mHometitle.setText(mCptitle);
    }
}
