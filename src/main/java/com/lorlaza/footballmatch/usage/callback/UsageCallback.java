package com.lorlaza.footballmatch.usage.callback;

/**
 * 使用记录访问权限请求回调
 */

public interface UsageCallback {

    /**
     * 用户操作权限之后的结果
     */
     void onResult(boolean isGranted);

}
