/*
 * Shows the D80 tattoo paper tutorial. It reads whether it was opened from the print main screen
 * and whether the D80 remind-again preference is set, and uses both to decide the remind-again
 * button's visibility. It passes the flag and kind 0 to the finish and remind listeners.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.os.Bundle
import android.view.View
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityTattooPaperTutorialBinding
import prefs.PrefsHolder

class TattooPaperTutorialD80Activity : ViewBindingActivity<ActivityTattooPaperTutorialBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isPrintMain = intent.getBooleanExtra("KEY_IS_PRINT_MAIN", false)
        val remindAgain = PrefsHolder.mSp.getBoolean("key_tattoo_tutorial_remind_again_d80", false)
        // If the preference is true, the button is hidden. It is made visible only when the screen
        // was opened from print main and the preference is still false; in other cases the
        // layout's default stays.
        if (remindAgain) mBinding.rbTattooRemindAgain.visibility = View.GONE
        if (isPrintMain && !remindAgain) mBinding.rbTattooRemindAgain.visibility = View.VISIBLE
        mBinding.run {
            // The finish listener is wrapped in DebouncedClickListener with a 700 ms interval and
            // receives isPrintMain and kind 0.
            tvLearned.setOnClickListener(DebouncedClickListener(700L, TattooTutorialFinishClickListener(this@TattooPaperTutorialD80Activity, isPrintMain, 0)))
            rbTattooRemindAgain.setOnCheckedChangeListener(
                TattooTutorialRemindListener(0)
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
