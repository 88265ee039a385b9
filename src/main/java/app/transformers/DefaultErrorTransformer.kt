/*
 * An ErrorTransformer that only holds an environment and an error reporter.
 */
package app.transformers

import app.common.Environment
import app.errors.ErrorTransformer
import app.reporting.ErrorReporter

class DefaultErrorTransformer(val environment: Environment, val reporter: ErrorReporter) : ErrorTransformer
