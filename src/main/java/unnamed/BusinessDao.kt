package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.galvenix.invoiceapp.data.models.businessdata.Business

/**
 * The businesses' DAO (table businesses). A business is read with BusinessDataQuery on the
 * database; these are its writes.
 */
class BusinessDao(db: AppDatabase) : TableDao(db) {
    /** Stores the business over the row of its id (a new row for id 0) and gives the row id. */
    fun insert(business: Business): Long {
        val values = values(business)
        if (business.businessId == 0L) values.remove("business_id")
        return db.writableDatabase.insertWithOnConflict("businesses", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun insertAll(businesses: List<Business>): List<Long> {
        val sqlite = db.writableDatabase
        sqlite.beginTransaction()
        try {
            val ids = businesses.map { insert(it) }
            sqlite.setTransactionSuccessful()
            return ids
        } finally {
            sqlite.endTransaction()
        }
    }

    fun deleteAll(): Int = db.writableDatabase.delete("businesses", null, null)

    private fun values(business: Business) = ContentValues().apply {
        put("business_id", business.businessId)
        put("business_name", business.businessName)
        put("business_email", business.businessEmail)
        put("business_phone", business.businessPhone)
        put("business_billing_address_l1", business.businessBillingAddressL1)
        put("business_billing_address_l2", business.businessBillingAddressL2)
        put("business_website", business.businessWebsite)
        put("last_invoice_number", business.lastInvoiceNumber)
        put("last_estimate_number", business.lastEstimateNumber)
        put("business_logo", business.businessLogo)
        put("is_default_logo", if (business.isDefaultLogo) 1 else 0)
        put("default_due_days", business.defaultDueDays)
        put("template", Converters.toJson(business.template))
        put("paid_stamp_on_invoice", if (business.paidStampOnInvoice) 1 else 0)
        put("approved_stamp_on_estimate", if (business.approvedStampOnEstimate) 1 else 0)
        put("created_on", business.createdOn)
        put("updated_on", business.updatedOn)
        put("business_tax_name", business.businessTaxName)
        put("business_tax_id", business.businessTaxId)
        put("last_delivery_note_number", business.lastDeliveryNoteNumber)
        put("last_expense_number", business.lastExpenseNumber)
        val currency = business.currencyInfo
        put("currency_country", currency.currencyCountry)
        put("country_code", currency.countryCode)
        put("currency_code", currency.currencyCode)
        put("currency_symbol", currency.currencySymbol)
        put("currency_format", currency.currencyFormat)
        put("date_format", currency.dateFormat)
        put("decimal_digits", currency.decimalDigits)
        put("date_format_pattern", currency.dateFormatPattern)
        put("currency_format_pattern", currency.currencyFormatPattern)
        put("languageCode", business.languageInfo.languageCode)
        put("languageName", business.languageInfo.languageName)
    }
}
