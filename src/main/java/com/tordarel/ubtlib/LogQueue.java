/*
 * Queues log POST requests and sends them one at a time, oldest first, on a single worker thread.
 * putData pushes a PostModel onto the head of a shared LinkedList and submits postTask if no send
 * chain is running. postTask peeks at the tail and posts it through HttpClient. Its callback
 * removes the entry after a success or after repeated failures, then submits postTask again. The
 * list monitor guards both the list and the running flag, so a new entry either starts the chain
 * or is picked up by the chain already going.
 */
package com.tordarel.ubtlib;

import com.tordarel.seed.task.TaskCallback;
import com.tordarel.seed.util.HttpClient;
import com.tordarel.seed.utils.StringUtil;
import com.tordarel.waterbottle.device.AppLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志提交队列，保证日志队列被顺序执行
 */
public class LogQueue {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully initialised
     * object.
     */
    private static volatile LogQueue instance;

    private LinkedList<PostModel> list;

    private Map header;
    private String url;

    /**
     * True from the moment an entry starts a send chain until postTask finds the list empty.
     */
    private Boolean running;
    private ExecutorService service;

    /**
     * Counts consecutive failures for the current tail entry; it is reset on success or when the
     * entry is dropped.
     */
    private int errNum = 0;

    public static LogQueue getInstance() {

        if (instance == null) {
            synchronized (LogQueue.class) {
                if (instance == null) {
                    // initData runs before the field is assigned, so other threads never see an
                    // instance without its list and executor.
                    LogQueue created = new LogQueue();
                    created.initData();
                    instance = created;
                }
            }
        }
        return instance;
    }


    public void initData() {
        // 初始化易变参数
        this.header=header;
        this.url=url;

        // 初始化不易变参数
        this.list = new LinkedList<>();

        // 初始化并发处理
        this.running = false;
        try {
            // With one worker thread, runs of postTask never overlap.
            this.service = Executors.newFixedThreadPool(1);
        } catch (Exception e) {
        }
    }

    public void putData(String url, Map header, Map params) {
        putData(new PostModel(url, header, params));
    }

    public void putData(PostModel model) {
        boolean start;
        synchronized (list) {
            // push inserts at the head while postTask reads getLast, so entries are sent in
            // arrival order.
            this.list.push(model);
            start = !running;
            running = true;
        }

        if (start) {
            doInSubThread();
        }
    }

    Runnable postTask = new Runnable() {
        @Override
        public void run() {
            PostModel model = null;
            synchronized (list) {
                if (list.size() > 0) {
                    // The entry is only peeked at; it stays queued until a callback removes it, so
                    // a failed send retries the same entry.
                    model = list.getLast();
                    running = model != null;
                } else {
                    running = false;
                }
            }
            if (model == null) {
                return;
            }

            HttpClient.post(model.getUrl(), model.getHeader(), model.getParams(), new TaskCallback() {

                @Override
                public void onSuccess(Object data) {
                    AppLogger.info("post success:");
                    synchronized (list) {
                        list.removeLast();
                    }
                    errNum=0;
                    doInSubThread();
                }

                @Override
                public void onError(int failureCode, String failureMsg) {
                    AppLogger.error("post failure:" + failureMsg);
                    try {

                        // 连续失败超过3次则丢弃该条日志
                        if(errNum>=3){
                            synchronized (list) {
                                list.removeLast();
                                errNum=0;
                            }
                        }else{
                            // Counting from zero, an entry is posted four times: the first three
                            // failures raise errNum to 3 and wait one second each, and the fourth
                            // failure drops it.
                            errNum++;
                            Thread.sleep(1000);
                        }

                        doInSubThread();

                    } catch (Exception e) {
                        // If the wait or the resubmit throws, the chain stops with running false,
                        // so the next putData starts it again.
                        e.printStackTrace();
                        errNum=0;
                        running = false;
                    }

                }
            });
        }
    };

    protected void doInSubThread() {

        if (service != null) {
            try {
                service.execute(postTask);
            } catch (Exception e) {
            }
        }
    }

    public class PostModel {
        private String url;

        private Map header;
        private Map params;

        public PostModel(String url, Map header, Map params) {
            // With an empty or null url the constructor returns early, and url, header and params
            // all stay null.
            if (StringUtil.emptyOrNull(url)) {
                return;
            }
            this.url = url;
            if (header != null) {
                this.header = header;
            } else {
                this.header = new HashMap();
            }
            if (params != null) {
                this.params = params;
            } else {
                this.params = new HashMap();
            }
        }

        public String getUrl() {
            return this.url;
        }

        public Map getHeader() {
            return this.header;
        }

        public Map getParams() {
            return this.params;
        }
    }
}
