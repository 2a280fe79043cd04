/*
 * Dialog for one task-wall entry that walks the user through claiming the task, downloading and
 * installing an APK, using the app for a set number of minutes, and claiming the reward. The
 * TaskDialog window itself is never shown: initView inflates the layout into a separate
 * contentDialog, and show and dismiss act on that. bindTask must run before any button click,
 * since it attaches the click listener; it fills the header, builds a fixed three-step list, and
 * may advance taskWall.taskState from 1 to 2 and from 2 to 3. That integer state, stored on the
 * caller's TaskWall, selects what onClick does and how updateButton and TasksAdapter render.
 */
package com.lorlaza.footballmatch.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.Myapplaction;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.adapter.TasksAdapter;
import com.lorlaza.footballmatch.bean.TaskWall;
import com.lorlaza.footballmatch.bean.Tasks;
import com.lorlaza.footballmatch.usage.AppUsageUtils;
import com.lorlaza.footballmatch.usage.model.UsageStatsInfo;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.presenter.TaskWallViewModel;
import com.lorlaza.footballmatch.utils.DensityUtils;
import com.lorlaza.footballmatch.utils.FileDownloader;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;
import com.lorlaza.footballmatch.utils.listener.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Extends Dialog for its show and dismiss contract; both are redirected to contentDialog.
 */
public class TaskDialog extends Dialog implements View.OnClickListener {
    private Dialog contentDialog;
    private Activity activity;
    @BindView(R.id.iv_dialog_close)
    ImageView close;
    @BindView(R.id.iv_appicon)
    ImageView appIcon;
    @BindView(R.id.rv_tasks)
    RecyclerView rvtasks;
    @BindView(R.id.tv_appname)
    TextView appName;
    @BindView(R.id.tv_appsize)
    TextView appsize;

    @BindView(R.id.tv_task_state)
    TextView taskState;

    @BindView(R.id.ll_center)
    LinearLayout linearLayout;

    @BindView(R.id.rl_appmsg)
    RelativeLayout rlappmsg;

    private TasksAdapter adapter;
    private List<Tasks> tasks;
    /**
     * View model that sends the claim, download and reward requests; null until bindTask or
     * startTask sets it.
     */
    private TaskWallViewModel taskApi;
    private TaskWall taskWall;
    /**
     * Foreground minutes measured when updateTaskState moves the task to state 3; stays 0
     * otherwise and is sent as durationTime.
     */
    private int durationMinutes;


