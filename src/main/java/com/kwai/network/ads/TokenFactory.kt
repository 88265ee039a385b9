/*
 * Holds the lookup tables an expression tokenizer uses: an operator array indexed by character, a
 * name-to-function map, and a priority-sorted list of factories that turn other names into
 * operands. DEFAULT is filled once in the companion. The copy constructor gives an independent set
 * of tables that a caller can extend without altering DEFAULT.
 */
package com.kwai.network.ads

class TokenFactory {
    class ByPriorityComparator : Comparator<ExpressionFactory> {
        override fun compare(o1: ExpressionFactory, o2: ExpressionFactory): Int {
            // Sorts in ascending order, so a factory with a smaller priority value is consulted
            // earlier by resolve.
            return o1.priority().compareTo(o2.priority())
        }
    }

    @JvmField
    val charTokens = arrayOfNulls<BaseFunction>(127)
    @JvmField
    val nameTokens = HashMap<String, BaseFunction>()
    @JvmField
    val factories = ArrayList<ExpressionFactory>()

    constructor()

    constructor(copyFrom: TokenFactory) {
        // The arrays and collections are new, but the BaseFunction and factory objects inside them
        // are shared with the source.
        System.arraycopy(copyFrom.charTokens, 0, this.charTokens, 0, this.charTokens.size)
        this.nameTokens.putAll(copyFrom.nameTokens)
        this.factories.addAll(copyFrom.factories)
    }

    fun resolve(name: String): Operand {
        // The first factory that returns non-null wins. The lookup fails only when every factory
        // returns null.
        for (factory in factories) {
            val ref = factory.resolve(name)
            if (ref != null) return ref
        }
        throw IllegalArgumentException("unknown ref: $name")
    }

    fun addFactory(vararg factory: ExpressionFactory) {
        for (expressionFactory in factory) {
            if (!this.factories.contains(expressionFactory)) {
                this.factories.add(expressionFactory)
            }
        }
        // Re-sorts after each call. sortedWith is stable, so factories with equal priority keep
        // their insertion order, and contains above keeps duplicates out by equals.
        val tmp = this.factories.sortedWith(BY_PRIORITY)
        this.factories.clear()
        this.factories.addAll(tmp)
    }

    fun register(op: BaseFunction) {
        if (op.name.length == 1) {
            // A one-character name with a code of 127 or more falls outside the array, and this
            // store throws ArrayIndexOutOfBoundsException.
            this.charTokens[op.name[0].code] = op
        }
        this.nameTokens[op.name] = op
    }

    companion object {
        @JvmField
        val DEFAULT = TokenFactory()
        @JvmField
        val BY_PRIORITY: Comparator<ExpressionFactory> = ByPriorityComparator()

        /**
         * Runs after DEFAULT and BY_PRIORITY are set, since companion members initialize in order,
         * and addFactory below needs BY_PRIORITY. Operators go into both tables directly, and
         * builtins go through register.
         */
        init {
            for (op in arrayOf(BaseFunction.PLUS, BaseFunction.MINUS, BaseFunction.DIVIDE, BaseFunction.MULTIPLY, BaseFunction.MODULO, BaseFunction.NOT, BaseFunction.LESS, BaseFunction.LESS_EQUAL, BaseFunction.GREATER, BaseFunction.GREATER_EQUAL, BaseFunction.EQUAL, BaseFunction.NOT_EQUAL, BaseFunction.AND, BaseFunction.OR, BaseFunction.ASSIGN, BaseFunction.OPEN_PAREN, BaseFunction.CLOSE_PAREN, BaseFunction.OPEN_BRACKET, BaseFunction.CLOSE_BRACKET, BaseFunction.COMMA, BaseFunction.SEMICOLON, BaseFunction.QUESTION, BaseFunction.COLON)
            ) {
                if (op.name.length == 1) {
                    DEFAULT.charTokens[op.name[0].code] = op
                }
                DEFAULT.nameTokens[op.name] = op
            }
            for (builtin in arrayOf(BuiltinFunction.MAX, BuiltinFunction.MIN, BuiltinFunction.ROUND, BuiltinFunction.CEIL, BuiltinFunction.FLOOR, BuiltinFunction.ABS, BuiltinFunction.IS_NAN, BuiltinFunction.CONTAINS, BuiltinFunction.STARTS_WITH, BuiltinFunction.ENDS_WITH, BuiltinFunction.TO_UPPER_CASE, BuiltinFunction.TO_LOWER_CASE, BuiltinFunction.SPLIT, BuiltinFunction.REPLACE, BuiltinFunction.MATCHES, BuiltinFunction.TO_STRING, BuiltinFunction.TO_INT, BuiltinFunction.TO_DOUBLE, BuiltinFunction.TO_BOOL, BuiltinFunction.TIME, BuiltinFunction.PRINT, BuiltinFunction.EVAL, BuiltinFunction.EVAL2, BuiltinFunction.IF, BuiltinFunction.COMPARE_VERSION, BuiltinFunction.COALESCE, BuiltinFunction.RANDOM)) {
                DEFAULT.register(builtin)
            }
            DEFAULT.addFactory(ExprLiteral.RESOLVER, ExprReference.RESOLVER)
        }
    }
}
