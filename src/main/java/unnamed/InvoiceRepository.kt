package unnamed

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.galvenix.invoiceapp.data.models.document.Invoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The invoices of a business, through [InvoiceDao]: its query classes run on [InvoiceDao.db], and
 * an invoice is written in the columns InvoiceListQuery reads it back from.
 */
class InvoiceRepository(application: Application) {
    val dao: InvoiceDao = AppDatabase.getDatabase(application).invoiceDao()

    /** Writes the invoice over the row of its id; gives the number of rows updated. */
    suspend fun update(invoice: Invoice): Int = withContext(Dispatchers.IO) {
        dao.db.writableDatabase.update("invoices", values(invoice), "invoice_id=?", arrayOf(invoice.invoiceId.toString()))
    }

    /** Stores the invoice (id 0 takes a new id) and gives its id. */
    suspend fun insert(invoice: Invoice): Long = withContext(Dispatchers.IO) {
        val values = values(invoice)
        if (invoice.invoiceId == 0L) values.remove("invoice_id")
        dao.db.writableDatabase.insertWithOnConflict("invoices", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Keeps the stored invoice as its business's recent invoice (recent_invoice). */
    suspend fun storeRecent(invoice: Invoice): Unit = withContext(Dispatchers.IO) {
        storeRecentRow(dao.db.writableDatabase, "invoice", invoice.businessInfo.businessId, invoice.invoiceId)
    }

    /** Removes the invoice's row; gives the number of rows deleted. */
    suspend fun delete(invoice: Invoice): Int = withContext(Dispatchers.IO) {
        dao.db.writableDatabase.delete("invoices", "invoice_id=?", arrayOf(invoice.invoiceId.toString()))
    }

    private fun values(invoice: Invoice): ContentValues {
        val values = ContentValues()
        values.put("invoice_id", invoice.invoiceId)
        DocumentColumns.putBusiness(values, invoice.businessInfo)
        DocumentColumns.putDetail(values, "invoice", invoice.invoiceDetail)
        DocumentColumns.putClient(values, invoice.clientInfo)
        DocumentColumns.putDiscount(values, invoice.discount)
        DocumentColumns.putSignature(values, invoice.signature)
        values.put("item_list", Converters.toJson(invoice.items))
        values.put("subtotal_amount", Converters.fromBigDecimal(invoice.subTotalAmount))
        values.put("total_amount", Converters.fromBigDecimal(invoice.totalAmount))
        values.put("total_tax_amount", Converters.fromBigDecimal(invoice.totalTaxAmount))
        values.put("total_discount_amount", Converters.fromBigDecimal(invoice.totalDiscountAmount))
        values.put("total_shipping_amount", Converters.fromBigDecimal(invoice.totalShippingAmount))
        values.put("tax_list", Converters.toJson(invoice.taxList))
        values.put("payment_method_list", Converters.toJson(invoice.paymentMethodList))
        values.put("terms_conditions_list", Converters.toJson(invoice.termsConditionsList))
        values.put("invoice_status", invoice.invoiceStatus.name)
        values.put("partially_paid_amount", Converters.fromBigDecimal(invoice.partiallyPaidAmount))
        values.put("export_count", invoice.exportCount)
        values.put("total_advance_amount", invoice.totalAdvanceAmount?.let { Converters.fromBigDecimal(it) })
        values.put("total_balance_due", invoice.totalBalanceDue?.let { Converters.fromBigDecimal(it) })
        values.put("attachments", Converters.toJson(invoice.attachments))
        values.put("uuid", invoice.uuid)
        values.put("round_off_amount", invoice.roundOffAmount?.let { Converters.fromBigDecimal(it) })
        values.put("round_off_method", invoice.roundOffMethod?.name)
        values.put("is_archived", if (invoice.isArchived) 1 else 0)
        values.put("archived_on", invoice.archivedOn)
        values.put("paid_on", invoice.paidOn)
        values.put("note_list", Converters.toJson(invoice.noteList))
        return values
    }
}

/**
 * Keeps a stored document (kind "invoice", "estimate" or "delivery_note") as its business's recent
 * one (recent_invoice, recent_estimate, recent_delivery_note), which new documents of the business take their choices
 * from; the recent table's columns are copied from the document's row.
 */
fun storeRecentRow(db: SQLiteDatabase, kind: String, businessId: Long, id: Long) {
    val columns = ArrayList<String>()
    db.rawQuery("PRAGMA table_info(recent_$kind)", null).use { cursor ->
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            if (name != "recent_${kind}_business_id") columns.add("`$name`")
        }
    }
    val list = columns.joinToString(", ")
    db.execSQL(
        "INSERT OR REPLACE INTO recent_$kind (recent_${kind}_business_id, $list) SELECT ?, $list FROM ${kind}s WHERE ${kind}_id = ?",
        arrayOf<Any>(businessId, id)
    )
}

/** The recent invoice of each business (recent_invoice), read through BusinessDataQuery kind 4. */
class RecentInvoiceRepository(application: Application) {
    val dao: InvoiceConverters = InvoiceConverters(AppDatabase.getDatabase(application))
}
