/*
 * Exposes Gson's TypeToken, which keeps generic type arguments, as TypeHolder.
 */
package app.types

typealias TypeHolder<T> = com.google.gson.reflect.TypeToken<T>
