/*
 * Pages through a list of pictures, one zoomable PhotoView per page loaded with Glide, and closes
 * the host activity when the user taps on or outside a picture. Each page's view is created, added
 * to the container and returned as its own key. Because of that, isViewFromObject compares by
 * identity and destroyItem removes the key object directly.
 */
package com.lorlaza.footballmatch.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PictureShowAdapter extends PagerAdapter {
    private List<PicImages> picImages = new ArrayList<>();
    private Activity activity;
    private Context context;

    public PictureShowAdapter(Activity activity, List<PicImages> picImages, Context context) {
        this.activity = activity;
        this.picImages = picImages;
        this.context = context;
    }

    /**
     * Replaces the list by reference. The pager picks up the new count only after
     * notifyDataSetChanged is called on this adapter.
     */
    public void setPicImages(List<PicImages> picImages) {
        this.picImages = picImages;
    }

    @Override
    public int getCount() {
        return picImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built for every page, using the context given to the constructor.
        PhotoView photoView = new PhotoView(context);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Both tap callbacks finish the activity, so any tap closes the viewer.
                activity.finish();
            }

            public void onOutsidePhotoTap() {
                activity.finish();
            }
        });
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        // thumbnail(0.1f) first shows a tenth-size version while the full image loads.
        // DiskCacheStrategy.ALL keeps both the source data and the resized data on disk.
        GlideUtils.withContext(photoView.getContext())
                .load(picImages.get(position).getImgUrl())
                .thumbnail(0.1f).dontAnimate().placeholder(R.drawable.banner_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
