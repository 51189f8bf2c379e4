/*
 * Shows the estimates list with status filter tabs, an archive notice card, an empty-state
 * placeholder, a search box and a filter and sort menu. onCreateView binds the layout into an
 * EstimatesBinding. onViewCreated then observes the view models, builds the adapter with the
 * per-estimate actions, wires the tabs and selects the All tab. Tapping an estimate action reaches
 * onEstimateAction, which checks the export allowance and then either prints or exports through
 * InvoicePrinter. The binding and adapter must exist before any listener or menu callback touches
 * them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.ui.home.MainActivity
import androidx.lifecycle.ViewModelProvider
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AnyLiveEvent as LiveEvent

/**
 * Overrides refreshData, onMenuItemSelected and onQueryChanged from TemplateSelector, which calls
 * them.
 */
class EstimatesFragment : TemplateSelector() {
    /**
     * Scoped to this fragment. The JvmName renames the generated getter, so code reads it through
     * getEstimatesViewModel.
     */
    @get:JvmName("estimatesViewModelLazy") private val estimatesViewModel: EstimateViewModel by viewModels()
    /**
     * This is the amount formatter handed to the adapter and to every shareInvoice call. It is not
     * the SettingsViewModel that appSettings returns.
     */
    private val settingsViewModel: CurrencyFormatter by viewModels()
    /**
     * Fragment-scoped, so it is a different instance from the activity-scoped BusinessViewModel
     * that sharedViewModel returns.
     */
    private val businessViewModel: BusinessViewModel by viewModels()
    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EstimatesBinding
    /**
     * Assigned in onViewCreated. A query arriving before that would fail in onQueryChanged.
     */
    lateinit var adapter: EstimateAdapter
    var business: Business? = null

    @JvmField
    var sortOption: EstimateSortOption = EstimateSortOption.ISSUE_DATE_DESC
    /**
     * Holds the view id of the selected tab. It stays 0 until selectFilterTab first runs.
     */
    var selectedFilterId: Int = 0

    /**
     * The four launchers are registered as properties, so they exist from construction. They share
     * one callback class and differ only by the code 0 to 3.
     */
    val pdfLauncher = registerForResult(EstimatesResultCallback(this, 0), ResultContract(2)) as ResultLauncher
    val emailLauncher = registerForResult(EstimatesResultCallback(this, 1), ResultContract(2)) as ResultLauncher
    val printLauncher = registerForResult(EstimatesResultCallback(this, 2), ResultContract(2)) as ResultLauncher
    val deleteLauncher = registerForResult(EstimatesResultCallback(this, 3), ResultContract(2)) as ResultLauncher

    var selectedEstimate: Estimate? = null

    /** The client filter of the list (the filter menu item of MenuItemAction 24) and that item. */
    var invoiceFilter = InvoiceFilter()
    /**
     * Filled in by the menu callback in requestStoragePermission once the filter item is created.
     */
    var filterMenuItem: MenuItem? = null

