package app.parser

import com.airbnb.lottie.parser.moshi.JsonReader

/** Reads one value of an animation's JSON (Lottie's own ValueParser is not public). */
interface ValueParser {
    fun parse(reader: JsonReader, scale: Float): Any
}
