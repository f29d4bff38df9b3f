// Stand-in for Crashlytics' NativeSessionFileProvider (firebase-crashlytics is not served): the native crash
// files of one session; crashreport.CrashlyticsNativeComponent only names the type.
package crashreport;

public interface NativeSessionFileProvider {
}
