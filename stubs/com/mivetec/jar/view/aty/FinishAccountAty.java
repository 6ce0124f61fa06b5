/*
 * Stand-in for com.mivetec.jar.view.aty.FinishAccountAty, the maker's SDK (not served): account
 * cancellation (layout san_aty_finish_account). Confirming signs out and forgets the local account.
 */
package com.mivetec.jar.view.aty;

import android.view.View;

import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.dialog.pop.CommonCenterPop;
import com.mivetec.jar.view.dialog.toast.IToast;

/**
 * Once the user is signed in, confirming the dialog calls signOut(true), which drops both the
 * current and the last-signed-in account, and then closes the screen.
 */
public class FinishAccountAty extends BaseSanAty {

    @Override
    protected int loadView() {
        return CPResourceUtil.getLayoutId("san_aty_finish_account");
    }

    @Override
    public void initListener(View view) {
        findViewById(CPResourceUtil.getId("san_finish_back")).setOnClickListener(v -> finish());
        findViewById(CPResourceUtil.getId("san_finish_ok")).setOnClickListener(v -> {
            if (!SanSPUtils.isUserLogin()) {
                IToast.showWarning("请先登录");
                return;
            }
            remindCenterDialog("注销账号", "注销后账号信息将被删除且无法恢复，确定注销吗？", "取消", "注销",
                    new CommonCenterPop.OnItemPopupClick() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            signOut(true);
                            IToast.showWarning("账号已注销");
                            finish();
                        }
                    });
        });
    }
}
