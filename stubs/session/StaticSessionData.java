// Stand-in for Crashlytics' StaticSessionData (firebase-crashlytics is not served): the session's app, OS and
// device data handed to the native component; crashreport.CrashlyticsNativeComponent only names the type.
package session;

public interface StaticSessionData {
}
