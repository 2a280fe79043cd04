/*
 * Singleton that posts queued requests one at a time, oldest first, on a single-thread executor
 * and retries a failed post before dropping it. enqueue starts the send task only when no chain is
 * running. Each task takes the oldest request, and its HTTP callback removes that request on
 * success or after the last retry, then calls sendNext. The chain continues until a task finds the
 * queue empty.
 */
package com.tordarel.ubt;

import com.tordarel.seed.task.TaskCallback;
import com.tordarel.seed.util.HttpClient;
import com.tordarel.seed.util.StringUtil;
import com.tordarel.waterbottle.device.AppLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully initialised instance.
     */
    private static volatile RequestQueue instance;

    private LinkedList<Request> queue;
    private Boolean running;

    private Map map;
    private String host;

    private int retryCount = 0;

    private ExecutorService executor;

    public static RequestQueue getInstance() {
        if (instance == null) {
            synchronized (RequestQueue.class) {
                if (instance == null) {
                    RequestQueue created = new RequestQueue();
                    // init runs before the instance is published, so other threads do not see a
                    // null queue or executor.
                    created.init();
                    instance = created;
                }
            }
        }
        return instance;
    }

    public void init() {
        this.map = map;
        this.host = host;
        this.queue = new LinkedList<>();
        this.running = false;
        try {
            // If the executor cannot be created it stays null, and sendNext then does nothing, so
            // requests stay queued unsent.
            this.executor = Executors.newFixedThreadPool(1);
        } catch (Exception e) {
        }
    }

    public void add(String url, Map params, Map headers) {
        enqueue(new Request(url, params, headers));
    }

    public void enqueue(Request request) {
        synchronized (queue) {
            // push adds at the head while the send task reads and removes at the tail, which gives
            // FIFO order: after adding A then B the list is [B, A], and A is sent first.
            queue.push(request);
            // Only the first enqueue after the queue went idle starts a task; later ones are
            // picked up by the running chain.
            if (!running && queue.size() > 0) {
                running = true;
                sendNext();
            }
        }
    }

    protected void sendNext() {
        if (executor != null) {
            try {
                executor.execute(sendTask);
            } catch (Exception e) {
            }
        }
    }

    Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            final Request request;
            synchronized (queue) {
                if (queue.size() > 0) {
                    // The request stays in the list while it is being posted and is removed only
                    // by the callback.
                    request = queue.getLast();
                    running = (request != null);
                } else {
                    // 队列为空，线程不再运行
                    request = null;
                    running = false;
                }
            }
            if (request == null) {
                return;
            }

            HttpClient.post(request.getUrl(), request.getParams(), request.getHeaders(), new TaskCallback() {
                @Override
                public void onSuccess(Object o) {
                    AppLogger.info("post success:");
                    synchronized (queue) {
                        queue.removeLast();
                    }
                    retryCount = 0;
                    sendNext();
                }

                @Override
                public void onError(int code, String msg) {
                    AppLogger.error("post failure:" + msg);
                    try {
                        // A request gets at most four attempts: failures seen with retryCount 0, 1
                        // and 2 increment it and resend after a one-second pause, while a failure
                        // seen at 3 removes the request and resets the count.
                        if (retryCount >= 3) {
                            synchronized (queue) {
                                queue.removeLast();
                                retryCount = 0;
                            }
                        } else {
                            retryCount++;
                            Thread.sleep(1000);
                        }
                        sendNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If sleeping or resending throws, the chain stops and running is cleared
                        // so the next enqueue restarts it.
                        retryCount = 0;
                        running = false;
                    }
                }
            });
        }
    };

    public class Request {
        private String url;
        private Map params;
        private Map headers;

        public Request(String url, Map params, Map headers) {
            if (StringUtil.isEmpty(url)) {
                // An empty url leaves all three fields null, while null params or headers become
                // empty maps.
                return;
            }
            this.url = url;
            if (params != null) {
                this.params = params;
            } else {
                this.params = new HashMap();
            }
            if (headers != null) {
                this.headers = headers;
            } else {
                this.headers = new HashMap();
            }
        }

        public String getUrl() {
            return url;
        }

        public Map getParams() {
            return params;
        }

        public Map getHeaders() {
            return headers;
        }
    }
}
