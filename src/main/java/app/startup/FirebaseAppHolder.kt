/*
 * Wraps a FirebaseApp instance so it can be passed around as a FirebaseAppComponent.
 */
package app.startup

import app.components.FirebaseApp

class FirebaseAppHolder(
    val firebaseApp: FirebaseApp
): FirebaseAppComponent
