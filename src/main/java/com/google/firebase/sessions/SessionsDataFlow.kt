package com.google.firebase.sessions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal class SessionsDataFlow(
    val upstream: Flow<Any?>,
    val captured: Any?,
    val kind: Int
) : Flow<Any?> {

    // kind selects the wrapping collector: 0 maps datastore preferences, anything else drops values while captured holds.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect builds a fresh wrapper, so nothing is shared.
        when (kind) {
            // When kind is 0, captured must be a SessionDatastoreImpl, or the cast throws.
            0 -> upstream.collect(SessionsDataCollector(collector, captured as SessionDatastoreImpl))
            else -> upstream.dropWhile(captured as suspend (Any?) -> Boolean).collect(collector)
        }
    }
}
