package parsing

import logging.Logger
import templates.TemplateProvider

/** What parsing layout JSON needs: where errors go and where templates come from. */
class ParsingContext(@JvmField val logger: Logger, @JvmField val templates: TemplateProvider)
