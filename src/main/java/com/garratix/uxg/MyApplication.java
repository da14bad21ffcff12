/*
 * Sets up the app once per process. It stores itself in a static field that getContext returns,
 * resets the update flag, switches night mode back to day mode, and makes AutoSize scale layouts
 * by screen height. It then initializes key-value storage, the push service and the default
 * header, footer and behaviour of every pull-to-refresh layout, in that order.
 */
package com.garratix.uxg;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.landaria.service.dto.HabitTemplate;

import me.jessyan.autosize.AutoSizeConfig;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate; until then getContext returns null, so code that runs before onCreate
     * cannot use it.
     */
    public static MyApplication mContext;
    public static boolean updateFlag;
    public boolean enterMain = false;
    public HabitTemplate habitTemplate;


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        mContext = this;
        // Reset on every process start, so each launch begins with false whatever an earlier run
        // left.
        updateFlag = false;
        //夜间模式时切回日间模式
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // false makes AutoSize adapt layouts to screen height instead of width.
        AutoSizeConfig.getInstance().setBaseOnWidth(false);
        init();
    }

    private void init() {
        MMKV.initialize(this);
        // The collection permission is set before JPush is initialized, so it is already in place
        // when the push service starts.
        JCollectionAuth.setAuth(this, false);
        JPushInterface.init(this);
        initRefreshLayout();
    }


    /**
     * These static defaults only affect refresh layouts created after they are registered, which
     * is why they are set during application start.
     */
    private void initRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context);
        });

        // Turns off load-more on every layout whose content does not fill the screen.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.setEnableLoadMoreWhenContentNotFull(false));
    }

    public static MyApplication getContext() {
        return mContext;
    }
}
