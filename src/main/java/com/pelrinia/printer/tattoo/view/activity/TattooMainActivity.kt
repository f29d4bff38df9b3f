/*
 * Sets up the tattoo main screen with a light status bar. Clicks on its back button are routed to
 * a shared action listener.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.os.Bundle
import android.view.View
import com.brabenia.common.util.CommonUtils
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityTattooMainBinding

class TattooMainActivity : ViewBindingActivity<ActivityTattooMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.setLightStatusBar(this)
        val viewArray = arrayOf<View?>(
            mBinding.ivBack
        )
        val clickListener = TattooActionClickListener(this, 2)
        // Null views are skipped. Each remaining view gets its own DebouncedClickListener with 700
        // ms, wrapped around the one TattooActionClickListener built with this activity and 2.
        viewArray.forEach { it?.setOnClickListener(DebouncedClickListener(700L, clickListener)) }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
