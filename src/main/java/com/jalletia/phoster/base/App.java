package com.jalletia.phoster.base;

import com.jalletia.phoster.manager.DataManager;
import com.jalletia.phoster.manager.GreenDaoManager;
import com.mivetec.lib_jar.MyApp;

/**
 * The Application: MyApp's SDK set-up, then the works database. The template data download
 * starts once the splash has passed the privacy agreement (agreeAfterInit).
 */
public class App extends MyApp {

    private static App mInstance;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        mInstance = this;
        super.onCreate();
        GreenDaoManager.getInstance().init(this);
    }

    /**
     * Called by the splash once the agreement is settled (accepted now, earlier, or declined).
     * MyApp.agreeAfter has already run for an agreeing user (MyApp.onCreate or the splash), so
     * this starts the app's own work: the template data the Home tab shows, fetched when the
     * configured data version is newer than the stored one (DataManager posts event 300).
     */
    public void agreeAfterInit() {
        DataManager.getInstance().start();
    }
}
