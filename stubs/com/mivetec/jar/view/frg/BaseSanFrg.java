/*
 * Stand-in for com.mivetec.jar.view.frg.BaseSanFrg, the maker's SDK (not served): the base of every
 * fragment. onCreateView sets frg and puts the fragment on the EventBus (the subclass inflates the
 * layout and takes it off again in onDestroyView); onViewCreated runs initView, initListener and
 * initData; onVisible runs whenever the fragment comes into sight (resumed and visible: onResume,
 * a pager's visible hint, show after hide). refreshUserInfo runs on "refresh_user_info" and on
 * every sign-in or sign-out.
 */
package com.mivetec.jar.view.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivetec.jar.MiveTec;
import com.mivetec.jar.code.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSanFrg extends Fragment implements View.OnClickListener {

    public FragmentActivity frg;

    protected abstract int loadView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        frg = getActivity();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onVisible();
        }
    }

    public void initView(View view) {
    }

    public void initListener(View view) {
    }

    public void initData() {
    }

    /** The fragment came into sight. */
    protected void onVisible() {
    }

    /** The signed-in user changed or was reloaded. */
    public void refreshUserInfo() {
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSanEvent(Object data) {
        eventUpdate(data);
    }

    public void eventUpdate(Object data) {
        if (data instanceof BaseEvent) {
            String key = ((BaseEvent) data).getData();
            if ("refresh_user_info".equals(key) || "notifity_login_success".equals(key)
                    || "notifity_login_exit".equals(key)) {
                refreshUserInfo();
            }
        }
    }

    public void showActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens the VIP centre (action MiveTec.RECHARGEATY). */
    public void JumpRecharge() {
        startActivity(new Intent(MiveTec.RECHARGEATY).setPackage(frg.getPackageName()));
    }
}
