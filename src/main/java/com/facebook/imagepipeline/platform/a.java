/*
 * Decodes encoded images into bitmaps using memory from two pools: the bitmap pool supplies the
 * destination bitmap set as inBitmap, and a ByteBuffer pool supplies the decoder's temporary
 * storage. Each public decode first calls b to read the dimensions and build the options. It then
 * passes a stream to a, which sizes and borrows a pool bitmap, decodes into it and wraps the
 * result in a CloseableReference tied to the bitmap pool. If a decode with a non-ARGB_8888 config
 * throws a RuntimeException, it is retried through decodeFromEncodedImage with ARGB_8888.
 */
package com.facebook.imagepipeline.platform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.util.Pools;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.streams.TailAppendingInputStream;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imageutils.BitmapUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Bitmap decoder that uses bitmap pool to store the result.
 */
@ThreadSafe
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class a
    implements PlatformDecoder {

  // JPEG end-of-image marker
  private static final byte[] c = { (byte) 0xFF, (byte) 0xD9 };

  /**
   * Shared pool of 16 KiB heap buffers that are lent to BitmapFactory as inTempStorage and handed
   * back in a's finally block.
   */
  final Pools.SynchronizedPool<ByteBuffer> a_4;
  private final BitmapPool b;

  public a(
      BitmapPool bitmapPool,
      int byteBufferPoolSize,
      Pools.SynchronizedPool byteBufferPool) {
    this.b = bitmapPool;
    this.a_4 = byteBufferPool;
    // Pre-fills the buffer pool with byteBufferPoolSize buffers so early decodes need not
    // allocate; a size of zero leaves it empty, and a then allocates on demand.
    for (int i = 0; i < byteBufferPoolSize; ++i) {
      this.a_4.release(ByteBuffer.allocate(16 * 1024));
    }
  }

  @Override
  public CloseableReference<Bitmap> decodeFromEncodedImage(
      EncodedImage encodedImage, Bitmap.Config config) {
    BitmapFactory.Options options = b(encodedImage, config);
    // The retry is offered only when a different config was requested, so ARGB_8888 failures are
    // rethrown, which also ends the recursion after one retry.
    final boolean retryOnFail = (options.inPreferredConfig != Bitmap.Config.ARGB_8888);
    try {
      return a(encodedImage.getInputStream(), options);
    } catch (RuntimeException re) {
      if (retryOnFail) {
        return decodeFromEncodedImage(encodedImage, Bitmap.Config.ARGB_8888);
      } else {
        throw re;
      }
    }
  }

  @Override
  public CloseableReference<Bitmap> decodeJPEGFromEncodedImage(
      EncodedImage encodedImage, Bitmap.Config config, int length) {
    boolean completeImage = encodedImage.isCompleteAt(length);
    BitmapFactory.Options options = b(encodedImage, config);
    InputStream is = encodedImage.getInputStream();
    Preconditions.checkNotNull(is);
    // Reading is limited to the first length bytes when the encoded data is longer; for example, a
    // size of 5000 and a length of 3000 decodes only 3000 bytes.
    if (encodedImage.getSize() > length) {
      is = new LimitedInputStream(is, length);
    }
    // A partial JPEG gets the end-of-image marker appended after its data so the decoder sees a
    // terminated image.
    if (!completeImage) {
      is = new TailAppendingInputStream(is, c);
    }
    final boolean retryOnFail = (options.inPreferredConfig != Bitmap.Config.ARGB_8888);
    try {
      return a(is, options);
    } catch (RuntimeException re) {
      if (retryOnFail) {
        return decodeFromEncodedImage(encodedImage, Bitmap.Config.ARGB_8888);
      } else {
        throw re;
      }
    }
  }

  protected CloseableReference<Bitmap> a(
      InputStream inputStream,
      BitmapFactory.Options options) {
    Preconditions.checkNotNull(inputStream);
    // The pool bitmap is sized from the bounds that b already stored in options and from the
    // requested config, so b must run first; with inSampleSize set, these bounds are the scaled
    // dimensions.
    int size = BitmapUtil.getSizeInByteForBitmap(
            options.outWidth,
            options.outHeight,
            options.inPreferredConfig);
    Bitmap bitmap = b.get(size);
    if (bitmap == null) {
      throw new NullPointerException("BitmapPool.get returned null");
    }
    options.inBitmap = bitmap;
    // Allocate byte buffer - use buffer pool
    ByteBuffer buffer = a_4.acquire();
    if (buffer == null) {
      buffer = ByteBuffer.allocate(16 * 1024);
    }
    try {
      // Decode encoded image
      options.inTempStorage = buffer.array();
      bitmap = BitmapFactory.decodeStream(inputStream, null, options);
    } catch (RuntimeException re) {
      // When decodeStream throws, bitmap still refers to the pool bitmap because the assignment
      // never completed, so that bitmap goes back to the pool here.
      b.release(bitmap);
      throw re;
    } finally {
      a_4.release(buffer);
    }
    // decodeStream may return a bitmap other than inBitmap; in that case the pool bitmap is
    // released and the new one recycled before failing.
    if (bitmap != options.inBitmap) {
      b.release(options.inBitmap);
      bitmap.recycle();
      // This should never happen!
      throw new IllegalStateException();
    }
    return CloseableReference.of(
        bitmap,
        b);
  }

  private static BitmapFactory.Options b(
      EncodedImage encodedImage,
      Bitmap.Config config) {
    // Decode dimensions
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = encodedImage.getSampleSize();
    options.inJustDecodeBounds = true;
    // At this point we do not care about errors - those will occur during the actual
    // decode
    BitmapFactory.decodeStream(
            encodedImage.getInputStream(),
            null,
            options);
    // A width or height of -1 means the bounds decode could not read the header, so the image is
    // rejected before any pool memory is taken.
    if (options.outWidth == -1 || options.outHeight == -1) {
      throw new IllegalArgumentException();
    }

    options.inJustDecodeBounds = false;
    options.inDither = true;
    options.inPreferredConfig = config;
    options.inMutable = true;
    return options;
  }

}
