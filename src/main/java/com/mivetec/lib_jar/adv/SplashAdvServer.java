/*
 * Serves as the splash-ad gateway but shows no ad: initSplashAdv stores the listener, logs that
 * splash ads are off and calls jumpAty(0) right away, so the caller leaves the splash screen with
 * no delay. The timeout handler tests isLoadSuccess before it calls the listener.
 */
package com.mivetec.lib_jar.adv;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.mivetec.jar.uitls.LogSanUtils;

public class SplashAdvServer {

    private final Activity mContext;
    private final FrameLayout container;

    private int recordFailNum = 0;

    private final static int MSG_AD_TIMEOUT = 1001;
    private boolean isLoadSuccess;
    private static final int AD_TIMEOUT = 8000;

    public AdvLoadListener mAdvListener;

    /**
     * If no load has been marked successful and a listener is set, this leaves the splash screen
     * at once; returning false lets the Handler's own handleMessage run as well.
     */
    private final Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isLoadSuccess && mAdvListener != null) {
                mAdvListener.jumpAty(0);
            }
            return false;
        }
    });


    public SplashAdvServer(Activity activity,FrameLayout container,boolean noUse){
        this.mContext = activity;
        this.container = container;
    }

    public void initSplashAdv(AdvLoadListener listener){
        this.mAdvListener = listener;

        LogSanUtils.LogDAdv("开屏广告---已关闭，不展示");
        if (mAdvListener != null) {
            mAdvListener.jumpAty(0);
        }

    }

    public void onDestroy(){

    }


    /**
     * jumpAty receives the delay in milliseconds before leaving the splash screen; every call in
     * this class passes 0.
     */
    public interface AdvLoadListener {
        void clickAd();
        void jumpAty(int delayMillis);
    }

}
