/*
 * Turns a three-argument callback into one of many JSON readers, chosen by the constructor index,
 * that pull the value for a key out of a JSONObject through JsonParsing. invoke casts its
 * arguments and routes each index to readString, to an inline branch, or to readExpression2.
 * readExpression2 switches on the same index a second time to choose the converter, validator,
 * default and type helper. Companion instances pin the indices callers use, while indices 0 to 2
 * always throw and index 3 builds a ViewSpec instead of reading JSON.
 */
package app.core

import android.view.View
import callbacks.ConfirmCallback
import checks.ArgumentCheck
import converter.Converters
import environment.JsonParser
import expression.Limits
import layout.ViewSpec
import model.DataStoreImpl
import model.DeleteType
import model.DetectVideoContinuation
import model.ResolveStreamContinuation
import app.adapters.TypeNode
import org.json.JSONObject
import parser.JsonParsing
import parser.TypeHelpers

/**
 * _index is read twice per call, once in invoke and again in readExpression2, so a branch added to
 * one when must be matched in the other.
 */
class DivExpressionReader(private val _index: Int) : ConfirmCallback {

    /**
     * Each cast throws when an argument is null or of another type; for JSON indices p1 is the
     * key, p2 the object and p3 the parser environment.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (_index) {
            0 -> unreachable(p1, p2, p3)
            1 -> unreachable(p1, p2, p3)
            2 -> unreachable(p1, p2, p3)
            // Index 3 is the only branch that reads no JSON; it wraps a View and two Int values in
            // a ViewSpec.
            3 -> ViewSpec(p1 as View, p2 as Int, p3 as Int)
            // readString ignores _index, so indices 4, 6, 8, 10, 12, 14 and 27 all behave the
            // same.
            4 -> readString(p1 as String, p2 as JSONObject, p3 as JsonParser)
            // For example, arrayExpressionReader (index 5) arrives here, and readExpression2 then
            // picks its case 5, reading with TYPE_HELPER_JSON_ARRAY and no converter.
            5 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            6 -> readString(p1 as String, p2 as JSONObject, p3 as JsonParser)
            7 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            8 -> readString(p1 as String, p2 as JSONObject, p3 as JsonParser)
            9 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            10 -> readString(p1 as String, p2 as JSONObject, p3 as JsonParser)
            11 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            12 -> readString(p1 as String, p2 as JSONObject, p3 as JsonParser)
            13 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            14 -> readString(p1 as String, p2 as JSONObject, p3 as JsonParser)
            15 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as JsonParser
                @Suppress("UNUSED_VARIABLE")
                val logger = env.logger
                // The raw value is cast to JSONObject with no validator or converter, so a key
                // holding any other type throws here.
                JsonParsing.read(json, key) as JSONObject
            }
            16 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            17 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            18 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            19 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            20 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            21 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            22 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            23 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            24 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            25 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as JsonParser
                // The value is converted with DeleteType.fromString and checked with
                // DEFAULT_OBJECT_VALIDATOR; a null result becomes
                // ResolveStreamContinuation.defaultDeleteType.
                DeleteType.fromString.let { converter ->
                    JsonParsing.readOptional(json, key, converter, JsonParsing.DEFAULT_OBJECT_VALIDATOR, env.logger) as DeleteType?
                        ?: ResolveStreamContinuation.defaultDeleteType
                }
            }
            26 -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
            27 -> readString(p1 as String, p2 as JSONObject, p3 as JsonParser)
            28 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as JsonParser
                TypeNode.CREATOR.let { creator ->
                    @Suppress("UNUSED_VARIABLE")
                    val logger = env.logger
                    // The value is built by TypeNode.CREATOR with env passed along, then cast to
                    // TypeNode.
                    JsonParsing.read(json, key, creator, env) as TypeNode
                }
            }
            else -> readExpression2(p1 as String, p2 as JSONObject, p3 as JsonParser)
        }

    /**
     * Neither env nor _index is used; the result is read with DEFAULT_VALIDATOR and cast to
     * String, so a non-String value makes the cast throw.
     */
    fun readString(key: String, json: JSONObject, env: JsonParser): String {
        return JsonParsing.read(json, key, JsonParsing.DEFAULT_VALIDATOR) as String
    }

