/*
 * Drives one step of a multi-step habit set-up flow, where each step is a new instance of this
 * screen opened with the stage list, the step index and the chip selections gathered so far. On
 * open it shows the stage's text lists and asks HabitStepPresent for the stage's guide chips; chip
 * taps build chipEventList. Pressing the button records that list under the stage's id in
 * stageChipsList. On a middle step it then opens the next step with step+1. On the last step it
 * checks the start date and time range and sends a MemberHabit built from the app-wide
 * habitTemplate to HabitTaskPresent.
 */
package com.garratix.uxg.ui.publish;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.landaria.service.dto.ChipEvent;
import com.landaria.service.dto.HabitStageChips;
import com.landaria.service.dto.HabitTemplate;
import com.landaria.service.dto.MemberHabit;
import com.landaria.service.dto.StageChips;
import com.landaria.service.dto.TemplateStage;
import com.garratix.uxg.MyApplication;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.HabitExecuteAdapter;
import com.garratix.uxg.adapter.HabitGuideAdapter;
import com.garratix.uxg.adapter.HabitPurposeAdapter;
import com.garratix.uxg.adapter.HabitRequireAdapter;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.contract.HabitStepContract;
import com.garratix.uxg.contract.HabitTaskContract;
import com.garratix.uxg.databinding.ActivityHabitTaskBinding;
import com.garratix.uxg.present.HabitStepPresent;
import com.garratix.uxg.present.HabitTaskPresent;
import com.garratix.uxg.ui.main.MainActivity;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.DateTimeSelectUtil;
import com.garratix.uxg.util.JumpUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves two presenters: mPresenter loads the guide chips through HabitStepContract, and
 * habitTaskPresent creates the habit through HabitTaskContract. It also receives the shared date
 * and time picker callbacks.
 */
public class HabitTaskActivity extends BaseActivity<ActivityHabitTaskBinding, HabitStepContract.IPresent> implements HabitStepContract.IView, HabitTaskContract.IView, OnDatePickedListener, OnTimePickedListener {

    private HabitExecuteAdapter habitExecuteAdapter;
    private HabitGuideAdapter habitGuideAdapter;
    private HabitTaskPresent habitTaskPresent;
    private HabitPurposeAdapter habitPurposeAdapter;
    private HabitRequireAdapter habitRequireAdapter;

    /**
     * Zero-based index into templateStages; the last index turns this screen into the final,
     * submitting step.
     */
    private Integer step = 0;
    private List<TemplateStage> templateStages;
    /**
     * Chip selections of earlier stages, carried from step to step through the intent, holding at
     * most one entry per stage id.
     */
    private List<StageChips> stageChipsList;
    /**
     * Chip events selected on this stage only; it is copied into stageChipsList when the button is
     * pressed.
     */
    private List<ChipEvent> chipEventList;

    private HabitTemplate habitTemplate;

    @Override
    protected HabitStepContract.IPresent initPresenter() {
        // Both presenters are built here so that init can already request the stage chips.
        this.mPresenter = new HabitStepPresent(this,this);
        habitTaskPresent = new HabitTaskPresent(this,this);
        return this.mPresenter;
    }

