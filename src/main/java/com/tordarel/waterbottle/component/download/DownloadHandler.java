/*
 * Callback interface for a download caller: onSuccess receives a file path, onFailure a Throwable,
 * and programs an int.
 */
package com.tordarel.waterbottle.component.download;

/**
 * 下载处理接口
 */
public interface DownloadHandler {

    public void onSuccess(String filepath);

    public void onFailure(Throwable throwable);

    public void programs(int programs);

}
