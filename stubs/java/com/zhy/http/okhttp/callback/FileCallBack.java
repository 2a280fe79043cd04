/*
 * Stand-in for okhttputils' FileCallBack (com.zhy:okhttputils 2.6.x), which no registry serves.
 * Writes the response body to dir/name, reporting progress (0..1) with the total length; the
 * callbacks run on the main thread.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);

    /** Download progress: the fraction done and the total length in bytes (-1 if unknown). */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on the request's thread; progress is posted to the main thread, 1 once the file is written. */
    public File saveFile(Response response, final int id, Handler main) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response");
        }
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0 && done < total) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final float fraction = done / (float) total;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                inProgress(fraction, total, id);
                            }
                        });
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        // The last report comes once the file is complete and closed.
        main.post(new Runnable() {
            @Override
            public void run() {
                inProgress(1f, total, id);
            }
        });
        return file;
    }
}
