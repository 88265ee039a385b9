/*
 * Defines the built-in functions of an expression evaluator as singleton objects in the companion,
 * each a BuiltinFunction with a name and an argument count. Functions taking up to two arguments
 * override invoke, while REPLACE and IF, taking three, override invokeArgs instead. Results stay
 * Int where the input allows, and IS_NAN and the string predicates answer 1 or 0. WHILE, TO_BOOL
 * and IF share one truthiness rule. RANDOM seeds the shared randomGenerator lazily on its first
 * call.
 */
package com.kwai.network.ads

import java.util.Locale
import kotlin.math.min
import kotlin.random.Random

/**
 * Every instance passes flags with the lowest bit set and zeros for the two middle BaseFunction
 * parameters; argc is passed through unchanged, so it is 0 for TIME and 3 for REPLACE and IF.
 */
abstract class BuiltinFunction @JvmOverloads constructor(
    name: String, argc: Int, flags: Int = 0,
) : BaseFunction(name, 0, 0, argc, flags or 1) {


    /**
     * Packs the two values into an array and forwards them to invokeArgs, so a subclass that
     * overrides neither method ends in the IllegalStateException below.
     */
    @Deprecated("Deprecated in Java")
    override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
        return invokeArgs(cxt, *arrayOf(arg1, arg2))
    }

    open fun invokeArgs(cxt: EvalContext?, vararg args: Any?): Any? {
        throw IllegalStateException("argc>2 not implemented")
    }

    companion object {
        /**
         * Shared by every RANDOM call; it stays null until the first call seeds it from the clock,
         * and as a public field it can be assigned beforehand to fix the sequence.
         */
        @JvmField
        var randomGenerator: Random? = null

        @JvmField
        val MAX: BuiltinFunction = object : BuiltinFunction("max", 2) {
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
                // Two Ints keep an Int result; any other pair with at least one Number compares as
                // Doubles, e.g. max(3, 2.5) gives 3.0 and max(2L, 1) gives 2.0.
                if (arg1 is Int && arg2 is Int) {
                    return arg1.coerceAtLeast(arg2)
                } else if (arg1 is Number || arg2 is Number) {
                    // A null side yields the other value unchanged, e.g. max(null, 4.5) gives 4.5;
                    // a non-null partner that is not a Number fails the cast with
                    // ClassCastException instead of the message below.
                    return if (arg1 == null) arg2 else if (arg2 == null) arg1 else Math.max(
                        (arg1 as Number).toDouble(), (arg2 as Number).toDouble()
                    )
                } else {
                    throw java.lang.IllegalArgumentException("max $arg1,$arg2")
                }
            }
        }
        @JvmField
        val MIN: BuiltinFunction = object : BuiltinFunction("min", 2) {
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
                // Mirrors MAX: Ints stay Int, mixed Numbers become Double, and a null side returns
                // the other argument.
                if (arg1 is Int && arg2 is Int) {
                    return arg1.coerceAtMost(arg2)
                } else if (arg1 is Number || arg2 is Number) {
                    return if (arg1 == null) arg2 else if (arg2 == null) arg1 else min(
                        (arg1 as Number).toDouble(), (arg2 as Number).toDouble()
                    )
                } else {
                    throw java.lang.IllegalArgumentException("min $arg1,$arg2")
                }
            }
        }
        @JvmField
        val ROUND: BuiltinFunction = object : BuiltinFunction("round", 1) {
            override fun invoke(cxt: EvalContext?, arg1: Any?, arg2: Any?): Any? {
                if (arg1 is Int) return arg1
                if (arg1 !is Number) throw java.lang.IllegalArgumentException("round $arg1")
                // rint rounds halves to the even neighbour, so round(2.5) gives 2 and round(3.5)
                // gives 4.
                val rs = Math.rint(arg1.toDouble())
                // Results outside the Int range, and NaN, for which both comparisons fail, come
                // back as Double, e.g. round(1e10) returns 1.0E10; a Long such as 5L lands in
                // range and returns the Int 5.
                if (!(rs <= Int.MAX_VALUE && rs >= Int.MIN_VALUE)) return rs
                return rs.toInt()
            }
        }
        @JvmField
        val CEIL: BuiltinFunction = object : BuiltinFunction("ceil", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                if (a is Int) return a
                if (a !is Number) throw java.lang.IllegalArgumentException("ceil $a")
                // Example: ceil(-1.2) gives -1 and floor(-1.2) gives -2, both narrowed to Int when
                // in range, as in ROUND.
                val dbl = Math.ceil(a.toDouble())
                if (!(dbl <= Int.MAX_VALUE && dbl >= Int.MIN_VALUE)) return dbl
                return dbl.toInt()
            }
        }
        @JvmField
        val FLOOR: BuiltinFunction = object : BuiltinFunction("floor", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                if (a is Int) return a
                if (a !is Number) throw java.lang.IllegalArgumentException("floor $a")
                val dbl = Math.floor(a.toDouble())
                // Same narrowing as CEIL: floor(2.7) yields the Int 2, while an out-of-range or
                // NaN result stays Double.
                if (!(dbl <= Int.MAX_VALUE && dbl >= Int.MIN_VALUE)) return dbl
                return dbl.toInt()
            }
        }
        @JvmField
        val ABS: BuiltinFunction = object : BuiltinFunction("abs", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Only Int input keeps an Int; every other Number, Long included, comes back as
                // Double, e.g. abs(-5L) gives 5.0.
                if (a is Int) return Math.abs(a)
                if (a !is Number) throw java.lang.IllegalArgumentException("abs $a")
                return Math.abs(a.toDouble())
            }
        }
        @JvmField
        val IS_NAN: BuiltinFunction = object : BuiltinFunction("isNan", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Answers 1 or 0 rather than a Boolean; Ints and non-numbers, including null and
                // strings, always give 0.
                if (a is Int) return 0
                if (a !is Number) return 0
                return if (a.toDouble().isNaN()) 1 else 0
            }
        }
        @JvmField
        val CONTAINS: BuiltinFunction = object : BuiltinFunction("contains", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // The second argument is checked first, so contains(5, null) returns 0 while
                // contains(5, "x") throws; a null on either side means 0.
                if (b !is String) {
                    if (b == null) return 0
                    throw java.lang.IllegalArgumentException("contains() must be string: $b")
                }
                if (a !is String) {
                    if (a == null) return 0
                    throw java.lang.IllegalArgumentException("contains() must be string: $a")
                }
                return if (a.contains(b)) 1 else 0
            }
        }
        @JvmField
        val STARTS_WITH: BuiltinFunction = object : BuiltinFunction("startsWith", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Same argument rules as CONTAINS, answering 1 or 0.
                if (b !is String) {
                    if (b == null) return 0
                    throw java.lang.IllegalArgumentException("startsWith() must be string: $b")
                }
                if (a !is String) {
                    if (a == null) return 0
                    throw java.lang.IllegalArgumentException("startsWith() must be string: $a")
                }
                return if (a.startsWith(b)) 1 else 0
            }
        }
        @JvmField
        val ENDS_WITH: BuiltinFunction = object : BuiltinFunction("endsWith", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Same argument rules as CONTAINS, answering 1 or 0.
                if (b !is String) {
                    if (b == null) return 0
                    throw java.lang.IllegalArgumentException("endsWith() must be string: $b")
                }
                if (a !is String) {
                    if (a == null) return 0
                    throw java.lang.IllegalArgumentException("endsWith() must be string: $a")
                }
                return if (a.endsWith(b)) 1 else 0
            }
        }
        @JvmField
        val TO_UPPER_CASE: BuiltinFunction = object : BuiltinFunction("toUpperCase", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Case mapping uses the device default locale, so results can differ by locale;
                // null passes through as null.
                if (a is String) return a.uppercase(Locale.getDefault())
                if (a == null) return null
                throw java.lang.IllegalArgumentException("toUpperCase() must be string: $a")
            }
        }
        @JvmField
        val TO_LOWER_CASE: BuiltinFunction = object : BuiltinFunction("toLowerCase", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                if (a is String) return a.lowercase(Locale.getDefault())
                if (a == null) return null
                throw java.lang.IllegalArgumentException("toLowerCase() must be string: $a")
            }
        }
        @JvmField
        val SPLIT: BuiltinFunction = object : BuiltinFunction("split", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                if (b !is String) throw java.lang.IllegalArgumentException("split() must be string: $b")
                if (a is String) {
                    // The separator is compiled as a regex, so split("a.b", ".") matches every
                    // character, leaves only empty strings and returns an empty array.
                    val strings: MutableList<String> = a.split(b.toRegex()).toMutableList()
                    // drop trailing empty strings
                    var len = strings.size
                    // Kotlin's split keeps trailing empty strings, so this loop strips them, e.g.
                    // "a,b,," with "," gives [a, b]; a leading empty string, as in ",a", is kept.
                    if (len > 0) {
                        len--
                        while (len >= 0) {
                            if (strings[len].isEmpty()) len--
                            else {
                                return strings.subList(0, len + 1).toTypedArray()
                            }
                        }
                    }
                    return emptyList<String>().toTypedArray()
                }
                if (a == null) return null
                throw java.lang.IllegalArgumentException("split() must be string: $a")
            }
        }
        @JvmField
        val REPLACE: BuiltinFunction = object : BuiltinFunction("replace", 3) {
            override fun invokeArgs(cxt: EvalContext?, vararg args: Any?): Any? {
                val a0 = args[0]
                // A null source returns null before any type check, so replace(null, 1, 2) does
                // not throw; otherwise all three arguments must be strings.
                if (a0 == null) return null
                if (a0 !is String || args[1] !is String || args[2] !is String) throw java.lang.IllegalArgumentException(
                    "replace() must be string: " + args[0] + ", " + args[1] + ", " + args[2]
                )
                // Replacement is literal, not regex, and covers every occurrence, e.g.
                // replace("a.a", ".", "-") gives "a-a".
                return (a0 as String).replace(args[1] as String, args[2] as String)
            }
        }
        @JvmField
        val WHILE: BuiltinFunction = object : BuiltinFunction("while", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Both arguments must be unevaluated RpnExpression blocks; anything else fails
                // require with IllegalArgumentException.
                require(!(a !is RpnExpression || b !is RpnExpression)) { "while() arg must be a block" }
                // Holds the last body result; null is returned when the condition is false on the
                // first check.
                var any: Any? = null
                while (true) {
                    val cond = a.evaluate(cxt, "while()")
                    // Same truthiness as TO_BOOL: nonzero numbers, non-empty strings, true and any
                    // other non-null object count as true.
                    val isTrue = when (cond) {
                        is Int -> cond != 0
                        is Number -> cond.toDouble() != 0.0
                        is String -> cond.length > 0
                        is Boolean -> cond
                        null -> false
                        else -> true
                    }
                    if (!isTrue) return any
                    any = b.evaluate(cxt, "while{}")
                }
            }
        }
        @JvmField
        val TO_STRING: BuiltinFunction = object : BuiltinFunction("toString", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Null becomes an empty string rather than "null".
                return a?.toString() ?: ""
            }
        }
        @JvmField
        val TO_INT: BuiltinFunction = object : BuiltinFunction("toInt", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                if (a == null) return 0
                // Numbers truncate toward zero, so 3.9 gives 3; other values go through toString,
                // and a string such as "3.9" or "abc" throws NumberFormatException.
                if (a is Number) return a.toInt()
                if (a is Boolean) return if (a) 1 else 0
                return a.toString().toInt()
            }
        }
        @JvmField
        val TO_DOUBLE: BuiltinFunction = object : BuiltinFunction("toDouble", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                if (a == null) return 0
                if (a is Number) return a.toDouble()
                if (a is Boolean) return if (a) 1.0 else 0.0
                // Other values are parsed from toString, so "2.5" gives 2.5 and a non-numeric
                // string throws NumberFormatException.
                return a.toString().toDouble()
            }
        }
        @JvmField
        val TO_BOOL: BuiltinFunction = object : BuiltinFunction("toBool", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Returns a Boolean; the string "false" is non-empty and so yields true, and NaN
                // differs from 0.0 and also yields true.
                return when (a) {
                    is Int -> a != 0
                    is Number -> a.toDouble() != 0.0
                    is String -> a.length > 0
                    is Boolean -> a
                    null -> false
                    else -> true
                }
            }
        }
        @JvmField
        val TIME: BuiltinFunction = object : BuiltinFunction("time", 0) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Seconds since the epoch as a Double with milliseconds kept as the fraction, e.g.
                // 1500 ms past a whole second ends in .5.
                return System.currentTimeMillis() / 1000.0
            }
        }
        @JvmField
        val PRINT: BuiltinFunction = object : BuiltinFunction("print", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Ignores its argument and produces no output; always returns 1.
                return 1
            }
        }
        @JvmField
        val EVAL: BuiltinFunction = object : BuiltinFunction("eval", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Evaluates the block with the caller's own context, unlike EVAL2, which builds a
                // fresh one.
                if (a is Evalable) return a.evaluate(cxt, "eval")
                throw java.lang.IllegalArgumentException("eval() must be block: $a")
            }
        }
        @JvmField
        val EVAL2: BuiltinFunction = object : BuiltinFunction("eval2", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                if (a is Evalable) {
                    val newCxt = EvalContext()
                    // cxt must be non-null, since !! throws otherwise; the value copied here is
                    // overwritten by b below.
                    newCxt.value = cxt!!.value
                    val variables = cxt.variables
                    if (variables != null) {
                        // The new context gets the caller's variables when they exist, so the
                        // block reads the same variables while seeing b as its value.
                        newCxt.variables = variables
                    }
                    newCxt.value = b
                    return a.evaluate(newCxt, "eval2")
                }
                throw IllegalArgumentException("eval2() must be block: $a")
            }
        }
        @JvmField
        val IF: BuiltinFunction = object : BuiltinFunction("if", 3) {
            override fun invokeArgs(cxt: EvalContext?, vararg args: Any?): Any? {
                var cond = false
                val a = args[0]
                // Same truthiness as TO_BOOL decides which branch runs.
                if (a is Int) cond = a.toInt() != 0
                else if (a is Number) cond = a.toDouble() != 0.0
                else if (a is String) cond = a.isNotEmpty()
                else if (a is Boolean) cond = a
                else if (a != null) cond = true
                // Only the chosen branch is evaluated when it is a block; a plain value is
                // returned as is, e.g. if(0, x, 7) yields 7 without touching x.
                if (cond) {
                    val b = args[1]
                    return if (b is Evalable) b.evaluate(cxt, "if")
                    else b
                } else {
                    val c = args[2]
                    return if (c is Evalable) c.evaluate(cxt, "if.else")
                    else c
                }
            }
        }
        @JvmField
        val COALESCE: BuiltinFunction = object : BuiltinFunction("coalesce", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Only null is replaced; 0, false and empty strings are kept.
                return if (a == null) b else a
            }
        }
        @JvmField
        val COMPARE_VERSION: BuiltinFunction = object : BuiltinFunction("compareVersion", 2) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // Null orders below any non-null value and equals null, e.g. compareVersion(null,
                // "1.0") gives -1; two strings go to VersionComparator, and other types throw.
                return if (a == null) {
                    if (b == null) 0 else -1
                } else if (b == null) 1
                else if (a is String && b is String) VersionComparator.compareVersions(
                    a, b
                )
                else throw java.lang.IllegalArgumentException("compareVersion $a,$b is not supported")
            }
        }
        @JvmField
        val RANDOM: BuiltinFunction = object : BuiltinFunction("random", 1) {
            override fun invoke(cxt: EvalContext?, a: Any?, b: Any?): Any? {
                // The argument must be an Int or the cast throws ClassCastException; the result
                // lies in 0 until range, so random(6) gives 0 to 5, and a range of 0 or less
                // throws IllegalArgumentException.
                val range = a as Int
                if (randomGenerator == null) {
                    // Seeded once from the current milliseconds, so results differ between runs
                    // unless randomGenerator was set beforehand.
                    val tt = System.currentTimeMillis()
                    randomGenerator = Random(tt)
                }
                return randomGenerator!!.nextInt(range)
            }
        }
    }
}
