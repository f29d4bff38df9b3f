package com.google.firebase.sessions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal class z_2(
    val b: Flow<Any?>,
    val c: Any?,
    val a: Int
) : Flow<Any?> {

    // a selects the wrapping collector: 0 maps datastore preferences, anything else drops values while c holds.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect builds a fresh wrapper, so nothing is shared.
        when (a) {
            // When a is 0, c must be an A_2, or the cast throws.
            0 -> b.collect(y(collector, c as A_2))
            else -> b.dropWhile(c as suspend (Any?) -> Boolean).collect(collector)
        }
    }
}
