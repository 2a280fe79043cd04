/*
 * Gives every caller one lazily created SignalManager, built under double-checked locking on the
 * class object; initInstance runs once right after construction and holds no setup yet.
 */
package com.tordarel.seed.manager;

/**
 * 信号管理器, 全局只有一个实例，内存唯一
 */
public class SignalManager {
    /**
     * 单例对象
     */
    private volatile static SignalManager sharedInstance;

    private SignalManager(){}

    /**
     * 获取单例对象
     */
    public static SignalManager getInstance(){
        if (sharedInstance==null){
            synchronized (SignalManager.class){
                // The second null check stops a thread that waited on the lock from building a
                // second instance.
                if(sharedInstance==null){
                    sharedInstance = new SignalManager();
                    sharedInstance.initInstance();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * 对象内部数据初始化
     */
    public void initInstance(){

    }



}
