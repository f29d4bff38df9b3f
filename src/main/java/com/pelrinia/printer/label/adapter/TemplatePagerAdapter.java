/*
 * Declares a ViewPager2 FragmentStateAdapter subclass; because it is final and its constructor is
 * protected, only code in its own package can create one.
 */
package com.pelrinia.printer.label.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TemplatePagerAdapter extends FragmentStateAdapter {

    protected TemplatePagerAdapter() {
        super((Fragment) null);
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        throw null;
    }
}
