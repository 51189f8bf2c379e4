/*
 * Top-level suspend functions that run the app's background jobs: loading a list, writing a local
 * backup, restoring one from Google Drive, choosing the next unused document number, writing CSV
 * exports and saving logos. The actual work is mostly handed to withContext or async as a task
 * object used as the block, on Dispatchers.IO. Results go back through a caller-supplied callback.
 * The four CSV exporters follow one sequence: create a timestamped file, write a localized header
 * row, write data rows, close the writer, then report either the file or the caught exception on
 * Dispatchers.Main through MainThreadTask.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.BusinessLogo
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.export.ExportActivity
import com.google.api.services.drive.Drive
import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileWriter
import java.math.RoundingMode
import java.util.Locale

/**
 * Runs IoTask on the IO dispatcher and casts its result to a nullable list; a non-list result
 * would fail the cast with ClassCastException. onResult is then called after withContext returns,
 * so it runs on the caller's dispatcher, not on IO.
 */
suspend fun loadInBackground(
    source: ListSource,
    query: String,
    items: List<*>,
    onResult: (List<*>?) -> Unit
) {
    val result = withContext(Dispatchers.IO, IoTask(source, query, items, null, 0)) as List<*>?
    onResult(result)
}

/**
 * Gathers the backup data and target paths on the caller's dispatcher, and only then switches to
 * IO for BackupTask. The BackupTask result goes to onResult untyped.
 */
suspend fun createBackup(viewModel: BackupViewModel, onResult: (Any?) -> Unit) {
    val backupManager = BackupManager(viewModel.context)
    val application = viewModel.context
    // collectBackupData runs before any dispatcher switch, so it executes wherever createBackup
    // was called from.
    val backupData = viewModel.dataStore.collectBackupData() as Map<*, *>?
    val fileName = BackupManager.backupFileName()
    // getExternalFilesDir returns null when external storage is unavailable, and the backup then
    // goes under internal filesDir instead.
    val rootDir = application.getExternalFilesDir(null) ?: application.filesDir
    val backupDir = File(rootDir.absolutePath + File.separator + "Backup")
    // mkdirs is called only when the Backup directory is missing, so existing backups in it are
    // left in place.
    if (!backupDir.exists()) {
        backupDir.mkdirs()
    }
    val backupFile = File(backupDir.absolutePath + "/" + fileName)
    // The attached-files directory is passed to BackupTask together with the target file, the
    // manager and the collected data.
    val attachedDir = DataBackupManager.attachedFilesDir(application)
    val result = withContext(
        Dispatchers.IO,
        BackupTask(backupFile, backupManager, backupData, attachedDir, null, 4)
    )
    onResult(result)
}

/**
 * Restores in two IO steps: download and parse the Drive file, then apply it with RestoreTask. A
 * null download result skips RestoreTask and reports false.
 */
suspend fun restoreFromDrive(
    viewModel: BackupViewModel,
    fileId: String,
    drive: Drive,
    onResult: (Any?) -> Unit
) {
    val backupManager = BackupManager(viewModel.context)
    val application = viewModel.context
    val driveHelper = DriveHelper(drive)
    val backupData = withContext(Dispatchers.IO) {
        downloadBackup(driveHelper, fileId, backupManager, application)
    }
    // downloadBackup returns null after any exception, so every download or parse failure ends up
    // as false here.
    val result = if (backupData == null) {
        false
    } else {
        withContext(Dispatchers.IO, RestoreTask(viewModel, backupData, null))
    }
    onResult(result)
}

/**
 * Fetches a Drive file by id and parses it with BackupTask into a map. On any exception it reports
 * the error on the main thread via ErrorTask and returns null.
 */
suspend fun downloadBackup(
    driveHelper: DriveHelper,
    fileId: String,
    backupManager: BackupManager,
    context: Context
): Map<*, *>? {
    try {
        val drive = driveHelper.drive
        // Two separate Drive requests are made for the same id: one for the metadata (the name)
        // and one for the media content as a stream.
        val name = drive.files().get(fileId).execute().name
        val stream = drive.files().get(fileId).executeMediaAsInputStream()
        // Only the stream half of the pair is carried forward to parsing.
        val content = Pair(name, stream).second
        // use closes the Drive stream once BackupTask finishes, whether it returns or throws.
        return content.use {
            withContext(Dispatchers.IO, BackupTask(it, backupManager, context, null)) as Map<*, *>?
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main, ErrorTask(e, null, 4))
        return null
    }
}

