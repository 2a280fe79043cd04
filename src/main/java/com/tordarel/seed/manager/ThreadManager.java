package com.tordarel.seed.manager;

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

    /**
     * Private, so instances come only from getInstance().
     */
    private ThreadManager(){
    }

    /**
     * 获取单例对象
     */
    public static ThreadManager getInstance(){
        // Same double-checked locking as the other managers, but with no initInstance() step.
        if (sharedInstance==null){
            synchronized (ThreadManager.class){
                if(sharedInstance==null){
                    sharedInstance = new ThreadManager();
                }
            }
        }
        return sharedInstance;
    }


}
