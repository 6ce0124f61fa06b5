// Plain stand-in for Umeng's DingTalk share callback screen (DingTalk is another app no machine
// here has): shows that the callback arrived and finishes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "钉钉分享已返回", Toast.LENGTH_SHORT).show();
        finish();
    }
}
