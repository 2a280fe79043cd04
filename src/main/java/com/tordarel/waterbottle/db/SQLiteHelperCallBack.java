/*
 * Hooks that SQLiteHelper forwards to from its onCreate and onUpgrade, so the caller creates or
 * migrates tables over the given connection.
 */
package com.tordarel.waterbottle.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

public interface SQLiteHelperCallBack {
    void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);
}
