package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity
import kotlinx.coroutines.launch

/**
 * The main screen's invoices tab (MainSetupTask adds it under the tag "invoices"): the selected
 * business's invoices that are not archived, on the status tab picked (All, Unpaid, Overdue,
 * Partially paid, Paid), under the list filter (DispatchAction 1, filter item) and sort option
 * (ActionDispatcher2 15), searchable from the toolbar. A row opens the invoice; the
 * archive notice card can be dismissed for good (ConfirmationDialog kind 11).
 */
class InvoiceTemplateController : TemplateSelector() {
    @JvmField
    var business: Business? = null

    @JvmField
    var sortOption: InvoiceSortOption = InvoiceSortOption.ISSUE_DATE_DESC

    /** The list's filter (the filter menu item of DispatchAction 1) and that item. */
    @JvmField
    var invoiceFilter = InvoiceFilter()

    @JvmField
    var filterMenuItem: MenuItem? = null

    private val invoicesViewModel: InvoiceListViewModel by viewModels()

    /** A row's detail or the archive (ActivityResultHandler 1) and a row's copy (2): on OK the list loads again. */
    val detailLauncher = registerForResult(ActivityResultHandler(this, 1), ResultContract(2)) as ResultLauncher
    val copyLauncher = registerForResult(ActivityResultHandler(this, 2), ResultContract(2)) as ResultLauncher
    private val businessViewModel: BusinessViewModel by viewModels()

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    private lateinit var notice: ArchiveNoticeBinding
    lateinit var adapter: InvoiceAdapter
    private var query = ""

