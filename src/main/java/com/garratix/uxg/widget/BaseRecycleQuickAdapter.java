/*
 * Makes the list look endless: it reports Integer.MAX_VALUE items and reduces every adapter
 * position modulo the real data size, so item lookup and view type both cycle through the same
 * data.
 */
package com.garratix.uxg.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 可实现无限滚动列表adapter
 */
public abstract class BaseRecycleQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public BaseRecycleQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseRecycleQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public T getItem(int position) {
        // 重写getItem类，通过取余来回滚
        if (getData().size() <= 0) {
            return null;
        }

        // With three items, position 7 becomes 7 % 3 = 1, the second item.
        position = position % getData().size();
        return getData().get(position);
    }

    @Override
    protected int getDefItemViewType(int position) {
        int size = getData().size();
        // An empty list takes the modulus by 1, which leaves position unchanged instead of
        // dividing by zero.
        position = position % (size > 0 ? size : 1);
        return super.getDefItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public int getDefItemCount() {
        // 设置成所能控制的最大值
        return Integer.MAX_VALUE;
    }
}
