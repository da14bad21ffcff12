/*
 * Binds habit tab entities to tab rows. The check flag shows the check mark and switches the name
 * between dark and grey text.
 */
package com.garratix.uxg.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratix.uxg.R;
import com.garratix.uxg.data.dto.HabitTabEntity;

import java.util.List;

public class HabitTabAdapter extends BaseQuickAdapter<HabitTabEntity, BaseViewHolder> {
    public HabitTabAdapter(List<HabitTabEntity> data) {
        super(R.layout.item_habit_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitTabEntity item) {
        helper.setGone(R.id.iv_tab_check, !item.isCheck());
        helper.setText(R.id.tv_habit_tab_name, item.getKindName());
        // Checked tabs use the dark 262725 text and unchecked tabs the grey 939493.
        helper.setTextColor(R.id.tv_habit_tab_name, ColorUtils.getColor(item.isCheck() ? R.color.color_262725 : R.color.color_939493));
    }
}
