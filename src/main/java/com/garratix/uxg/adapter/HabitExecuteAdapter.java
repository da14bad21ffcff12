/*
 * Shows each string of the list as the text of an execute row, with no other styling.
 */
package com.garratix.uxg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratix.uxg.R;

import java.util.List;

public class HabitExecuteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HabitExecuteAdapter(List<String> data) {
        super(R.layout.item_habit_execute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_execute, item);
    }
}
