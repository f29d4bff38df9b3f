// Stand-in for firebase-sessions' internal session data (the library is not served): the session id that
// the sessions datastore keeps, built by the tree's flow mapper SessionsDataCollector.
package com.google.firebase.sessions

internal class FirebaseSessionsData(val sessionId: String?)
