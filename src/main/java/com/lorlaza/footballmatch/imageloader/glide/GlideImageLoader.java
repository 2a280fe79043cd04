/*
 * Implements ImageLoadable on Glide. Each display method takes the context from its ImageView,
 * gets a GlideRequestManager from GlideUtils.withContext, chains typed GlideRequest setters and
 * ends with into(imageView). All four display methods set the same 16000 timeout option and differ
 * in thumbnail size, transformation, cross-fade, fallback image and disk caching. saveToGallery
 * runs an AsyncTask instead: its background step blocks on a Glide download and copies the file
 * into a Pictures subfolder, and its main-thread step shows a toast.
 */
package com.lorlaza.footballmatch.imageloader.glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.imageloader.ImageLoadable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GlideImageLoader implements ImageLoadable {

    /**
     * Option.memory means the value is not written into disk cache keys; its default is 16 * 1000
     * = 16000, the same value each display method sets again through option(...).
     */
    private static com.bumptech.glide.load.Option<Integer> timeoutOption = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 16 * 1000);
    private com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions crossFadeOptions;

    public GlideImageLoader() {
        crossFadeOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade();
    }

    @Override
    public void display(ImageView imageView, String url) {
        // dontTransform leaves the decoded image as decoded instead of cropping or fitting it to
        // the view, and DiskCacheStrategy.ALL keeps both the source and the decoded data on disk.
        GlideUtils.withContext(imageView.getContext()).loadStringRequest(url).option(timeoutOption,16 * 1000).transitionOptions(crossFadeOptions).placeholder(R.drawable.banner_default).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.banner_default).into(imageView);
    }

    @Override
    public void displayThumbnail(ImageView imageView, String url) {
        GlideUtils.withContext(imageView.getContext()).loadStringRequest(url).option(timeoutOption,16 * 1000).thumbnail(0.3f).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void displayResized(ImageView imageView, String url, int errorResId) {
        // errorResId is both the placeholder and the error image; Priority.LOW lets other loads go
        // first, and DiskCacheStrategy.NONE stores nothing on disk, so a repeat display not held
        // in memory fetches the URL again.
        GlideUtils.withContext(imageView.getContext()).loadStringRequest(url).option(timeoutOption,16 * 1000).thumbnail(0.1f).priority(Priority.LOW).applyOptions(RequestOptions.placeholderOf(errorResId)).placeholder(errorResId).error(errorResId).onlyRetrieveFromCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    @Override
    public void displayCircle(ImageView imageView, String url) {
        GlideUtils.withContext(imageView.getContext()).loadStringRequest(url).option(timeoutOption,16 * 1000).transitionOptions(crossFadeOptions).transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).placeholder(R.drawable.saishi_morentouxiang).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.saishi_morentouxiang).into(imageView);
    }

    /**
     * 保存图片到相册
     */
    @Override
    public void saveToGallery(final Context context, final String url) {
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected File doInBackground(Void... params) {
                FileInputStream is = null;
                File file = null;
                OutputStream os = null;
                try {
                    // If anything from here on throws, the catch below logs it and null is
                    // returned.
                    file = GlideUtils.withContext(context).loadStringRequest(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File albumDir = new File(appDir, "球友乐");
                    if (!albumDir.exists()) { //判断文件是否存在，如果不存在，则创建该文件夹
                        albumDir.mkdirs();
                    }
                    // Takes the text after the last slash, e.g. a URL ending in /img/a1.jpg yields
                    // qiuyoulea1.jpg; with no slash, lastIndexOf gives -1, +1 makes it 0, and the
                    // whole URL follows the prefix.
                    String fileName = "qiuyoule" + url.substring(url.lastIndexOf("/") + 1);

                    File savedFile = new File(albumDir, fileName);//创建要保存的文件
                    // An existing file with that name is left as it is, but the downloaded cache
                    // file is still returned, so the toast appears with no new copy and no media
                    // scan.
                    if (savedFile.exists()) {
                        return file;
                    }


                    try {
                        is = new FileInputStream(file);
                        os = new FileOutputStream(savedFile);
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = is.read(buffer)) > 0) {
                            os.write(buffer, 0, len);
                        }
                    } finally {
                        is.close();
                        os.close();
                    }
                    // Asks the media scanner to index the copy so that gallery apps can list it;
                    // this is reached only after the finally block has closed both streams.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedFile.getPath()))));
                } catch (Exception e) {
                    Log.e("GlideSaveBitmap", e.getMessage());
                    file = null;
                }
                return file;
            }

            @Override
            protected void onPostExecute(File file) {
                // onPostExecute runs on the main thread, which Toast needs, and receives whatever
                // doInBackground returned.
                showSavedToast(file);
            }

            // The message is fixed and is shown only when file is not null.
            protected void showSavedToast(File file) {
                if (file != null) {
                    Toast.makeText(context, "已保存至相册/球友乐", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
