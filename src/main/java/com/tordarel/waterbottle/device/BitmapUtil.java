/*
 * Bitmap helpers: a validity check, exact-size matrix scaling, subsampled decoding from a file,
 * PNG saving and a compress-until-small loop. scaleBitmap and decodeSampledFile return null for an
 * invalid bitmap or a missing file. saveAsPng logs failures instead of throwing. compressToSize
 * recycles its input, so callers must not use that bitmap afterwards.
 */
package com.tordarel.waterbottle.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.tordarel.seed.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 
 * Bitmap 图片相关逻辑处理工具类
 *
 */
public class BitmapUtil {

	public static boolean isValid(Bitmap bitmap) {
		return bitmap != null && !bitmap.isRecycled();
	}

	/**
	 * 图片缩放，多用于向小伸缩，防止内存溢出
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int dressedWidth, int dressedHeight) {
		if (!isValid(bitmap)) {
			return null;
		}
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Each axis is scaled on its own, so aspect ratio is not kept: a 400x200 bitmap scaled to
		// 100x100 uses factors 0.25 and 0.5.
		float scaleWidth = (float) dressedWidth / bitmapWidth;
		float scaleHeight = (float) dressedHeight / bitmapHeight;
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
	}

	/**
	 * 根据文件路径动态计算补货压缩图片
	 */
	public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
		if (!new File(filePath).exists()) {
			return null;
		}

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// The first pass reads only outWidth and outHeight, with no pixel memory.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		float widthRatio = (float) options.outWidth / reqWidth;
		float heightRatio = (float) options.outHeight / reqHeight;
		// The larger ratio is truncated. For a 1000x800 file with a requested 300x300, the ratios
		// are 3.33 and 2.67, giving 3. Ratios under 1 truncate to 0, which the decoder treats as
		// 1.
		options.inSampleSize = (int) Math.max(widthRatio, heightRatio);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * 将图片存存为PNG 格式
	 */
	public static void saveAsPng(Bitmap bitmap, String filePath) {
		try {
			File file = new File(filePath);
			// Anything already at the path is removed so that a fresh file is written.
			if (FileUtil.fileExists(filePath)) {
				FileUtil.deleteRecursively(file);
			}
			file.createNewFile();
			FileOutputStream fileOut = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
			} finally {
				fileOut.close();
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
	}

	/**
	 * 将图片压缩到指定大小
	 */
	public static Bitmap compressToSize(Bitmap bitmap, final int maxKb) {
		ByteArrayOutputStream compressedOs = new ByteArrayOutputStream();
		// The first encode is PNG, which ignores the quality value.
		bitmap.compress(Bitmap.CompressFormat.PNG, 50, compressedOs);
		int options = 90;
		boolean sign = true;

		// Sizes are compared in whole KB. Each pass re-encodes as JPEG at quality 90, 80 and so on
		// down to 20, then 19, 18 and so on down to 1. After the quality-1 pass the flag clears,
		// and the loop ends even if the result is still over maxKb.
		while (compressedOs.toByteArray().length / 1024 > maxKb) {
			if (!sign) {
				break;
			}
			compressedOs.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, compressedOs);
			if (options - 10 > 10) {
				options -= 10;
			} else {
				--options;
			}
			if (options < 1) {
				sign = false;
			}
		}
		ByteArrayInputStream compressedIs = new ByteArrayInputStream(compressedOs.toByteArray());
		// The input is recycled, and the result is a new decode of the last compressed bytes.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return BitmapFactory.decodeStream(compressedIs, null, null);
	}

}
