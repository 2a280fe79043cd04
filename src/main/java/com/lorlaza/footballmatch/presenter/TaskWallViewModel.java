/*
 * Drives the task wall: it loads the task list, claims a task, submits a task action for its
 * reward and downloads a file, each through ApiRepository on the main thread. The first three
 * publish responses unmodified to their own LiveData, which observers read through the matching
 * getters. Downloads go instead to a TaskCallback together with the URL. Failures go to the
 * inherited liveData, as the throwable for most calls and as the string "no tasks" for
 * loadTaskWall.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.TaskWall;
import com.lorlaza.footballmatch.bean.receivetask;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class TaskWallViewModel extends  BaseViewModel {
    private MutableLiveData<BaseListEntity<TaskWall>> taskWall=new MutableLiveData<>();
    private MutableLiveData<BaseEntity<receivetask>> receiveTask=new MutableLiveData<>();
    private MutableLiveData<BaseEntity> baseResult=new MutableLiveData<>();
    private TaskCallback taskCallback;
    /**
     * Receives the raw download body and, as purpose, the URL that was requested.
     */
    public interface TaskCallback{
        void onResult(ResponseBody response, String purpose);
    }

    /**
     * All three data LiveData start at null, so observers get a value before any request
     * completes.
     */
    public TaskWallViewModel() {
        this.taskWall.postValue((BaseListEntity<TaskWall>) null);
        this.receiveTask.postValue((BaseEntity<receivetask>) null);
        this.baseResult.postValue((BaseEntity) null);
    }

    public void loadTaskWall(Map<String,Object> map){
         ApiRepository.getInstance().getTaskWall(map).observeOn(AndroidSchedulers.mainThread())
                 .doOnError(throwable -> {
                     // This status string differs from BaseViewModel's emptyMessage, so observers
                     // comparing against that message will not match it.
                     liveData.postValue("no tasks");
                 })
                 .doOnNext(responseBody->setTaskWall(responseBody))
                 .subscribe(new LogConsumer()
                         , new ErrorConsumer());
    }

    /**
     * Public, so callers can also set the task list directly, without a request.
     */
    public void setTaskWall(BaseListEntity<TaskWall> taskWall) {
        this.taskWall.postValue(taskWall);
    }

    public MutableLiveData<BaseListEntity<TaskWall>> getTaskWall() {
        return taskWall;
    }

    public void receiveTask(Map<String,Object> map){
        ApiRepository.getInstance().receiveTask(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {liveData.postValue(throwable);})
                .doOnNext(responseBody->setReceiveTask(responseBody))
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    public void setReceiveTask(BaseEntity<receivetask>entity) {
        this.receiveTask.postValue(entity);
    }

    public MutableLiveData<BaseEntity<receivetask>> getReceiveTask() {
        return receiveTask;
    }

    public void loadTaskReward(Map<String,Object> map){
        ApiRepository.getInstance().submitTaskAction(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {liveData.postValue(throwable);})
                .doOnNext(responseBody->setTaskReward(responseBody))
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    /**
     * Responses of any code are posted; getTaskReward reads the same baseResult field.
     */
    public void setTaskReward(BaseEntity entity) {
        baseResult.postValue(entity);
    }

    public MutableLiveData<BaseEntity> getTaskReward() {
        return baseResult;
    }

    public void downloadTask(String url){
        ApiRepository.getInstance().downloadFile(url).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {liveData.postValue(throwable);})
                .doOnNext(responseBody->onDownloaded(responseBody,url))
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    /**
     * setTaskCallback must be called before a download completes, because taskCallback is used
     * without a null check; the body is handed over without being read here.
     */
    private void onDownloaded(ResponseBody responseBody, String purpose) {
        taskCallback.onResult(responseBody,purpose);

    }

    public void setTaskCallback(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
    }
}
