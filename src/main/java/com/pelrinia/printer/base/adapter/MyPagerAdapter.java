/*
 * Feeds a ViewPager2 from the public fragments list: the page count is the list size, and each
 * position returns the fragment at that index. The list must be assigned before the pager first
 * queries the adapter, or size() and get() fail on null.
 */
package com.pelrinia.printer.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class MyPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;
    public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