    /** The status tab shown. */
    private var statusTab = R.id.btnFilterAll

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_invoices, container, false)
        recyclerView = root.findViewById(R.id.recyclerView)
        emptyView = root.findViewById(R.id.includeEmptyLayout)
        notice = ArchiveNoticeBinding.bind(root.findViewById(R.id.includeArchiveNotice))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = invoiceAdapter(this,
            Selection(R.drawable.ic_archived, getString(R.string.text_archive)),
            Selection(R.drawable.ic_delete, getString(R.string.text_delete)))
        recyclerView.adapter = adapter
        val empty = EmptyLayoutBinding.bind(emptyView)
        (empty.title as TextView).setText(R.string.text_empty_invoices)
        (empty.description as TextView).setText(R.string.text_empty_invoices_desc)
        (empty.icon as ImageView).setImageResource(R.drawable.ic_invoice_big)
        sortOption = getSettingsViewModel().invoiceSortOption
        setSectionVisible(getSettingsViewModel().isArchiveNoticeEnabled())
        notice.buttonArchive.setOnClickListener {
            ConfirmationDialog(this, requireHostActivity()).show()
        }
        // The notice opens the archive on its invoices tab, as on the other lists (the first
        // commit's FragmentClickListener 1, 6, 7); an unarchive there reloads the list (launcher 1).
        val openArchive = View.OnClickListener {
            detailLauncher.launch(Intent(requireContext(), ArchiveActivity::class.java).putExtra("archived_document_type", "invoice"))
        }
        notice.root.setOnClickListener(openArchive)
        notice.textArchive.setOnClickListener(openArchive)
        // The status tabs reach onOptionClicked through the FragmentClickListener 0, 2-5.
        listOf(R.id.btnFilterAll, R.id.btnFilterUnpaid, R.id.btnFilterOverdue, R.id.btnFilterPartiallyPaid, R.id.btnFilterPaid).forEachIndexed { i, id ->
            view.findViewById<View>(id).setOnClickListener(FragmentClickListener(this, if (i == 0) 0 else i + 1))
        }
        view.findViewById<View>(statusTab).isSelected = true
        configureMenu(this, MENU_SEARCH)
        // The filter and sort items; a selected one reaches onMenuItemSelected through the
        // search menu's provider.
        addFilterAndSortMenu(this, R.string.text_invoice_sort, { invoiceFilter.filterOn }) { filterMenuItem = it }
        loadInvoices()
    }

    override fun refreshData() = loadInvoices()

    /** A status tab: only it is selected, and the list loads its invoices. */
    fun onOptionClicked(view: View) {
        val tabs = view.parent as ViewGroup
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = false
        view.isSelected = true
        statusTab = view.id
        loadInvoices()
    }

    /** The filter and sort items (DispatchAction 1). */
    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.action_filter) filterMenuItem = item
        DispatchAction(1, item, this).get()
    }

    override fun onQueryChanged(query: String) {
        this.query = query
        MultiTypeFilter(adapter, 7).filter(query)
    }

    fun getListViewModel(): InvoiceListViewModel = invoicesViewModel

    fun getLifecycleHost(): LifecycleOwner = viewLifecycleOwner

    fun requireHostActivity(): FragmentActivity = requireActivity()

    fun getFormattedString(id: Int, args: Array<Any?>): String = getString(id, *args)

    /**
     * Shares, sends or prints the invoice with the chosen template (TemplateActionHandler 9). A
     * free user past the export limit gets the upgrade offer instead; otherwise the export is
     * counted on the invoice before it goes out.
     */
    fun onInvoiceAction(invoice: Invoice, printer: InvoicePrinter, template: Template, context: Context2) {
        val settings = getSettingsViewModel()
        if (!settings.canExportInvoice(invoice)) {
            (requireActivity() as BaseActivity).getSecondaryViewModel().requestUpgrade(false)
            return
        }
        if (!settings.preferences.isPremium()) {
            invoicesViewModel.recordExport(invoice)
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

    /** Reads the selected business, then its invoices under the filter and sort option. */
    fun loadInvoices() {
        businessViewModel.loadSettings().observe(viewLifecycleOwner) { value ->
            val selected = value as? Business ?: return@observe
            business = selected
            load(selected)
        }
    }

    /** After the filter was cleared or set. */
    fun reloadInvoices() = loadInvoices()

    /** After an invoice was archived (ActionDispatcher, default op). */
    fun loadTemplates() = loadInvoices()

    /** After the archive notice was dismissed. */
    fun refreshList() = loadInvoices()

    fun setSectionVisible(visible: Boolean) {
        notice.cardArchive.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun load(selected: Business) {
        viewLifecycleOwner.lifecycleScope.launch {
            // All (null) or the tab's status; unpaid invoices are split into not overdue and overdue.
            val all = when (statusTab) {
                R.id.btnFilterUnpaid -> invoicesViewModel.getNonOverdueInvoices(selected.businessId, sortOption)
                R.id.btnFilterOverdue -> invoicesViewModel.getOverdueInvoices(selected.businessId, sortOption)
                R.id.btnFilterPartiallyPaid -> invoicesViewModel.loadInvoicesByStatus(selected.businessId, Invoice.InvoiceStatus.PARTIALLY_PAID, sortOption)
                R.id.btnFilterPaid -> invoicesViewModel.loadInvoicesByStatus(selected.businessId, Invoice.InvoiceStatus.PAID, sortOption)
                else -> invoicesViewModel.loadInvoicesByStatus(selected.businessId, null, sortOption)
            }
            val invoices = applyInvoiceFilter(all, invoiceFilter)
            adapter.currencyInfo = selected.currencyInfo
            adapter.setItems(query, invoices)
            showEmptyState(invoices.isEmpty(), selected.businessId)
        }
    }

    /**
     * The empty layout shows for an empty list (also after the last row was deleted, AdapterRefresher).
     * The archive notice is for an empty list only, and then only when the business has archived
     * invoices, counted by the InvoiceLoadCoroutine 2, as on the estimates tab.
     */
    fun showEmptyState(isEmpty: Boolean, businessId: Long) {
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (!isEmpty) {
            setSectionVisible(false)
            return
        }
        val result = LiveEvent<Any?>()
        invoicesViewModel.viewModelScope.launch { InvoiceLoadCoroutine(result, invoicesViewModel, businessId, 2).invoke() }
        result.observe(viewLifecycleOwner) { count ->
            setSectionVisible(((count as? Number)?.toInt() ?: 0) > 0 && getSettingsViewModel().isArchiveNoticeEnabled())
        }
    }
}
