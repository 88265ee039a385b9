/*
 * Evaluates small data-monitor scripts that are parsed into reverse Polish statements.
 * ScriptEvaluator builds an EvalContext holding the checked data and a fresh variable map, parses
 * the script from a TokenReader, and evaluates the result. RpnNode evaluates a statement by
 * walking its token list with a stack. It resolves names through ExprReference and applies the
 * operators defined in BaseFunction. Truthiness follows truthy throughout. The outcome and every
 * variable the script set come back in a Success or Failure JSON object.
 */
package com.kwai.network.ads

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap
import org.json.JSONException
import org.json.JSONObject
import java.util.Stack

/** What a script runs against: the checked value and the script's variables. */
class EvalContext {
    /**
     * value is the data that paths resolve into. variables holds script assignments, and assign
     * creates the map when it is null.
     */
    @JvmField var value: Any? = null
    @JvmField var variables: MutableMap<String, Any?>? = null
}

interface Evalable {
    fun evaluate(ctx: EvalContext?, input: Any?): Any?
}

/** Lets an object answer the rest of a dotted path itself (JsonPathResolver). */
interface PathResolvable {
    fun resolvePath(path: String): Any?
}

/**
 * A context-dependent value that is evaluated only when a function pops it or when it is left on
 * top of a statement.
 */
abstract class Operand(@JvmField val name: String) {
    abstract fun eval(c: EvalContext?, env: Any?): Any?
    override fun toString() = name
}

interface ExpressionFactory {
    fun priority(): Int
    fun resolve(str: String): Operand?
}

/** A name in a script: a variable of the context, else a dotted path into the context's value. */
class ExprReference(name: String) : Operand(name) {
    /**
     * A variable shadows a path of the same name, even when it holds null, because the key is
     * checked and not the value. Otherwise a leading "$" and then a leading "." are stripped, so
     * "$.a.b" and "a.b" both resolve path "a.b" in the context value.
     */
    override fun eval(c: EvalContext?, env: Any?): Any? {
        val vars = c?.variables
        if (vars != null && vars.containsKey(name)) return vars[name]
        val path = name.removePrefix("$").removePrefix(".")
        return JsonPathResolver.resolve(c?.value, path)
    }

    /**
     * Requires a context and stores under the raw name, prefix included. So "$x = 1" sets variable
     * "$x", and a later "$x" reads that variable back before any path lookup.
     */
    fun assign(c: EvalContext?, v: Any?): Any? {
        val ctx = c ?: throw IllegalArgumentException("no context for $name")
        val vars = ctx.variables ?: HashMap<String, Any?>().also { ctx.variables = it }
        vars[name] = v
        return v
    }

    companion object {
        @JvmField
        val RESOLVER: ExpressionFactory = object : ExpressionFactory {
            override fun priority() = 10
            override fun resolve(str: String): Operand = ExprReference(str)
        }
    }
}

/**
 * Zero numbers, empty strings, false and null are falsy. Every other object, empty collections
 * included, is truthy, so "0" is true while 0.0 is false.
 */
internal fun truthy(v: Any?): Boolean = when (v) {
    is Int -> v != 0
    is Number -> v.toDouble() != 0.0
    is String -> v.isNotEmpty()
    is Boolean -> v
    null -> false
    else -> true
}

/**
 * An operator or function of the script language. Bit 0 of flags marks a function; associativity
 * is 1 (left) or 2 (right) for operators, 0 for punctuation.
 */
