/*
 * Feeds the share panel's grid from a list of ShareOption, one cell per option showing its icon
 * resource and name. getView inflates an ItemShareOptionBinding only for a new cell and keeps it
 * in the root view's tag, so a recycled cell reuses its binding without looking up views again.
 * The constructor keeps the caller's list as given, so count and items always reflect that list's
 * current contents.
 */
package com.garratix.uxg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garratix.uxg.data.dto.ShareOption;
import com.garratix.uxg.databinding.ItemShareOptionBinding;

import java.util.List;

/**
 * 分享面板的选项网格
 */
public class ShareOptionAdapter extends BaseAdapter {

    private Context context;
    private List<ShareOption> options;

    public ShareOptionAdapter(Context context, List<ShareOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever the list is reordered or
        // an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemShareOptionBinding binding;
        if (convertView == null) {
            binding = ItemShareOptionBinding.inflate(LayoutInflater.from(context), parent, false);
            // The tag is what the else branch reads back from a recycled convertView, so every
            // cell this adapter creates must get it.
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemShareOptionBinding) convertView.getTag();
        }
        ShareOption option = options.get(position);
        binding.ivIcon.setImageResource(option.getIcon());
        binding.tvName.setText(option.getName());
        return binding.getRoot();
    }
}
