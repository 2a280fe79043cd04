/*
 * Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector 2.x), the image picker, which
 * no registry serves (the served 2.7 line is AndroidX). Only the calls the app makes. forResult
 * starts the system's picker for the request code: ACTION_GET_CONTENT for images from the gallery,
 * ACTION_IMAGE_CAPTURE for the camera. obtainMultipleResult copies the returned picture into the
 * app's cache and gives it back as LocalMedia. Nothing is cropped or compressed.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    /** The application context of the last picker, for reading what it returns. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The picture the system picker returned, copied to a file in the cache; empty if there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        try {
            File dir = new File(appContext.getCacheDir(), "picture_selector");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = data.getData();
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            String type = "image/jpeg";
            if (uri != null) {
                ContentResolver resolver = appContext.getContentResolver();
                if (resolver.getType(uri) != null) {
                    type = resolver.getType(uri);
                }
                InputStream in = resolver.openInputStream(uri);
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                copy(in, file);
            } else if (thumbnail instanceof Bitmap) {
                // The camera without an output file returns its picture in the "data" extra.
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
            } else {
                return result;
            }
            result.add(new LocalMedia(file.getAbsolutePath(), type));
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot read the picked picture", e);
        }
        return result;
    }

    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
