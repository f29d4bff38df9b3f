package firebase

import android.app.Application
import com.google.firebase.FirebaseApp

object Firebase_Util {
    /**
     * Starts Firebase for the app; without the project's Firebase options in the resources it
     * stays off and nothing is sent.
     */
    @JvmStatic
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
