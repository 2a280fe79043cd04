/*
 * Static Bitmap helpers: convert between bitmaps, bytes and drawables, resize and crop, decode
 * files with subsampling, add rounded corners or a reflection, download, save and shrink to a size
 * limit. Several use isBitmapAvailable as a guard and return null for a null or recycled input,
 * while scaleCenterCrop throws instead. File decoders read the image bounds in one pass and decode
 * a subsampled copy in a second pass to limit memory. compressImage recycles the bitmap it is
 * given, so callers must switch to the returned one.
 */
package com.tordarel.waterbottle.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tordarel.seed.util.FileUtil;
import com.tordarel.waterbottle.device.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageUtil {

	
	/**
	 * Private so the class is never instantiated; it holds only static helpers.
	 */
	private ImageUtil(){}
	
	/**
	 * 判断图片是否可用（非空且未回收）.
	 */
	public static boolean isBitmapAvailable(Bitmap bitmap) {
		// A recycled bitmap has released its pixels and cannot be drawn or compressed, so both
		// conditions are checked.
		return bitmap != null && !bitmap.isRecycled() ;
	}
	
	/**
	 * 将Bitmap转为字节数组。 byte[]
	 * 
	 * @return byte[]
	 */
	public static byte[] convertBitmapToBytes(Bitmap bitmap) {
		byte[] result = null;
		if (isBitmapAvailable(bitmap)) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value is ignored and the bytes restore the exact
			// pixels, including alpha.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			result = baos.toByteArray();
		}
		return result;
	}

	/**
	 * 将字节数组转成Bitmap
	 * 
	 * @param data
	 *            指定的byte[]
	 * @return {@link Bitmap}
	 */
	public static Bitmap convertBytesToBitmap(byte[] data) {
		// Null or empty input gives null, and decodeByteArray also returns null for bytes it
		// cannot decode.
		if (data != null && data.length > 0) {
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		return null;
	}

	/**
	 * 重定义图片大小
	 */
	public static Bitmap resizeBitmap(Bitmap origin, int newWidth, int newHeight) {

		Bitmap newBM = null;

		if (isBitmapAvailable(origin)) {
			int width = origin.getWidth();
			int height = origin.getHeight();

			// 计算缩放比例
			float scaleWidth = (float) newWidth / width;
			float scaleHeight = (float) newHeight / height;

			Matrix matrix = new Matrix();

			// 缩放图片
			matrix.postScale(scaleWidth, scaleHeight);
			newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);


		}

		return newBM;
	}

	/**
	 * 根据路径获得图片并压缩，返回bitmap用于显示
	 * 
	 * @param filePath
	 * @param width
	 * @param height
	 * @return Bitmap
	 */
	public static Bitmap getScaledBitmapFromFile(String filePath, int width, int height) {

		// 根据文件路径获取文件
		File file = new File(filePath);
		if (!file.exists()) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of four and has no alpha.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		// 设置为true只读边界获得宽高
		opts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this returns no bitmap but fills outWidth and outHeight.
		BitmapFactory.decodeFile(filePath, opts);
		// 计算缩放比例
		int scale = (int) Math.max(opts.outWidth / (float) width, opts.outHeight / (float) height);
		opts.inSampleSize = scale;
		opts.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(filePath, opts);

	}

	public static Drawable convertBitmapToDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}
	
	
	/**
	 * 按指定尺寸居中缩放并且裁剪图片
	 * 
	 * @param source
	 * @param newHeight
	 * @param newWidth
	 * @return
	 */
	public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {

		// Unlike the null-returning helpers, an unusable source throws here.
		if (source == null || source.isRecycled()) {
			throw new IllegalArgumentException("source bitmap for scale is not available");
		}

		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		// Compute the scaling factors to fit the new height and width,
		// respectively.
		// To cover the final image, the final scaling will be the bigger
		// of these two.
		float xScale = (float) newWidth / sourceWidth;
		float yScale = (float) newHeight / sourceHeight;
		// The larger factor makes the scaled image cover the whole target: 400x200 into 100x100
		// gives xScale 0.25, yScale 0.5, scale 0.5 and a scaled size of 200x100.
		float scale = Math.max(xScale, yScale);

		// Now get the size of the source bitmap when scaled
		float scaledWidth = scale * sourceWidth;
		float scaledHeight = scale * sourceHeight;

		// Let's find out the upper left coordinates if the scaled bitmap
		// should be centered in the new size give by the parameters
		float left = (newWidth - scaledWidth) / 2;
		// In the same example, left = (100 - 200) / 2 = -50 and top = 0, so 50 pixels hang off
		// each side and the canvas crops them.
		float top = (newHeight - scaledHeight) / 2;

		// The target rectangle for the new, scaled version of the source bitmap
		// will now be
		RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

		// Finally, we create a new bitmap of the specified size and draw our new,
		// scaled bitmap onto it.
		Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
		Canvas canvas = new Canvas(dest);
		canvas.drawBitmap(source, null, targetRect, null);

		return dest;
	}

	public static Bitmap convertDrawbaleToBitmap(Drawable drawable) {
		Bitmap bitmap;
		if (drawable != null) {
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			// Drawables that are not fully opaque get ARGB_8888 to keep transparency; opaque ones
			// use the smaller RGB_565.
			Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
			bitmap = Bitmap.createBitmap(width, height, config);
			Canvas canvas = new Canvas(bitmap);
			// Bounds must be set before draw, because a drawable paints into whatever bounds it
			// currently holds.
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		} else {
			bitmap = null;
		}

		return bitmap;

	}


	/**
	 * 创建圆角bitmap
	 * 
	 * @param source
	 *            原始图片
	 * @param roundCorner
	 *            圆角半径
	 * @param borderColor
	 *            边框颜色
	 * @return 圆角bitmap
	 */
	public static Bitmap createRoundCornerBitmap(Bitmap source, float roundCorner, int borderColor) {
		Bitmap result = null;
		if (isBitmapAvailable(source)) {
			int sourceWidth = source.getWidth();
			int sourceHeight = source.getHeight();
			result = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
			Rect rect = new Rect(0, 0, sourceWidth, sourceHeight);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(borderColor);
			// Clears the new bitmap to fully transparent, so the corners outside the rounded
			// rectangle stay empty.
			canvas.drawARGB(0, 0, 0, 0);
			canvas.drawRoundRect(new RectF(rect), roundCorner, roundCorner, paint);
			// SRC_IN keeps source pixels only where the rounded rectangle was drawn, weighted by
			// its alpha. borderColor therefore acts as a mask and its RGB does not show; a fully
			// transparent borderColor gives an empty image.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(source, rect, rect, paint);
		}
		return result;
	}

	/**
	 * 根据原图+反射高度生成反射图片
	 */
	public static Bitmap createReflectionBitmap(Bitmap source, int reflectionHeight) {
		Bitmap result = null;
		if (isBitmapAvailable(source)) {
			int sourceW = source.getWidth();
			int sourceH = source.getHeight();
			// The reflection is the bottom half of the source flipped vertically; reflectionHeight
			// only caps preReflection.
			int reflectionH = sourceH / 2;
			int preReflection = Math.min(reflectionHeight, reflectionH);
			Matrix matrix = new Matrix();
			matrix.preScale(1, -1);
			Bitmap reflectionImage = Bitmap.createBitmap(source, 0, reflectionH, sourceW, reflectionH, matrix, false);
			result = Bitmap.createBitmap(sourceW, sourceH + reflectionH, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			canvas.drawBitmap(source, 0, 0, null);
			canvas.drawBitmap(reflectionImage, 0, sourceH, null);
			// With a 100x200 source and reflectionHeight 30, reflectionH is 100 and preReflection
			// 30, so rows 230 to 300 are filled with the default black paint.
			canvas.drawRect(0, sourceH + preReflection, sourceW, sourceH + reflectionH, paint);
			paint.setShader(new LinearGradient(0, source.getHeight(), 0, result.getHeight() + preReflection,
					0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
			// DST_IN multiplies the pixels already drawn by the gradient's alpha, which runs from
			// 0x70 at the source's bottom edge to 0 at result height plus preReflection.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			canvas.drawRect(0, sourceH, sourceW, result.getHeight() + preReflection, paint);
			if (reflectionImage != null) {
				// The flipped half is only an intermediate, so it is recycled once drawn.
				reflectionImage.recycle();
			}
		}
		return result;
	}
	
	
	/**
	 * 获得网络bitmap，不保存，不压缩。
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public static Bitmap downloadBitmap(String path) throws Exception{
		// Fetches through URL.openStream on the calling thread, so this must not run on the main
		// thread. decodeStream returns null when the data is not an image, and errors are rethrown
		// as a plain Exception carrying only a message.
		InputStream is = null;
		Bitmap bm = null;
		try {
			URL url = new URL(path);
			is = url.openStream();
			bm = BitmapFactory.decodeStream(is);
		} catch (MalformedURLException e) {
			throw new Exception("网址格式出错："+path);
		} catch (FileNotFoundException e) {
			throw new Exception("没有发现此文件！ "+path);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			// The stream is closed on every path; a failing close is only logged.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					AppLogger.error(e.getMessage());
				}
			}
		}
		return bm;
	}
	
	/**
	 * 将图片写入指定路径
	 * 
	 * @param img
	 * @param path
	 */
	public static void save(Bitmap img, String path) {
		try {
			File f = new File(path);
			// Anything already at path is removed first, so createNewFile starts from an empty
			// file.
			if (FileUtil.fileExists(path)) {
				FileUtil.deleteRecursively(f);
			}
			f.createNewFile();
			FileOutputStream fOut = new FileOutputStream(f);
			img.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.close();
		} catch (Exception e) {
			// Failures are only logged, so the caller gets no sign that nothing was written.
			AppLogger.error(e.getMessage());
		}
	}
	
	/**
	 * 读取图片。
	 * 
	 * @param pathName
	 * @param reqMinWidth
	 * @param reqMinHeight
	 * @return 失败返回null。
	 */
	public static Bitmap readBitmap(String pathName, int reqMinWidth, int reqMinHeight){
		Bitmap bm = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Two passes, as in getScaledBitmapFromFile, but calculateInSampleSize picks the
			// smaller ratio, so the result stays at least the requested size.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(pathName, options);
			options.inSampleSize = calculateInSampleSize(options, reqMinWidth, reqMinHeight);
			options.inJustDecodeBounds = false;
			bm = BitmapFactory.decodeFile(pathName, options);
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
		return bm;
	}
	
	protected static int calculateInSampleSize(BitmapFactory.Options options,
			int reqMinWidth, int reqMinHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// Returns 1 when the image already fits. Otherwise it uses the smaller truncated ratio. For
		// example, 3000x2000 with 1000x1000 requested gives ratios 2 and 3, so 2.
		if (height > reqMinHeight || width > reqMinWidth) {
			final int heightRatio = (int) ((float) height
					/ (float) reqMinHeight);
			final int widthRatio = (int) ((float) width / (float) reqMinWidth);
			// Math.max keeps the value at least 1 when a ratio truncates to 0: with width 1500 and
			// height 500 against 1000x1000, heightRatio is 0 and widthRatio 1, giving 1.
			inSampleSize = Math.max(1, heightRatio < widthRatio ? heightRatio : widthRatio);
		}
		
		return inSampleSize;
	}
	
	/**
	 * 压缩图片到指定大小以内
	 * @param image
	 * @param maxKB
	 * @return
	 */
	public static Bitmap compressImage(Bitmap image, int maxKB) {


		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG ignores the quality value, so this first attempt is lossless; if it already fits
		// within maxKB, it is what gets decoded.
		image.compress(Bitmap.CompressFormat.PNG, 50, baos);// 质量压缩方法，把压缩后的数据存放到baos中
		int options = 90;
		boolean flag = true;
		// Sizes are truncated to whole KB, so 1535 bytes counts as 1 KB.
		while ((baos.toByteArray().length / 1024) > maxKB && flag) {
			baos.reset();

			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			// Qualities tried are 90 down to 20 in steps of 10, then 19 down to 1 in steps of 1;
			// after quality 1, options becomes 0 and the loop stops even if the data is still too
			// large.
			options = options - 10 > 10 ? options - 10 : options - 1;
			if (options < 1) {
				flag = false;
			}
		}
		

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		// The input is recycled here, so the caller must not use it after this call.
		if (!image.isRecycled()) {
			image.recycle();
		}
		// The returned bitmap is decoded from the last compressed bytes, so once JPEG has been
		// used it carries no alpha.
		image = BitmapFactory.decodeStream(isBm, null, null);

		return image;
	}
	
}
