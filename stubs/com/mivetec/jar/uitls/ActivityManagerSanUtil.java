/*
 * Stand-in for com.mivetec.jar.uitls.ActivityManagerSanUtil, the maker's SDK (not served): open
 * screens kept under a key, so that one screen can close another.
 */
package com.mivetec.jar.uitls;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityManagerSanUtil {

    private static ActivityManagerSanUtil sInstance;
    private final Map<String, Activity> mAtys = new LinkedHashMap<>();

    public static synchronized ActivityManagerSanUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManagerSanUtil();
        }
        return sInstance;
    }

    public void saveAty(String key, Activity aty) {
        mAtys.put(key, aty);
    }

    /** Forgets the screen under key and closes it unless it is already closing. */
    public void removeAty(String key) {
        Activity aty = mAtys.remove(key);
        if (aty != null && !aty.isFinishing()) {
            aty.finish();
        }
    }

    public boolean isHadAty(String key) {
        Activity aty = mAtys.get(key);
        return aty != null && !aty.isFinishing();
    }

    /** Closes every kept screen. */
    public void clearAll() {
        List<String> keys = new ArrayList<>(mAtys.keySet());
        for (String key : keys) {
            removeAty(key);
        }
    }
}