    /**
     * Inflates without a parent, so the root gets no layout params from the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_estimates, null, false)
        // Binds every required child view; the id of the first missing one ends up in the error.
        var id = R.id.btnFilterAll
        // Each lookup runs only if the previous one succeeded. For example, if btnFilterCancel is
        // absent, id still holds R.id.btnFilterCancel when the chain falls through to the throw.
        val btnFilterAll = ViewLookup.findChild(view, R.id.btnFilterAll) as MaterialButton?
        if (btnFilterAll != null) {
            id = R.id.btnFilterApproved
            val btnFilterApproved = ViewLookup.findChild(view, R.id.btnFilterApproved) as MaterialButton?
            if (btnFilterApproved != null) {
                id = R.id.btnFilterCancel
                val btnFilterCancel = ViewLookup.findChild(view, R.id.btnFilterCancel) as MaterialButton?
                if (btnFilterCancel != null) {
                    id = R.id.btnFilterOverdue
                    val btnFilterOverdue = ViewLookup.findChild(view, R.id.btnFilterOverdue) as MaterialButton?
                    if (btnFilterOverdue != null) {
                        id = R.id.btnFilterPending
                        val btnFilterPending = ViewLookup.findChild(view, R.id.btnFilterPending) as MaterialButton?
                        if (btnFilterPending != null) {
                            id = R.id.includeArchiveNotice
                            val archiveNoticeView = ViewLookup.findChild<View>(view, R.id.includeArchiveNotice)
                            if (archiveNoticeView != null) {
                                val includeArchiveNotice = ArchiveNoticeBinding.bind(archiveNoticeView)
                                id = R.id.includeEmptyLayout
                                val emptyLayoutView = ViewLookup.findChild<View>(view, R.id.includeEmptyLayout)
                                if (emptyLayoutView != null) {
                                    val includeEmptyLayout = EmptyLayoutBinding.bind(emptyLayoutView)
                                    id = R.id.listEstimateFilterTabs
                                    // The tab strip is only checked for presence. It is not kept
                                    // in the binding.
                                    if (ViewLookup.findChild(view, R.id.listEstimateFilterTabs) as HorizontalScrollView? != null) {
                                        id = R.id.recyclerView
                                        val recyclerView = ViewLookup.findChild(view, R.id.recyclerView) as RecyclerView?
                                        if (recyclerView != null) {
                                            // Assumes the layout's root is a RelativeLayout; any
                                            // other root type fails here with a
                                            // ClassCastException.
                                            val root = view as RelativeLayout
                                            binding = EstimatesBinding(
                                                root,
                                                btnFilterAll,
                                                btnFilterApproved,
                                                btnFilterCancel,
                                                btnFilterOverdue,
                                                btnFilterPending,
                                                includeArchiveNotice,
                                                includeEmptyLayout,
                                                recyclerView
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id to its full resource name, so the message names the missing view rather
        // than a bare number.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback code 4 selects how the list state is applied.
        getEstimatesViewModel().uiState.observe(viewLifecycleOwner, Observer2(29, EstimatesCallbacks(this, 4)))

        // This observes the activity-scoped business, so a change made from another tab also
        // reaches this one.
        sharedViewModel().business.observe(viewLifecycleOwner, Observer2(29, EstimatesCallbacks(this, 5)))

        // The order of this list fixes the order of the actions the adapter offers for each
        // estimate.
        val selections = listOf(
            Selection(R.drawable.ic_share, getString(R.string.text_share)),
            Selection(R.drawable.ic_send, getString(R.string.text_send)),
            Selection(R.drawable.ic_print, getString(R.string.text_print)),
            Selection(R.drawable.ic_duplicate, getString(R.string.text_duplicate)),
            Selection(R.drawable.ic_invoice_big, getString(R.string.text_invoice)),
            Selection(R.drawable.ic_archived, getString(R.string.text_archive)),
            Selection(R.drawable.ic_delete, getString(R.string.text_delete))
        )

        adapter = EstimateAdapter(
            this,
            selections,
            requireActivity(),
            settingsViewModel,
            appSettings().preferences()
        )

        binding.recyclerView.adapter = adapter
        // Replaces the default sort with the one saved in the settings.
        sortOption = appSettings().sortOption()

        with(binding.includeEmptyLayout) {
            textEmptyTitle.setText(R.string.text_empty_estimates)
            textEmptyDesc.setText(R.string.text_empty_estimates_desc)
            imageEmpty.setImageResource(R.drawable.ic_estimate_solid)
            // Clearing the tint lets the drawable show in its own colours.
            imageEmpty.setImageTintList(null)
        }

        // Tabs use codes 0 to 4 of FilterClickListener, and the archive notice uses 5 to 7.
        binding.btnFilterAll.setOnClickListener(FilterClickListener(this, 0))
        binding.btnFilterApproved.setOnClickListener(FilterClickListener(this, 1))
        binding.btnFilterOverdue.setOnClickListener(FilterClickListener(this, 2))
        binding.btnFilterCancel.setOnClickListener(FilterClickListener(this, 3))
        binding.btnFilterPending.setOnClickListener(FilterClickListener(this, 4))

        binding.includeArchiveNotice.root.setOnClickListener(FilterClickListener(this, 5))
        binding.includeArchiveNotice.textArchive.setOnClickListener(FilterClickListener(this, 6))
        binding.includeArchiveNotice.buttonArchive.setOnClickListener(FilterClickListener(this, 7))

        // Starts on the All tab. This also loads the business settings through selectFilterTab.
        selectFilterTab(binding.btnFilterAll)

        // Despite its name, this call sets up the search, filter and sort menu.
        requestStoragePermission(this, 2)
    }

    override fun refreshData() {
        // Runs only while the fragment is added and its activity is neither finishing nor
        // destroyed.
        addResultListener(this, EstimatesActions(this, 1))
    }

    override fun onMenuItemSelected(item: MenuItem) {
        addDualListener(this, MenuItemAction(24, item, this))
    }

    /** The search in the toolbar's box, kept for the lists a status tab reloads. */
    var query = ""

    override fun onQueryChanged(query: String) {
        // Kept so a later tab reload can reapply the same search text.
        this.query = query
        // Filters the adapter with MultiTypeFilter kind 4.
        ListFilter(adapter, 4).filter(query)
    }