suspend fun generateDeliveryNoteNumber(
    business: Business,
    store: DeliveryNoteRepository,
    onResult: (String) -> Unit
) {
    // A null last number falls back to the seed "DLN00000", so the first candidate is whatever
    // nextNumber derives from that seed.
    var number = business.lastDeliveryNoteNumber ?: "DLN00000"
    // Advance the number until no saved document uses it
    do {
        // The first candidate is computed before any check, so the stored last number itself is
        // never returned, even if it is unused.
        number = ResultCallback.nextNumber(number, "DLN")
        // The store's dao is cast to DatabaseProviderImpl to reach its db; a different dao type
        // would throw ClassCastException here. The first NumberExistsQuery argument is 1 here, 2,
        // 3 and 4 in the other generators.
        val exists = gr.l(
            (store.dao as DatabaseProviderImpl).db,
            true,
            false,
            NumberExistsQuery(1, number, business.businessId)
        ) as Boolean
    } while (exists)
    // Receives the first candidate for which the existence check returned false.
    onResult(number)
}

suspend fun generateEstimateNumber(
    business: Business,
    store: EstimateRepository,
    onResult: (String) -> Unit
) {
    // Unlike delivery notes and expenses, no seed is substituted; a null last number goes to
    // nextNumber as is, so nextNumber decides the first estimate number.
    var number: String? = business.lastEstimateNumber
    // Advance the number until no saved document uses it
    do {
        number = ResultCallback.nextNumber(number, "EST")
        val exists = gr.l(
            store.dao.db,
            true,
            false,
            NumberExistsQuery(2, number, business.businessId)
        ) as Boolean
    } while (exists)
    onResult(number)
}

suspend fun generateExpenseNumber(
    business: Business,
    store: ExpenseDao,
    onResult: (String) -> Unit
) {
    // A null last expense number falls back to the seed "EXP00000".
    var number = business.lastExpenseNumber ?: "EXP00000"
    // Advance the number until no saved document uses it
    do {
        number = ResultCallback.nextNumber(number, "EXP")
        // ExpenseDao exposes db directly, so no repository unwrapping or cast is needed here.
        val exists = gr.l(
            store.db,
            true,
            false,
            NumberExistsQuery(3, number, business.businessId)
        ) as Boolean
    } while (exists)
    onResult(number)
}

/**
 * Writes one CSV row per expense item. An expense with no items still gets a single row with blank
 * item columns, so every expense appears in the file.
 */
suspend fun exportExpensesCsv(
    context: Context,
    expenses: List<Expense>,
    currencyInfo: CurrencyInfo,
    business: Business,
    callback: PathCallback
) {
    // The file is created outside the try block, so a failure here propagates to the caller
    // instead of reaching the error callback.
    val csvFile = AppStorage.createExportFile("expenses_" + ViewFinder.timestamp() + ".csv")
    // Kept nullable and outside try so the catch block can close a writer that was opened before
    // the failure.
    var csvWriter: CsvWriter? = null
    try {
        csvWriter = CsvWriter(FileWriter(csvFile))

        // Header labels drop the required-field marker
        csvWriter.writeNext(
            arrayOf(
                context.getString(R.string.text_expense_number).removeSuffix("*").trim(),
                context.getString(R.string.text_date),
                context.getString(R.string.text_business_name).removeSuffix("*").trim(),
                context.getString(R.string.text_vendor_name).removeSuffix("*").trim(),
                context.getString(R.string.text_ref_client),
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
                context.getString(R.string.text_total),
                context.getString(R.string.text_currency),
                context.getString(R.string.text_tpl_description)
            )
        )

        // The header has 19 columns; every row below also has 19, in the same order.
        for (expense in expenses) {
            // Dates use the pattern from the currencyInfo parameter, while the currency column
            // uses each expense's own currencyInfo.
            val expenseDate = ViewFinder.formatDate(
                currencyInfo.dateFormatPattern, expense.expenseDetail.date
            )

            if (expense.items.isNotEmpty()) {
                for (item in expense.items) {
                    // Amounts are cut to two decimals with RoundingMode.DOWN, which truncates
                    // toward zero: 12.349 becomes "12.34" and -12.349 becomes "-12.34".
                    // Expense-level totals repeat on every item row, so summing the total column
                    // over a three-item expense counts its total three times.
                    val row = arrayOf<String?>(
                        expense.expenseDetail.number,
                        expenseDate,
                        business.businessName,
                        expense.vendorName,
                        expense.clientName,

                        item.itemName,
                        item.itemDescription,
                        item.itemUnit,
                        item.itemCost.setScale(2, RoundingMode.DOWN).toString(),
                        item.itemQuantity.toString(),
                        item.itemDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                        item.itemTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                        item.itemAmount.setScale(2, RoundingMode.DOWN).toString(),

                        expense.subTotalAmount.setScale(2, RoundingMode.DOWN).toString(),
                        expense.totalDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                        expense.totalTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                        expense.totalAmount.setScale(2, RoundingMode.DOWN).toString(),
                        expense.currencyInfo.currencyCode,
                        expense.description
                    )
                    csvWriter.writeNext(row)
                }
            } else {
                // Eight blank strings fill the item columns: 5 leading columns, 8 blanks and 6
                // totals make 19, keeping the row aligned with the header.
                val row = arrayOf<String?>(
                    expense.expenseDetail.number,
                    expenseDate,
                    business.businessName,
                    expense.vendorName,
                    expense.clientName,

                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",

                    expense.subTotalAmount.setScale(2, RoundingMode.DOWN).toString(),
                    expense.totalDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                    expense.totalTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                    expense.totalAmount.setScale(2, RoundingMode.DOWN).toString(),
                    expense.currencyInfo.currencyCode,
                    expense.description
                )
                csvWriter.writeNext(row)
            }
        }
        // Closing before the success callback flushes all rows to disk, so the file handed to the
        // callback is complete.
        csvWriter.close()
        withContext(Dispatchers.Main, MainThreadTask(callback, csvFile, null, 11))
    } catch (e: Exception) {
        // Closing is attempted again after a failure; any error from that close is swallowed so
        // the original exception is the one reported.
        runCatching { csvWriter?.close() }
        withContext(Dispatchers.Main, MainThreadTask(e, callback, null, 12))
    }
}

