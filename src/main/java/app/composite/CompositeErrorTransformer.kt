package app.composite

import app.errors.ErrorTransformer

/** Applies each transformer in turn. */
class CompositeErrorTransformer(val transformers: Array<ErrorTransformer>) : ErrorTransformer
