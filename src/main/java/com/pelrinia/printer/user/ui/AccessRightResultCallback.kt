/*
 * Handles the result of a multiple-permission request and, based on which of three request slots
 * launched it, either marks that permission group as authorized in the fragment's observable state
 * or sends the user to the app's settings screen. A callbackId of 0 updates the storage fields, 1
 * the camera fields, and any other value the location fields. Each branch counts the request as
 * granted only when every entry in the result map is true.
 */
package com.pelrinia.printer.user.ui

import androidx.activity.result.ActivityResultCallback
import com.pelrinia.printer.R

/**
 * callbackId picks which group of mStates fields a grant updates, so it must match the permissions
 * that were actually requested with this callback.
 */
class AccessRightResultCallback(
    private val callbackId: Int,
    private val fragment: AccessRightFragment,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(map: Map<String, Boolean>) {
        when (callbackId) {
            0 -> {
                // Starts true, so an empty result map counts as fully granted and the storage
                // fields are set to authorized.
                var allGranted = true
                for ((_, granted) in map) {
                    if (!granted) {
                        allGranted = false
                    }
                }

                if (allGranted) {
                    fragment.apply {
                        // All four fields change together: text, icon, icon colour and button
                        // label, so the row shows a consistent authorized look.
                        mStates.storageText.set(getString(R.string.has_been_authorized))
                        mStates.storageIcon.set(R.drawable.ic_check_circle)
                        mStates.storageIconColor.set(R.color.auth_success)
                        mStates.storageButtonText.set(R.string.already_authorized)
                    }
                } else {
                    // One denied permission out of several is enough to send the user to settings;
                    // nothing is shown for partial grants.
                    fragment.openAppSettings()
                }
            }

            1 -> {
                var allGranted = true
                for ((_, granted) in map) {
                    if (!granted) {
                        allGranted = false
                    }
                }

                if (allGranted) {
                    fragment.apply {
                        mStates.cameraText.set(getString(R.string.has_been_authorized))
                        mStates.cameraIcon.set(R.drawable.ic_check_circle)
                        mStates.cameraIconColor.set(R.color.auth_success)
                        mStates.cameraButtonText.set(R.string.already_authorized)
                    }
                } else {
                    fragment.openAppSettings()
                }
            }

            else -> {
                // Reached for every callbackId other than 0 and 1, so an unexpected id updates the
                // location row.
                var allGranted = true
                for ((_, granted) in map) {
                    if (!granted) {
                        allGranted = false
                    }
                }

                if (allGranted) {
                    fragment.apply {
                        mStates.locationText.set(getString(R.string.has_been_authorized))
                        mStates.locationIcon.set(R.drawable.ic_check_circle)
                        mStates.locationIconColor.set(R.color.auth_success)
                        mStates.locationButtonText.set(R.string.already_authorized)
                    }
                } else {
                    fragment.openAppSettings()
                }
            }
        }
    }
}
