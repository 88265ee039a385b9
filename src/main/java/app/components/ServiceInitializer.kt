package app.components

import android.content.Context
import com.google.firebase.FirebaseApp

/** Brings up the Firebase services (messaging, remote config, analytics) for the process. */
object ServiceInitializer {
    fun init(context: Context) {
        // initializeApp returns null when the build carries no Firebase options; the app then runs
        // without those services.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }
}
