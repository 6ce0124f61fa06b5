/*
 * Binds the layout that the popup itself inflates, puts the account into the formatted label, and
 * sends all three clicks to one listener. That listener dismisses on the close button and
 * otherwise copies the account and shows a toast.
 */
package com.jalletia.phoster.ui.view.popup;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.PopupContactServiceBinding;
import com.jalletia.phoster.utils.ToastUtil;

/**
 * Customer service: the service WeChat account (kefu_wx) with its code picture. Tapping the
 * account or the picture copies the account; the close button dismisses.
 */
public class KefuPopup extends CenterPopupView implements View.OnClickListener {

    private PopupContactServiceBinding mBinding;

    public KefuPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_contact_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // CenterPopupView inflates getImplLayoutId itself, so the binding attaches to that root
        // instead of inflating a second copy.
        mBinding = PopupContactServiceBinding.bind(findViewById(R.id.linear_root));
        mBinding.tvWx.setText(StringUtils.getString(R.string.kefu_wx_label, getWx()));
        mBinding.tvWx.setOnClickListener(this);
        mBinding.imgWx.setOnClickListener(this);
        mBinding.imgClose.setOnClickListener(this);
    }

    /**
     * The account is read from resources on each call, so the shown label and the copied text come
     * from the same string.
     */
    private String getWx() {
        return StringUtils.getString(R.string.kefu_wx);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismiss();
        } else {
            ClipboardUtils.copyText(getWx());
            ToastUtil.showShortToast(StringUtils.getString(R.string.kefu_wx_copied));
        }
    }
}
