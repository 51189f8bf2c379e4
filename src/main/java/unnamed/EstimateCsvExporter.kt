/*
 * Writes a list of estimates to a new CSV file and reports the outcome to an ExportResultHandler
 * on the main thread. The exporter is itself a suspend block taking a CoroutineScope, so launching
 * it calls invoke, which runs export. export writes one localized header row, then for each
 * estimate writes either one row per item or a single row with blank item columns, repeating the
 * estimate, business and client columns on every row. After the writer closes, the handler
 * receives the file path. On failure, if the writer was opened, it is closed and the file deleted,
 * and the handler receives null.
 */
package unnamed

import android.content.Context

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.invoicemaker.billingapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.FileWriter
import java.math.RoundingMode

/**
 * Because the class implements suspend (CoroutineScope) -> Unit, an instance can be handed
 * straight to a coroutine builder, and everything it exports is supplied at construction.
 */
class EstimateCsvExporter(
    private val context: Context,
    private val estimates: List<Estimate>,
    private val business: Business,
    private val currencyInfo: CurrencyInfo,
    private val scope: ExportResultHandler
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launch form ExportResultHandler uses (the continuation slot is unused). */
    constructor(context: Context, estimates: List<Estimate>, business: Business, currencyInfo: CurrencyInfo,
        scope: ExportResultHandler, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(context, estimates, business, currencyInfo, scope)

    /**
     * The CoroutineScope argument is ignored, so calling the instance is the same as calling
     * export.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = export()

    /**
     * Column order is an invariant: the header and both row shapes each have 34 entries. These are
     * 16 estimate, business and client fields, 8 item fields, 5 totals, then currency, status,
     * payment methods, terms and note. Adding a column means changing all three arrays at the same
     * position.
     */
    suspend fun export() {
        // The file is created before the try, so a failure here leaves export by exception without
        // calling either handler method.
        val file = fileFor("estimates_${timestamp()}.csv")
        // Holds the writer only while it still needs closing. It stays null if the FileWriter
        // cannot be opened, and it is cleared after a successful close so the catch block never
        // deletes a finished file.
        var openWriter: CsvWriter? = null
        try {
            val writer = CsvWriter(FileWriter(file))
            openWriter = writer
            // The three labels passed through stripAll and trimText lose every asterisk and any
            // surrounding spaces, so "Client Name *" becomes "Client Name". The other labels are
            // written exactly as the resources give them.
            writer.writeRow(arrayOf(
                context.getString(R.string.text_estimate_number).stripAll("*").trimText(),
                context.getString(R.string.text_creation_date_filter),
                context.getString(R.string.text_due_date),
                context.getString(R.string.text_po_number),
                context.getString(R.string.text_business_name).stripAll("*").trimText(),
                context.getString(R.string.text_business_email),
                context.getString(R.string.text_business_phone),
                context.getString(R.string.text_business_address),
                context.getString(R.string.text_business_website),
                context.getString(R.string.text_business_tax_info),
                context.getString(R.string.text_client_name).stripAll("*").trimText(),
                context.getString(R.string.text_client_email),
                context.getString(R.string.text_client_phone),
                context.getString(R.string.text_client_address),
                context.getString(R.string.text_client_tax_info),
                context.getString(R.string.text_client_detail_export),
                context.getString(R.string.text_item_name),
                context.getString(R.string.text_item_description),
                context.getString(R.string.text_unit_of_measure),
                context.getString(R.string.text_item_price),
                context.getString(R.string.text_item_qty),
                context.getString(R.string.text_item_discount),
                context.getString(R.string.text_item_tax),
                context.getString(R.string.text_item_amount),
                context.getString(R.string.text_subtotal),
                context.getString(R.string.text_discount),
                context.getString(R.string.text_tax),
                context.getString(R.string.text_shipping),
                context.getString(R.string.text_total),
                context.getString(R.string.text_currency),
                context.getString(R.string.text_mark_as),
                context.getString(R.string.text_payment_method),
                context.getString(R.string.text_terms_conditions),
                context.getString(R.string.text_note)
            ))

            // An estimate with three items gives three rows that repeat the same estimate totals,
            // so summing the total column across rows counts that estimate three times.
            estimates.forEach { estimate ->
                val termConditions = estimate.termsConditionsList.filter { !it.termsAndConditionsDesc.isBlankText() }
                    .joinToString(", ") { it.termsAndConditionsDesc }
                    .let { if (it.isEmpty()) "" else it }

                // As with the terms above, null or blank descriptions are dropped and the rest are
                // joined with ", ". For example, ["Cash", " ", "Card"] gives "Cash, Card", and an
                // all-blank list gives an empty cell.
                val paymentMethod = estimate.paymentMethodList.filter { !it.paymentMethodDesc.isBlankText() }
                    .joinToString(", ") { it.paymentMethodDesc }
                    .let { if (it.isEmpty()) "" else it }

                // A null noteList is treated as empty, giving an empty note cell; the terms and
                // payment lists are read without such a guard.
                val note = (estimate.noteList ?: emptyList()).filter { !it.note.isBlankText() }
                    .joinToString(", ") { it.note }
                    .let { if (it.isEmpty()) "" else it }

                // Estimates without their own business name fall back to the current business
                val businessInfo = if (estimate.businessInfo.businessName.isEmpty()) business else estimate.businessInfo
                // The address, tax info and client values are computed once per estimate and
                // reused on every item row; the tax info and client address are built with the
                // context.
                val businessAddress = businessInfo.businessAddress
                val businessTaxInfo = businessInfo.getTaxInfo(context)
                val clientAddress = estimate.clientInfo.getClientAddress(context)
                val clientTaxInfo = estimate.clientInfo.getTaxInfo(context)

                // Both dates use the exporter's own currencyInfo pattern rather than anything
                // stored on the estimate, so every row in one file shares one date format.
                val estimateDate = formatDate(currencyInfo.dateFormatPattern, estimate.estimateDetail.issueDate)
                val dueDate = formatDate(currencyInfo.dateFormatPattern, estimate.estimateDetail.dueDate)

                // The eight empty strings keep the subtotal and later columns aligned with the
                // header. In both row shapes the currency code comes from the estimate's own
                // businessInfo, even when the fallback business supplied the other business
                // columns.
                if (estimate.items.isEmpty()) {
                    // One row with empty item columns
                    writer.writeRow(arrayOf(
                        estimate.estimateDetail.number,
                        estimateDate,
                        dueDate,
                        estimate.estimateDetail.poNumber,
                        businessInfo.businessName,
                        businessInfo.businessEmail,
                        businessInfo.businessPhone,
                        businessAddress,
                        businessInfo.businessWebsite,
                        businessTaxInfo,
                        estimate.clientInfo.clientName,
                        estimate.clientInfo.clientEmail,
                        estimate.clientInfo.clientPhone,
                        clientAddress,
                        clientTaxInfo,
                        estimate.clientInfo.clientDetail,
                        "", "", "", "", "", "", "", "",
                        estimate.subTotalAmount.setScale(2, RoundingMode.DOWN).toString(),
                        estimate.totalDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                        estimate.totalTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                        estimate.totalShippingAmount.setScale(2, RoundingMode.DOWN).toString(),
                        estimate.totalAmount.setScale(2, RoundingMode.DOWN).toString(),
                        estimate.businessInfo.currencyInfo.currencyCode,
                        estimate.estimateStatus.toString(),
                        paymentMethod,
                        termConditions,
                        note
                    ))
                } else {
                    // Prices and amounts are cut to two decimals with RoundingMode.DOWN, which
                    // truncates toward zero: 12.349 becomes 12.34 and -1.239 becomes -1.23. The
                    // quantity is written with its own toString and is not rescaled.
                    estimate.items.forEach { item ->
                        writer.writeRow(arrayOf(
                            estimate.estimateDetail.number,
                            estimateDate,
                            dueDate,
                            estimate.estimateDetail.poNumber,
                            businessInfo.businessName,
                            businessInfo.businessEmail,
                            businessInfo.businessPhone,
                            businessAddress,
                            businessInfo.businessWebsite,
                            businessTaxInfo,
                            estimate.clientInfo.clientName,
                            estimate.clientInfo.clientEmail,
                            estimate.clientInfo.clientPhone,
                            clientAddress,
                            clientTaxInfo,
                            estimate.clientInfo.clientDetail,
                            item.itemName,
                            item.itemDescription,
                            item.itemUnit,
                            item.itemPrice.setScale(2, RoundingMode.DOWN).toString(),
                            item.itemQuantity.toString(),
                            item.itemDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                            item.itemTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                            item.itemAmount.setScale(2, RoundingMode.DOWN).toString(),
                            estimate.subTotalAmount.setScale(2, RoundingMode.DOWN).toString(),
                            estimate.totalDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                            estimate.totalTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                            estimate.totalShippingAmount.setScale(2, RoundingMode.DOWN).toString(),
                            estimate.totalAmount.setScale(2, RoundingMode.DOWN).toString(),
                            estimate.businessInfo.currencyInfo.currencyCode,
                            estimate.estimateStatus.toString(),
                            paymentMethod,
                            termConditions,
                            note
                        ))
                    }
                }
            }
            // Closing flushes any buffered rows. The file is reported only after this succeeds,
            // and an error while flushing reaches the catch like any other write error.
            writer.close()
            openWriter = null
            // Only the handler call moves to the main dispatcher; the writing runs on whatever
            // dispatcher the caller launched on. If onSuccess throws, the catch runs with
            // openWriter already null, so the file is kept and onError is also called.
            withContext(Dispatchers.Main) { scope.onSuccess(file) }
        } catch (e: Exception) {
            // runCatching swallows any failure while closing, so the file is still deleted and
            // onError still runs.
            openWriter?.let { runCatching { it.close() }; file.delete() }
            withContext(Dispatchers.Main) { scope.onError(e) }
        }
    }
}

/* ----------  The names this exporter uses for the shared helpers ---------- */
// The CSV goes to the public Downloads folder, named with the export time.
private fun fileFor(name: String): java.io.File = AppStorage.createExportFile(name)

private fun timestamp() = ViewFinder.timestamp()

/**
 * Replaces literal occurrences rather than a regex pattern, so "*" needs no escaping.
 */
private fun String.stripAll(text: String) = replace(text, "")

/**
 * Removes leading and trailing whitespace only; inner spaces are kept.
 */
private fun String.trimText() = trim()

/**
 * True for null, empty or whitespace-only text, so a description of "  " is left out of the joined
 * cell.
 */
private fun String?.isBlankText() = isNullOrBlank()

/**
 * Lets the address be read like a field; getBusinessAddress runs each time it is read.
 */
private val Business.businessAddress get() = getBusinessAddress()

private fun formatDate(pattern: String, millis: Long) = ViewFinder.formatDate(pattern, millis)

// The export screen's handler takes the written file's path, or null when the export failed.
private fun ExportResultHandler.onSuccess(file: java.io.File) = invoke(file.absolutePath)

/**
 * Both outcomes call the same invoke, so the handler tells them apart only by a null path; the
 * exception value itself is not passed on.
 */
private fun ExportResultHandler.onError(e: Throwable) = invoke(null)
