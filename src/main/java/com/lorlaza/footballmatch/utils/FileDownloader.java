/*
 * Streams an OkHttp response body into a file in 1 KB chunks, reporting the running byte count to
 * the listener after each chunk and calling onFinish once the body is exhausted. Failures are
 * printed and swallowed, so on error the listener gets no finish call and the caller sees no
 * exception. Both streams are closed in the finally block whether or not copying succeeded.
 */
package com.lorlaza.footballmatch.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorlaza.footballmatch.utils.listener.ProgressListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileDownloader {


    public static void download(ResponseBody response, File destFile, ProgressListener listener){


        InputStream inputStream = response.byteStream();
        long totalBytesRead = 0;
        // contentLength is -1 when the size is unknown, so listeners cannot assume a positive
        // total.
        long totalBytes = response.contentLength();
        OutputStream outputStream = null;

        try{
            // An existing file at destFile is overwritten from the start.
            outputStream = new FileOutputStream(destFile);
            byte []data = new byte[1024];
            int count;
            while ((count = inputStream.read(data)) != -1){
                outputStream.write(data,0,count);
                totalBytesRead += count;
                listener.onProgress(totalBytesRead,totalBytes);
            }
            //结束
            listener.onFinish();
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }finally {
            if (outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }
}
