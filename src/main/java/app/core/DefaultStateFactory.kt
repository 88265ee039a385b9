/*
 * A ViewFinder built on StateFactory.instance unless another factory is given.
 */
package app.core

import app.ui.ViewFinder

class DefaultStateFactory : ViewFinder {
    constructor() : super(StateFactory.instance)
    constructor(defaultFactory: StateFactory) : super(defaultFactory)
}
