/*
 * Shows a list of images passed in the intent as swipeable pages, starting at the given position.
 * A single-finger tap with little horizontal travel closes the screen with a zoom exit animation,
 * while drags are passed on to the pager. The download button saves the image of the current page
 * once storage permission is granted; if permission is missing it is requested first, and the
 * download runs from the permission result. The current page index is taken from pager scroll
 * callbacks.
 */
package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.PictureShowAdapter;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.view.ViewPagerX;

import java.util.ArrayList;
import java.util.List;

public class PictureShowListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Starts empty and is replaced by the intent's list in initData. The adapter and the download
     * code both read it.
     */
    private List<PicImages> picList = new ArrayList<>();
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.viewpage_picture)
    ViewPagerX viewpagePicture;
    private PictureShowAdapter adapter;

    @BindView(R.id.iv_download)
    ImageView ivDownload;
    /**
     * Start page read from the intent. It stays 0 when the intent has no extras.
     */
    private int position;

    /**
     * Index of the page whose image the download button saves.
     */
    private int currentPage = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_picture_list_layout);
        ButterKnife.bind(this);
        // The download button gets its click handler here rather than through @OnClick, so onClick
        // below must handle R.id.iv_download.
        ivDownload.setOnClickListener(this);

    }

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The adapter is first given the empty list. setPicImages below swaps in the list from the
        // intent, because picList is then reassigned to a new object.
        adapter=new PictureShowAdapter(this,picList,getApplication());
        viewpagePicture.setAdapter(adapter);
        Bundle bundle=this.getIntent().getExtras();
        if (bundle != null) {
            picList=bundle.getParcelableArrayList("list");
            position=bundle.getInt("position");
        }
        adapter.setPicImages(picList);
        adapter.notifyDataSetChanged();
        // Jumping to the start page only after the data is set lets the pager select a page that
        // actually exists.
        viewpagePicture.setCurrentItem(position);


    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        viewpagePicture.addOnPageChangeListener(this);
        viewpagePicture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only single-finger gestures are tracked here. Returning false lets the ViewPager
                // still receive and handle the swipe.
                if (motionEvent.getPointerCount() == 1) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Example: down at x=100 and up at x=120 gives 20, which is inside the
                        // range (-10, 30) and closes the screen. Up at x=85 gives -15, so the
                        // pager keeps the swipe instead.
                        float dragDistance = currentX - downX;
                        //单指抬起时水平移动很小，视为点击，退回上一页面
                        if (30 > dragDistance && dragDistance > -10 && isTouching) {
                            finish();
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = motionEvent.getX();
                        currentX = downX;
                        isTouching = true;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        currentX = motionEvent.getX();
                    }
                    return false;
                }
                // Events with two or more pointers are consumed here and never reach the pager.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected void onDestroy() {
        //清除glide的内存缓存
         GlideUtils.getGlide(this).clearMemory();
        super.onDestroy();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path, whether the back icon or a tap on the image, goes through here and
        // gets no enter animation and the zoom_exit exit animation.
        overridePendingTransition(0, R.anim.zoom_exit);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // The first argument is the index of the left-most visible page. While a swipe is in
        // progress it can still point at the page being left.
        currentPage = i;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_download:
                downloadPicture(PictureShowListActivity.this);
                break;
            default:
                break;
        }
    }
    /**
     * Request code passed with the storage permission request.
     */
    private final int requestCode = 1;
    private void downloadPicture(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
            } else {
                // Saves the image URL of the page at currentPage. Any exception thrown along this
                // path is caught and only printed.
                ImageLoader2.getInstance().downloadImage(PictureShowListActivity.this,picList.get(currentPage).getImgUrl());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * requestCode is not checked. An empty grantResults array leaves isAllGranted false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isAllGranted = grantResults.length > 0;

        // 判断是否所有的权限都已经授予了
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }

        // The download uses currentPage as it stands when the result arrives, not the page shown
        // when the button was tapped.
        if (isAllGranted) {
            ImageLoader2.getInstance().downloadImage(PictureShowListActivity.this,picList.get(currentPage).getImgUrl());
        }
    }

    /**
     * downX and currentX hold the x positions of the last down and the latest move. isTouching is
     * set on the first down.
     */
    private float downX;

    private float currentX;

    private boolean isTouching;
}