open class BaseFunction(
    @JvmField val name: String,
    @JvmField val precedence: Int,
    @JvmField val associativity: Int,
    @JvmField val arity: Int,
    @JvmField val flags: Int,
) {
    /**
     * Punctuation entries, and any function without its own invoke, throw here. Binary operators
     * get their operands in order; unary ones use only arg1.
     */
    open fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? =
        throw IllegalStateException("$name is not callable")

    override fun toString() = name

    private class Arith(name: String, prec: Int, val op: (Double, Double) -> Double, val intOp: ((Int, Int) -> Int)?) :
        BaseFunction(name, prec, 1, 2, 0) {
        /**
         * "+" concatenates when either side is a String, printing a null side as empty: "a" + null
         * gives "a", and 1 + "b" gives "1b". Otherwise both sides must be numbers. Two Ints stay
         * Int when an int operation exists, and anything else is computed as Double, so 7 / 2
         * gives 3.5.
         */
        override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
            if (name == "+" && (arg1 is String || arg2 is String)) return "${arg1 ?: ""}${arg2 ?: ""}"
            if (arg1 !is Number || arg2 !is Number) throw IllegalArgumentException("$arg1 $name $arg2")
            if (arg1 is Int && arg2 is Int && intOp != null) return intOp.invoke(arg1, arg2)
            return op(arg1.toDouble(), arg2.toDouble())
        }
    }

    private class Compare(name: String, prec: Int, val test: (Int) -> Boolean) : BaseFunction(name, prec, 1, 2, 0) {
        override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
            // Numbers compare as Doubles, so 1 == 1.0 is true. Strings compare lexicographically.
            // Other pairings are allowed only for == and !=, which fall back to equals: 1 == "1"
            // is false, and null == null is true.
            val c = when {
                arg1 is Number && arg2 is Number -> arg1.toDouble().compareTo(arg2.toDouble())
                arg1 is String && arg2 is String -> arg1.compareTo(arg2)
                name == "==" || name == "!=" -> if (arg1 == arg2) 0 else 1
                else -> throw IllegalArgumentException("$arg1 $name $arg2")
            }
            return test(c)
        }
    }

    /** The two branches of "c ? a : b", picked by QUESTION. */
    private class Branches(val yes: Any?, val no: Any?)

    /**
     * Higher precedence binds tighter. "!" is 10, then * / % at 9, + - at 8, comparisons at 7,
     * equality at 6, && at 5 and || at 4. The right-associative :, ? and = sit lowest at 3, 2 and
     * 1.
     */
    companion object {
        @JvmField val PLUS: BaseFunction = Arith("+", 8, { a, b -> a + b }, { a, b -> a + b })
        @JvmField val MINUS: BaseFunction = Arith("-", 8, { a, b -> a - b }, { a, b -> a - b })
        @JvmField val MULTIPLY: BaseFunction = Arith("*", 9, { a, b -> a * b }, { a, b -> a * b })
        @JvmField val DIVIDE: BaseFunction = Arith("/", 9, { a, b -> a / b }, null)
        @JvmField val MODULO: BaseFunction = Arith("%", 9, { a, b -> a % b }, { a, b -> a % b })
        @JvmField val NOT: BaseFunction = object : BaseFunction("!", 10, 2, 1, 0) {
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? = !truthy(arg1)
        }
        @JvmField val LESS: BaseFunction = Compare("<", 7) { it < 0 }
        @JvmField val LESS_EQUAL: BaseFunction = Compare("<=", 7) { it <= 0 }
        @JvmField val GREATER: BaseFunction = Compare(">", 7) { it > 0 }
        @JvmField val GREATER_EQUAL: BaseFunction = Compare(">=", 7) { it >= 0 }
        @JvmField val EQUAL: BaseFunction = Compare("==", 6) { it == 0 }
        @JvmField val NOT_EQUAL: BaseFunction = Compare("!=", 6) { it != 0 }
        /**
         * Both operands are already evaluated when these run, so an assignment on the right
         * happens whatever the left gives. The result is a Boolean, not an operand's value.
         */
        @JvmField val AND: BaseFunction = object : BaseFunction("&&", 5, 1, 2, 0) {
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? = truthy(arg1) && truthy(arg2)
        }
        @JvmField val OR: BaseFunction = object : BaseFunction("||", 4, 1, 2, 0) {
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? = truthy(arg1) || truthy(arg2)
        }
        /**
         * Binds tighter than "?", so in "c ? a : b" the pair a : b becomes a Branches value first,
         * which QUESTION then splits.
         */
        @JvmField val COLON: BaseFunction = object : BaseFunction(":", 3, 2, 2, 0) {
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? = Branches(arg1, arg2)
        }
        @JvmField val QUESTION: BaseFunction = object : BaseFunction("?", 2, 2, 2, 0) {
            // arg2 must be the Branches built by COLON. The chosen branch is evaluated again only
            // when it is itself an Evalable, with "?:" as the input.
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
                val b = arg2 as? Branches ?: throw IllegalArgumentException("? without :")
                val v = if (truthy(arg1)) b.yes else b.no
                return if (v is Evalable) v.evaluate(cxt, "?:") else v
            }
        }
        /** The left operand stays a reference (see RpnNode). */
        @JvmField val ASSIGN: BaseFunction = object : BaseFunction("=", 1, 2, 2, 0) {
            // Only a bare name can be assigned. The value is also the result, so "a = b = 3" sets
            // both a and b to 3 through right associativity.
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? =
                (arg1 as? ExprReference ?: throw IllegalArgumentException("cannot assign to $arg1")).assign(cxt, arg2)
        }
        /**
         * Punctuation has no precedence or arity and serves the parser; invoking one throws.
         */
        @JvmField val OPEN_PAREN = BaseFunction("(", 0, 0, 0, 0)
        @JvmField val CLOSE_PAREN = BaseFunction(")", 0, 0, 0, 0)
        @JvmField val OPEN_BRACKET = BaseFunction("{", 0, 0, 0, 0)
        @JvmField val CLOSE_BRACKET = BaseFunction("}", 0, 0, 0, 0)
        @JvmField val COMMA = BaseFunction(",", 0, 0, 0, 0)
        @JvmField val SEMICOLON = BaseFunction(";", 0, 0, 0, 0)
        /**
         * These are the same instances under second names, so identity checks match either name.
         */
        @JvmField val LEFT_PARENTHESIS = OPEN_PAREN
        @JvmField val RIGHT_PARENTHESIS = CLOSE_PAREN
        @JvmField val BLOCK = OPEN_BRACKET
        @JvmField val END = CLOSE_BRACKET
        @JvmField val SEPARATOR = SEMICOLON
    }
}

