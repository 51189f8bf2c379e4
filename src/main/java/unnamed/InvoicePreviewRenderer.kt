/*
 * Builds and saves a preview for one template, unless a cached file for it already exists. Page
 * building runs while the shared mutex is held, so previews sharing that lock build one at a time.
 * The built page is saved through AppFileHelper. Exceptions are caught inside invoke, so a failing
 * template does not end the surrounding coroutine.
 */
package unnamed

import android.content.Context
import android.view.View
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope

/** The lock the template previews share around page building: a kotlinx coroutines Mutex. */
typealias PageRenderer = kotlinx.coroutines.sync.Mutex

/** The per-template preview job InvoicePdfCoroutine starts: this renderer. */
typealias TemplatePreviewTask = InvoicePreviewRenderer

class InvoicePreviewRenderer(
    private val template: Template,
    private val helper: RefHolder,
    private val context: Context,
    private val useCache: Boolean,
    private val renderer: PageRenderer,
    private val viewFactory: InvoicePrinter?,
    private val invoice: Invoice,
    private val pageIndex: Int,
    private val layout: AmountFormatter,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (AppFileHelper.getCachedTemplateFile(
                    context,
                    template.customizedOrTemplateIdForCache,
                    useCache
                ) != null
            ) {
                return
            }

            // Unlocking in finally frees the mutex for other previews even when building throws.
            renderer.lock()
            val view: View? = try {
                viewFactory?.buildPreviewPage(context, invoice, pageIndex, layout, template)
            } finally {
                renderer.unlock(null)
            }
            // A null view, which also results when viewFactory is null, saves nothing.
            if (view != null) {
                AppFileHelper.saveTemplatePreview(context, view, template, useCache)
            } else {
                template.templateId
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
