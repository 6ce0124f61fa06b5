/*
 * Stand-in for com.mivetec.jar.view.aty.CommSanH5WithTitleAty, the maker's SDK (not served): a web
 * page under a title bar with Back (layout san_aty_h5). Extras: "url", "title".
 */
package com.mivetec.jar.view.aty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mivetec.jar.uitls.CPResourceUtil;

/**
 * Shows the page from the "url" extra in a WebView (JavaScript and DOM storage on) under the
 * "title" extra; Back steps back through the page history before closing the screen, and the
 * WebView is destroyed with the screen.
 */
public class CommSanH5WithTitleAty extends BaseSanAty {

    private WebView mWebView;

    public static void startCommonH5(Activity aty, String url, String title) {
        startCommonH5(aty, url, title, false);
    }

    /** isN marks the maker's own pages; they open like any other here. */
    public static void startCommonH5(Activity aty, String url, String title, boolean isN) {
        aty.startActivity(pageIntent(aty, CommSanH5WithTitleAty.class, url, title));
    }

    protected static Intent pageIntent(Context context, Class<?> cls, String url, String title) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int loadView() {
        return CPResourceUtil.getLayoutId("san_aty_h5");
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(CPResourceUtil.getId("san_h5_title"))).setText(getIntent().getStringExtra("title"));
        findViewById(CPResourceUtil.getId("san_h5_back")).setOnClickListener(v -> finish());
        mWebView = findViewById(CPResourceUtil.getId("san_h5_web"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
