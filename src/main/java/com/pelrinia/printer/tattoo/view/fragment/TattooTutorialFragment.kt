/*
 * Lays out the tattoo tutorial screen, pushing the back icon below the status bar and giving the
 * back icon and the tattoo button their click listeners. Both listeners receive the
 * USER_TATTOO_TUTORIAL flag read when the view is created, this fragment, and an index: 0 for back
 * and 1 for the button.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTattooTutorialBinding
import prefs.PrefsHolder
import com.pelrinia.printer.MyApp

class TattooTutorialFragment : ViewBindingFragment<FragmentTattooTutorialBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.ivBack.run {
            (layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                this.layoutParams = (lp.apply {
                    // status bar height from the system dimension resource, 0 when it is missing
                    val identifier = MyApp.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
                    val statusBarHeight = if (identifier > 0) {
                        MyApp.instance.resources.getDimensionPixelSize(identifier)
                    } else {
                        0
                    }
                    // The margin is in raw pixels: a 72 px status bar gives a top margin of 92 px,
                    // with the 20 not scaled by density.
                    topMargin = statusBarHeight + 20
                })
            }
        }
        // Read once here, so the listeners do not see a change to the preference made while this
        // view exists.
        val userTattooTutorial = PrefsHolder.mSp.getBoolean("USER_TATTOO_TUTORIAL", false)
        mBinding!!.ivBack.setOnClickListener(TutorialClickListener(userTattooTutorial, this, 0))
        mBinding!!.btnTattoo.setOnClickListener(TutorialClickListener(userTattooTutorial, this, 1))
    }
}
