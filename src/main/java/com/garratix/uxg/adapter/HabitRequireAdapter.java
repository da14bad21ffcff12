/*
 * Shows each string of the list as the text of a requirement row, with no other styling.
 */
package com.garratix.uxg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratix.uxg.R;

import java.util.List;

public class HabitRequireAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HabitRequireAdapter(List<String> data) {
        super(R.layout.item_habit_require, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_require, item);
    }
}
