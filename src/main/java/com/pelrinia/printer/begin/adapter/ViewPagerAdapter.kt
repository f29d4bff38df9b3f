/*
 * Serves a caller-supplied list of fragments to ViewPager2 and identifies each page by its
 * fragment's hashCode rather than its position, so the state adapter can tell which fragments
 * still exist after the list is replaced.
 */
package com.pelrinia.printer.begin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    var fragments: List<Fragment> = ArrayList()
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (fragments.size > 0) fragments[position] else Fragment()
    }

    override fun getItemId(position: Int): Long {
        // Overriding getItemId in FragmentStateAdapter requires containsItem to agree with it,
        // which the next method does by checking the same hash values.
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { f -> f.hashCode().toLong() == itemId }
    }
}
