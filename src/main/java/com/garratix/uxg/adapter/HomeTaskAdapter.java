/*
 * Binds home-page tasks to one row layout that contains two view groups: a common card for alarms
 * and reminders, and a habit card. The task type chooses which group is visible and how it is
 * filled. Alarms and reminders share time and name text but differ in colours, title and the alarm
 * toggle icon. Habits show name, description, time, an optional sub-name and a status icon. A type
 * outside 0 to 2 matches no case and leaves the row as it was bound before.
 */
package com.garratix.uxg.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landaria.service.dto.HomeTask;
import com.garratix.uxg.R;
import com.garratix.uxg.util.GlideUtil;

import java.util.List;

public class HomeTaskAdapter extends BaseQuickAdapter<HomeTask, BaseViewHolder> {

    public HomeTaskAdapter(List<HomeTask> data) {
        super(R.layout.item_home_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTask item) {
        // 0: alarm, 1: task reminder, 2: habit
        switch (item.getType()) {
            case 0:
            case 1:
                // The habit group and the habit sub-name are both hidden so a row that showed a
                // habit earlier shows only the common card.
                helper.setVisible(R.id.gp_common_task, true);
                helper.setGone(R.id.gp_habit_task, true);
                helper.setGone(R.id.tv_habit_sub_name, true);
                helper.setText(R.id.tv_task_time, item.getTimeStr());
                helper.setText(R.id.tv_task_name, item.getHostName());
                // Alarms use orange title, name and time text on a yellow card and show the status
                // icon. Reminders hide that icon and use blue on a light blue card.
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_task_title, StringUtils.getString(R.string.string_alarm));
                    helper.setTextColor(R.id.tv_task_name, ColorUtils.getColor(R.color.color_ff9221));
                    helper.setTextColor(R.id.tv_task_title, ColorUtils.getColor(R.color.color_ff9221));
                    helper.setTextColor(R.id.tv_task_time, ColorUtils.getColor(R.color.color_ff9221));
                    helper.setBackgroundResource(R.id.vw_common_task, R.drawable.shape_20dp_fff1c3);
                    helper.setVisible(R.id.iv_alarm_status, true);

                    // Status must be non-null. "invalid" shows the unselected icon and "valid" the
                    // selected icon. Any other value keeps whichever image the row had.
                    if (item.getStatus().equals("invalid")) {
                        GlideUtil.getInstance().loadNormalImg(R.drawable.ic_unselect, helper.getView(R.id.iv_alarm_status));
                    } else if (item.getStatus().equals("valid")) {
                        GlideUtil.getInstance().loadNormalImg(R.drawable.ic_select, helper.getView(R.id.iv_alarm_status));
                    }
                } else {
                    helper.setGone(R.id.iv_alarm_status, true);
                    helper.setText(R.id.tv_task_title, StringUtils.getString(R.string.string_task_remind));
                    helper.setTextColor(R.id.tv_task_name, ColorUtils.getColor(R.color.color_77a8fd));
                    helper.setTextColor(R.id.tv_task_title, ColorUtils.getColor(R.color.color_77a8fd));
                    helper.setTextColor(R.id.tv_task_time, ColorUtils.getColor(R.color.color_77a8fd));
                    helper.setBackgroundResource(R.id.vw_common_task, R.drawable.shape_20dp_e1f1ff);
                }
                break;
            case 2:
                helper.setGone(R.id.gp_common_task, true);
                helper.setVisible(R.id.gp_habit_task, true);
                helper.setText(R.id.tv_habit_task_name, item.getHostName());
                helper.setText(R.id.tv_habit_task_desc, item.getTaskDsc());
                helper.setText(R.id.tv_habit_time, item.getTimeStr());
                // isEmpty is true for both null and "", and either one hides the sub-name.
                if (StringUtils.isEmpty(item.getTaskEvent())) {
                    helper.setGone(R.id.tv_habit_sub_name, true);
                } else {
                    helper.setText(R.id.tv_habit_sub_name, item.getTaskEvent());
                    // The view is shown explicitly because the common branch or an earlier habit
                    // row may have hidden it.
                    helper.setGone(R.id.tv_habit_sub_name, false);
                }

                // Only "wait" and "runing" set a status icon. Other statuses keep the image the
                // row had, and a null status throws.
                if (item.getStatus().equals("wait")) {
                    GlideUtil.getInstance().loadNormalImg(R.drawable.ic_wait, helper.getView(R.id.iv_habit_status));
                } else if (item.getStatus().equals("runing")) {
                    GlideUtil.getInstance().loadNormalImg(R.drawable.ic_running, helper.getView(R.id.iv_habit_status));
                }
                break;
        }
    }
}
