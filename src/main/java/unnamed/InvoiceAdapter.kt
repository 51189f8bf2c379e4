package unnamed

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity

/**
 * The rows of the invoices tab and of the archived invoices. A tap opens the invoice's detail (in
 * the archive too, as the archived estimates' and delivery notes' rows do); a long press loads the
 * invoice's template and lists [actions]: share, send, print, duplicate, then archive and delete
 * (the tab) or unarchive (the archive, InvoiceShareAction through TemplateActionHandler 3).
 */
class InvoiceAdapter(
    val host: BaseFragment,
    val actions: List<Selection>,
    val activity: BaseActivity,
    formatter: AmountFormatter,
    listType: Int,
    showPaymentMethod: Boolean,
) : InvoiceListAdapter(activity, formatter, listType, showPaymentMethod) {

    override fun onItemClick(v: View, position: Int) {
        if (position < 0) return
        val invoice = getInvoice(position)
        when (host) {
            is InvoiceTemplateController -> host.detailLauncher.launch(Intent(activity, InvoiceDetailActivity::class.java).putExtra("invoice", invoice))
            is InvoicesFragment -> host.openInvoice(Intent(activity, InvoiceDetailActivity::class.java).putExtra("invoice", invoice))
        }
    }

    override fun onItemLongClick(v: View, position: Int) {
        if (position < 0) return
        val invoice = getInvoice(position)
        val printer = InvoicePrinter(InvoiceTemplateBuilder(activity), host.viewLifecycleOwner)
        val templates = ViewModelProvider(host)[TemplateListViewModel::class.java]
        templates.loadTemplate(invoice.businessInfo.template).observe(host.viewLifecycleOwner) { template ->
            when (host) {
                is InvoiceTemplateController -> LockFileHolder(activity, actions, invoice.invoiceDetail.number) { index ->
                    onAction(host, invoice, position, printer, template as Template, index as Int)
                }.show()
                is InvoicesFragment -> TemplateActionHandler(host, actions, invoice, printer, 3).invoke(template)
            }
        }
    }

    /** The tab's row menu: 0-2 share, send, print; 3 duplicate; 4 archive, 5 delete (both confirmed). */
    private fun onAction(tab: InvoiceTemplateController, invoice: Invoice, position: Int, printer: InvoicePrinter, template: Template, action: Int) {
        when (action) {
            // With image sharing on, asked first: images (SHARE_AS_IMAGE) or a PDF (LambdaDispatcher 8, TemplateActionHandler 9).
            0 -> if (activity.getViewModel().imageShareMode != ImageShareMode.OFF) ShareModeDialog(activity, LambdaDispatcher(8, TemplateActionHandler(tab, invoice, printer, template, 9))).show()
                 else tab.onInvoiceAction(invoice, printer, template, Context2.SHARE)
            1 -> tab.onInvoiceAction(invoice, printer, template, Context2.SEND)
            2 -> tab.onInvoiceAction(invoice, printer, template, Context2.PRINT)
            3 -> if (activity.getViewModel().canCreateInvoice()) tab.copyLauncher.launch(invoiceCopy(tab, invoice))
                 else activity.getSecondaryViewModel().requestUpgrade(false)
            4 -> DispatchAction(2, tab, invoice).get()
            else -> DeleteConfirmationTask(tab, invoice, position, invoice.invoiceId, 3).invoke()
        }
    }
}

/**
 * A fragment's invoice rows, in the list type and with the payment method as the settings say; the
 * row menu is share, send, print, duplicate, then [more].
 */
fun invoiceAdapter(host: BaseFragment, vararg more: Selection): InvoiceAdapter {
    val activity = host.requireActivity() as BaseActivity
    val settings = activity.getViewModel()
    val actions = listOf(
        Selection(R.drawable.ic_share, host.getString(R.string.text_share)),
        Selection(R.drawable.ic_send, host.getString(R.string.text_send)),
        Selection(R.drawable.ic_print, host.getString(R.string.text_print)),
        Selection(R.drawable.ic_duplicate, host.getString(R.string.text_duplicate))
    ) + more
    return InvoiceAdapter(host, actions, activity, ViewModelProvider(activity)[AmountFormatter::class.java],
        settings.invoiceListType, settings.isPaymentMethodInList())
}

/** The row menus' duplicate: the invoice editor's intent on a fresh, unarchived copy. */
fun invoiceCopy(fragment: Fragment, invoice: Invoice): Intent =
    Intent(fragment.requireContext(), CreateOrEditInvoiceActivity::class.java)
        .putExtra("invoice", invoice.duplicate()).putExtra("copy_request", true)
