/*
 * Renders number entities as labels whose text, text colour and background all come from the item,
 * so the code that builds the list decides the style.
 */
package com.garratix.uxg.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratix.uxg.R;
import com.garratix.uxg.data.dto.NumEntity;

import java.util.List;

public class TaskStyleAdapter extends BaseQuickAdapter<NumEntity, BaseViewHolder> {
    public TaskStyleAdapter(List<NumEntity> data) {
        super(R.layout.item_task_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumEntity item) {
        helper.setText(R.id.tv_task_num, item.getNum());
        // getColor must return a colour resource id, since ColorUtils resolves it. getBackground
        // must return a drawable resource id.
        helper.setTextColor(R.id.tv_task_num, ColorUtils.getColor(item.getColor()));
        helper.setBackgroundResource(R.id.tv_task_num, item.getBackground());
    }
}
