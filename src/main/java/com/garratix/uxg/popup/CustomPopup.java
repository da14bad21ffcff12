/*
 * Shows a form that slides in from the bottom for creating a custom habit task: name, description,
 * start date and time, end date, repeat rule, timing mode, focus duration and per-day reward
 * count. initView fills default values and wires the click handlers. The date, time and number
 * pickers opened through DateTimeSelectUtil all call back into this one object, so dateFlag and
 * numFlag record which label a callback should write. The create button validates the form, builds
 * a MemberHabit from the on-screen texts and hands it to the presenter, whose success or fail
 * callback then closes the popup or re-enables the button. The repeat mode and the selected
 * weekdays or month days are shared by the style handlers, the grid click handler and the create
 * handler.
 */
package com.garratix.uxg.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.landaria.service.dto.MemberHabit;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.TaskStyleAdapter;
import com.garratix.uxg.base.MyBasePopupWindow;
import com.garratix.uxg.contract.HabitTaskContract;
import com.garratix.uxg.data.dto.NumEntity;
import com.garratix.uxg.databinding.PopCustomBinding;
import com.garratix.uxg.present.HabitTaskPresent;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.DataUtil;
import com.garratix.uxg.util.DateTimeSelectUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CustomPopup extends MyBasePopupWindow<PopCustomBinding, HabitTaskContract.IPresent> implements OnTimePickedListener, HabitTaskContract.IView, OnDatePickedListener, OnNumberPickedListener {
    /**
     * Chooses the label the next onDatePicked writes: 1 is the start date and 2 is the end date;
     * 0, the value before any date click, makes the callback do nothing.
     */
    private int dateFlag=0;
    /**
     * Chooses the label the next onNumberPicked writes: 1 is the duration text and 2 is the reward
     * count; any other value drops the pick.
     */
    private int numFlag=0;
    /**
     * Repeat mode read by the grid and create handlers: 0 is daily, 1 is on chosen weekdays and 2
     * is on chosen days of the month.
     */
    private int repeat_style=0;
    /**
     * 0 means count-up and 1 means countdown; create sends "countUp" only for 0.
     */
    private Integer timeStyle=1;
    private TaskStyleAdapter taskStyleAdapter;
    private List<NumEntity> weekLst,dayLst;
    /**
     * Holds the values picked in the grid for weekly (selectWeek) or monthly (selectDay) repeat;
     * every style switch clears both lists.
     */
    private List<Integer> selectWeek=new ArrayList<>();
    private List<Integer> selectDay=new ArrayList<>();

    private boolean isTomorrow=false;
    public CustomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.pop_custom;
    }

    @Override
    protected HabitTaskContract.IPresent getPresenter() {
        // The presenter is built with whichever activity is on top at creation time as its
        // context.
        return new HabitTaskPresent(this, ActivityUtils.getTopActivity());
    }

    @Override
    protected void initView() {
        // Sets the default start time to ten minutes from now: the library formats now plus 10
        // minutes as "yyyy-MM-dd HH:mm:ss", and this code takes the part after the space and cuts
        // it to "HH:mm".
        String currentTime=TimeUtils.getStringByNow(10,TimeConstants.MIN).split(" ")[1].substring(0,5);
        mBinding.tvStartTime.setText(currentTime);

        String currentDate=TimeUtils.getNowString().split(" ")[0];
        mBinding.tvCustomDateStart.setText(currentDate);
        Date now= new Date();
        // Sets the default end date to one calendar month after today; Calendar clamps the day, so
        // a start on the 31st moves to the last day of a shorter next month.
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.setTime(now);
        nextMonth.add(Calendar.MONTH, +1);
        String date = TimeUtils.date2String(nextMonth.getTime()).split(" ")[0];
        mBinding.tvCustomDateEnd.setText(date);

        weekLst= DataUtil.getWeekLst();
        dayLst= DataUtil.getDayLst();
        // The grid starts empty for daily repeat and shows seven cells per row. The adapter must
        // exist before initStyleListener, which attaches the adapter's item click handler.
        taskStyleAdapter=new TaskStyleAdapter(null);
        mBinding.rvDateSelect.setLayoutManager(new GridLayoutManager(getContext(),7));
        mBinding.rvDateSelect.setAdapter(taskStyleAdapter);

        initStyleListener();
        initListener();
    }

    @Override
    protected PopCustomBinding initViewBinding(View contentView) {
        return PopCustomBinding.bind(contentView);
    }

    @Override
    public void success() {
        // The presenter calls this after the habit is created; closing the popup ends the form.
        ToastUtil.showToast(StringUtils.getString(R.string.string_task_create_success));
        dismiss();
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(msg);
        // The create button was disabled when the request was sent; re-enabling it lets the user
        // retry after the error toast.
        mBinding.tvCustomAdd.setEnabled(true);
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
    public void onTimePicked(int hour, int minute, int second) {
        // Pads the hour and minute to two digits so the text stays "HH:mm", for example 7 and 5
        // become "07:05". The create handler appends ":00" and compares the result as text against
        // now, which orders correctly only with fixed-width fields. Seconds are ignored.
        String strMinute=String.valueOf(minute);
        String strHour=String.valueOf(hour);
        if (minute < 10){
            strMinute="0"+strMinute;
        }
        if (hour < 10){
            strHour="0"+strHour;
        }
        mBinding.tvStartTime.setText(strHour+":"+strMinute);
    }

    @Override
    public void onNumberPicked(int position, Number data) {
        // The duration and reward fields share one number picker; numFlag, set by the click that
        // opened the picker, selects the target. The duration is stored as "N分钟", and create
        // strips that suffix before parsing.
        if (numFlag == 1){
            mBinding.tvDuration.setText(data.intValue()+"分钟");
        }else if (numFlag==2){
            mBinding.tvHabitAwardCount.setText(data.intValue()+"");
        }
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // Zero-padding keeps dates in "yyyy-MM-dd" form, so the create handler's plain string
        // comparisons follow date order and TimeUtils can parse the dates.
        String strDay=String.valueOf(day);
        String strMonth=String.valueOf(month);
        if (day < 10){
            strDay="0"+strDay;
        }
        if (month < 10){
            strMonth="0"+strMonth;
        }

        if (dateFlag == 1){
            mBinding.tvCustomDateStart.setText(year + "-" + strMonth + "-" + strDay);
        }else if (dateFlag == 2){
            mBinding.tvCustomDateEnd.setText(year + "-" + strMonth + "-" + strDay);
        }
    }

    private void initListener(){
        //正计时任务
        mBinding.tvHabitPositive.setOnClickListener(v->{
            // Count-up mode resets the duration text to 0 minutes, which create sends as 0
            // seconds.
            timeStyle=0;
            mBinding.tvDuration.setText("0分钟");
            mBinding.tvHabitPositive.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvHabitCountdown.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
        });
        //倒计时任务
        mBinding.tvHabitCountdown.setOnClickListener(v->{
            // Countdown mode restores a 25-minute duration.
            timeStyle=1;
            mBinding.tvDuration.setText("25分钟");
            mBinding.tvHabitPositive.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvHabitCountdown.setTextColor(ColorUtils.getColor(R.color.color_262725));
        });
        //专注时长
        mBinding.tvDuration.setOnClickListener(v->{
            numFlag=1;
            // numFlag must be set before the picker opens, because onNumberPicked reads it to
            // choose the field.
            DateTimeSelectUtil.getInstance().numInit(this,0,180,5);
        });
        //每日奖励图片
        mBinding.tvHabitAwardCount.setOnClickListener(v->{
            numFlag=2;
            DateTimeSelectUtil.getInstance().numInit(this,1,100,1);
        });
        //开始时间
        mBinding.tvStartTime.setOnClickListener(v->{
            // The time picker needs no flag, since onTimePicked only ever writes the start time.
            DateTimeSelectUtil.getInstance().timeInit(this);
        });
        //开始日期
        mBinding.tvCustomDateStart.setOnClickListener(v->{
            // dateFlag sends the shared onDatePicked result to the start label (1) or the end
            // label (2).
            dateFlag=1;
            DateTimeSelectUtil.getInstance().dateInit(this);
        });
        //结束日期
        mBinding.tvCustomDateEnd.setOnClickListener(v->{
            dateFlag=2;
            DateTimeSelectUtil.getInstance().dateInit(this);
        });
        //取消
        mBinding.tvCustomCancel.setOnClickListener(v->{
            dismiss();
        });
        //创建
        mBinding.tvCustomAdd.setOnClickListener(v->{
            // The checks run in order and stop at the first failure with a toast: name,
            // description, start moment in the future, start date not after end date, and finally
            // a non-empty weekday or month-day selection.
            if (StringUtils.isEmpty(mBinding.etName.getText())){
                ToastUtil.showToast(StringUtils.getString(R.string.string_input_custom_name));
                return;
            }
            if (StringUtils.isEmpty(mBinding.etDesc.getText())){
                ToastUtil.showToast(StringUtils.getString(R.string.string_input_custom_desc));
                return;
            }
            // Builds "yyyy-MM-dd HH:mm:ss" from the start date and time. Both strings have the
            // same fixed-width layout, so string order matches time order, and a start equal to
            // now is also rejected.
            String startTime=mBinding.tvCustomDateStart.getText().toString()+" "+mBinding.tvStartTime.getText().toString()+":00";
            if (startTime.compareTo(TimeUtils.getNowString())<=0){
                ToastUtil.showToast(StringUtils.getString(R.string.string_err1));
                return;
            }
            String endTime=mBinding.tvCustomDateEnd.getText().toString();
            // Only the date part is compared with the end date, so a start and end on the same day
            // pass.
            if (startTime.split(" ")[0].compareTo(endTime)>0){
                ToastUtil.showToast(StringUtils.getString(R.string.string_err2));
                return;
            }
            MemberHabit dto=new MemberHabit();
            dto.setAuto(false);
            dto.setDeviceId(CacheUtil.getInstance().getDeviceId());
            dto.setHabitSource("custom");
            dto.setHabitName(mBinding.etName.getText().toString());
            dto.setHabitDescribe(mBinding.etDesc.getText().toString());

            //计算天数
            long days= TimeUtils.getTimeSpan(mBinding.tvCustomDateEnd.getText().toString()+" 00:00:00",  mBinding.tvCustomDateStart.getText().toString()+" 00:00:00",TimeConstants.DAY);
            // getTimeSpan returns the first time minus the second in days, here end minus start.
            // Adding 1 counts both ends: equal start and end give 0 + 1 = 1 day, and an end seven
            // days after the start gives 8.
            dto.setDays((int)(days+1));
            dto.setStartDateStr(mBinding.tvCustomDateStart.getText().toString());
            dto.setEndDateStr(mBinding.tvCustomDateEnd.getText().toString());
            dto.setDoLock(true);
            // The chosen start time plus ":00" is sent as the lock time.
            dto.setDoLockTime(mBinding.tvStartTime.getText().toString()+":00");

            StringBuilder stringBuilder = new StringBuilder();
            // For daily repeat the builder stays empty, so rateDate receives an empty string.
            if (repeat_style==0){
                dto.setDoRate("day");
            }else  if (repeat_style==1){
                // An empty weekday selection aborts here, and the partly filled dto is discarded.
                if (selectWeek.size()==0){
                    ToastUtil.showToast(StringUtils.getString(R.string.string_err3));
                    return;
                }
                // Sorting puts the values in ascending order before they are joined; each value is
                // followed by a comma that is trimmed below.
                Collections.sort(selectWeek);
                for (Integer w:selectWeek) {
                    stringBuilder.append(w).append(",");
                }
                dto.setDoRate("week");
            }else if (repeat_style==2){
                if (selectDay.size()==0){
                    ToastUtil.showToast(StringUtils.getString(R.string.string_err4));
                    return;
                }
                // For example, month-day picks 15, 1 and 3 are joined as "1,3,15".
                Collections.sort(selectDay);

                for (Integer d:selectDay) {
                    stringBuilder.append(d).append(",");
                }
                dto.setDoRate("month");
            }
            String rateDateStr=stringBuilder.toString();
            // Removes the trailing comma left by the loops.
            if (rateDateStr.endsWith(",")){
                rateDateStr=rateDateStr.substring(0,rateDateStr.length()-1);
            }
            dto.setRateDate(rateDateStr);
            // The duration text "N分钟" is stripped to N minutes and sent as seconds, so "25分钟"
            // becomes 1500.
            String duration=mBinding.tvDuration.getText().toString().replace("分钟","");
            dto.setDuration(Long.parseLong(duration)*60);
            //正计时、倒计时
            if (timeStyle==0){//正计时
                dto.setTimingMethod("countUp");
            }else {//倒计时
                dto.setTimingMethod("countDown");
            }
            // The reward count is parsed from its label, which onNumberPicked fills with a bare
            // integer.
            dto.setEachReward(Integer.parseInt(mBinding.tvHabitAwardCount.getText().toString()));

            Log.d("devlog",GsonUtils.toJson(dto));
            mPresenter.createMemberHabit(dto);
            // The button stays disabled until fail re-enables it or success dismisses the popup,
            // so repeated taps cannot send a second request while one is pending.
            mBinding.tvCustomAdd.setEnabled(false);
        });

    }

    private void initStyleListener(){
        //周期选择
        //按天重复
        mBinding.tvRepeatDay.setOnClickListener(v->{
            // Each repeat button highlights itself, greys the other two, sets repeat_style and
            // clears both selections, so picks from an earlier mode never reach create.
            mBinding.tvRepeatMonth.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatWeek.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatDay.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvRepeatDay.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.tvRepeatWeek.setBackgroundResource(0);
            mBinding.tvRepeatMonth.setBackgroundResource(0);
            repeat_style=0;
            selectWeek.clear();
            selectDay.clear();
            // A null list leaves the grid with no cells, so in daily mode no item clicks can
            // arrive.
            taskStyleAdapter.setList(null);
        });
        //按周重复
        mBinding.tvRepeatWeek.setOnClickListener(v->{
            repeat_style=1;
            mBinding.tvRepeatWeek.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.tvRepeatDay.setBackgroundResource(0);
            mBinding.tvRepeatMonth.setBackgroundResource(0);

            mBinding.tvRepeatMonth.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatWeek.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvRepeatDay.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            // The weekday list is fetched again and given to the adapter. The click handler
            // indexes weekLst by adapter position, so both must refer to the same list.
            weekLst= DataUtil.getWeekLst();
            selectWeek.clear();
            selectDay.clear();
            taskStyleAdapter.setList(weekLst);
        });
        //按月重复
        mBinding.tvRepeatMonth.setOnClickListener(v->{
            repeat_style=2;
            mBinding.tvRepeatMonth.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.tvRepeatWeek.setBackgroundResource(0);
            mBinding.tvRepeatDay.setBackgroundResource(0);
            mBinding.tvRepeatMonth.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvRepeatWeek.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatDay.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            dayLst= DataUtil.getDayLst();
            selectWeek.clear();
            selectDay.clear();
            taskStyleAdapter.setList(dayLst);
        });

        // Toggles a grid cell: the value is added if absent and removed if present, and the cell's
        // background and text color are switched to match.
        taskStyleAdapter.setOnItemClickListener((adapter,  view,  position)->{
            if (repeat_style==1){
                NumEntity item=(NumEntity) adapter.getItem(position);
                // A weekday cell's stored value comes from DataUtil.getWeek1 applied to the cell's
                // num, while a month-day cell parses num directly.
                Integer tag=DataUtil.getWeek1(item.getNum());
                if (!selectWeek.contains(tag)){
                    selectWeek.add(tag);
                    weekLst.get(position).setBackground(R.drawable.shape_oval_7566ff);
                    weekLst.get(position).setColor(R.color.white);
                }else {
                    // tag is an Integer, so List.remove(Object) runs and removes that value rather
                    // than the element at that index.
                    selectWeek.remove(tag);
                    weekLst.get(position).setBackground(R.drawable.shape_oval_f4f4f4);
                    weekLst.get(position).setColor(R.color.color_d1d2d4);
                }
            }else if (repeat_style==2){
                NumEntity item=(NumEntity) adapter.getItem(position);
                Integer tag=Integer.parseInt(item.getNum());
                if (!selectDay.contains(tag)){
                    selectDay.add(tag);
                    dayLst.get(position).setBackground(R.drawable.shape_oval_7566ff);
                    dayLst.get(position).setColor(R.color.white);
                }else {
                    selectDay.remove(tag);
                    dayLst.get(position).setBackground(R.drawable.shape_oval_f4f4f4);
                    dayLst.get(position).setColor(R.color.color_d1d2d4);
                }
            }
            // Redraws every cell, because the item's background and color fields were changed in
            // place.
            taskStyleAdapter.notifyDataSetChanged();
        });
    }

}
