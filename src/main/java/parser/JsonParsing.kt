/*
 * Reads named fields of a layout JSON object, applying an optional converter, a type check and a
 * value check. The read overloads and readExpression throw IllegalArgumentException. readOptional
 * and readOptionalExpression log the same exception and return null or a given default. The
 * shorter readOptionalExpression overloads fill in the identity converter, an always-true
 * validator and a null default before delegating to the full one.
 */
package parser

import environment.JsonParser
import environment.ParsingErrorLogger
import expression.Limits
import org.json.JSONObject

/**
 * Reads the fields of layout JSON. A required field that is missing or invalid throws; an optional
 * one is reported to the logger and read as null.
 */
object JsonParsing {
    /**
     * Accepts every value; it is passed where no value check applies.
     */
    @JvmField val DEFAULT_VALIDATOR: (Any) -> Boolean = { true }
    @JvmField val DEFAULT_OBJECT_VALIDATOR: (Any) -> Boolean = { true }
    /**
     * Identity converter, used when the raw JSON value is already the wanted type.
     */
    private val SAME: (Any?) -> Any? = { it }

    /**
     * opt yields null only for an absent key; a JSON null comes back as JSONObject.NULL and counts
     * as present.
     */
    @JvmStatic
    fun read(json: JSONObject, key: String): Any = json.opt(key) ?: throw missing(key)

    @JvmStatic
    fun read(json: JSONObject, key: String, validator: (Any) -> Boolean): Any =
        read(json, key).also { if (!validator(it)) throw invalid(key, it) }

    /**
     * creator must be a (JsonParser, JSONObject) -> Any? function, or the cast fails. A missing
     * key, or a value that is not an object, gives the missing-key error.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun read(json: JSONObject, key: String, creator: Any?, env: JsonParser): Any? =
        (creator as (JsonParser, JSONObject) -> Any?)(env, json.optJSONObject(key) ?: throw missing(key))

    @JvmStatic
    fun readExpression(json: JSONObject, key: String, logger: ParsingErrorLogger, typeHelper: TypeHelper): Limits =
        readExpression(json, key, SAME, logger, typeHelper)

    @JvmStatic
    fun readExpression(json: JSONObject, key: String, converter: (Any?) -> Any?, logger: ParsingErrorLogger, typeHelper: TypeHelper): Limits {
        val raw = read(json, key)
        // The converted value must be non-null and pass typeHelper, otherwise the raw value is
        // reported. For example, with TYPE_HELPER_NUMBER a raw string "5" throws.
        val value = converter(raw)?.takeIf(typeHelper::isTypeValid) ?: throw invalid(key, raw)
        return Limits(value)
    }

    @JvmStatic
    fun readOptional(json: JSONObject, key: String, converter: (Any?) -> Any?, validator: (Any) -> Boolean, logger: ParsingErrorLogger): Any? {
        // An absent key returns null without logging.
        val raw = json.opt(key) ?: return null
        val value = converter(raw)
        // No TypeHelper check is made here, only the converter and validator.
        if (value == null || !validator(value)) {
            logger.logError(invalid(key, raw))
            return null
        }
        return value
    }

    @JvmStatic
    fun readOptionalExpression(json: JSONObject, key: String, logger: ParsingErrorLogger, typeHelper: TypeHelper): Limits? =
        readOptionalExpression(json, key, SAME, DEFAULT_VALIDATOR, logger, null, typeHelper)

    @JvmStatic
    fun readOptionalExpression(json: JSONObject, key: String, converter: (Any?) -> Any?, logger: ParsingErrorLogger, typeHelper: TypeHelper): Limits? =
        readOptionalExpression(json, key, converter, DEFAULT_VALIDATOR, logger, null, typeHelper)

    @JvmStatic
    fun readOptionalExpression(json: JSONObject, key: String, converter: (Any?) -> Any?, logger: ParsingErrorLogger, default: Limits?, typeHelper: TypeHelper): Limits? =
        readOptionalExpression(json, key, converter, DEFAULT_VALIDATOR, logger, default, typeHelper)

    /** [default] is returned for a missing field and for one that cannot be read. */
    @JvmStatic
    fun readOptionalExpression(
        json: JSONObject, key: String, converter: (Any?) -> Any?, validator: (Any) -> Boolean,
        logger: ParsingErrorLogger, default: Limits?, typeHelper: TypeHelper,
    ): Limits? {
        // An absent key returns the default without logging.
        val raw = json.opt(key) ?: return default
        val value = converter(raw)
        // Checks run in order: converter null, then type, then validator. For example,
        // TYPE_HELPER_BOOLEAN with raw 1 logs an error and returns the default.
        if (value == null || !typeHelper.isTypeValid(value) || !validator(value)) {
            logger.logError(invalid(key, raw))
            return default
        }
        return Limits(value)
    }

    private fun missing(key: String) = IllegalArgumentException("Value for key '$key' is missing")

    /**
     * The message embeds the raw value's toString.
     */
    private fun invalid(key: String, value: Any?) = IllegalArgumentException("Value '$value' for key '$key' is not valid")
}