    @Override
    protected ActivityHabitTaskBinding getViewBinding() {
        return ActivityHabitTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        step = getIntent().getIntExtra("step",0);
        templateStages = (List<TemplateStage>) getIntent().getSerializableExtra("template_stage");
        stageChipsList = (List<StageChips>) getIntent().getSerializableExtra("Stage_Chips");
        if (CollectionUtils.isEmpty(templateStages)) {
            finish();
            return;
        }
        // The first step always starts with an empty selection list, ignoring anything passed in;
        // later steps keep what earlier steps collected.
        if (step == 0) {
            stageChipsList = new ArrayList<>();
        }
        chipEventList = new ArrayList<>();
        // step must lie between 0 and templateStages.size()-1, or this lookup throws.
        TemplateStage templateStage = templateStages.get(step);
        mBinding.tvHabitTaskTitle.setText(templateStage.getStageName());
        if (step == templateStages.size()-1) {
            // Only the last step reads the template, and createTask depends on it being set here.
            habitTemplate = MyApplication.mContext.habitTemplate;
            mBinding.btnHabitNext.setText(StringUtils.getString(R.string.string_complete));
            // TimeUtils strings have the form "yyyy-MM-dd HH:mm:ss", so the part before the space
            // is today's date.
            mBinding.tvStartDate.setText(TimeUtils.getNowString().split(" ")[0]);
            mBinding.gpStartDate.setVisibility(View.VISIBLE);
            // Default start time is one hour from now as "HH:mm". For example, 14:20:05 now gives
            // "15:20".
            String date = TimeUtils.getStringByNow(1, TimeConstants.HOUR).split(" ")[1].substring(0,5);
            mBinding.tvHabitDateStart.setText(date);
            if (habitTemplate.getDuration() != null) {
                // The template duration is taken as seconds. The extra 3600 puts the end that far
                // after the default start, so a duration of 1800 at 14:20 now gives "15:50".
                String endDate = TimeUtils.getStringByNow(habitTemplate.getDuration() + 3600, TimeConstants.SEC);
                mBinding.tvHabitDateEnd.setText(endDate.split(" ")[1].substring(0,5));
            } else {
                // Without a template duration the default window is one hour long, ending two
                // hours from now.
                String endDate = TimeUtils.getStringByNow(2, TimeConstants.HOUR).split(" ")[1].substring(0,5);
                mBinding.tvHabitDateEnd.setText(endDate);
            }
        } else {
            mBinding.btnHabitNext.setText(StringUtils.getString(R.string.string_next));
            mBinding.gpStartDate.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(templateStage.getTaskName())) {
            mBinding.rvExecute.setLayoutManager(new LinearLayoutManager(this));
            List<String> nameList = new ArrayList<>();
            // Task names arrive as one "$"-separated string, shown one entry per row. "a$b"
            // becomes two rows.
            String[] names = templateStage.getTaskName().split("\\$");
            for (String name : names) {
                nameList.add(name);
            }
            habitExecuteAdapter = new HabitExecuteAdapter(nameList);
            mBinding.rvExecute.setAdapter(habitExecuteAdapter);
        } else {
            mBinding.gpExecute.setVisibility(View.GONE);
        }
        mBinding.rvGuide.setLayoutManager(new LinearLayoutManager(this));
        habitGuideAdapter = new HabitGuideAdapter(null);
        mBinding.rvGuide.setAdapter(habitGuideAdapter);

        if (!StringUtils.isEmpty(templateStage.getTaskDescribe())) {

            List<String> purpose = new ArrayList<>();
            String[] purposes = templateStage.getTaskDescribe().split("\\$");
            for (String p : purposes) {
                purpose.add(p);
            }
            mBinding.rvPurpose.setLayoutManager(new LinearLayoutManager(this));
            habitPurposeAdapter = new HabitPurposeAdapter(purpose);
            mBinding.rvPurpose.setAdapter(habitPurposeAdapter);
        } else {
            mBinding.gpPurpose.setVisibility(View.GONE);
        }
        mBinding.tvSuperviseTime.setText(templateStage.getDays()+"天");
        if (!StringUtils.isEmpty(templateStage.getStageAsk())) {
            List<String> requires = new ArrayList<>();
            String[] require = templateStage.getStageAsk().split("\\$");
            for (String s : require) {
                requires.add(s);
            }
            mBinding.rvRequire.setLayoutManager(new LinearLayoutManager(this));
            habitRequireAdapter = new HabitRequireAdapter(requires);
            mBinding.rvRequire.setAdapter(habitRequireAdapter);
        } else {
            mBinding.gpRequire.setVisibility(View.GONE);
        }

        // Results arrive in getTemplateStageSuccess or getTemplateFail, which fill or hide the
        // guide section.
        mPresenter.getTemplateStage(templateStage.getId(),templateStage.getTemplateId());
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (isFinishing()) {
            return; // init found no stages and set up no lists
        }
        mBinding.btnHabitNext.setOnClickListener(v -> {
            // Runs only when at least one chip is selected, so a stage with no selection adds no
            // entry. The stage id comes from the first guide item, so all guide items are taken to
            // share one stage.
            if (CollectionUtils.isNotEmpty(chipEventList) && ObjectUtils.isNotEmpty(habitGuideAdapter)) {
                // Removing any earlier entry for this stage keeps one entry per stage when the
                // button is pressed more than once, for example after coming back from a later
                // step.
                for (StageChips stageChips : stageChipsList) {
                    if (stageChips.getStageId() == habitGuideAdapter.getData().get(0).getStageId()) {
                        stageChipsList.remove(stageChips);
                        break;
                    }
                }
                StageChips stageChips = new StageChips();
                stageChips.setStageId(habitGuideAdapter.getData().get(0).getStageId());
                stageChips.setChipEventList(chipEventList);
                stageChipsList.add(stageChips);
            }
            if (step == templateStages.size()-1) {

                // Both "HH:mm" values are zero-padded, so comparing them as strings matches clock
                // order: "09:30" comes before "10:00". An equal start and end passes, and a window
                // across midnight such as 23:00 to 01:00 is rejected. The following check rejects
                // a "yyyy-MM-dd" start date earlier than today in the same way.
                if (mBinding.tvHabitDateStart.getText().toString().compareTo(mBinding.tvHabitDateEnd.getText().toString()) > 0) {
                    ToastUtil.showToast(StringUtils.getString(R.string.string_err5));
                    return;
                }

                //比较日期
                if (mBinding.tvStartDate.getText().toString().compareTo(TimeUtils.getNowString().split(" ")[0]) < 0) {
                    ToastUtil.showToast(StringUtils.getString(R.string.string_err1));
                    return;
                }

                // Disabled so a second tap cannot send another create request while one is
                // pending; fail() turns it back on.
                mBinding.btnHabitNext.setEnabled(false);
                createTask();
            } else {
                // Each step is a new screen on top of the previous one. Only success() on the last
                // step closes them together.
                JumpUtil.jumHabitTask(templateStages,stageChipsList,step+1);
            }
        });
        mBinding.tvStartDate.setOnClickListener(v->{
            DateTimeSelectUtil.getInstance().dateInit(this);
        });

        mBinding.tvHabitDateStart.setOnClickListener(v->{
            // The time picker is shared by both fields; timeFlag tells onTimePicked which field to
            // fill.
            timeFlag = 1;
            DateTimeSelectUtil.getInstance().timeInit(this);
        });

        mBinding.tvHabitDateEnd.setOnClickListener(v->{
            timeFlag = 2;
            DateTimeSelectUtil.getInstance().timeInit(this);
        });

        habitGuideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HabitStageChips chips = (HabitStageChips) adapter.getItem(position);
                // A null selected flag counts as not selected, so the first tap selects the chip.
                if (chips.getSelected() != null && chips.getSelected()) {
                    chips.setSelected(false);
                    for (ChipEvent chipEvent : chipEventList) {
                        // Removes the first event whose id matches this chip's event id; the break
                        // stops the loop after removing, since the loop goes on iterating the list
                        // it changes.
                        if (chipEvent.getId() == chips.getChipEventId()){
                            chipEventList.remove(chipEvent);
                            break;
                        }
                    }
                } else {
                    chips.setSelected(true);
                    ChipEvent chipEvent = new ChipEvent();
                    chipEvent.setEventName(chips.getEventName());
                    chipEvent.setId(chips.getChipEventId());
                    chipEventList.add(chipEvent);
                }
                // Redraws every row so the selected state set above shows on the chip.
                habitGuideAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the request from the picked fields and the app-wide template. On a result the
     * presenter calls success() or fail().
     */
    private void createTask() {
        MemberHabit memberHabit = new MemberHabit();
        memberHabit.setAuto(true);
        memberHabit.setDays(habitTemplate.getDays());
        memberHabit.setDoRate("day");
        memberHabit.setDeviceId(CacheUtil.getInstance().getDeviceId());
        memberHabit.setDoLockTime(mBinding.tvHabitDateStart.getText().toString()+":00");

        String date = TimeUtils.getNowString().split(" ")[0];
        String startTime = date+" "+mBinding.tvHabitDateStart.getText().toString()+":00";
        // Both times are placed on today's date, so only their difference matters. getTimeSpan
        // gives end minus start in seconds, so 15:20 to 16:20 gives 3600.
        long duration = TimeUtils.getTimeSpan(date+" "+mBinding.tvHabitDateEnd.getText().toString()+":00",startTime,TimeConstants.SEC);
        memberHabit.setDuration(duration);
        memberHabit.setStartDateStr(mBinding.tvStartDate.getText().toString());
        //计算结束日期
        memberHabit.setEndDateStr(TimeUtils.getString(TimeUtils.string2Date(mBinding.tvStartDate.getText().toString()+" 00:00:00"),
                habitTemplate.getDays(), TimeConstants.DAY).split(" ")[0]);
        memberHabit.setHabitName(habitTemplate.getName());
        memberHabit.setHabitDescribe(habitTemplate.getTemplateDesc());
        memberHabit.setHabitSource("template");
        memberHabit.setDoLock(true);
        memberHabit.setTimingMethod("countUp");
        memberHabit.setTemplateId(habitTemplate.getId());
        memberHabit.setStageChipsList(stageChipsList);

        Log.d("habit_task",GsonUtils.toJson(memberHabit));

        habitTaskPresent.createMemberHabit(memberHabit);
    }

    /**
     * 1 means the picked time goes to the start field and 2 to the end field; 0 means no field has
     * asked yet, and a picked time is then dropped.
     */
    int timeFlag = 0;


    @Override
    protected void initData() {

    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        String dayNew = String.valueOf(day);
        String monthNew = String.valueOf(month);

        // Zero-padding keeps the text in "yyyy-MM-dd" form, which the start-date check compares as
        // a string.
        if (day < 10) {
            dayNew = "0"+dayNew;
        }

        if (month < 10) {
            monthNew = "0"+monthNew;
        }
        mBinding.tvStartDate.setText(year+"-"+monthNew+"-"+dayNew);
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {
        String minuteNew = String.valueOf(minute);
        String hourNew = String.valueOf(hour);
        // Padding gives "HH:mm", so 9:05 becomes "09:05", which the range check and createTask
        // rely on.
        if (minute < 10) {
            minuteNew = "0"+minuteNew;
        }
        if (hour < 10) {
            hourNew = "0"+hourNew;
        }
        if (timeFlag == 1) {
            mBinding.tvHabitDateStart.setText(hourNew+":"+minuteNew);
        } else if (timeFlag == 2){
            mBinding.tvHabitDateEnd.setText(hourNew+":"+minuteNew);
        }
    }

    @Override
    public void getTemplateFail(String e) {
        ToastUtil.showToast(e);
        // On a load failure the guide section is hidden. chipEventList stays empty, so the button
        // records no chips for this stage.
        mBinding.gpGuide.setVisibility(View.GONE);
    }

    @Override
    public void getTemplateStageSuccess(List<HabitStageChips> habitStageChipsList) {
        if (CollectionUtils.isNotEmpty(habitStageChipsList)) {
            habitGuideAdapter.setList(habitStageChipsList);
            for (HabitStageChips chips : habitStageChipsList) {
                // Chips the server already marks as selected are added to chipEventList, so
                // pressing the button records them even if the user never taps them.
                if (chips.getSelected() != null && chips.getSelected()) {
                    ChipEvent chipEvent = new ChipEvent();
                    chipEvent.setEventName(chips.getEventName());
                    chipEvent.setId(chips.getChipEventId());
                    chipEventList.add(chipEvent);
                }
            }
        } else {
            mBinding.gpGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(String message) {
        // Re-enabled so the user can try creating the habit again after a failed request.
        mBinding.btnHabitNext.setEnabled(true);
        ToastUtil.showToast(message);
    }

    @Override
    public void success() {
        ToastUtil.showToast(StringUtils.getString(R.string.string_task_create_success));
        // Closes every screen above MainActivity, including all step screens, while MainActivity
        // itself stays open.
        ActivityUtils.finishToActivity(MainActivity.class,false);
    }
}