/**
 * Same row scheme as the expense export, but each row carries invoice dates, business and client
 * details, shipping, paid and due amounts, and the joined payment, terms and note texts.
 */
suspend fun exportInvoicesCsv(
    context: Context,
    invoices: List<Invoice>,
    business: Business,
    currencyInfo: CurrencyInfo,
    callback: PathCallback
) {
    val csvFile = AppStorage.createExportFile("invoices_" + ViewFinder.timestamp() + ".csv")
    var csvWriter: CsvWriter? = null
    try {
        csvWriter = CsvWriter(FileWriter(csvFile))

        // Header labels drop the required-field marker
        csvWriter.writeNext(
            arrayOf(
                context.getString(R.string.text_invoice_number).removeSuffix("*").trim(),
                context.getString(R.string.text_creation_date_filter),
                context.getString(R.string.text_due_date),
                context.getString(R.string.text_po_number),
                context.getString(R.string.text_business_name).removeSuffix("*").trim(),
                context.getString(R.string.text_business_email),
                context.getString(R.string.text_business_phone),
                context.getString(R.string.text_business_address),
                context.getString(R.string.text_business_website),
                context.getString(R.string.text_business_tax_info),
                context.getString(R.string.text_client_name).removeSuffix("*").trim(),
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
                context.getString(R.string.text_paid),
                context.getString(R.string.text_due),
                context.getString(R.string.text_currency),
                context.getString(R.string.text_payment_method),
                context.getString(R.string.text_terms_conditions),
                context.getString(R.string.text_note)
            )
        )

        // The header has 35 columns: 4 invoice, 6 business, 6 client, 8 item, 5 totals, paid, due,
        // currency and 3 text columns. Both row shapes below match that count and order.
        for (invoice in invoices) {
            // Blank entries are dropped before joining with ", ": ["Net 30", " ", "No refunds"]
            // gives "Net 30, No refunds", and an empty list gives "".
            val tncText = invoice.termsConditionsList
                .filter { !it.termsAndConditionsDesc.isBlank() }
                .joinToString(", ") { it.termsAndConditionsDesc }
                .ifEmpty { "" }

            val paymentText = invoice.paymentMethodList
                .filter { !it.paymentMethodDesc.isBlank() }
                .joinToString(", ") { it.paymentMethodDesc }
                .ifEmpty { "" }

            // A null note list is treated as empty, which yields an empty notes column.
            val notesText = (invoice.noteList ?: emptyList())
                .filter { !it.note.isBlank() }
                .joinToString(", ") { it.note }
                .ifEmpty { "" }

            // The business details stored on the invoice are preferred; if their name is empty,
            // the current business passed in is used for all six business columns.
            val bizInfo = if (invoice.businessInfo.businessName.isEmpty()) {
                business
            } else {
                invoice.businessInfo
            }

            // Paid and due come from the invoice's own methods and are written with toString,
            // without the two-decimal truncation used for the other amounts.
            val paidAmount = invoice.getPaidAmount().toString()
            val dueAmount = invoice.getBalanceDue().toString()

            val exportDate = ViewFinder.formatDate(
                currencyInfo.dateFormatPattern, invoice.invoiceDetail.issueDate
            )
            val dueDate = ViewFinder.formatDate(
                currencyInfo.dateFormatPattern, invoice.invoiceDetail.dueDate
            )
            // The currency code always comes from the invoice's stored businessInfo, even when the
            // business columns fell back to the current business.
            val currencyCode = invoice.businessInfo.currencyInfo.currencyCode

            if (invoice.items.isNotEmpty()) {
                for (item in invoice.items) {
                    val row = arrayOf<String?>(
                        invoice.invoiceDetail.number,
                        exportDate,
                        dueDate,
                        invoice.invoiceDetail.poNumber,

                        bizInfo.businessName,
                        bizInfo.businessEmail,
                        bizInfo.businessPhone,
                        bizInfo.getBusinessAddress(),
                        bizInfo.businessWebsite,
                        bizInfo.getTaxInfo(context),

                        invoice.clientInfo.clientName,
                        invoice.clientInfo.clientEmail,
                        invoice.clientInfo.clientPhone,
                        invoice.clientInfo.getClientAddress(context),
                        invoice.clientInfo.getTaxInfo(context),
                        invoice.clientInfo.clientDetail,

                        item.itemName,
                        item.itemDescription,
                        item.itemUnit,
                        item.itemPrice.setScale(2, RoundingMode.DOWN).toString(),
                        item.itemQuantity.toString(),
                        item.itemDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                        item.itemTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                        item.itemAmount.setScale(2, RoundingMode.DOWN).toString(),

                        invoice.subTotalAmount.setScale(2, RoundingMode.DOWN).toString(),
                        invoice.totalDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                        invoice.totalTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                        invoice.totalShippingAmount.setScale(2, RoundingMode.DOWN).toString(),
                        invoice.totalAmount.setScale(2, RoundingMode.DOWN).toString(),

                        paidAmount,
                        dueAmount,
                        currencyCode,

                        paymentText,
                        tncText,
                        notesText
                    )
                    csvWriter.writeNext(row)
                }
            } else {
                // The item columns are blanked the same way as in the expense export, so this row
                // also has 35 columns.
                val row = arrayOf<String?>(
                    invoice.invoiceDetail.number,
                    exportDate,
                    dueDate,
                    invoice.invoiceDetail.poNumber,

                    bizInfo.businessName,
                    bizInfo.businessEmail,
                    bizInfo.businessPhone,
                    bizInfo.getBusinessAddress(),
                    bizInfo.businessWebsite,
                    bizInfo.getTaxInfo(context),

                    invoice.clientInfo.clientName,
                    invoice.clientInfo.clientEmail,
                    invoice.clientInfo.clientPhone,
                    invoice.clientInfo.getClientAddress(context),
                    invoice.clientInfo.getTaxInfo(context),
                    invoice.clientInfo.clientDetail,

                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",

                    invoice.subTotalAmount.setScale(2, RoundingMode.DOWN).toString(),
                    invoice.totalDiscountAmount.setScale(2, RoundingMode.DOWN).toString(),
                    invoice.totalTaxAmount.setScale(2, RoundingMode.DOWN).toString(),
                    invoice.totalShippingAmount.setScale(2, RoundingMode.DOWN).toString(),
                    invoice.totalAmount.setScale(2, RoundingMode.DOWN).toString(),
                    paidAmount,
                    dueAmount,
                    currencyCode,

                    paymentText,
                    tncText,
                    notesText
                )
                csvWriter.writeNext(row)
            }
        }
        csvWriter.close()
        withContext(Dispatchers.Main, MainThreadTask(callback, csvFile, null, 13))
    } catch (e: Exception) {
        runCatching { csvWriter?.close() }
        withContext(Dispatchers.Main, MainThreadTask(e, callback, null, 14))
    }
}

