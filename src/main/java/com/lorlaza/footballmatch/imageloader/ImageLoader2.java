package com.lorlaza.footballmatch.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.imageloader.glide.GlideImageLoader;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

/**
 * The app's shared image loader: one instance over Glide. It keeps GlideImageLoader's display,
 * resize, circle and save-to-gallery operations and adds the names the screens and adapters use,
 * most of them with a placeholder that also shows when the load fails.
 */
public class ImageLoader2 extends GlideImageLoader {

    private static volatile ImageLoader2 instance;

    private ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    /**
     * Loads url into imageView; placeholderResId shows while loading and when the load fails.
     */
    public void display(ImageView imageView, String url, int placeholderResId) {
        GlideUtils.withContext(imageView.getContext()).loadStringRequest(url).thumbnail(0.1f)
                .placeholder(placeholderResId).error(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public void displayImage(ImageView imageView, String url) {
        display(imageView, url);
    }

    public void displayImage(ImageView imageView, String url, int placeholderResId) {
        display(imageView, url, placeholderResId);
    }

    public void displayImageWithPlaceholder(ImageView imageView, String url, int placeholderResId) {
        display(imageView, url, placeholderResId);
    }

    public void load(ImageView imageView, String url) {
        display(imageView, url);
    }

    public void loadImage(ImageView imageView, String url) {
        display(imageView, url);
    }

    public void loadImage(ImageView imageView, String url, int placeholderResId) {
        display(imageView, url, placeholderResId);
    }

    public void loadImageWithPlaceholder(ImageView imageView, String url, int placeholderResId) {
        display(imageView, url, placeholderResId);
    }

    /**
     * User head pictures: the default head shows while loading and when there is none.
     */
    public void displayAvatar(ImageView imageView, String url) {
        display(imageView, url, R.drawable.mine_head);
    }

    public void loadHeadImage(ImageView imageView, String url) {
        displayAvatar(imageView, url);
    }

    public void loadCircle(ImageView imageView, String url) {
        displayCircle(imageView, url);
    }

    /**
     * Saves the picture at url to the gallery folder; see saveToGallery.
     */
    public void downloadImage(Context context, String url) {
        saveToGallery(context, url);
    }
}
