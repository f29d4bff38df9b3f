/*
 * Handles the tutorial screen's buttons, where popBack set means a click only returns to the
 * previous screen. Without popBack, mode 0 finishes the host activity. Any other mode records the
 * tutorial as seen and opens the main tattoo screen.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import prefs.PrefsHolder

class TutorialClickListener(
    val popBack: Boolean,
    val fragment: TattooTutorialFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (popBack) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                } else {
                    fragment.requireActivity().finish()
                }
            }
            else -> {
                if (popBack) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                } else {
                    // Written before navigating, so the flag is already stored if the navigate
                    // call fails.
                    PrefsHolder.put(true, "USER_TATTOO_TUTORIAL")
                    val navController = NavHostFragment.findNavController(fragment)
                    navController.navigate(
                        R.id.action_to_TattooMainFragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.TattooTutorialFragment, true).build()
                    )
                }
            }
        }
    }
}