    fun onEstimateAction(estimate: Estimate, code: InvoicePrinter, template: Template, context: Context2) {
        val onFinished = EstimatesActions(this, 0)
        // If the settings refuse the export, the else branch opens the paywall and nothing is
        // printed or shared.
        val actionAllowed = appSettings().canAct(estimate)
        if (actionAllowed) {
            // Non-premium users get their export counted before the action runs.
            val settingsStored = appSettings().settingsStore.isEnabled()
            // A free user's export is counted on the estimate and saved, as on the detail screen.
            if (!settingsStored) getEstimatesViewModel().incrementExportCount(estimate)

            // Printing and the second action finish here; the remaining actions export the document.
            when (context.ordinal) {
                // Printing uses the SEPARATE share mode and no completion callback, so onFinished
                // is not run.
                1 -> {
                    code.printDocument(requireContext(), estimate.toInvoice(), settingsViewModel, template, Context2.PRINT)
                    return
                }
                // This ordinal returns after only the export count, with no further output.
                2 -> return
                // Ordinals 0, 3 and 4 go on to the export below. Any other ordinal throws.
                0, 3, 4 -> {}
                else -> throw NoWhenBranchMatchedException()
            }

            val activity = activity
            // The snackbar is shown only while the fragment is added and resumed and its activity
            // is still alive.
            if (isAdded && isResumed && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                mainActivity?.showSnackbarWithDefaults()
            }

            // Exports with the share mode taken from the settings. The callback runs onFinished
            // and then opens the share sheet.
            code.exportDocument(
                requireContext(),
                estimate.toInvoice(),
                settingsViewModel,
                template,
                context,
                appSettings().currencyInfo(),
                ExportCallback(5, onFinished, this)
            )
        } else {
            sharedViewModel().showError(true)
        }
    }

    fun fetchEstimate(id: Long, callback: (Any?) -> Unit) {
        val vm = getEstimatesViewModel()
        // A fresh LiveEvent is made for each call, so each callback receives only the result of
        // its own load.
        val resultLiveData = LiveEvent()

        // The load runs in the view model's scope, so it survives view recreation. Its result is
        // posted to resultLiveData.
        vm.viewModelScope.launch(block = RecentEstimateLoader(resultLiveData, vm, id, null, 2) as suspend CoroutineScope.() -> Unit)

        // The observer is tied to the view lifecycle, so a result arriving after the view is
        // destroyed is not delivered.
        resultLiveData.observe(viewLifecycleOwner, Observer2(29, CallbackForwarder(7, callback)))
    }

    /** The main screen's tabs reload: an invoice saved from here shows in the invoices tab, a new client or item in theirs. */
    fun refreshEstimates() = (requireActivity() as MainActivity).refreshFragments()

    fun loadBusinessData() {
        val settingsLiveData = businessViewModel.loadSettings()
        // Observes with callback code 3 for as long as the view lives.
        settingsLiveData.observe(viewLifecycleOwner, Observer2(29, EstimatesCallbacks(this, 3)))
    }

    fun getEstimatesViewModel(): EstimateViewModel = estimatesViewModel

    fun selectFilterTab(tab: View) {
        // Clears all five tabs first, so exactly one is selected afterwards.
        binding.btnFilterAll.isSelected = false
        binding.btnFilterApproved.isSelected = false
        binding.btnFilterOverdue.isSelected = false
        binding.btnFilterCancel.isSelected = false
        binding.btnFilterPending.isSelected = false

        tab.isSelected = true
        selectedFilterId = tab.id

        // Every tab change reloads the business settings.
        loadBusinessData()
    }

