/*
 * Binds habit task types to selectable chips. Each shows the task name, with a checked chip in
 * white text on green and an unchecked chip in dark text on light grey.
 */
package com.garratix.uxg.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratix.uxg.R;
import com.garratix.uxg.data.dto.HabitTaskTypeEntity;

import java.util.List;

public class HabitTypeAdapter extends BaseQuickAdapter<HabitTaskTypeEntity, BaseViewHolder> {
    public HabitTypeAdapter(List<HabitTaskTypeEntity> data) {
        super(R.layout.item_habit_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitTaskTypeEntity item) {
        helper.setText(R.id.tv_habit_type_name, item.getTaskName());
        // Text colour and background are set together in both branches, so a recycled chip never
        // keeps the other state's look.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_habit_type_name, ColorUtils.getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_habit_type_name, R.drawable.shape_10dp_01e2a5);
        } else {
            helper.setTextColor(R.id.tv_habit_type_name, ColorUtils.getColor(R.color.color_262725));
            helper.setBackgroundResource(R.id.tv_habit_type_name, R.drawable.shape_10dp_f4f4f4);
        }
    }
}
