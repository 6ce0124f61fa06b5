/*
 * Stand-in for com.mivetec.jar.view.server.AppConfigServer, the maker's SDK (not served): the app
 * config comes from a local setting, the integers san_cfg_* in res/values/san.xml, not from the
 * maker's server, read where they are asked for. Starting it marks the config as had and posts
 * "app_config_success".
 */
package com.mivetec.jar.view.server;

import android.content.Context;
import android.content.res.Resources;

import com.mivetec.jar.MiveTec;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.cache.SanSPUtils;

import org.greenrobot.eventbus.EventBus;

public class AppConfigServer {

    public static void startRequestServerConfig(Context context) {
        SanSPUtils.sp().edit().putBoolean("san_cfg_success", true).apply();
        EventBus.getDefault().post(new BaseEvent("app_config_success"));
    }

    /** Nothing keeps running after startRequestServerConfig, so there is nothing to stop. */
    public static void stopServer(Context context) {
    }

    /** The integer resource of that name in the app's package, or def when there is none. */
    public static int localConfig(String name, int def) {
        Resources res = MiveTec.getApp().getResources();
        int id = res.getIdentifier(name, "integer", MiveTec.getApp().getPackageName());
        return id == 0 ? def : res.getInteger(id);
    }
}
