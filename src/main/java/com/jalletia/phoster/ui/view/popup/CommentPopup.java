/*
 * Centred XPopup dialog that asks the user to rate the app. On create it shows a thank-you line
 * with the app name and records under take_comment_use in SPUtils that the prompt has been shown.
 * The comment button opens the app detail page for this package through ShareSanUtils, records
 * take_is_comment and closes. The close icon only closes.
 */
package com.jalletia.phoster.ui.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalletia.phoster.R;
import com.mivetec.jar.uitls.ShareSanUtils;

public class CommentPopup extends CenterPopupView {
    public CommentPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView mTvComment = findViewById(R.id.tv_comment_1);
        // The app name is read at runtime, so the text follows the installed app label.
        mTvComment.setText("感谢您对 [" + AppUtils.getAppName() + "] 的支持，\n您的认可是对我们最大的鼓励！");
        // Stored as soon as the dialog is built, before the user chooses anything.
        SPUtils.getInstance().put("take_comment_use", true);

        findViewById(R.id.btn_comment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSanUtils.launchAppDetail(getContext(), AppUtils.getAppPackageName());
                SPUtils.getInstance().put("take_is_comment", true);
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
