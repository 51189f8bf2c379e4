package unnamed

/** The export/share targets of a document (print, download, send, share): the detail screens' other name for Context2. */
typealias ExportType = Context2
