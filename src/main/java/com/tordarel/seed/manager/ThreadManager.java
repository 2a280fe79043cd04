/*
 * Gives callers one lazily created ThreadManager through double-checked locking on the class
 * object, plus two helpers that share no state with it: one starts each runnable on its own new
 * thread, and a static one reads the current process name from /proc/self/cmdline.
 */
package com.tordarel.seed.manager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 线程管理器, 全局只有一个实例，内存唯一
 */
public class ThreadManager {
    /**
     * 单例对象
     */
    private volatile static  ThreadManager sharedInstance;

    /**
     * 线程池
     */
    private ConcurrentHashMap<String, Thread> threadPool;

    private ThreadManager(){
    }

    /**
     * 获取单例对象
     */
    public static ThreadManager getInstance(){
        if (sharedInstance==null){
            synchronized (ThreadManager.class){
                if(sharedInstance==null){
                    sharedInstance = new ThreadManager();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * 在新线程中执行任务
     */
    public void executeRunnableOnThread(Runnable runnable) {
        // Each call creates and starts a fresh unnamed thread, and no reference is kept, so it
        // cannot be joined or tracked from here.
        new Thread(runnable).start();
    }

    /**
     * 获取当前进程名, 读自 /proc/self/cmdline; 读取失败返回空字符串
     */
    public static String getProcessName() {
        InputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            // At most 256 bytes are kept, so a longer name is cut off at that length.
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // The name ends at the first NUL byte.
            while (len < buffer.length && (b = in.read()) > 0) {
                buffer[len++] = (byte) b;
            }
            // Only the len bytes read are decoded; for example "app.main" followed by NUL gives
            // len 8, and trim drops surrounding whitespace.
            return new String(buffer, 0, len, "UTF-8").trim();
        } catch (IOException e) {
            return "";
        } finally {
            // A failure while closing is ignored, so the name already produced or the empty string
            // still stands.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }


}
