package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SessionsDataCollector(
    val downstream: FlowCollector<FirebaseSessionsData>,
    val datastore: SessionDatastoreImpl
) : FlowCollector<Any?> {

    // Maps each stored Preferences snapshot to a FirebaseSessionsData built from its FirebaseSessionDataKeys.SESSION_ID value.
    override suspend fun emit(value: Any?) {
        // Any value that is not Preferences throws ClassCastException here.
        val preferences = value as Preferences
        downstream.emit(FirebaseSessionsData(preferences.get(FirebaseSessionDataKeys.SESSION_ID)))
    }
}
