/*
 * Hosts four fragments in a pager driven by a bottom tab bar, with swiping turned off so pages
 * change only through the tabs. init sets the application's enterMain flag, which LoginActivity
 * reads to finish instead of opening a new main screen. The tab listener keeps normalSelector and
 * preSelector as the current and previous tab. initData moves the bar back to normalSelector when
 * no user is logged in, and a double back press within one second exits the app.
 */
package com.garratix.uxg.ui.main;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garratix.uxg.MyApplication;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.TabFragmentAdapter;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.databinding.ActivityMainBinding;
import com.garratix.uxg.ui.habit.HabitFragment;
import com.garratix.uxg.ui.home.HomeFragment;
import com.garratix.uxg.ui.my.MyFragment;
import com.garratix.uxg.ui.publish.PublishFragment;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.MainTabUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    //用于记录底部导航栏的正常状态
    private int normalSelector = 0;
    //上一次用户停留的选项
    private int preSelector = 0;

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter, so the base activity receives null.
        return null;
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // isNeedLogin is true for every index 0 to 3, so this test passes for each of the four
        // tabs.
        if (!isNeedLogin(mBinding.bottomNavigationBar.getCurrentTab())) {
            return;
        }
        if (CacheUtil.getInstance().isLogin()) {
            return;
        }
        // Only reached when not logged in.
        mBinding.bottomNavigationBar.setCurrentTab(normalSelector);
    }

    @Override
    protected void init() {
        // Read by LoginActivity.loginSuccess to decide between finishing and starting this
        // activity.
        MyApplication.getContext().enterMain = true;
        setBottomBar();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.bottomNavigationBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // preSelector must be copied before normalSelector changes; for a switch from tab
                // 0 to tab 2, this gives preSelector 0 and normalSelector 2.
                preSelector = normalSelector;
                // Passing false switches the page without the smooth-scroll animation.
                mBinding.viewPager.setCurrentItem(position, false);
                normalSelector = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 设置底部导航栏的属性
     */
    private void setBottomBar() {
        // Tab entries and fragments are matched by index, so the order of the four fragments below
        // must match the order of MainTabUtil's entries.
        mBinding.bottomNavigationBar.setTabData(MainTabUtil.getTabEntitys(this));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new HabitFragment());
        fragmentList.add(new PublishFragment());
        fragmentList.add(new MyFragment());
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(this, fragmentList);
        // With swiping off, only onTabSelect changes the page, which keeps normalSelector in step
        // with the pager.
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        // With four pages, a limit of 4 keeps every fragment alive when tabs switch.
        mBinding.viewPager.setOffscreenPageLimit(4);
        mBinding.bottomNavigationBar.setCurrentTab(normalSelector);
        mBinding.viewPager.setCurrentItem(normalSelector, false);

    }

    private long backClickTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - backClickTime > 1000) {
                ToastUtil.showToast(getString(R.string.string_app_exit));
                backClickTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选中的页面是否需要登录
     */
    private boolean isNeedLogin(int position) {
        // Covers every tab index the bar has (0 to 3), so this returns true for any tab.
        return position == 0 || position == 1 || position == 2 || position == 3;
    }
}
