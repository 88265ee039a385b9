/*
 * Gives Firebase's FirebaseApp class a name in this package.
 */
package app.components

typealias FirebaseApp = com.google.firebase.FirebaseApp
