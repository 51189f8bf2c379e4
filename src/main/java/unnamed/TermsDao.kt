/*
 * Reads and writes terms_conditions rows through TableDao's query, insert, update and delete
 * helpers. values and toTerms share one column list, so a model survives a write and read
 * unchanged.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import com.galvenix.invoiceapp.data.models.document.TermsConditions

/** The terms and conditions' DAO (table terms_conditions). */
class TermsDao(db: AppDatabase) : TableDao(db) {
    /**
     * Only the given business's rows are selected, ordered by updated_at descending, so the most
     * recently edited terms come first.
     */
    fun getTerms(businessId: Long): List<TermsConditions> =
        query("SELECT * FROM terms_conditions WHERE terms_business_id=? ORDER BY updated_at DESC", businessId) { it.toTerms() }

    fun insert(terms: TermsConditions): Long = insert("terms_conditions", "terms_id", values(terms))

    fun update(terms: TermsConditions): Int = update("terms_conditions", "terms_id", values(terms))

    fun delete(terms: TermsConditions): Int = delete("terms_conditions", "terms_id", terms.termsId)

    /**
     * Column names here must match the ones toTerms reads. is_selected is stored as 1 or 0 because
     * SQLite has no boolean column.
     */
    private fun values(terms: TermsConditions) = ContentValues().apply {
        put("terms_id", terms.termsId)
        put("terms_business_id", terms.termsBusinessId)
        put("is_selected", if (terms.isSelected) 1 else 0)
        put("terms_conditions_desc", terms.termsAndConditionsDesc)
        put("created_at", terms.createdAt)
        put("updated_at", terms.updatedAt)
    }

    private fun Cursor.toTerms() = TermsConditions(
        termsId = long("terms_id"), termsBusinessId = long("terms_business_id"), isSelected = flag("is_selected"),
        termsAndConditionsDesc = text("terms_conditions_desc"), createdAt = long("created_at"), updatedAt = long("updated_at")
    )
}
