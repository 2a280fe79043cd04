/*
 * OrmLite open helper for the database file named by DATABASE_NAME at schema version
 * DATABASE_VERSION. Table creation and upgrades go to the SQLiteHelperCallBack passed at
 * construction, and a failure in either is logged and rethrown unchecked. getDao keeps one DAO per
 * entity simple class name for the helper's lifetime and builds it through OrmLite on first
 * request.
 */
package com.tordarel.waterbottle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tordarel.waterbottle.device.AppEnv;
import com.tordarel.waterbottle.device.AppLogger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 本文件提供对ormlite的包含
 */
public class SQLiteHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this makes the platform call onUpgrade with the stored and new versions the next
     * time the database opens.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "blethinklock.db";
    private static final String DATABASE_PATH = AppEnv.getAppCustomPath("Database")
            + DATABASE_NAME;
    private SQLiteHelperCallBack callBack;
    private HashMap<String, Dao> daoHashMap;

    public SQLiteHelper(Context context, SQLiteHelperCallBack callBack) {
        // A bare file name, so the platform puts the file in the app's default database directory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Must be non-null, because onCreate and onUpgrade call it without a check.
        this.callBack = callBack;
        this.daoHashMap = new HashMap<>();
    }

    //数据库生成时调用
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource cs) {
        try {
            AppLogger.info("SQLiteHelper onCreate");
            //创建表
            callBack.onCreate(database, cs);
        } catch (Exception e) {
            AppLogger.error("SQLiteHelper  Can't create database \n" + e.getMessage());
            // Rethrowing lets the failure escape the database open instead of leaving a
            // half-created schema unnoticed.
            throw new RuntimeException(e);
        }
    }


    //数据库有更新调用
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource cs,
                          int oldVersion, int newVersion) {
        try {
            AppLogger.info("SQLiteHelper onUpgrade");
            callBack.onUpgrade(db, cs, oldVersion, newVersion);
        } catch (Exception e) {
            AppLogger.error("SQLiteHelper Can't drop databases \n" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        Dao dao = null;
        // Keyed by simple class name, so two entity classes with the same simple name in different
        // packages share one cached DAO.
        if (!this.daoHashMap.containsKey(clazz.getSimpleName())) {
            try {
                dao = super.getDao(clazz);
                this.daoHashMap.put(clazz.getSimpleName(), dao);
            } catch (SQLException e) {
                // On SQLException nothing is cached and null is returned, so the next call for
                // that class tries again.
                AppLogger.error(e.getMessage());
            }
        } else {
            dao = this.daoHashMap.get(clazz.getSimpleName());
        }
        return (D) dao;
    }

    @Override
    public void close() {
        super.close();
        if (this.daoHashMap != null && !this.daoHashMap.isEmpty()) {
            for (Map.Entry<String, Dao> entry : this.daoHashMap.entrySet()) {
                Dao value = entry.getValue();
            }
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }
}
