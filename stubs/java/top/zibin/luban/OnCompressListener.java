/*
 * Stand-in for Luban's OnCompressListener (top.zibin:Luban), which no registry serves.
 * Called on the main thread, once per input file.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
