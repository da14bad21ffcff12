/*
 * Supplies ViewPager2 pages from a fixed list of fragments: page n is the n-th fragment and the
 * page count is the list size.
 */
package com.garratix.uxg.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 首页底部导航的页面适配器, 每页是传入列表中的一个Fragment
 */
public class TabFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragmentList;

    public TabFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the list's own instance instead of building a new one, so each position
        // always maps to the same fragment object.
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
