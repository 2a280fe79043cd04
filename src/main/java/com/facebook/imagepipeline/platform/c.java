/*
 * Decodes a pooled encoded image by copying it into a non-purgeable ashmem MemoryFile, optionally
 * followed by a suffix such as the JPEG end-of-image marker, and decoding from that file's
 * descriptor. The descriptor comes from MemoryFile.getFileDescriptor, which is looked up once by
 * reflection and cached. The constructor flag chooses between the WebP-capable factory and the
 * platform BitmapFactory.
 */
package com.facebook.imagepipeline.platform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.MemoryFile;

import com.facebook.common.internal.ByteStreams;
import com.facebook.common.internal.Closeables;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Throwables;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.webp.WebpSupportStatus;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferInputStream;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

/**
 * Decoder that copies the encoded image into a memory file and decodes it from the
 * file's descriptor.
 */
public class c extends DalvikPurgeableDecoder {

  /**
   * Reflected getFileDescriptor method, shared by all instances and filled lazily by a().
   */
  private static Method b_4;
  /**
   * When true, decoding uses WebpSupportStatus.sWebpBitmapFactory instead of BitmapFactory.
   */
  private final boolean c;

  public c(boolean useNativeDecoder) {
    this.c = useNativeDecoder;
  }

  @Override
  protected Bitmap decodeByteArrayAsPurgeable(
      CloseableReference<PooledByteBuffer> encodedImage,
      BitmapFactory.Options options) {
    return a(encodedImage, encodedImage.get().size(), null, options);
  }

  @Override
  protected Bitmap decodeJPEGByteArrayAsPurgeable(
      CloseableReference<PooledByteBuffer> encodedImage,
      int length,
      BitmapFactory.Options options) {
    // When endsWithEOI(encodedImage, length) is false, the parent's EOI bytes are written right
    // after the first length bytes.
    return a(
        encodedImage,
        length,
        endsWithEOI(encodedImage, length) ? null : EOI,
        options);
  }

  /**
   * Creates memory file that contains the image data
   */
  private static MemoryFile a(
      CloseableReference<PooledByteBuffer> buffer,
      int length,
      @Nullable byte[] suffix) throws IOException {
    InputStream is = null;
    OutputStream os = null;
    LimitedInputStream limitedStream = null;
    // The file holds the copied bytes plus the suffix; for example, a length of 1000 and a 2-byte
    // suffix give a 1002-byte file with the suffix at offsets 1000 and 1001.
    int suffixBytes = (suffix == null) ? 0 : suffix.length;
    // Get an ashmem memory file.
    MemoryFile memoryFile = new MemoryFile(null, length + suffixBytes);
    // Purging stays off so the data is still present when the descriptor is decoded.
    memoryFile.allowPurging(false);
    try {
      is = new PooledByteBufferInputStream(buffer.get());
      // Only the first length bytes of the pooled buffer are copied.
      limitedStream = new LimitedInputStream(is, length);
      os = memoryFile.getOutputStream();
      ByteStreams.copy(limitedStream, os);

      if (suffix != null) {
        // Writes the suffix, starting from its index 0, into the file at offset length, directly
        // after the copied data.
        memoryFile.writeBytes(suffix, 0, length, suffix.length);
      }
      return memoryFile;
    } finally {
      // The buffer reference is closed here whether or not the copy succeeds, so calling this
      // helper ends the caller's ownership of encodedImage.
      CloseableReference.closeSafely(buffer);
      Closeables.closeQuietly(is);
      Closeables.closeQuietly(limitedStream);
      // Passing true swallows an IOException raised while closing the output stream.
      Closeables.close(os, true);
    }
  }

  private synchronized Method a() {
    if (b_4 == null) {
      try {
        b_4 = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
    }
    return b_4;
  }

  private FileDescriptor a(MemoryFile memoryFile) {
    try {
      return (FileDescriptor)a().invoke(memoryFile);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  protected Bitmap a(
    CloseableReference<PooledByteBuffer> encodedImage,
    int length,
    byte[] suffix,
    BitmapFactory.Options options) {
    MemoryFile memoryFile = null;
    try {
      // Get an ashmem memory file.
      memoryFile = a(encodedImage, length, suffix);

      FileDescriptor fd = a(memoryFile);
      Bitmap bitmap = c
          ? WebpSupportStatus.sWebpBitmapFactory.decodeFileDescriptor(fd, null, options)
          : BitmapFactory.decodeFileDescriptor(fd, null, options);
      // A null result becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(bitmap, "BitmapFactory returned null");
    } catch (IOException e) {
      throw Throwables.propagate(e);
    } finally {
      if (memoryFile != null) {
        // The memory file is closed after the decode, and also when copying or decoding throws.
        memoryFile.close();
      }
    }
  }
}
