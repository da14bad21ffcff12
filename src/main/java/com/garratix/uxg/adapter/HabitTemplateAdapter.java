/*
 * Binds habit templates to template rows. Each row shows the name, a checked or unchecked icon,
 * and an add icon only when the item is marked as the add entry. It also gets one of five tab
 * colours chosen by the item's index, so neighbouring indexes get different shades.
 */
package com.garratix.uxg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landaria.service.dto.HabitTemplate;
import com.garratix.uxg.R;
import com.garratix.uxg.util.GlideUtil;

import java.util.List;

public class HabitTemplateAdapter extends BaseQuickAdapter<HabitTemplate, BaseViewHolder> {

    public HabitTemplateAdapter(List<HabitTemplate> data) {
        super(R.layout.item_habit_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitTemplate item) {
        helper.setText(R.id.tv_template_name, item.getName());

        if (item.isCheck()) {
            GlideUtil.getInstance().loadNormalImg(R.drawable.icon_template_check, helper.getView(R.id.iv_template_check));
        } else {
            GlideUtil.getInstance().loadNormalImg(R.drawable.icon_template_uncheck, helper.getView(R.id.iv_template_check));
        }

        // setVisible hides the add icon but keeps its space in the layout.
        if (item.isAddTemplate()) {
            helper.setVisible(R.id.iv_add, true);
        } else {
            helper.setVisible(R.id.iv_add, false);
        }

        // The index modulo 5 picks the shade, so the colours repeat every five items. For example,
        // index 7 gives 7 % 5 = 2, the third shade. A negative index gives a negative remainder,
        // which matches no branch and leaves the background unchanged.
        if (item.getIndex() % 5 == 0) {
            helper.setBackgroundResource(R.id.vw_template_tab, R.drawable.shape_3dp_d2e7ff);
        } else if (item.getIndex() % 5 == 1) {
            helper.setBackgroundResource(R.id.vw_template_tab, R.drawable.shape_3dp_ffdcd1);
        } else if (item.getIndex() % 5 == 2) {
            helper.setBackgroundResource(R.id.vw_template_tab, R.drawable.shape_3dp_ffeeba);
        } else if (item.getIndex() % 5 == 3) {
            helper.setBackgroundResource(R.id.vw_template_tab, R.drawable.shape_3dp_ffd4e2);
        } else if (item.getIndex() % 5 == 4) {
            helper.setBackgroundResource(R.id.vw_template_tab, R.drawable.shape_3dp_d5f4cd);
        }
    }
}
