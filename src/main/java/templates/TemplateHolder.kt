package templates

/** A parsed layout template. */
interface TemplateHolder
