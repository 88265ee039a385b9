/*
 * Local name for Lottie's Moshi-based JSON reader, adding no behavior.
 */
package app.json

typealias JsonReader = com.airbnb.lottie.parser.moshi.JsonReader
