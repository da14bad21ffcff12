/*
 * Builds a static about screen: a header with a title and a visible back button, the app name, and
 * a version line. Nothing is loaded, so initPresenter returns null and initData is empty.
 */
package com.garratix.uxg.ui.my;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garratix.uxg.R;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivityAboutUsBinding;
import com.garratix.uxg.util.HeadCommonUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, IBasePresenter> {
    @Override
    protected ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        new HeadCommonUtil(mBinding.includeAboutUsHeader)
                .setTitleContent(StringUtils.getString(R.string.string_set_about_us))//显示标题
                .setBackVisibility(View.VISIBLE)//显示返回按钮
                .setBackOnClickListener(null);//返回按钮点击事件

        mBinding.tvAppName.setText(StringUtils.getString(R.string.app_name));
        // The label string and the installed version name are joined with no separator, so any
        // spacing between them must come from the string resource itself.
        mBinding.tvAppVersion.setText(StringUtils.getString(R.string.string_app_version) + AppUtils.getAppVersionName());
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
