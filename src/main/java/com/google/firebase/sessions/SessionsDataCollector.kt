package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class y(
    val a: FlowCollector<m_2>,
    val b_2: A_2
) : FlowCollector<Any?> {

    // Maps each stored Preferences snapshot to an m_2 built from its x_2.a value.
    override suspend fun emit(value: Any?) {
        // Any value that is not Preferences throws ClassCastException here.
        val preferences = value as Preferences
        a.emit(m_2(preferences.get(x_2.a)))
    }
}
