package com.brabenia.common.util

import location.client.LocationServiceResult

/**
 * Does nothing: every LocationServiceResult is accepted and ignored.
 */
private object LocationServiceEnabledListener : (LocationServiceResult) -> Unit {
    override fun invoke(receiver: LocationServiceResult) {
        return
    }
}
