package unnamed

import android.app.Application

/** The templates' repository (the view model builds it with kind 12, the templates). */
class Repository(application: Application, val kind: Int) {
    val templateDao = TemplateDao(AppDatabase.getDatabase(application))
}
