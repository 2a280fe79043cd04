/*
 * A Glide transformation that copies the source bitmap into an RGB_565 bitmap of the requested
 * size, reusing a pooled bitmap when one is available.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 *
 * glide图片处理：将图片绘制为RGB_565格式
 *
 */

public class GlideTransformation extends BitmapTransformation {

	public GlideTransformation(Context context) {
		super(context);
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.RGB_565);
		if (result == null) {
			result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// The source is drawn at 0,0 without scaling, so any part beyond outWidth by outHeight is
		// cut off.
		canvas.drawBitmap(toTransform, 0, 0, paint);
		return result;
	}

	/**
	 * Nothing is written into the cache key.
	 */
	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

	}
}
