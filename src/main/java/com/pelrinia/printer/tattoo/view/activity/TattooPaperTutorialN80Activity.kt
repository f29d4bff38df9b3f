/*
 * Shows the N80 version of the tattoo paper tutorial. It differs from the D80 screen in its layout
 * binding, its preference key and the kind 1 given to both listeners. The intent flag and the
 * stored remind-again value together decide whether the remind-again button appears.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.os.Bundle
import android.view.View
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityTattooPaperTutorialN80Binding
import prefs.PrefsHolder

class TattooPaperTutorialN80Activity : ViewBindingActivity<ActivityTattooPaperTutorialN80Binding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isPrintMain = intent.getBooleanExtra("KEY_IS_PRINT_MAIN", false)
        val remindAgain = PrefsHolder.mSp.getBoolean("key_tattoo_tutorial_remind_again_n80", false)
        // A stored true hides the button, and only a print-main launch with the preference still
        // false makes it visible.
        if (remindAgain) mBinding.rbTattooRemindAgain.visibility = View.GONE
        if (isPrintMain && !remindAgain) mBinding.rbTattooRemindAgain.visibility = View.VISIBLE
        mBinding.run {
            // Kind 1 is passed so the shared finish listener handles this screen in place of the
            // D80 one, with a 700 ms debounce around it.
            tvLearned.setOnClickListener(DebouncedClickListener(700L, TattooTutorialFinishClickListener(this@TattooPaperTutorialN80Activity, isPrintMain, 1)))
            rbTattooRemindAgain.setOnCheckedChangeListener(
                TattooTutorialRemindListener(1)
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