/**
 * Writes one row per client entry in the given order, with the passed currencyInfo's code on every
 * row.
 */
suspend fun exportSalesByClientsCsv(
    activity: ExportActivity,
    sales: List<SalesByitemOrClient>,
    currencyInfo: CurrencyInfo,
    callback: PathCallback
) {
    val csvFile = AppStorage.createExportFile("sales_by_clients_" + ViewFinder.timestamp() + ".csv")
    var csvWriter: CsvWriter? = null
    try {
        csvWriter = CsvWriter(FileWriter(csvFile))
        csvWriter.writeNext(
            arrayOf(
                activity.getString(R.string.text_client_name),
                activity.getString(R.string.text_invoices),
                activity.getString(R.string.text_percentage),
                activity.getString(R.string.text_sales),
                activity.getString(R.string.text_currency)
            )
        )
        for (client in sales) {
            // count is printed with "%.0f" in the default locale, so 3.0 prints as "3" and 2.5
            // rounds to "3"; the percentage text is produced by ReportHelper.formatPercent.
            val row = arrayOf<String?>(
                client.name,
                String.format(Locale.getDefault(), "%.0f", client.count),
                ReportHelper.formatPercent(client.percent),
                client.totalSalesAmount.setScale(2, RoundingMode.DOWN).toString(),
                currencyInfo.currencyCode
            )
            csvWriter.writeNext(row)
        }
        csvWriter.close()
        withContext(Dispatchers.Main, MainThreadTask(callback, csvFile, null, 17))
    } catch (e: Exception) {
        runCatching { csvWriter?.close() }
        withContext(Dispatchers.Main, MainThreadTask(e, callback, null, 18))
    }
}

