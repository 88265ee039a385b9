/*
 * Defines constant operands that always evaluate to a fixed value. It keeps them in a shared name
 * table and exposes a resolver that a TokenFactory can consult to turn a name into one of these
 * constants.
 */
package com.kwai.network.ads

class ExprLiteral(name: String, value: Any?) : Operand(name) {
    @JvmField
    val value: Any?

    init {
        this.value = value
    }

    override fun eval(c: EvalContext?, env: Any?): Any? {
        return this.value
    }

    class Registry {
        fun add(c: ExprLiteral) {
            BY_NAME[c.name] = c
        }
    }

    companion object {
        @JvmField
        val REGISTRAR = Registry()
        @JvmField
        val BY_NAME = HashMap<String, ExprLiteral>()
        @JvmField
        val RESOLVER: ExpressionFactory = object : ExpressionFactory {
            override fun priority() = 5
            override fun resolve(str: String): Operand? = BY_NAME[str]
        }
        @JvmField
        val NULL = ExprLiteral("null", null)
        @JvmField
        val NIL = ExprLiteral("nil", null)
        @JvmField
        val TRUE = ExprLiteral("true", true)
        @JvmField
        val FALSE = ExprLiteral("false", false)

        /**
         * Runs after REGISTRAR and BY_NAME exist, because companion members initialize in
         * declaration order. Adding a literal under an existing name replaces the earlier one.
         */
        init {
            REGISTRAR.add(NULL)
            REGISTRAR.add(NIL)
            REGISTRAR.add(TRUE)
            REGISTRAR.add(FALSE)
        }
    }
}
