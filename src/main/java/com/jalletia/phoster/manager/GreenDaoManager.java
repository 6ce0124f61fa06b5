package com.jalletia.phoster.manager;

import android.content.Context;

import com.jalletia.phoster.db.DaoMaster;
import com.jalletia.phoster.db.DaoSession;
import com.jalletia.phoster.helper.MySQLiteOpenHelper;

/**
 * Holds the works database ("phoster.db"), opened through MySQLiteOpenHelper so that an older
 * schema is migrated, and its DaoSession. init runs from App.onCreate.
 */
public class GreenDaoManager {

    public static final String DB_NAME = "phoster.db";

    private static GreenDaoManager mInstance;

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static GreenDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    /** Opens the database of this application (each new one, as Robolectric makes per test). */
    public synchronized void init(Context context) {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null);
        mDaoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
