package com.tordarel.seed.manager;

import com.tordarel.seed.task.Task;
import com.tordarel.seed.util.TimeUtil;

import java.util.LinkedList;

/**
 * 任务管理器, 全局只有一个实例，内存唯一
 */
public class TaskManager {
    /**
     * 单例对象
     */
    private volatile static TaskManager sharedInstance;

    /**
     * 任务队列
     */
    private LinkedList<Task> taskQueue;

    /**
     * 当前任务
     */
    private Task currTask;

    private long runBeginTime;

    /**
     * Private. taskQueue is created in initInstance(), which getInstance() calls right after
     * construction.
     */
    private TaskManager(){

    }

    /**
     * 获取单例对象
     */
    public static TaskManager getInstance(){
        if (sharedInstance==null){
            synchronized (TaskManager.class){
                if(sharedInstance==null){
                    sharedInstance = new TaskManager();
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
        this.taskQueue = new LinkedList<>();
        this.currTask = null;
    }

    /**
     * 执行任务
     *  1. 若当前任务可“替代”则此任务替代当前任务
     *  2. 若当前任务不可“替代”则此任务添加到任务队列
     */
    public synchronized void runTask(Task task){
        // A null current task, or one that is neither RUNING nor WAITING, is replaced at once;
        // otherwise the new task is queued until the current one ends (runNextTask).
        if(this.canReplaceCurrTask()){  // 1. 若当前任务可“替代”则此任务替代当前任务
            this.currTask = task;
            this.doCurrTask();
        }else { // 2. 若当前任务不可“替代”则此任务添加到任务队列
            this.taskQueue.offer(task);
        }
    }

    /**
     * 当前任务结束后, 执行任务队列中的下一个任务
     */
    public synchronized void runNextTask(){
        if(this.canReplaceCurrTask() && !this.taskQueue.isEmpty()){
            this.currTask = this.taskQueue.poll();
            this.doCurrTask();
        }
    }

    /**
     * 执行当前任务
     */
    public void doCurrTask(){
        // Runs the task only when its status is RUNING or WAITING. runBeginTime is stamped just
        // before doTask().
        if(!this.canReplaceCurrTask()){
            runBeginTime = TimeUtil.currentMillis();
            this.currTask.doTask();
        }
    }

    /**
     * 判断当前任务是否可以被替代,
     * 若当前任务正在运行或等待中, 则不替代任务
     */
    public Boolean canReplaceCurrTask(){
        // A null current task always counts as replaceable.
        if(this.currTask==null || (Task.Status.RUNING!=this.currTask.getStatus() &&
                Task.Status.WAITING!=this.currTask.getStatus())) return true;
        return false;
    }



}
