package json

/** Gson's type capture under the name the app's type tokens use. */
typealias TypeCapture<T> = com.google.gson.reflect.TypeToken<T>
