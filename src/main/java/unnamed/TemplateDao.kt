package unnamed

import com.galvenix.invoiceapp.data.models.templatedata.MyTemplate
import com.google.gson.Gson
import com.galvenix.invoiceapp.data.models.templatedata.Template

/**
 * The templates' DAO. The stock templates ship with the hidden, encrypted template assets, which
 * are not read here: [getStockTemplates] gives none. The user's customized templates are the rows
 * of my_templates.
 */
class TemplateDao(db: AppDatabase) : TableDao(db) {
    /** The stock templates and how many there are meant to be (0: not known). */
    fun getStockTemplates(): DataPair<List<Template>, Int> = DataPair(emptyList(), 0)

    /** Every customized template, oldest first. */
    fun getAllNonDefault(): List<MyTemplate> =
        query("SELECT `id`, `template_id`, `template_business_id`, `template`, `created_at`, `updated_at` FROM my_templates ORDER BY `id`") {
            MyTemplate(
                it.getLong(0),
                it.getInt(1),
                it.getLong(2),
                Gson().fromJson(it.getString(3), Template::class.java) ?: Template(),
                it.getLong(4),
                it.getLong(5),
            )
        }
}
