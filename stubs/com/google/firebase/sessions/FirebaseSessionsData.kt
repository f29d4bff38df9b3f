// Stand-in for firebase-sessions' internal session data (the library is not served): the session id that
// the sessions datastore keeps, built by the tree's flow mapper y.
package com.google.firebase.sessions

internal class m_2(val sessionId: String?)
