/*
 * Singleton that installs itself as the default handler for uncaught exceptions on threads with no
 * handler of their own. On a crash it writes a report to a single file under the app files
 * directory. It then passes the crash to the default handler installed before it, or kills the
 * process if there was none. initInstance must run after AppManager holds the application context:
 * outside the debug environment it starts the Bugly crash reporter with that context and the key
 * from the app metadata entry buglyKey.
 */
package com.tordarel.waterbottle.manager;

import android.content.pm.PackageManager;
import android.os.Build;

import com.tordarel.waterbottle.device.AppEnv;
import com.tordarel.waterbottle.utils.DeviceUtil;
import com.tordarel.waterbottle.device.AppLogger;
import com.tordarel.waterbottle.utils.WBConfigUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 程序崩溃接管器，单例模式.
 */
public class CrashManager implements Thread.UncaughtExceptionHandler {

    /**
     * 系统默认的UncaughtException处理类
     **/
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;

    /**
     * 崩溃日志保存目录
     **/
    private static final String PATH = AppEnv.getFilesPath() + "/crash/";
    private static final String FILE_NAME = "crash";
    private static final String FILE_NAME_SUFFIX = ".trace";
    /**
     * Thread and throwable of the latest crash, read by dealWithCrash.
     */
    private Thread crashThread;
    private Throwable crashThrowable;


    private static volatile CrashManager sharedInstance;

    private CrashManager() {
    }

    public static CrashManager getInstance() {
        if (sharedInstance == null) {
            synchronized (CrashManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new CrashManager();
                    sharedInstance.initInstance();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * 初始化，获取系统默认的UncaughtException处理器， 设置该CrashHandler为程序的默认处理器
     */
    public void initInstance() {
        if (!WBConfigUtil.isDebugEnv()) {
            CrashReport.initCrashReport(AppManager.getInstance().getAppContxt(), WBConfigUtil.getAppMetaData("buglyKey"), false);
        }
        // Captured before this handler replaces it, so dealWithCrash can still pass each crash on
        // to the earlier handler.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
     }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        // Writes the trace file and records the crash, then ends the process through
        // dealWithCrash.
        try {
            dumpExceptionToSDCard(throwable);
            uploadExceptionToServer();
        } catch (IOException e) {
            AppLogger.error("dump io exception");
        }
        AppLogger.error(throwable.getMessage());
        // Kept so dealWithCrash can forward this crash.
        this.crashThread = thread;
        this.crashThrowable = throwable;
        dealWithCrash();
    }

    public void dealWithCrash() {
        // Uses the fields set in uncaughtException, so calling it before any crash passes nulls to
        // the earlier handler.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(crashThread, crashThrowable);
        } else {
            // With no earlier handler the process is ended directly, so the crashing thread does
            // not go on running.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void dumpExceptionToSDCard(Throwable throwable) throws IOException {
        long timestamp = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        // The file name is fixed, and the FileWriter below opens it without append, so each crash
        // overwrites the previous report.
        File file = new File(PATH + FILE_NAME + FILE_NAME_SUFFIX);
        if (!file.exists()) {
            try {
                // 按照指定的路径创建文件夹
                File dir = new File(file.getParentFile().getPath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // 创建文件
                file.createNewFile();
            } catch (IOException e) {
                AppLogger.error(e.getMessage());

            }
        }
        try {
            // Report layout: a timestamp line, the device lines from dumpPhoneInfo, a blank line,
            // then the stack trace; any failure while writing is only logged.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(time);
            dumpPhoneInfo(pw);
            pw.println();
            throwable.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            AppLogger.error("dump crash info failed");
        }
    }

    private void dumpPhoneInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        // Each line pairs a label with values, such as version name and version code joined by an
        // underscore, and OS release and SDK level joined the same way.
        pw.print("App Version: ");
        pw.print(AppEnv.getVersionName());
        pw.print('_');
        pw.println(AppEnv.getVersionCode());

        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(DeviceUtil.getSDKVersion());

        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        pw.print("Model: ");
        pw.println(Build.MODEL);

        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }

    private void uploadExceptionToServer() {
    }
}
