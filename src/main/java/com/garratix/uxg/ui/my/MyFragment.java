/*
 * Fills the profile tab with the version name, the cached user nickname and a device status line,
 * and wires the version and settings taps. All data is read synchronously from CacheUtil in
 * initData, so the tab shows the cache as it was at that call; onLazyLoad does nothing. The status
 * line falls back to the bare unbound text when no member info or device state is cached.
 */
package com.garratix.uxg.ui.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.landaria.service.dto.AppMemberInfo;
import com.landaria.service.dto.MemberInfo;
import com.garratix.uxg.R;
import com.garratix.uxg.base.BaseLazyFragment;
import com.garratix.uxg.base.IBaseView;
import com.garratix.uxg.databinding.FragmentMyBinding;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.ToastUtil;

/**
 * 我的
 */
public class MyFragment extends BaseLazyFragment<FragmentMyBinding> implements IBaseView {
    /**
     * Member read from the cache in initData; it is null when nobody is cached.
     */
    private MemberInfo mMemberInfo;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public FragmentMyBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentMyBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initView(View rootView) {
        mBinding.tvVer.setText(AppUtils.getAppVersionName());
    }

    @Override
    public void initListener() {
        // The tap only shows a fixed "already latest version" toast; no update check is made.
        mBinding.tvVersion.setOnClickListener(v -> ToastUtil.showToast("已是最新版本"));
        mBinding.tvSetup.setOnClickListener(v -> ActivityUtils.startActivity(SetActivity.class));
    }

    @Override
    public void initData() {
        mMemberInfo = CacheUtil.getInstance().getMemberInfo();
        // Without a cached member the home tab opens login; the name stays empty.
        if (mMemberInfo != null) {
            mBinding.tvUserName.setText(mMemberInfo.getNickName());
        }
        AppMemberInfo appMemberInfo = CacheUtil.getInstance().getAppMemberInfo();
        // Default kept when there is no app member info, no state, or an unrecognised state: the
        // bare unbound text, without the status format wrapper.
        String deviceText = getString(R.string.string_status_unbind);//设备
        if (appMemberInfo != null && appMemberInfo.getDeviceState() != null) {
            // Matching is case-sensitive on exact strings. For example "online" fills the status
            // format with the online text, while "Online" falls to default and keeps the bare
            // unbound text; "unbound" gets the wrapped form.
            switch (appMemberInfo.getDeviceState()) {
                case "offline":
                    deviceText = String.format(getString(R.string.string_status), getString(R.string.string_status_offline));
                    break;
                case "online":
                    deviceText = String.format(getString(R.string.string_status), getString(R.string.string_status_online));
                    break;
                case "unbound":
                    deviceText = String.format(getString(R.string.string_status), getString(R.string.string_status_unbind));
                    break;
                default:
                    break;
            }
        }
        mBinding.tvStatus.setText(deviceText);
    }
}
