/*
 * Writes a list of delivery notes to a new CSV file in app storage, then reports either the file
 * or any exception to exportTarget on the main dispatcher. o is a state machine over label: state
 * 0 builds the file, state 1 resumes after the success report, and state 2 resumes after the
 * failure report. The file starts with one 26-column header row of localized labels. It then has
 * one row per line item of each note, or a single row with blank item columns for a note with no
 * items. Fields that belong to the note repeat on every row of that note.
 */
package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import java.io.File
import java.io.FileWriter
import java.math.RoundingMode

class DeliveryNoteCsvExportLambda(
        @JvmField val appContext: Context,
        @JvmField val notes: List<DeliveryNote>,
        @JvmField val business: Business,
        @JvmField val currency: CurrencyInfo,
        @JvmField val exportTarget: PathCallback,
        continuation: TaskContinuation?
) : BaseSuspendLambda(2, continuation), Function2Callback {
        /**
         * 0 runs the export, and 1 and 2 are the resumes after the success and failure reports.
         * Any other value fails with an error.
         */
        @JvmField
        var label: Int = 0

        /**
         * Builds a fresh instance bound to the given continuation and starts it with a Unit
         * result. The scope is handed to l, which does not use it.
         */
        override fun invoke(scope: Any?, continuation: Any?): Any? {
            val taskScope = scope as TaskScope?
            return (l(continuation as TaskContinuation, taskScope) as DeliveryNoteCsvExportLambda).o(UnitValue.INSTANCE)
        }

        /**
         * Copies the constructor inputs into a new instance that starts at label 0; the value
         * argument is ignored.
         */
        override fun l(continuation: TaskContinuation, value: Any?): TaskContinuation {
            val currency = this.currency
            val exportTarget = this.exportTarget
            return DeliveryNoteCsvExportLambda(appContext, notes, business, currency, exportTarget, continuation)
        }

        override fun o(result: Any?): Any? {
            val context = this.appContext
            val state = this.label
            val exportTarget = this.exportTarget
            val suspended = SuspendState.COROUTINE_SUSPENDED
            val error: Exception
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        SupportUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A failure delivered to the success-report resume is caught here and passed on to
                // the failure report below. exportTarget then learns of it through the error path.
                error = try {
                    SupportUtils.throwOnFailure(result)
                    return UnitValue.INSTANCE
                } catch (e: Exception) {
                    e
                }
            } else {
                SupportUtils.throwOnFailure(result)
                val file: File = AppStorage.createExportFile("delivery_notes_" + ViewFinder.timestamp() + ".csv")
                // Declared outside the try so the catch can close a writer that was opened before
                // a failure. It is cleared once the writer has been closed normally.
                var openWriter: CsvWriter? = null
                error = try {
                    val csvWriter = CsvWriter(FileWriter(file))
                    openWriter = csvWriter
                    // Header cells 0 to 25 line up with the data rows below: note fields (0–2),
                    // business (3–8), client (9–14), item (15–22), status, terms and notes. Labels
                    // 0, 3 and 9 have a trailing "*" removed and are trimmed.
                    val array = arrayOfNulls<String>(26)
                    array[0] = StringHelpers.trim(StringHelpers.removeSuffix(context.getString(R.string.text_dl_note_number), "*")).toString()
                    array[1] = context.getString(R.string.text_creation_date_filter)
                    array[2] = context.getString(R.string.text_po_number)
                    array[3] = StringHelpers.trim(StringHelpers.removeSuffix(context.getString(R.string.text_business_name), "*")).toString()
                    array[4] = context.getString(R.string.text_business_email)
                    array[5] = context.getString(R.string.text_business_phone)
                    array[6] = context.getString(R.string.text_business_address)
                    array[7] = context.getString(R.string.text_business_website)
                    array[8] = context.getString(R.string.text_business_tax_info)
                    array[9] = StringHelpers.trim(StringHelpers.removeSuffix(context.getString(R.string.text_client_name), "*")).toString()
                    array[10] = context.getString(R.string.text_client_email)
                    array[11] = context.getString(R.string.text_client_phone)
                    array[12] = context.getString(R.string.text_client_address)
                    array[13] = context.getString(R.string.text_client_tax_info)
                    array[14] = context.getString(R.string.text_client_detail_export)
                    array[15] = context.getString(R.string.text_item_name)
                    array[16] = context.getString(R.string.text_item_description)
                    array[17] = context.getString(R.string.text_unit_of_measure)
                    array[18] = context.getString(R.string.text_item_price)
                    array[19] = context.getString(R.string.text_item_qty)
                    array[20] = context.getString(R.string.text_item_discount)
                    array[21] = context.getString(R.string.text_item_tax)
                    array[22] = context.getString(R.string.text_item_amount)
                    array[23] = context.getString(R.string.text_mark_as)
                    array[24] = context.getString(R.string.text_terms_conditions)
                    array[25] = context.getString(R.string.text_note)
                    csvWriter.writeNext(array)
                    val business = this.business
                    val currency = this.currency
                    for (deliveryNote in notes) {
                        // Only terms with non-blank descriptions are kept. They are joined with ",
                        // " through ReadQueryFunction(16), which gives an empty string when none
                        // remain.
                        val list = ArrayList<TermsConditions>()
                        for (termsConditions in deliveryNote.termsConditionsList) {
                            if (!StringHelpers.isBlank(termsConditions.termsAndConditionsDesc)) {
                                list.add(termsConditions)
                            }
                        }
                        var str2: String = CollectionJoiner.joinToString(list, ", ", null, null, ReadQueryFunction(16), 30)
                        if (str2.length == 0) {
                            str2 = ""
                        }
                        // A null noteList counts as empty. Blank notes are dropped and the rest
                        // are joined like the terms. A null entry makes noteItem!! throw, which
                        // ends the export in the failure report.
                        val iterable: Iterable<*> = deliveryNote.noteList ?: EmptyLists.EMPTY
                        val arrayList = ArrayList<NoteItem?>()
                        for (entry in iterable) {
                            val noteItem = entry as NoteItem?
                            if (!StringHelpers.isBlank(noteItem!!.note)) {
                                arrayList.add(noteItem)
                            }
                        }
                        var str3: String = CollectionJoiner.joinToString(arrayList, ", ", null, null, ReadQueryFunction(17), 30)
                        if (str3.length == 0) {
                            str3 = ""
                        }
                        // A note whose own business name is empty uses the business passed to the
                        // constructor for every business column.
                        val businessInfo: Business = if (deliveryNote.businessInfo.businessName.length == 0) business else deliveryNote.businessInfo
                        val businessAddress: String = businessInfo.getBusinessAddress()
                        val taxInfo: String = businessInfo.getTaxInfo(context)
                        val clientAddress: String = deliveryNote.clientInfo.getClientAddress(context)
                        val taxInfo2: String = deliveryNote.clientInfo.getTaxInfo(context)
                        val issueDate: Long = deliveryNote.deliveryNoteDetail.issueDate
                        // Addresses, tax info and the issue date, formatted with
                        // currency.dateFormatPattern, are worked out once per note and reused for
                        // each of its rows.
                        val formattedDate: String = ViewFinder.formatDate(currency.dateFormatPattern, issueDate)
                        // A note with no items still gets one row so that it appears in the
                        // export, with item columns 15 to 22 left as empty strings.
                        if (deliveryNote.items.isEmpty()) {
                            val emptyRow = arrayOfNulls<String>(26)
                            emptyRow[0] = deliveryNote.deliveryNoteDetail.number
                            emptyRow[1] = formattedDate
                            emptyRow[2] = deliveryNote.deliveryNoteDetail.poNumber
                            emptyRow[3] = businessInfo.businessName
                            emptyRow[4] = businessInfo.businessEmail
                            emptyRow[5] = businessInfo.businessPhone
                            emptyRow[6] = businessAddress
                            emptyRow[7] = businessInfo.businessWebsite
                            emptyRow[8] = taxInfo
                            emptyRow[9] = deliveryNote.clientInfo.clientName
                            emptyRow[10] = deliveryNote.clientInfo.clientEmail
                            emptyRow[11] = deliveryNote.clientInfo.clientPhone
                            emptyRow[12] = clientAddress
                            emptyRow[13] = taxInfo2
                            emptyRow[14] = deliveryNote.clientInfo.clientDetail
                            emptyRow[15] = ""
                            emptyRow[16] = ""
                            emptyRow[17] = ""
                            emptyRow[18] = ""
                            emptyRow[19] = ""
                            emptyRow[20] = ""
                            emptyRow[21] = ""
                            emptyRow[22] = ""
                            emptyRow[23] = deliveryNote.deliveryStatus.toString()
                            emptyRow[24] = str2
                            emptyRow[25] = str3
                            csvWriter.writeNext(emptyRow)
                        } else {
                            val it3: Iterator<Item> = deliveryNote.items.iterator()
                            while (it3.hasNext()) {
                                val strArr = arrayOfNulls<String>(26)
                                val next = it3.next()
                                strArr[0] = deliveryNote.deliveryNoteDetail.number
                                strArr[1] = formattedDate
                                strArr[2] = deliveryNote.deliveryNoteDetail.poNumber
                                strArr[3] = businessInfo.businessName
                                strArr[4] = businessInfo.businessEmail
                                strArr[5] = businessInfo.businessPhone
                                strArr[6] = businessAddress
                                strArr[7] = businessInfo.businessWebsite
                                strArr[8] = taxInfo
                                strArr[9] = deliveryNote.clientInfo.clientName
                                strArr[10] = deliveryNote.clientInfo.clientEmail
                                strArr[11] = deliveryNote.clientInfo.clientPhone
                                strArr[12] = clientAddress
                                strArr[13] = taxInfo2
                                strArr[14] = deliveryNote.clientInfo.clientDetail
                                strArr[15] = next.itemName
                                strArr[16] = next.itemDescription
                                strArr[17] = next.itemUnit
                                val bigDecimal = next.itemPrice
                                // Money columns are cut to two decimals with RoundingMode.DOWN,
                                // which drops extra digits toward zero: 12.349 becomes "12.34" and
                                // -3.999 becomes "-3.99". Quantity is written with its own
                                // toString.
                                val mode = RoundingMode.DOWN
                                strArr[18] = bigDecimal.setScale(2, mode).toString()
                                strArr[19] = next.itemQuantity.toString()
                                strArr[20] = next.itemDiscountAmount.setScale(2, mode).toString()
                                strArr[21] = next.itemTaxAmount.setScale(2, mode).toString()
                                strArr[22] = next.itemAmount.setScale(2, mode).toString()
                                strArr[23] = deliveryNote.deliveryStatus.toString()
                                strArr[24] = str2
                                strArr[25] = str3
                                csvWriter.writeNext(strArr)
                            }
                        }
                    }
                    // The writer is closed before the report so exportTarget receives a complete
                    // file. openWriter is cleared so the catch does not close it a second time.
                    csvWriter.close()
                    openWriter = null
                    val block = ExportResultBlock(exportTarget, file, null, 7)
                    this.label = 1
                    // label is set to 1 before withContext so that a suspended success report
                    // resumes in the state-1 branch.
                    if (CoroutineHelpers.withContext(MainDispatcherHolder.dispatcher, block, this) === suspended) {
                        return suspended
                    }
                    return UnitValue.INSTANCE
                } catch (e: Exception) {
                    // Any exception while writing closes the writer if it was opened, ignoring a
                    // failure to close. The exception then becomes the error passed to the failure
                    // report.
                    try {
                        openWriter?.close()
                    } catch (ignored: Exception) {
                    }
                    e
                }
            }
            // Report the failure on the main dispatcher
            val block = ExportResultBlock(error, exportTarget, null, 8)
            // With label at 2, the resume after the failure report only rethrows any failure it
            // delivers and then finishes.
            this.label = 2
            if (CoroutineHelpers.withContext(MainDispatcherHolder.dispatcher, block, this) === suspended) {
                return suspended
            }
            return UnitValue.INSTANCE
        }
}
