package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.TaskWall;
import com.lorlaza.footballmatch.bean.receivetask;

import io.reactivex.a.b.a;

import java.util.Map;

import okhttp3.ac;

/**
 * Results of task wall, receive and reward requests each go to their own holder. Downloads go to
 * taskCallback instead.
 */
public class TaskWallViewModel extends  BaseViewModel {
    private j<BaseListEntity<TaskWall>> taskWall=new j<>();
    private j<BaseEntity<receivetask>> receiveTask=new j<>();
    private j<BaseEntity> baseResult=new j<>();
    private TaskCallback taskCallback;
    public interface TaskCallback{
        void onResult(ac response, String purpose);
    }

    /**
     * All three holders start at null.
     */
    public TaskWallViewModel() {
        this.taskWall.a((BaseListEntity<TaskWall>) null);
        this.receiveTask.a((BaseEntity<receivetask>) null);
        this.baseResult.a((BaseEntity) null);
    }

    public void loadTaskWall(Map<String,Object> map){
         ApiRepository.getInstance().getTaskWall(map).a(a.a())
                 .a(throwable -> {
                     // This posts the string "no tasks" rather than the Throwable, unlike the
                     // other requests here.
                     liveData.a("no tasks");
                 })
                 .b(responseBody->setTaskWall(responseBody))
                 .a(new LogConsumer()
                         , new ErrorConsumer());
    }

    /**
     * Public, so callers can also set the wall directly.
     */
    public void setTaskWall(BaseListEntity<TaskWall> taskWall) {
        this.taskWall.a(taskWall);
    }

    public j<BaseListEntity<TaskWall>> getTaskWall() {
        return taskWall;
    }

    public void receiveTask(Map<String,Object> map){
        ApiRepository.getInstance().receiveTask(map).a(a.a())
                .a(throwable -> {liveData.a(throwable);})
                .b(responseBody->setReceiveTask(responseBody))
                .a(new LogConsumer()
                        , new ErrorConsumer());
    }

    public void setReceiveTask(BaseEntity<receivetask>entity) {
        this.receiveTask.a(entity);
    }

    public j<BaseEntity<receivetask>> getReceiveTask() {
        return receiveTask;
    }

    public void loadTaskReward(Map<String,Object> map){
        ApiRepository.getInstance().receiveTaskReward(map).a(a.a())
                .a(throwable -> {liveData.a(throwable);})
                .b(responseBody->setTaskReward(responseBody))
                .a(new LogConsumer()
                        , new ErrorConsumer());
    }

    public void setTaskReward(BaseEntity entity) {
        baseResult.a(entity);
    }

    public j<BaseEntity> getTaskReward() {
        return baseResult;
    }

    /**
     * The url is also passed as the purpose argument of onResult, so the receiver can tell
     * downloads apart by url.
     */
    public void downloadTask(String url){
        ApiRepository.getInstance().downloadFile(url).a(a.a())
                .a(throwable -> {liveData.a(throwable);})
                .b(responseBody->onDownloaded(responseBody,url))
                .a(new LogConsumer()
                        , new ErrorConsumer());
    }

    /**
     * setTaskCallback must be called before the download response arrives.
     */
    private void onDownloaded(ac responseBody, String purpose) {
        taskCallback.onResult(responseBody,purpose);

    }

    public void setTaskCallback(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
    }
}
