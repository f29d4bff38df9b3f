/*
 * Pairs a nullable installation identifier with a nullable auth token.
 */
package app.firebase.identity

data class InstallationId(val fid: String?, val authToken: String?) {

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
