package app.lambdas

import app.builtins.CustomizerSettings
import app.builtins.JvmBuiltInsHolder

/** A deferred computation on [target]; [caseId] 26 gives the built-ins' customizer settings. */
class IndexedLambda(val target: Any?, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        26 -> CustomizerSettings((target as JvmBuiltInsHolder).builtInsModule)
        else -> throw IllegalArgumentException("case $caseId")
    }
}
