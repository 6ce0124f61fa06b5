package com.mivetec.lib_jar.view.aty;

import android.content.Context;

import com.mivetec.jar.view.aty.CommSanH5WithTitleAty;

/**
 * A web page with its title: the "url" and "title" extras, shown in a WebView under a title bar
 * with Back (the SDK's page screen).
 */
public class WebActivity extends CommSanH5WithTitleAty {

    public static void start(Context context, String url, String title) {
        context.startActivity(pageIntent(context, WebActivity.class, url, title));
    }
}
