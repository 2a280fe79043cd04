/*
 * Lazily created singleton that holds a FIFO queue of DownloadModel entries and the platform
 * download service, taken from the application context that AppManager holds. download(model)
 * appends a non-null model to the queue, while a null argument moves the queue head into
 * downLoadModel. Both paths then call download(), which returns at once while downLoadModel is
 * null and otherwise builds a platform request from the model's URI.
 */
package com.tordarel.waterbottle.component.download;

import android.content.Context;

import com.tordarel.waterbottle.manager.AppManager;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 使用DownloadManager实现下载管理
 */
public class DownloadManager {
    private volatile static DownloadManager sharedInstance;
    private Queue<DownloadModel> queue;
    private android.app.DownloadManager manager;
    private DownloadModel downLoadModel;

    private DownloadManager() {

    }

    public static DownloadManager getInstance() {
        if (sharedInstance == null) {
            synchronized (DownloadManager.class) {
                if (sharedInstance == null) {
                    // Set up before it is published to the volatile field, so no thread sees an
                    // instance whose queue or service is unset.
                    DownloadManager instance = new DownloadManager();
                    instance.initInstance();
                    sharedInstance = instance;
                }
            }
        }
        return sharedInstance;
    }

    public void initInstance() {
        queue = new LinkedList<>();
        manager = (android.app.DownloadManager) AppManager.getInstance().getAppContxt().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void download(DownloadModel model) {
        if (model != null) {
            queue.offer(model);
        } else {   //下载完成后,将自动处理下一条
            downLoadModel = queue.poll();
        }
        download();
    }

    public void download() {
        if (downLoadModel == null) {
            return;
        }
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(downLoadModel.getUri());
    }
}
