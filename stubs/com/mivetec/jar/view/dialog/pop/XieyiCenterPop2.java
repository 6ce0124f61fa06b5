/*
 * Stand-in for com.mivetec.jar.view.dialog.pop.XieyiCenterPop2, the maker's SDK (not served): the
 * privacy agreement shown over the splash screen, with links to the user agreement and privacy
 * pages and the list of permissions the app asks for (layout san_pop_xieyi). It shows itself when
 * made; Back and outside taps don't close it; either button closes it and tells the listener.
 */
package com.mivetec.jar.view.dialog.pop;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.view.aty.CommSanH5WithTitleAty;
import com.mivetec.jar.view.bean.PermissBean;

import java.util.List;

public class XieyiCenterPop2 extends CenterPopupView {

    private final Activity mAty;
    private final List<PermissBean> mPermiss;
    private final OnXieyiListener mListener;

    public XieyiCenterPop2(Activity aty, List<PermissBean> permiss, OnXieyiListener listener) {
        super(aty);
        mAty = aty;
        mPermiss = permiss;
        mListener = listener;
        new XPopup.Builder(aty)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return CPResourceUtil.getLayoutId("san_pop_xieyi");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView text = findViewById(CPResourceUtil.getId("san_xieyi_text"));
        text.setText("欢迎使用“" + AppUtils.getAppName() + "”！我们依据法律法规制定了《用户协议》和《隐私政策》，"
                + "请您在使用前仔细阅读并充分理解。为向您提供服务，我们会申请以下权限：");
        LinearLayout list = findViewById(CPResourceUtil.getId("san_xieyi_list"));
        if (mPermiss != null) {
            for (PermissBean bean : mPermiss) {
                TextView title = new TextView(mAty);
                title.setText(bean.getTitle());
                title.setTextColor(0xFF333333);
                title.setPadding(0, 16, 0, 4);
                TextView content = new TextView(mAty);
                content.setText(bean.getContent());
                content.setTextColor(0xFF777777);
                list.addView(title);
                list.addView(content);
            }
        }
        findViewById(CPResourceUtil.getId("san_xieyi_user")).setOnClickListener(v ->
                openPage("san_user_xieyi", "用户协议"));
        findViewById(CPResourceUtil.getId("san_xieyi_privacy")).setOnClickListener(v ->
                openPage("san_user_yinsi", "隐私政策"));
        findViewById(CPResourceUtil.getId("san_xieyi_no")).setOnClickListener(v -> answer(false));
        findViewById(CPResourceUtil.getId("san_xieyi_yes")).setOnClickListener(v -> answer(true));
    }

    private void openPage(String urlName, String title) {
        CommSanH5WithTitleAty.startCommonH5(mAty, StringUtils.getString(CPResourceUtil.getStringId(urlName)), title);
    }

    private void answer(boolean isAgree) {
        dismiss();
        if (mListener != null) {
            mListener.onResult(isAgree);
        }
    }

    public interface OnXieyiListener {
        void onResult(boolean isAgree);
    }
}