val BuiltinFunction.Companion.MATCHES: BuiltinFunction get() = RegexMatch

private object RegexMatch : BuiltinFunction("matches", 2) {
    /**
     * A null subject gives false instead of an error. Otherwise both arguments must be strings,
     * and the pattern must match the whole subject: "abc" with "b" is false, while "abc" with
     * ".*b.*" is true.
     */
    override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
        if (arg1 == null) return false
        if (arg1 !is String || arg2 !is String) throw IllegalArgumentException("matches() must be string: $arg1, $arg2")
        return arg1.matches(arg2.toRegex())
    }
}

/** One statement in reverse Polish order: operands are pushed, each function takes its arity. */
class RpnNode(private val rpn: List<Any>, private val src: String) : Evalable {
    /**
     * Non-function tokens are pushed as they are. A function pops its arity, filling args from the
     * last slot back, so the first operand pushed becomes arg1. For "a - 3" the list is a, 3, -,
     * so 3 goes to args[1] and a to args[0]. Operands are evaluated as they are popped, except the
     * target of "=".
     */
    override fun evaluate(ctx: EvalContext?, input: Any?): Any? {
        val stack = Stack<Any?>()
        for (el in rpn) {
            if (el !is BaseFunction) {
                stack.push(el)
                continue
            }
            if (stack.size < el.arity) throw IllegalArgumentException("missing operand of ${el.name}: $src")
            val args = arrayOfNulls<Any>(el.arity)
            for (i in el.arity - 1 downTo 0) {
                val a = stack.pop()
                args[i] = if (a is Operand && !(i == 0 && el === BaseFunction.ASSIGN)) a.eval(ctx, input) else a
            }
            // BuiltinFunctions with more than two arguments get the whole array; every other
            // function gets at most the first two.
            stack.push(
                if (el is BuiltinFunction && el.arity > 2) el.invokeArgs(ctx, *args)
                else el.invoke(ctx, args.getOrNull(0), args.getOrNull(1))
            )
        }
        // The statement's value is the top of the stack, or null for an empty statement. A lone
        // name such as "x" is resolved here because no function consumed it. Values left below the
        // top are ignored.
        val top = if (stack.isEmpty()) null else stack.peek()
        return if (top is Operand) top.eval(ctx, input) else top
    }

    override fun toString() = src
}

val TokenReader.position: Int get() = pos
fun TokenReader.next(): Any? = nextToken()
fun TokenReader.unread() = rewindToMark()

/** Result of a data-monitor script: value holds the script's variables and its text. */
sealed class ScriptResult(@JvmField val value: JSONObject) {
    class Success(value: JSONObject) : ScriptResult(value)
    class Failure(value: JSONObject) : ScriptResult(value)
}

/** Runs a data-monitor script against data; a falsy result or an error is a Failure. */
class ScriptEvaluator(
    val data: Any?,
    val rules: HashMap<String, CheckPointRuleMap>?,
    val callback: ((String, JSONObject?, JSONObject) -> Unit)?,
) {
    /**
     * Variables are copied into the output before the result key, so a script variable named
     * result is overwritten by the script's value. On an exception, only the script and the error
     * text are kept, not the variables.
     */
    fun evaluate(script: String): ScriptResult {
        // A new context per call keeps one script's variables out of the next.
        val ctx = EvalContext().apply { value = data; variables = HashMap() }
        val out = JSONObject().put("script", script)
        return try {
            val reader = TokenReader(script, 0, script.length, TokenFactory.DEFAULT)
            val result = RpnExpression.BUILDER.parse(reader, null).evaluate(ctx, data)
            ctx.variables?.forEach { (k, v) -> out.put(k, v) }
            out.put("result", result)
            // A falsy result such as 0, "" or null gives a Failure with the same fields, so
            // callers tell the outcomes apart by class.
            if (truthy(result)) ScriptResult.Success(out) else ScriptResult.Failure(out)
        } catch (e: RuntimeException) {
            ScriptResult.Failure(out.put("error", e.toString()))
        } catch (e: JSONException) {
            ScriptResult.Failure(out.put("error", e.toString()))
        }
    }
}

/**
 * Keeps at most nine leading digits, after trimming spaces, so the number always fits an Int:
 * "1234567890" gives 123456789.
 */
object NumberParser {
    /** Leading digits of a version part ("3-beta" gives 3); none gives 0. */
    fun toInt(s: String): Int = s.trim().takeWhile { it.isDigit() }.take(9).toIntOrNull() ?: 0
}

object DataMonitorSampler {
    @JvmField val random = kotlin.random.Random(System.currentTimeMillis())
}

class DurationTracker {
    @JvmField var lastStartTime = 0L
    @JvmField var accumulatedTime = 0L
}

/** Holds the data-monitor rules; none arrive in this app, so the map stays empty. */
class DataCheckRemoteRuleManager {
    private val ruleMap = com.kwai.network.library.datamonitor.bean.DataCheckRuleMap()

    fun getRuleMap() = ruleMap

    companion object {
        @JvmField val instance = DataCheckRemoteRuleManager()
    }
}
