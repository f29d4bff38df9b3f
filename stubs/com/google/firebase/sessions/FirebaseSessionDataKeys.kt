// Stand-in for firebase-sessions' internal datastore keys (the library is not served): SESSION_ID, the preference
// key under which the session id is stored.
package com.google.firebase.sessions

import androidx.datastore.preferences.core.stringPreferencesKey

internal object FirebaseSessionDataKeys {
    val SESSION_ID = stringPreferencesKey("session_id")
}
