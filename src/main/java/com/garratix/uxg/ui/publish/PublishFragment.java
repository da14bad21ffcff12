/*
 * Shows three publish entries: an alarm popup, a debris popup and the add-habit screen. Each one
 * opens only while a device is bound, meaning the cached device id is not empty; otherwise it
 * shows a not-bound toast.
 */
package com.garratix.uxg.ui.publish;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.garratix.uxg.R;
import com.garratix.uxg.base.BaseLazyFragment;
import com.garratix.uxg.base.IBaseView;
import com.garratix.uxg.databinding.FragmentPublishBinding;
import com.garratix.uxg.popup.AlarmPopup;
import com.garratix.uxg.popup.DebrisPopup;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.JumpUtil;
import com.garratix.uxg.util.ToastUtil;

public class PublishFragment extends BaseLazyFragment<FragmentPublishBinding> implements IBaseView {

    public static PublishFragment newInstance() {
        return new PublishFragment();
    }

    @Override
    public FragmentPublishBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentPublishBinding.inflate(inflater,container,attachToParent);
    }

    @Override
    public void initView(View root) {
        
    }

    @Override
    public void initListener() {
        // The binding check runs on every tap, so a device bound after this fragment was created
        // takes effect at once.
        mBinding.vwAlarm.setOnClickListener(v->{
            if (deviceBind()) {
                new AlarmPopup(mContext).showPopupWindow();
            } else {
                ToastUtil.showToast(StringUtils.getString(R.string.string_not_bind));
            }
        });
        mBinding.vwTemp.setOnClickListener(v->{
            if (deviceBind()) {
                new DebrisPopup(mContext).showPopupWindow();
            } else {
                ToastUtil.showToast(StringUtils.getString(R.string.string_not_bind));
            }
        });
        mBinding.vwHabit.setOnClickListener(v->{
            if (deviceBind()) {
                JumpUtil.jumAddHabit();
            } else {
                ToastUtil.showToast(StringUtils.getString(R.string.string_not_bind));
            }
        });
    }

    /**
     * A null or empty cached device id counts as unbound, since TextUtils.isEmpty is true for
     * both.
     */
    public boolean deviceBind() {
        return !TextUtils.isEmpty(CacheUtil.getInstance().getDeviceId());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLazyLoad() {

    }
}
