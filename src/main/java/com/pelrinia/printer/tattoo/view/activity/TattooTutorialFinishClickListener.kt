/*
 * Closes one of two tutorial screens: action 0 casts the activity to the D80 tutorial and any
 * other value casts it to the N80 tutorial, so the passed activity must match or the cast throws.
 * With finishAfter true, TattooMainActivity is started before finishing, so the user lands on the
 * main screen.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.content.Intent
import android.view.View
import com.pelrinia.printer.base.ui.ViewBindingActivity

/**
 * Finish click listener for Tattoo Tutorial.
 */
class TattooTutorialFinishClickListener(
    val activity: ViewBindingActivity<*>,
    val finishAfter: Boolean,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 0) {
            val activity = activity as TattooPaperTutorialD80Activity
            if (finishAfter) {
                activity.startActivity(Intent(activity, TattooMainActivity::class.java))
            }
            activity.finish()
        } else {
            val activity = activity as TattooPaperTutorialN80Activity
            if (finishAfter) {
                activity.startActivity(Intent(activity, TattooMainActivity::class.java))
            }
            activity.finish()
        }
    }
}
