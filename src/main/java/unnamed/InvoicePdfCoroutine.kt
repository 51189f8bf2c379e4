/*
 * Renders a preview for each template from one sample invoice and then signals completion. A
 * sample invoice is built from the context, currency, language and pdfType, and the preview width
 * is read once. Then one TemplatePreviewTask per template runs as an async job on the IO
 * dispatcher inside the caller's scope, so the previews render in parallel. After every job has
 * finished, true is posted to the result callback.
 */
package unnamed

import android.content.Context

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class InvoicePdfCoroutine(private val builder: RefHolder,
                          private val context: Context,
                          private val info: CurrencyInfo,
                          private val mode: LanguageInfo,
                          private val pdfType: Boolean,
                          private val file: RefHolder,
                          private val templateIds: List<Template>,
                          private val invoiceId: Long,
                          private val resultEvent: ResultCallback<Any?>,
                          private val helper: PageRenderer,
                          private val builder2: InvoicePrinter?,
                          private val formatter: AmountFormatter,
                          private val completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

            // Every preview job receives this same invoice object, so all templates show identical
            // data.
            val invoice: Invoice =
                InvoiceSamples.createSampleInvoice(context, info, mode, pdfType)

            val columnDefaultWidth = AppFileHelper.getPreviewWidth(context)

            // One preview job per template, all rendered in parallel
            val jobs = templateIds.map { template ->
                scope.async(
                    Dispatchers.IO,
                    block = TemplatePreviewTask(
                        template,
                        file,
                        context,
                        pdfType,
                        helper,
                        builder2,
                        invoice,
                        columnDefaultWidth,
                        formatter,
                        null
                    )
                )
            }

            // If any job fails, awaitAll throws and true is never posted; an empty template list
            // reaches the post at once.
            jobs.awaitAll()

            System.currentTimeMillis()
            resultEvent.postValue(true)
        }
}
