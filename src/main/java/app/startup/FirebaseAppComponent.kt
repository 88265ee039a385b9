package app.startup

/** Marks a holder of the app's FirebaseApp (FirebaseAppHolder). */
interface FirebaseAppComponent
