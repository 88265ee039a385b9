package views

import paths.PathHolder

/** A view that shows the state at a path. */
interface ViewHolderNode {
    val path: PathHolder?
}