/**
 * Same layout as the client report, except that the second header column uses the quantity label
 * instead of the invoice-count label.
 */
suspend fun exportSalesByItemsCsv(
    activity: ExportActivity,
    sales: List<SalesByitemOrClient>,
    currencyInfo: CurrencyInfo,
    callback: PathCallback
) {
    val csvFile = AppStorage.createExportFile("sales_by_items_" + ViewFinder.timestamp() + ".csv")
    var csvWriter: CsvWriter? = null
    try {
        csvWriter = CsvWriter(FileWriter(csvFile))
        csvWriter.writeNext(
            arrayOf(
                activity.getString(R.string.text_item_name),
                activity.getString(R.string.text_qty),
                activity.getString(R.string.text_percentage),
                activity.getString(R.string.text_sales),
                activity.getString(R.string.text_currency)
            )
        )
        for (entry in sales) {
            val row = arrayOf<String?>(
                entry.name,
                String.format(Locale.getDefault(), "%.0f", entry.count),
                ReportHelper.formatPercent(entry.percent),
                entry.totalSalesAmount.setScale(2, RoundingMode.DOWN).toString(),
                currencyInfo.currencyCode
            )
            csvWriter.writeNext(row)
        }
        csvWriter.close()
        withContext(Dispatchers.Main, MainThreadTask(callback, csvFile, null, 19))
    } catch (e: Exception) {
        runCatching { csvWriter?.close() }
        withContext(Dispatchers.Main, MainThreadTask(e, callback, null, 20))
    }
}

internal suspend fun generateInvoiceNumber(
    business: Business,
    invoiceDao: InvoiceRepository,
    onResult: (String) -> Unit
) {
    var number: String = business.lastInvoiceNumber
    // Advance the number until no saved document uses it
    do {
        number = ResultCallback.nextNumber(number, "INV")
        val exists = gr.l(
            invoiceDao.dao.db,
            true,
            false,
            NumberExistsQuery(4, number, business.businessId)
        ) as Boolean
    } while (exists)
    onResult(number)
}

/**
 * Starts one IO coroutine per logo in the receiver scope and waits for all of them before calling
 * onResult. The callback gets the same input list; the tasks' return values are discarded.
 */
suspend fun CoroutineScope.saveLogos(
    logos: List<BusinessLogo>,
    onResult: (List<BusinessLogo>) -> Unit,
    store: LogoStore,
    context: Context
) {
    val jobs = ArrayList<Deferred<Any?>>()
    for (logo in logos) {
        // Each async runs in this scope, so the saves run concurrently rather than one after
        // another.
        jobs.add(async(Dispatchers.IO, block = IoTask(store, context, logo, null, 2)))
    }
    // If any save throws, awaitAll rethrows and onResult is not called. An empty list completes at
    // once, and onResult then gets the empty list.
    jobs.awaitAll()
    onResult(logos)
}
