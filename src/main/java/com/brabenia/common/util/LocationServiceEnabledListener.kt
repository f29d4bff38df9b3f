package com.brabenia.common.util

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Does nothing: every location settings result is accepted and ignored.
 */
internal object LocationServiceEnabledListener : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(receiver: Task<LocationSettingsResponse>) {
        return
    }
}
