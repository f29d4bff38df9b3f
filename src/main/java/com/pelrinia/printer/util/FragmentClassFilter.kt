/*
 * Matches a Fragment only when its runtime class is exactly fragmentClass, not a subclass.
 */
package com.pelrinia.printer.util

import androidx.fragment.app.Fragment

class FragmentClassFilter(private val fragmentClass: Class<Fragment>) :
    (Fragment) -> Boolean {
    override fun invoke(fragment: Fragment): Boolean {
        return fragment.javaClass == fragmentClass
    }
}
