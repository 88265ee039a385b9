/*
 * Kotlin's reflection KProperty under this package's name; both name one type.
 */
package app.reflect

typealias KProperty<T> = kotlin.reflect.KProperty<T>
