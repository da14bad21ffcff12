/*
 * Binds habit stage chips to guide rows. Each row shows the event name next to a checked or
 * unchecked icon taken from the chip's selected flag.
 */
package com.garratix.uxg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landaria.service.dto.HabitStageChips;
import com.garratix.uxg.R;
import com.garratix.uxg.util.GlideUtil;

import java.util.List;

public class HabitGuideAdapter extends BaseQuickAdapter<HabitStageChips, BaseViewHolder> {
    public HabitGuideAdapter(List<HabitStageChips> data) {
        super(R.layout.item_habit_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitStageChips item) {
        // Selected is a Boolean that may be null. Null is treated like false and shows the
        // unchecked icon, and the null check stops unboxing from throwing.
        if (item.getSelected() != null && item.getSelected()) {
            GlideUtil.getInstance().loadNormalImg(R.drawable.ic_guide_check, helper.getView(R.id.iv_guide_check));
        } else {
            GlideUtil.getInstance().loadNormalImg(R.drawable.ic_guide_uncheck, helper.getView(R.id.iv_guide_check));
        }
        helper.setText(R.id.tv_guide, item.getEventName());
    }
}