    public TaskDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        initView(context);
    }


    private void initView(Context activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task, null);
        // Fills the @BindView fields through TaskDialog_ViewBinding, so it must run before any of
        // them, such as close below, is used.
        ButterKnife.bind(this, view);
        contentDialog = new Dialog(activity, R.style.MyDialogStyle);
        // The back key dismisses the dialog, but taps outside it do not.
        contentDialog.setCancelable(true);
        contentDialog.setCanceledOnTouchOutside(false);
        contentDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window dialogWindow = contentDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // 245 dp converted to pixels for the width, full height, centred.
        layoutParams.width = DensityUtils.dp2px(activity, 245);
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentDialog != null && contentDialog.isShowing()) {
                    contentDialog.dismiss();
                }
            }
        });
    }

    public void bindTask(TaskWall taskWall, TaskWallViewModel taskApi) {
        this.taskWall = taskWall;
        this.taskApi = taskApi;
        // Requires a non-null taskWall; its icon, name and size fill the header.
        ImageLoader2.getInstance().displayImage(appIcon, this.taskWall.appIcon);
        appName.setText(this.taskWall.appName);
        appsize.setText(this.taskWall.appSize);

        // The step list is rebuilt on every call, so rebinding does not duplicate steps.
        tasks = new ArrayList<>();

        Tasks task1 = new Tasks();
        task1.taskName = "首次下载安装";
        task1.progress = 0;
        tasks.add(task1);


        Tasks task2 = new Tasks();
        // taskTime is in minutes, the same unit updateTaskState compares against.
        task2.taskName = "手机号注册并任意体验" + taskWall.taskTime + "分钟";
        tasks.add(task2);

        Tasks task3 = new Tasks();
        task3.taskName = "回到球友乐，领取奖励";
        tasks.add(task3);

        taskState.setOnClickListener(this);

        // A task at the download step whose app is already installed, matched by its label
        // appName, skips to state 2.
        if (taskWall.taskState == 1) {
            boolean installed = AppUsageUtils.isUserAppInstalled(activity, null, this.taskWall.appName);
            if (installed) {
                taskWall.taskState = 2;
            }
        }
        // Runs after the 1 to 2 promotion so an installed app that has already been used long
        // enough reaches state 3 in the same call.
        updateTaskState();


        // The adapter receives the final state so the list marks the right step.
        adapter = new TasksAdapter(activity, taskWall.taskState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvtasks.setLayoutManager(linearLayoutManager);
        rvtasks.setAdapter(adapter);
        adapter.setData(tasks);

        updateButton(taskWall.taskState);

    }

    private void updateTaskState() {
        // Only state 2 can advance; a missing usage record or too few minutes leave it at 2.
        if (taskWall.taskState == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, usage stats give total foreground minutes: taskTime 10 with 12
                // foreground minutes gives state 3 and durationMinutes 12.
                UsageStatsInfo usageStats = AppUsageUtils.getUsageStats(activity, null, taskWall.appName);
                if (usageStats != null) {
                    if (usageStats.foregroundMinutes >= taskWall.taskTime) {
                        taskWall.taskState = 3;
                        durationMinutes = usageStats.foregroundMinutes;
                    }
                }
            } else {
                // Before Lollipop this only counts while the app is in front, and it measures
                // minutes since receiveTime: 720000 ms elapsed becomes 12 minutes.
                if (AppUsageUtils.isAppOnTop(activity, taskWall.appName)) {
                    long currentTime = System.currentTimeMillis();
                    long receiveTime = TimeFormatUtils.parseDateTimeMillis(taskWall.receiveTime);
                    int minutes = (int) ((currentTime - receiveTime) / 60000L);
                    if (minutes >= taskWall.taskTime) {
                        taskWall.taskState = 3;
                        durationMinutes = minutes;
                    }
                }
            }
        }
    }


    @Override
    public void show() {
        // The guard avoids showing the same dialog twice.
        if (contentDialog != null && !contentDialog.isShowing()) {
            contentDialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (contentDialog != null && contentDialog.isShowing()) {
            contentDialog.dismiss();
            // Any loading indicator left by download is closed together with the dialog.
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_task_state) {

            if (taskWall.taskState == 0) {

                // Claiming is refused when the app is already installed; the state stays at 0.
                boolean isInstalled = AppUsageUtils.isUserAppInstalled(activity, null, this.taskWall.appName);

                if (!isInstalled) {
                    // startTask only sends the claim request and does not change the state;
                    // setTaskState is the public way to advance it.
                    startTask();
                } else {
                    Toast.makeText(activity, "您已下载该应用", Toast.LENGTH_SHORT).show();
                }

            } else if (taskWall.taskState == 1) {

                //下载apk
                download();

            } else if (taskWall.taskState == 2) {

                //进入应用
                String packageName = AppUsageUtils.findPackageByLabel(activity, taskWall.appName);

                if (packageName.isEmpty()) {
                    Toast.makeText(Myapplaction.appContext, "应用已被卸载", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the installed app through its launch intent, using the package found
                    // by matching the label.
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    activity.startActivity(intent);
                }

            } else if (taskWall.taskState == 3) {
                // The reward claim sends the durationMinutes from the last updateTaskState run.
                submitTaskResult();
            }
        }

    }

    /**
     * Request code 101 matches the one passed to requestPermissions below, so EasyPermissions can
     * call this method again once both storage permissions are granted.
     */
    @AfterPermissionGranted(101)
    private void download() {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The button is disabled and greyed and the adapter is told a download is running,
            // until onFinish re-enables it.
            taskState.setClickable(false);
            taskState.setBackgroundResource(R.drawable.rounded_rectangle_gray_send);
            adapter.updateState(taskWall.taskState, true);
            if (taskApi != null) {
                taskApi.downloadTask(taskWall.appDownloadUrl);
                LoadingDialog.show(activity, "加载中");
                taskApi.setTaskCallback(new TaskWallViewModel.TaskCallback() {
                    @Override
                    public void onResult(final ResponseBody response, String url) {
                        LoadingDialog.dismiss();
                        // The APK always goes to qiuyoule/apptask.apk on external storage,
                        // overwriting any earlier download; installApk rebuilds the same path.
                        final File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qiuyoule/");

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        final File apkFile = new File(dir, "apptask.apk");

                        // Writing the body does network and disk I/O, so it runs on a new thread
                        // and posts every UI change back with runOnUiThread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                FileDownloader.download(response, apkFile, new ProgressListener() {
                                    @Override
                                    public void onProgress(final long currentBytes, final long totalBytes) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (tasks != null && tasks.size() > 0 && adapter != null) {
                                                    // Multiplies before dividing in long arithmetic, so
                                                    // 512000 of 2048000 bytes gives 25 rather than 0.
                                                    int progress = (int) (currentBytes * 100 / totalBytes);
                                                    adapter.setProgress(progress);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFinish() {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Once the file is written the task moves to state
                                                // 2, the button is re-enabled and relabelled, and
                                                // the installer is launched.
                                                taskWall.taskState = 2;
                                                adapter.updateState(taskWall.taskState, false);
                                                taskState.setClickable(true);
                                                updateButton(taskWall.taskState);
                                                installApk();
                                            }
                                        });

                                    }
                                });
                            }
                        }.start();

                    }
                });
            }
        } else {
            // Asks for both storage permissions under code 101; download runs again after they are
            // granted.
            EasyPermissions.requestPermissions(activity, "App需要打开权限:\n\n访问设备上的SD卡"
                            + "",
                    101, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void submitTaskResult() {
        // TreeMap keeps keys sorted, so SignUtils.getSign sees the parameters in sorted key order;
        // sign is added last so it is not part of its own input.
        Map<String, Object> map = new TreeMap<>();

        // Without a session token the user is sent to the login screen and no request is made.
        if (SessionManager.getInstance(activity).getToken().isEmpty()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            map.put("userId", SessionManager.getInstance(activity).getUserId());
            map.put("token", SessionManager.getInstance(activity).getToken());
            map.put("taskId", taskWall.id);
            // Zero if this instance never moved the task to state 3.
            map.put("durationTime", durationMinutes);
            map.put("time", currentTimestamp());
            map.put("sign", SignUtils.getSign(map));
            taskApi.loadTaskReward(map);
        }
    }

    private void startTask() {
        if (taskApi == null) {
            // Creates a view model when bindTask was given none, so the claim can still be sent.
            taskApi = new TaskWallViewModel();
        }
        Map<String, Object> map = new TreeMap<>();

        if (SessionManager.getInstance(activity).getToken().isEmpty()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {

            map.put("userId", SessionManager.getInstance(activity).getUserId());
            map.put("token", SessionManager.getInstance(activity).getToken());
            map.put("taskId", taskWall.id);
            // Same signed parameters as the reward request, without durationTime.
            map.put("time", currentTimestamp());
            map.put("sign", SignUtils.getSign(map));
            taskApi.receiveTask(map);
        }
    }

    public String currentTimestamp() {
        // Whole seconds since the epoch as text; 1234567 ms gives "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    public void updateButton(int state) {
        // Each state sets its label and colours on its own; a value outside 0 to 3 leaves the
        // button unchanged, and only state 0 uses the green style.
        if (state == 0) {
            taskState.setText("领取任务");
            taskState.setBackgroundResource(R.drawable.rounded_rectangle_green);
            linearLayout.setBackgroundResource(R.drawable.jifenqiang_lv);
        }
        if (state == 1) {
            taskState.setText("下载APP");
            taskState.setBackgroundResource(R.drawable.rounded_rectangle_orange);
            linearLayout.setBackgroundResource(R.drawable.jifenqiang_huang);
        }
        if (state == 2) {
            taskState.setText("继续任务");
            taskState.setBackgroundResource(R.drawable.rounded_rectangle_orange);
            linearLayout.setBackgroundResource(R.drawable.jifenqiang_huang);
        }
        if (state == 3) {
            taskState.setText("领取奖励");
            taskState.setBackgroundResource(R.drawable.rounded_rectangle_orange);
            linearLayout.setBackgroundResource(R.drawable.jifenqiang_huang);
        }
    }

    public void setTaskState(int state) {
        // Writes into the caller's TaskWall, so bindTask must have run first; the adapter may
        // still be null and is then skipped.
        taskWall.taskState = state;
        if (adapter != null) {
            adapter.updateState(taskWall.taskState, false);
        }
        updateButton(state);
    }

    //安装apk
    private void installApk() {
        // The same fixed path that download writes to; nothing happens if the file is missing.
        File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qiuyoule/", "apptask.apk");
        if (!apkFile.exists()) {
            return;
        }
        Uri uri;
        // From Nougat on, a FileProvider content URI is used with authority packageName +
        // ".provider", which must match a provider declared in the manifest; older versions use a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getApplicationInfo().packageName + ".provider", apkFile);
        } else {
            uri = Uri.parse("file://" + apkFile.toString());
        }
        Log.i("url", "installApk: " + uri.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The read grant lets the package installer open the content URI, and NEW_TASK starts the
        // installer in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            // If no activity handles the intent, the exception is only printed.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