    fun setFilterCardVisible(visible: Boolean) {
        val card = binding.includeArchiveNotice.cardArchive
        // The early returns skip redundant changes. A card that is INVISIBLE counts as hidden:
        // asking to hide it returns here and leaves it INVISIBLE.
        if (visible && card.visibility == View.VISIBLE) return
        if (!visible && card.visibility != View.VISIBLE) return
        card.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showEmptyState(isEmpty: Boolean, total: Long) {
        binding.includeEmptyLayout.root.visibility = if (isEmpty) View.VISIBLE else View.GONE

        if (isEmpty) {
            // The total is passed to fetchEstimate as its id argument, and the result goes to
            // callback code 1.
            fetchEstimate(total, EstimatesCallbacks(this, 1))
        }
    }

    /* ----------  The names this tab uses for shared pieces ---------- */
    // The app's settings: list type, sort option, free-tier export limits, share mode.
    private fun appSettings(): SettingsViewModel = getSettingsViewModel()

    private fun SettingsViewModel.preferences() = invoiceListType

    private fun SettingsViewModel.sortOption() = estimateSortOption

    private fun SettingsViewModel.canAct(estimate: Estimate) = canExportEstimate(estimate)

    /**
     * Reads the settings' preferences store, which is checked with isPremium.
     */
    private val SettingsViewModel.settingsStore get() = preferences

    private fun PreferenceStore2.isEnabled() = isPremium()

    private fun SettingsViewModel.currencyInfo() = imageShareMode

    // The business the main screen shows, shared by its tabs; a refused export opens the paywall.
    private fun sharedViewModel(): BusinessViewModel = ViewModelProvider(requireActivity())[BusinessViewModel::class.java]

    /**
     * Only true has an effect, and only when the host is a MainActivity.
     */
    private fun BusinessViewModel.showError(refused: Boolean) {
        if (refused) mainActivity?.showPaywall()
    }

    /**
     * The list state comes from the view model's singleLiveEvent.
     */
    private val EstimateViewModel.uiState get() = singleLiveEvent

    // The empty placeholder's title, description and icon.
    private val EmptyLayoutBinding.textEmptyTitle get() = title as android.widget.TextView

    private val EmptyLayoutBinding.textEmptyDesc get() = description as android.widget.TextView

    private val EmptyLayoutBinding.imageEmpty get() = icon as android.widget.ImageView

    /**
     * Null when the fragment is detached or hosted by another activity type. The calls that use it
     * then do nothing.
     */
    private val mainActivity get() = activity as? MainActivity

    private fun MainActivity.showSnackbarWithDefaults() = BaseActivity.showSnackbarWithDefaults(this, null, 3)

    /** Hides the loader once an export is done. */
    fun hideLoader() {
        // Dismisses the dialog of the main activity's snackbar helper, if there is one.
        mainActivity?.snackbarHelper?.dismissDialog()
    }

    // The list's toolbar: a search field, and the filter and sort items, as on the invoices tab; a
    // selected one reaches onMenuItemSelected (MenuItemAction 24) through the search menu's provider.
    private fun requestStoragePermission(fragment: EstimatesFragment, flags: Int) {
        configureMenu(fragment, MENU_SEARCH)
        // The filterOn lambda is read when the menu is drawn, so it reflects the current
        // invoiceFilter. The created item is stored in filterMenuItem.
        addFilterAndSortMenu(fragment, R.string.text_estimate_sort, { fragment.invoiceFilter.filterOn }, { fragment.filterMenuItem = it })
    }

    // Runs the action only while the tab is attached to a live activity.
    private fun addResultListener(fragment: EstimatesFragment, action: () -> Unit) {
        val host = fragment.activity
        // Skips the action when the fragment is detached or the activity is finishing or
        // destroyed.
        if (fragment.isAdded && host != null && !host.isFinishing && !host.isDestroyed) action()
    }

    private fun addDualListener(fragment: EstimatesFragment, action: Provider2) {
        // Checks only that the fragment is added, not the activity's state.
        if (fragment.isAdded) action.invoke()
    }

    /**
     * Builds a MultiTypeFilter for the adapter with the given kind.
     */
    private fun ListFilter(adapter: EstimateListAdapter, kind: Int) = MultiTypeFilter(adapter, kind)

    /**
     * The kind is ignored, and the callback itself is returned unchanged.
     */
    private fun CallbackForwarder(kind: Int, callback: (Any?) -> Unit) = callback

    /**
     * The kind is ignored. The returned function always yields Unit.
     */
    private fun ExportCallback(kind: Int, onFinished: () -> Unit, fragment: EstimatesFragment) = object : Function2<Any?, Any?, Any?> {
        override fun invoke(first: Any?, second: Any?): Any? {
            onFinished()
            // Shares the first argument from the export. The second argument is not used.
            ExportUtils.startShareSheet(fragment.activity, first)
            return Unit
        }
    }

    private fun InvoicePrinter.printDocument(context: android.content.Context, invoice: Invoice, formatter: AmountFormatter, template: Template, type: Context2) =
        shareInvoice(context, invoice, formatter, template, type, ImageShareMode.SEPARATE, null)

    private fun InvoicePrinter.exportDocument(context: android.content.Context, invoice: Invoice, formatter: AmountFormatter, template: Template, type: Context2, mode: ImageShareMode, done: Function2<Any?, Any?, Any?>) =
        shareInvoice(context, invoice, formatter, template, type, mode, done)
}
