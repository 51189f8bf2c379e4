package unnamed

import android.app.Application

/** The user's customized templates (my_templates). */
class CustomRepository(application: Application) {
    val dao = TemplateDao(AppDatabase.getDatabase(application))
}
