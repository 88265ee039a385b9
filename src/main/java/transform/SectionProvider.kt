package transform

import templates.TemplateHolder

/** Looks up a layout template by id. */
interface SectionProvider {
    fun get(templateId: String): TemplateHolder?
}
