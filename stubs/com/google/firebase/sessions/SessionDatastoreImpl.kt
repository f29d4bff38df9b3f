// Stand-in for firebase-sessions' internal sessions datastore (the library is not served): the owner that the
// tree's flow mappers SessionsDataCollector and SessionsDataFlow carry; they use none of its members.
package com.google.firebase.sessions

internal class SessionDatastoreImpl
