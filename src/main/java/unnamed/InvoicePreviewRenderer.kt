package unnamed

import android.content.Context
import android.view.View
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template

class InvoicePreviewRenderer(
    private val template: Template,
    private val helper: AppFileHelper,
    private val context: Context,
    private val useCache: Boolean,
    private val renderer: PageRenderer,
    private val viewFactory: InvoicePrinter,
    private val invoice: Invoice,
    private val pageIndex: Int,
    private val layout: CurrencyFormatter
) {
    suspend operator fun invoke() {
        try {
            // A cached preview for this template id ends the call early without rendering.
            if (AppFileHelper.getCachedTemplateFile(
                    context,
                    template.getCustomizedOrTemplateIdForCache(),
                    useCache
                ) != null
            ) {
                return
            }

            renderer.lock()
            // unlock runs in finally, so a failing build still releases the renderer.
            val view: View? = try {
                viewFactory.buildFirstPage(context, invoice, pageIndex, layout, template)
            } finally {
                renderer.unlock(null)
            }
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
