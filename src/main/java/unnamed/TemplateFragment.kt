package unnamed

/** The customize screen's name for a template picker page. */
typealias TemplateFragment = TemplatePageFragment
