// Stand-in for firebase-sessions' internal datastore keys (the library is not served): a, the preference
// key under which the session id is stored.
package com.google.firebase.sessions

import androidx.datastore.preferences.core.stringPreferencesKey

internal object x_2 {
    val a = stringPreferencesKey("session_id")
}
