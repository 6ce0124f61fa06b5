/*
 * Hosts the app's main screen: a three-tab bottom bar tied to a pager of three fragments (home,
 * works, mine). Selecting a tab switches the page without animation. jumpWorks, and onNewIntent
 * when the "my_woks" extra equals Constants.PHOSTER_WORKS, move both the tab bar and the pager to
 * index 1. Incoming events are passed to the base class while in the foreground; in the background
 * only BaseEvents are passed, and login notices are dropped.
 */
package com.jalletia.phoster.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.MainPagerAdapter;
import com.jalletia.phoster.base.BaseMainActivity;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.databinding.ActivityMainBinding;
import com.jalletia.phoster.entity.ImageTabEntity;
import com.jalletia.phoster.ui.fragment.HomeFragment;
import com.jalletia.phoster.ui.fragment.MineFragment;
import com.jalletia.phoster.ui.fragment.WorksFragment;
import com.jalletia.phoster.utils.AppUtils;
import com.jalletia.phoster.utils.FileUtil;
import com.mivetec.jar.code.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMainActivity<ActivityMainBinding> {



    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int loadView() {
        return R.layout.activity_main;
    }


    @Override
    protected boolean isOpenAppUpdate() {
        return false;
    }

    @Override
    protected boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public void initView(View view) {

        // initNavigation must run first, because initViewPager calls bottomBar.setCurrentTab,
        // which relies on the tab data that initNavigation sets.
        initNavigation();
        initViewPager();

        // Temporary files are cleared each time this view is initialised.
        FileUtil.deleteTempPath();

    }

    private void checkPermissions(){
        XXPermissions.with(aty)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }
                });

    }



    /**事件处理*/
    @Override
    public void eventUpdate(Object o) {
        // In the background, objects that are not BaseEvent are dropped entirely, and a BaseEvent
        // whose data is "notifity_login" is also dropped. Every other BaseEvent still reaches the
        // base handler.
        if (AppUtils.isForeground(aty)) super.eventUpdate(o);//在前台则直接处理
        else{
            //在后台时忽略登录通知
            if(o instanceof BaseEvent){
                BaseEvent event = (BaseEvent) o;
                if (TextUtils.equals(event.getData(), "notifity_login")) return;
                super.eventUpdate(o);
            }
        }
    }

    @Override
    public void loginNotifity(int id) {
        super.loginNotifity(id);
    }


    //init viewpager
    private void initViewPager(){
        // The fragment order must match the tab order (0 home, 1 works, 2 mine); jumpWorks relies
        // on index 1 being works.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance("首页",null));
        fragmentList.add(WorksFragment.newInstance("作品",null));
        fragmentList.add(MineFragment.newInstance("我的",null));

        // With three pages, a limit of 2 keeps every fragment within reach of any current page, so
        // none is destroyed while switching tabs.
        mViewBinding.nsvpContent.setOffscreenPageLimit(2);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),fragmentList);
        mViewBinding.nsvpContent.setAdapter(pagerAdapter);
        mViewBinding.bottomBar.setCurrentTab(0);
        // Passing false skips the scroll animation, matching how tab selection switches pages.
        mViewBinding.nsvpContent.setCurrentItem(0,false);
    }


    private void initNavigation(){
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        ImageTabEntity homeTab = new ImageTabEntity(getString(R.string.tab_home), R.drawable.tab_home_light,R.drawable.tab_home_normal);
        ImageTabEntity worksTab = new ImageTabEntity(getString(R.string.tab_works), R.drawable.tab_works_light,R.drawable.tab_works_normal);
        ImageTabEntity mineTab = new ImageTabEntity(getString(R.string.tab_mine), R.drawable.tab_wode_light,R.drawable.tab_wode_normal);

        tabEntities.add(homeTab);
        tabEntities.add(worksTab);
        tabEntities.add(mineTab);

        mViewBinding.bottomBar.setTabData(tabEntities);

        mViewBinding.bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions map one-to-one onto pager items.
                mViewBinding.nsvpContent.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**跳转作品集*/
    public void jumpWorks() {
        // Both are set so the highlighted tab and the visible page stay in agreement.
        mViewBinding.bottomBar.setCurrentTab(1);
        mViewBinding.nsvpContent.setCurrentItem(1,false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //更新当前 Intent
        setIntent(intent);
        //判断作品集通知，设置到作品集
        if (intent.getIntExtra("my_woks", -1)==Constants.PHOSTER_WORKS) jumpWorks();
    }

}
