/*
 * Shows the VIP purchase terms in an AgentWeb WebView that fills the container. An IO task
 * downloads the terms page with Jsoup and swaps every literal "XXX" for the app name. On success
 * the HTML is loaded into the WebView. Key events and the pause, resume and destroy lifecycle are
 * passed to AgentWeb.
 */
package com.jalletia.phoster.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.just.agentweb.AgentWeb;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.BaseActivity;
import com.jalletia.phoster.databinding.ActivityVipClauseBinding;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class VipClauseActivity extends BaseActivity<ActivityVipClauseBinding> {

    private AgentWeb mAgentWeb;

    @Override
    protected ActivityVipClauseBinding getViewBinding() {
        return ActivityVipClauseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View rootView) {
        mAgentWeb = AgentWeb.with(aty)
                .setAgentWebParent(mViewBinding.container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .get();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                Document doc = Jsoup.connect("https://www.vendor.example/vip_clause.html").get();
                // replaceAll takes a regex, but "XXX" has no special characters, so each literal
                // occurrence becomes the app name.
                return doc.toString().replaceAll("XXX", AppUtils.getAppName());
            }

            @Override
            public void onSuccess(String result) {
                // With a null base URL the page loads as a string, so relative links in it have no
                // base to resolve against.
                mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
            }
        });

    }

    @Override
    public void initListener(View rootView) {
        mViewBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to step back through the page history; if it
        // doesn't handle it, the activity does.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity and resumed before super.onResume, so its
        // lifecycle tracks the screen.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * 销毁Activity
     */
    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int loadView() {
        return R.layout.activity_vip_clause;
    }
}
