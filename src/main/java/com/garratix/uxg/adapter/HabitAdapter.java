/*
 * Binds home-task items to habit task rows. The status code picks the colour of the status badge
 * and, through getStatusDesc, its label. The task type picks the colour of the left strip and the
 * icon. Time, host name and task event are copied as text.
 */
package com.garratix.uxg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landaria.service.dto.HomeTask;
import com.garratix.uxg.R;
import com.garratix.uxg.util.GlideUtil;

import java.util.List;

public class HabitAdapter extends BaseQuickAdapter<HomeTask, BaseViewHolder> {

    public HabitAdapter(List<HomeTask> data) {
        super(R.layout.item_habit_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTask item) {
        // Status must be non-null because equals is called on it. "runing" gets one badge shade,
        // "wait" another, and every other code gets the grey shade.
        if (item.getStatus().equals("runing")) {
            helper.setBackgroundResource(R.id.tv_habit_task_status, R.drawable.shape_15dp_7566ff);
        } else if (item.getStatus().equals("wait")) {
            helper.setBackgroundResource(R.id.tv_habit_task_status, R.drawable.shape_15dp_cbb2e9);
        } else {
            helper.setBackgroundResource(R.id.tv_habit_task_status, R.drawable.shape_15dp_d0cfd1);
        }

        helper.setText(R.id.tv_habit_task_status, getStatusDesc(item.getStatus()));

        // Type 1 uses the green strip and template icon, type 2 the purple strip and habit icon.
        // Any other type leaves the strip and icon as they were.
        if (item.getType() == 1) {
            helper.setBackgroundResource(R.id.tv_left, R.drawable.shape_2dp_01e2a5);
            GlideUtil.getInstance().loadNormalImg(R.drawable.icon_habit_temp, helper.getView(R.id.iv_habit_clock));
        } else if (item.getType() == 2) {
            helper.setBackgroundResource(R.id.tv_left, R.drawable.shape_2dp_7566ff);
            GlideUtil.getInstance().loadNormalImg(R.drawable.icon_habit_habit, helper.getView(R.id.iv_habit_clock));
        }
        helper.setText(R.id.tv_habit_time, item.getTimeStr());
        helper.setText(R.id.tv_habit_task_name, item.getHostName());
        helper.setText(R.id.tv_habit_task_remark, item.getTaskEvent());
    }

    /**
     * Maps the five known status codes to Chinese labels: about to start, in progress, completed,
     * skipped and missed. Any other code gets "unknown". A null status throws, because switch on a
     * String needs a non-null value.
     */
    private String getStatusDesc(String status) {
        String str = "";
        switch (status) {
            case "wait":
                str = "即将开始";
                break;
            case "runing":
                str = "进行中";
                break;
            case "complete":
                str = "已完成";
                break;
            case "skip":
                str = "已跳过";
                break;
            case "miss":
                str = "已错过";
                break;
            default:
                str = "未知";
                break;
        }
        return str;
    }
}
