/*
 * Binds habit categories to list rows. Each row shows the category name, and the row's check flag
 * shows or hides the tab marker and chooses between two grey backgrounds.
 */
package com.garratix.uxg.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landaria.service.dto.HabitClass;
import com.garratix.uxg.R;

import java.util.List;

public class HabitClassAdapter extends BaseQuickAdapter<HabitClass, BaseViewHolder> {
    public HabitClassAdapter(List<HabitClass> data) {
        super(R.layout.item_habit_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitClass item) {
        // Checked rows show the tab marker and the f4f4f4 background. Unchecked rows hide the
        // marker and use f0f2f5.
        helper.setGone(R.id.btn_class_tab, !item.isCheck());
        helper.setText(R.id.tv_class_name, item.getClassName());
        if (item.isCheck()) {
            helper.setBackgroundColor(R.id.ctl_habit_class, ColorUtils.getColor(R.color.color_f4f4f4));
        } else {
            helper.setBackgroundColor(R.id.ctl_habit_class, ColorUtils.getColor(R.color.color_f0f2f5));
        }
    }
}
