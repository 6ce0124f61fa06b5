/*
 * Stand-in for com.mivetec.jar.view.aty.WelComeAty, the maker's SDK (not served): the welcome
 * animation after the splash. There is no SVGA player here, so it marks the welcome as seen,
 * closes the splash and goes on to the main screen (action MiveTec.MAINATY).
 */
package com.mivetec.jar.view.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivetec.jar.MiveTec;
import com.mivetec.jar.uitls.ActivityManagerSanUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;

public class WelComeAty extends Activity {

    public static void jumpWelComeAty(Activity aty, String svga, String extra) {
        aty.startActivity(new Intent(aty, WelComeAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SanSPUtils.setBoolean("san_first_wel", false);
        ActivityManagerSanUtil.getInstance().removeAty("notify_splash");
        startActivity(new Intent(MiveTec.MAINATY).setPackage(getPackageName()));
        finish();
    }
}
