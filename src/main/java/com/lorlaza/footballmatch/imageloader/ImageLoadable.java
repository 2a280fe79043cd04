/*
 * Lists the image operations callers rely on: showing a URL in an ImageView plainly,
 * thumbnail-first, with a caller-chosen fallback image or cropped to a circle, and saving an image
 * to the gallery.
 */
package com.lorlaza.footballmatch.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoadable {
    void display(ImageView imageView, String url);

    void displayThumbnail(ImageView imageView, String url);

    void displayResized(ImageView imageView, String url, int errorResId);

    void displayCircle(ImageView imageView, String url);

    void saveToGallery(Context context, String urlOrPath);
}
