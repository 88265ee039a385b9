package app.resolution

import app.descriptors.ClassDescriptor
import app.names.Name

/** The class id: the names from the outermost declaration down, joined by "/". */
val ClassDescriptor.classId: Name?
    get() = Name(
        generateSequence<app.descriptors.DeclarationDescriptor>(this) { it.containingDeclaration }
            .toList().asReversed().joinToString("/") { it.name.asString() }
    )
