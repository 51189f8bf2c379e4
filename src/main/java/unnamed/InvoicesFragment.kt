package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import kotlinx.coroutines.launch

/**
 * The archive screen's invoices tab (ArchiveActivity registers it as "archived_invoices"): the
 * archived invoices of the selected business, filtered by client/date/currency (CaseDispatcher 8),
 * sorted and searchable from the toolbar; a tap on a row opens the invoice's detail, whose menu
 * unarchives it (the InvoiceDetailHandler).
 */
class InvoicesFragment : BaseFragment() {
    var business: Business? = null
    var sortOption: InvoiceSortOption = InvoiceSortOption.ISSUE_DATE_DESC

    /** The list's filter (the filter menu item of CaseDispatcher 8) and that item. */
    @JvmField
    var invoiceFilter = InvoiceFilter()
    var filterMenuItem: MenuItem? = null

    private val archivedInvoicesViewModel: InvoiceListViewModel by viewModels()
    private val businessViewModel: BusinessViewModel by viewModels()

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    lateinit var adapter: InvoiceAdapter
    private var query = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_archive_invoices, container, false)
        recyclerView = root.findViewById(R.id.recyclerView)
        emptyView = root.findViewById(R.id.includeEmptyLayout)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The stored invoice sort, as the other archive tabs read theirs.
        sortOption = getPreferences().invoiceSortOption
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The row menu of InvoiceShareAction ends with unarchive.
        adapter = invoiceAdapter(this, Selection(R.drawable.ic_archived_off, getString(R.string.text_unarchive)))
        recyclerView.adapter = adapter
        val empty = EmptyLayoutBinding.bind(emptyView)
        (empty.title as TextView).setText(R.string.text_no_archive_invoices)
        (empty.description as TextView).setText(R.string.text_no_archive_invoices_msg)
        (empty.icon as ImageView).setImageResource(R.drawable.ic_archived)
        // The search field, filter and sort items, as the other archive tabs have them.
        ArchiveTabMenu(this, R.string.text_invoice_sort, { invoiceFilter.filterOn }, { filterMenuItem = it }, ::onSearchQueryChanged) {
            CaseDispatcher(8, it, this@InvoicesFragment).invoke()
        }.register()
        observeInvoices()
    }

    /** The search text: the archived invoices whose number, client or total holds it (MultiTypeFilter 7). */
    fun onSearchQueryChanged(query: String) {
        this.query = query
        MultiTypeFilter(adapter, 7).filter(query)
    }

    fun getInvoiceViewModel(): InvoiceListViewModel = archivedInvoicesViewModel

    /** Reads the selected business, then its archived invoices under the filter and sort option. */
    fun observeInvoices() {
        businessViewModel.loadSettings().observe(viewLifecycleOwner) { value ->
            val selected = value as? Business ?: return@observe
            business = selected
            loadArchived(selected)
        }
    }

    /** After an invoice was unarchived (ActionDispatcher 6): the list is read again. */
    fun refreshInvoices() = observeInvoices()

    fun getHostContext(): android.content.Context = requireContext()

    /** The app's settings (share mode, free-tier limits, premium state). */
    fun getPreferences(): SettingsViewModel = (requireActivity() as BaseActivity).getViewModel()

    /**
     * Shares, sends or prints the archived invoice with the chosen template (InvoiceShareAction), as
     * the home tab's onInvoiceAction: a free user past the export limit gets the upgrade offer;
     * otherwise the export is counted on the invoice before it goes out.
     */
    fun performInvoiceAction(invoice: Invoice, printer: InvoicePrinter, template: Template, context: Context2) {
        val settings = getPreferences()
        if (!settings.canExportInvoice(invoice)) {
            (requireActivity() as BaseActivity).getSecondaryViewModel().requestUpgrade(false)
            return
        }
        if (!settings.preferences.isPremium()) {
            archivedInvoicesViewModel.recordExport(invoice)
        }
        val formatter = ViewModelProvider(requireActivity())[AmountFormatter::class.java]
        printer.shareInvoice(requireContext(), invoice, formatter, template, context, settings.imageShareMode, object : Function2<Any?, Any?, Any?> {
            override fun invoke(first: Any?, second: Any?): Any? {
                (activity as? BaseActivity)?.snackbarHelper?.dismissDialog()
                ExportUtils.startShareSheet(activity, first)
                return Unit
            }
        })
    }

    /**
     * The row menu's duplicate: the invoice editor opens on a fresh, unarchived copy; a saved copy is
     * reported back, as the archived delivery notes' ActivityResultHandler3 does, so the invoices tab
     * that opened the archive lists it.
     */
    private val copyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) activity?.setResult(Activity.RESULT_OK)
    }

    fun duplicateInvoice(invoice: Invoice) = copyLauncher.launch(invoiceCopy(this, invoice))

    /** An archived invoice's detail: whatever it changes (unarchive, delete), the list is read again and reported back. */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && view != null) {
            refreshInvoices()
            activity?.setResult(Activity.RESULT_OK)
        }
    }

    fun openInvoice(intent: android.content.Intent) = detailLauncher.launch(intent)

    private fun loadArchived(selected: Business) {
        viewLifecycleOwner.lifecycleScope.launch {
            val all = InvoiceListFilterLoader(archivedInvoicesViewModel, selected.businessId, sortOption, invoiceFilter).invoke(this)
            adapter.currencyInfo = selected.currencyInfo
            adapter.setItems(query, all as List<Invoice>)
            emptyView.visibility = if (all.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
