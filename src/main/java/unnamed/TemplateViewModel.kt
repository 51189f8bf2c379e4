package unnamed

/**
 * The customize screen's name for the template list view model: the template list, a template's
 * content, and saving a customized template.
 */
typealias TemplateViewModel = TemplateListViewModel
