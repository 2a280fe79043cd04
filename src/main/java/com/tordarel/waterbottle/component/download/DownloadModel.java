/*
 * Holds the Uri of one download, fixed in the constructor.
 */
package com.tordarel.waterbottle.component.download;

import android.net.Uri;

/**
 * 下载任务模型
 */
public class DownloadModel {
    private Uri uri;

    public DownloadModel(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
