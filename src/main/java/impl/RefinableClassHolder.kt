/*
 * Extends the class holder with member scopes that depend on a refiner.
 */
package impl

import checker.RefinerHolder
import descriptors.ClassHolder
import descriptors.ParameterNode
import scopes.ScopeHolder

interface RefinableClassHolder : ClassHolder {
    fun refinedUnsubstitutedScope(refiner: RefinerHolder): ScopeHolder
    /**
     * The substitution maps each parameter node to its argument.
     */
    fun refinedMemberScope(substitution: Map<ParameterNode, Any?>, refiner: RefinerHolder): ScopeHolder
}