    /**
     * Public, so it can be called directly with any index; indices with no case here, such as 25,
     * 27 or 28, then fall to the else branch and read a string expression.
     */
    fun readExpression2(key: String, json: JSONObject, env: JsonParser): Limits? =
        when (_index) {
            5 -> {
                JsonParsing.readExpression(
                    json,
                    key,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_JSON_ARRAY
                )
            }
            // The boolean, color and URI cases pair a converter from Converters with the matching
            // type helper, while the array and string cases pass no converter.
            7 -> {
                val converter = Converters.TO_BOOLEAN
                JsonParsing.readExpression(
                    json,
                    key,
                    converter,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_BOOLEAN
                )
            }
            9 -> {
                val converter = Converters.TO_COLOR
                JsonParsing.readExpression(
                    json,
                    key,
                    converter,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_COLOR
                )
            }
            11 -> {
                JsonParsing.readExpression(
                    json,
                    key,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_STRING
                )
            }
            13 -> {
                val converter = Converters.TO_URI
                JsonParsing.readExpression(
                    json,
                    key,
                    converter,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_URI
                )
            }
            // Indices 16 to 19 differ only in their DataStoreImpl validator and default: 16 uses
            // firstValidator and firstDefault, 17 uses the second pair, and so on.
            16 -> {
                val converter = Converters.TO_NUMBER
                val result = env.logger.let { logger ->
                    JsonParsing.readOptionalExpression(json, key, converter, DataStoreImpl.firstValidator, logger, DataStoreImpl.firstDefault, TypeHelpers.TYPE_HELPER_NUMBER)
                }
                // The default is also passed into the read, and this elvis replaces a null result
                // with it as well.
                result ?: DataStoreImpl.firstDefault
            }
            17 -> {
                val converter = Converters.TO_NUMBER
                val result = env.logger.let { logger ->
                    JsonParsing.readOptionalExpression(json, key, converter, DataStoreImpl.secondValidator, logger, DataStoreImpl.secondDefault, TypeHelpers.TYPE_HELPER_NUMBER)
                }
                result ?: DataStoreImpl.secondDefault
            }
            18 -> {
                val converter = Converters.TO_NUMBER
                val result = env.logger.let { logger ->
                    JsonParsing.readOptionalExpression(json, key, converter, DataStoreImpl.thirdValidator, logger, DataStoreImpl.thirdDefault, TypeHelpers.TYPE_HELPER_NUMBER)
                }
                result ?: DataStoreImpl.thirdDefault
            }
            19 -> {
                val converter = Converters.TO_NUMBER
                val result = env.logger.let { logger ->
                    JsonParsing.readOptionalExpression(json, key, converter, DataStoreImpl.fourthValidator, logger, DataStoreImpl.fourthDefault, TypeHelpers.TYPE_HELPER_NUMBER)
                }
                result ?: DataStoreImpl.fourthDefault
            }
            20 -> {
                JsonParsing.readOptionalExpression(
                    json,
                    key,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_STRING
                )
            }
            // Indices 20, 21 and 24 are the same optional string read, with no converter and no
            // default.
            21 -> {
                JsonParsing.readOptionalExpression(
                    json,
                    key,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_STRING
                )
            }
            // Uses the enum converter DetectVideoContinuation.fromString with
            // ResolveStreamContinuation's enum type helper, and falls back to defaultEnumValue on
            // null.
            22 -> {
                val converter = DetectVideoContinuation.fromString
                val result = env.logger.let { logger ->
                    JsonParsing.readOptionalExpression(json, key, converter, logger, ResolveStreamContinuation.defaultEnumValue, ResolveStreamContinuation.enumTypeHelper)
                }
                result ?: ResolveStreamContinuation.defaultEnumValue
            }
            23 -> {
                val converter = Converters.TO_BOOLEAN
                val result = env.logger.let { logger ->
                    JsonParsing.readOptionalExpression(json, key, converter, logger, ResolveStreamContinuation.defaultBooleanValue, TypeHelpers.TYPE_HELPER_BOOLEAN)
                }
                result ?: ResolveStreamContinuation.defaultBooleanValue
            }
            24 -> {
                JsonParsing.readOptionalExpression(
                    json,
                    key,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_STRING
                )
            }
            // An optional number read with no validator or default, unlike indices 16 to 19.
            26 -> {
                val converter = Converters.TO_NUMBER
                JsonParsing.readOptionalExpression(
                    json,
                    key,
                    converter,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_NUMBER
                )
            }
            else -> {
                // Reached by fallbackStringReader (29), by any index above 29 or below 0 through
                // invoke's else, and by direct calls with indices that have no case.
                JsonParsing.readExpression(
                    json,
                    key,
                    env.logger,
                    TypeHelpers.TYPE_HELPER_STRING
                )
            }
        }

    // Always throws; these indices never receive usable arguments.
    private fun unreachable(first: Any?, second: Any?, third: Any?): Nothing {
        ArgumentCheck.verify(first)
        ArgumentCheck.verify(second)
        ArgumentCheck.verify(third)
        // Runs only if all three verify calls return, so the function ends in an exception either
        // way.
        throw NullPointerException()
    }

    /**
     * No instance exists for indices 0 to 2, 4, 6, 8, 10, 12, 14 or 27; those are reached only by
     * direct construction.
     */
    companion object {
        val viewWrapperFactory = DivExpressionReader(3)
        val arrayExpressionReader = DivExpressionReader(5)
        val booleanExpressionReader = DivExpressionReader(7)
        val colorExpressionReader = DivExpressionReader(9)
        val stringExpressionReader = DivExpressionReader(11)
        val uriExpressionReader = DivExpressionReader(13)
        val jsonObjectReader = DivExpressionReader(15)
        val firstNumberReader = DivExpressionReader(16)
        val secondNumberReader = DivExpressionReader(17)
        val thirdNumberReader = DivExpressionReader(18)
        val fourthNumberReader = DivExpressionReader(19)
        val optionalStringReader = DivExpressionReader(20)
        val secondOptionalStringReader = DivExpressionReader(21)
        val functionExpressionReader = DivExpressionReader(22)
        val optionalBooleanReader = DivExpressionReader(23)
        val thirdOptionalStringReader = DivExpressionReader(24)
        val typedValueReader = DivExpressionReader(25)
        val optionalNumberReader = DivExpressionReader(26)
        val typedCreatorReader = DivExpressionReader(28)
        val fallbackStringReader = DivExpressionReader(29)
    }
}
