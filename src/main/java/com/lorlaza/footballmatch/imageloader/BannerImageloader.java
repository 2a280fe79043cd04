/*
 * Adapts the banner library's ImageLoader to Glide: each banner slot loads its path as any model
 * type, shows a one-tenth-size thumbnail first, and shows banner_default while loading or on
 * failure.
 */
package com.lorlaza.footballmatch.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageloader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.withContext(context).loadObjectRequest(path).thumbnail(0.1f).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(imageView);
    }
}
