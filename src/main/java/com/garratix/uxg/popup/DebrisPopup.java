/*
 * Shows a form that slides in from the bottom for creating a task that is sent as a
 * MemberHabitChip, with a name, remark, start and end dates, focus duration and reward count. Date
 * and number pickers from DateTimeSelectUtil call back into this object, and dateFlag and numFlag
 * say which label a callback fills. The create button validates the form, builds the dto from the
 * label texts and sends it through the presenter. The success callback then closes the popup, and
 * the fail callback re-enables the button.
 */
package com.garratix.uxg.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.landaria.service.dto.MemberHabitChip;
import com.garratix.uxg.R;
import com.garratix.uxg.base.MyBasePopupWindow;
import com.garratix.uxg.contract.DebrisContract;
import com.garratix.uxg.databinding.PopDebrisBinding;
import com.garratix.uxg.present.DebrisPresent;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.DateTimeSelectUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class DebrisPopup extends MyBasePopupWindow<PopDebrisBinding, DebrisContract.IPresent> implements DebrisContract.IView, OnDatePickedListener, OnNumberPickedListener {
    /**
     * 1 sends the next picked date to the start label, 2 sends it to the end label, and 0 ignores
     * it.
     */
    private int dateFlag=0;
    /**
     * 1 sends the next picked number to the duration label and 2 sends it to the reward label.
     */
    private int numFlag=0;
    public DebrisPopup(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.pop_debris;
    }

    @Override
    protected DebrisContract.IPresent getPresenter() {
        return new DebrisPresent(this,getContext());
    }

    @Override
    protected void initView() {
        // By default the start date is the "yyyy-MM-dd" part of the library's current time string,
        // and the end date is one calendar month later.
        String currentDate=TimeUtils.getNowString().split(" ")[0];
        mBinding.tvDebrisDateStart.setText(currentDate);
        Date now=new Date();
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.setTime(now);
        nextMonth.add(Calendar.MONTH, +1);
        String date=TimeUtils.date2String(nextMonth.getTime()).split(" ")[0];
        mBinding.tvDebrisDateEnd.setText(date);
        initListener();
    }

    @Override
    protected PopDebrisBinding initViewBinding(View contentView) {
        return PopDebrisBinding.bind(contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public void onNumberPicked(int position, Number data) {
        if (numFlag == 1){
            // The duration is stored as "N分钟", and create strips the suffix before parsing.
            mBinding.tvDuration.setText(data.intValue()+"分钟");
        }else if (numFlag==2){
            mBinding.tvDebrisAwardCount.setText(data.intValue()+"");
        }
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        String strDay=String.valueOf(day);
        String strMonth=String.valueOf(month);
        // Zero-padding keeps "yyyy-MM-dd" fixed width, so the create handler's string comparisons
        // follow date order.
        if (day < 10){
            strDay="0"+strDay;
        }
        if (month < 10){
            strMonth="0"+strMonth;
        }

        if (dateFlag == 1){
            mBinding.tvDebrisDateStart.setText(year + "-" + strMonth + "-" + strDay);
        }else if (dateFlag == 2){
            mBinding.tvDebrisDateEnd.setText(year + "-" + strMonth + "-" + strDay);
        }
    }

    private void initListener(){
        //开始日期
        mBinding.tvDebrisDateStart.setOnClickListener(v->{
            dateFlag=1;
            DateTimeSelectUtil.getInstance().dateInit(this);
        });
        //结束日期
        mBinding.tvDebrisDateEnd.setOnClickListener(v->{
            dateFlag=2;
            DateTimeSelectUtil.getInstance().dateInit(this);
        });
        //取消
        mBinding.tvDebrisCancel.setOnClickListener(v->{
            dismiss();
        });
        //每日奖励图片
        mBinding.tvDebrisAwardCount.setOnClickListener(v->{
            numFlag=2;
            DateTimeSelectUtil.getInstance().numInit(this,1,100,1);
        });
        //每次专注时长
        mBinding.tvDuration.setOnClickListener(v->{
            numFlag=1;
            DateTimeSelectUtil.getInstance().numInit(this,10,180,5);
        });
        //创建
        mBinding.tvDebrisAdd.setOnClickListener(v->{
            // The checks stop at the first failure with a toast: name, remark, start date not
            // after end date, and then start date not before today.
            if (StringUtils.isEmpty(mBinding.etDebrisName.getText())){
                ToastUtil.showToast(StringUtils.getString(R.string.string_input_task_name));
                return;
            }
            if (StringUtils.isEmpty(mBinding.etDebrisRemark.getText())){
                ToastUtil.showToast(StringUtils.getString(R.string.string_input_task_desc));
                return;
            }
            String startDate=mBinding.tvDebrisDateStart.getText().toString();
            String endDate=mBinding.tvDebrisDateEnd.getText().toString();
            if (startDate.compareTo(endDate) > 0){
                ToastUtil.showToast(StringUtils.getString(R.string.string_err2));
                return;
            }
            // The start is compared against today's date only, so a start of today passes; unlike
            // CustomPopup, there is no time of day to check.
            if (startDate.compareTo(TimeUtils.getNowString().split(" ")[0]) < 0){
                ToastUtil.showToast(StringUtils.getString(R.string.string_err1));
                return;
            }

            MemberHabitChip dto=new MemberHabitChip();
            dto.setChipType("normal");
            dto.setDeviceId(CacheUtil.getInstance().getDeviceId());
            // The reward and duration come from label texts; the duration "N分钟" becomes N * 60
            // seconds, so "30分钟" becomes 1800.
            dto.setEachReward(Integer.parseInt(mBinding.tvDebrisAwardCount.getText().toString()));
            dto.setEventName(mBinding.etDebrisName.getText().toString());
            dto.setEventDesc(mBinding.etDebrisRemark.getText().toString());
            dto.setStartDate(mBinding.tvDebrisDateStart.getText().toString());
            dto.setEndDate(mBinding.tvDebrisDateEnd.getText().toString());
            String duration=mBinding.tvDuration.getText().toString().replace("分钟","");
            dto.setDuration(Long.parseLong(duration)*60);
            mPresenter.createMemberHabitChip(dto);
            Log.d("devlog", GsonUtils.toJson(dto));
            // The button stays disabled until fail re-enables it or success dismisses the popup,
            // so a pending request cannot be sent twice.
            mBinding.tvDebrisAdd.setEnabled(false);
        });
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(msg);
        // Lets the user retry after the error toast.
        mBinding.tvDebrisAdd.setEnabled(true);
    }

    @Override
    public void success() {
        ToastUtil.showToast(StringUtils.getString(R.string.string_task_create_success));
        dismiss();
    }
}
