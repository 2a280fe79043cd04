/*
 * Downloads an APK over HTTP into the public Downloads folder as gameApp.apk while a
 * non-cancelable dialog shows progress, then opens the system installer on it. Callers construct
 * it, call setUrl, then call start, which builds the dialog and begins the download at once. The
 * download callbacks store the percentage in the progress field. They post what 1, or what 2 on
 * success, to the handler, which either updates the bar or installs the file and closes the
 * dialog. The request carries this instance as its tag, so the dialog's cancel text can abort it.
 */
package com.lorlaza.footballmatch.numberprogressbar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class LoadNewAppManager {

    private Context context;
    private String downloadDir;
    private NumberProgressBar progressBar;
    private TextView progressMessage;
    private TextView cancelView;
    private String url;
    private Dialog dialog;
    private int progress;

    public LoadNewAppManager(Context context) {
        this.context= context;
        // Resolved once here; downloadApk and installApk both build the same gameApp.apk path
        // under it, so the two file names must stay in step.
        downloadDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
    public void setUrl(String url){
        this.url=url;
    }
    public void start(){
        showProgressDialog();
    }
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_load_app_layout, null);
        progressBar = (NumberProgressBar) view.findViewById(R.id.update_progress);
        progressMessage = (TextView) view.findViewById(R.id.progress_message);
        progressMessage.setText("正在下载,请稍等");
        cancelView = (TextView) view.findViewById(R.id.cancel_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels requests tagged with this manager, which covers the download from
                // downloadApk, then closes the dialog; this is the only way to close it before the
                // download succeeds.
                OkHttpUtils.getInstance().cancelTag(LoadNewAppManager.this);
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        progressBar.setMax(100);
        downloadApk();
    }
    /**
     * 安装apk文件
     */
    private void installApk() {
        File apkfile = new File(downloadDir, "gameApp.apk");
        if (!apkfile.exists()) {
            return;
        }
        Uri fileUri=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, apps targeting it may not put a file URI in an intent for another
            // app, so a content URI is built instead. Its authority is the package name plus
            // .provider and must match the app's FileProvider.
            fileUri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", apkfile);
        } else {
            fileUri = Uri.parse("file://" + apkfile.toString());
        }
        //通过Uri指定apk文件路径
        Log.i("url", "installApk: " + fileUri.toString());
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // Read permission lets the installer open the content URI; the new-task flag lets
        // startActivity work when context is not an Activity.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //FileProvider 写法这里的Intent.FLAG_GRANT_READ_URI_PERMISSION 必须设置
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //设置Uri和类型
        i.setDataAndType(fileUri,"application/vnd.android.package-archive");
        try {
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadApk() {
        File file = new File(downloadDir, "gameApp.apk");
        if (file.exists()){
            file.delete();
        }
        OkHttpUtils.get().url(url).tag(this).build().execute(new FileCallBack(downloadDir, "gameApp.apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("error","失败"+e);
                progressMessage.setText("下载失败");
            }
            @Override
            public void onResponse(File response, int id) {
                Log.e("ersss","");
                handler.sendEmptyMessage(2);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // progress arrives as a fraction from 0 to 1, so 0.375 becomes 37; the cast
                // truncates rather than rounds.
                LoadNewAppManager.this.progress = (int) (progress*100);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Built with no looper argument during construction, so it binds to the looper of the thread
     * that creates the manager, and that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(progress);
                    break;
                case 2:
                    // installApk returns quietly if the file is missing; the dialog is dismissed
                    // either way.
                    installApk();
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
