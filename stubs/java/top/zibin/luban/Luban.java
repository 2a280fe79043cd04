/*
 * Stand-in for Luban (top.zibin:Luban), the image compressor, which no registry serves. Only the
 * builder calls the app makes. Each input image is decoded down-sampled (longer side at most
 * MAX_SIDE pixels) and written as a JPEG into the target directory, on a background thread; the
 * listener hears onStart, then onSuccess(file) or onError(e), for every input, on the main thread.
 * Inputs below the ignoreBy size (KB) and inputs the filter turns down come back unchanged.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreSizeKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        ignoreSizeKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate compressionPredicate) {
        predicate = compressionPredicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener compressListener) {
        listener = compressListener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<String> inputs = new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path : inputs) {
                    File result = null;
                    Exception error = null;
                    try {
                        result = compressOne(path);
                    } catch (Exception e) {
                        error = e;
                    }
                    final File file = result;
                    final Exception failure = error;
                    // onStart is posted only once an image has been compressed, just before its
                    // result, whereas Luban posts onStart before it begins compressing each input.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) return;
                            listener.onStart();
                            if (failure == null) listener.onSuccess(file);
                            else listener.onError(failure);
                        }
                    });
                }
            }
        }, "luban-compress").start();
    }

    private File compressOne(String path) throws IOException {
        if (predicate != null && !predicate.apply(path)) {
            return new File(path);
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no such image: " + path);
        }
        if (source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a decodable image: " + path);
        }
        int sample = 1;
        // Halving until the longer side is under twice 1280, then scaling down to 1280, is this
        // stub's own rule; Luban sizes images with its own computation and also turns JPEGs by
        // their EXIF orientation, which this stub does not.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + path);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // Without a target directory the JPEG goes straight into the app's cache directory,
        // whereas Luban puts it in a subfolder of that directory.
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("JPEG encoding failed for " + path);
            }
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
