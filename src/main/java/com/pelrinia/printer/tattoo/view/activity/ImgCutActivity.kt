/*
 * Hosts the image cut navigation graph and can be closed by an event shared across the whole
 * application. onCreate observes finishActivityEvent on the application-scoped
 * TattooPageManageViewModel. onResume and onPause toggle isResumed, so that event finishes this
 * activity only while it is in the background. onStart sets the graph a single time, picking the
 * start screen from the IMG_CUT_ID extra.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.os.Bundle
import androidx.navigation.findNavController
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.databinding.ActivityImgCutBinding
import com.pelrinia.printer.tattoo.vm.TattooPageManageViewModel

class ImgCutActivity : ViewBindingActivity<ActivityImgCutBinding>(){

    private var isResumed = false
    private var navInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tattooPageManageViewModel = getApplicationScopeViewModel(TattooPageManageViewModel::class.java)
        // Only finish when this activity is not in the foreground
        tattooPageManageViewModel.finishActivityEvent.observe(this, FunctionObserver(17) { _ ->
            if (!isResumed) {
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity comes back to the foreground, so this flag stops the
        // graph and back stack from being reset each time.
        if (!navInitialized) {
            // Only ID 1 sets the graph. A missing extra gives 0, which matches no branch, but
            // navInitialized is still set.
            when(intent.getIntExtra("IMG_CUT_ID", DEFAULT_ID)) {
                1 -> {
                    val navController = findNavController(R.id.nav_host_cut)
                    val graph = navController.getNavInflater().inflate(R.navigation.nav_graph_cut)
                    graph.setStartDestination(R.id.cut_edit_fragment)
                    navController.setGraph(graph)
                }
            }
            navInitialized = true
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
