/*
 * Stand-in for Sophix's SophixManager (com.aliyun.ams:alicloud-android-hotfix), which no registry
 * serves. Sophix is a hot-fix service, a device/host service: plain stand-in that fetches and loads
 * no patch. Only the members the app calls.
 */
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Would set up the hot-fix runtime; there is none to set up. */
    public void initialize() {
    }

    /** Would ask the patch server for a new patch; there is none to ask. */
    public void queryAndLoadNewPatch() {
    }
}
