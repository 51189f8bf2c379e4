/*
 * Shows the archived estimates in a list with an empty placeholder, and runs the share, print and
 * convert actions picked on a row. onCreateView builds the binding that everything else reads, so
 * no other member may touch binding or adapter before the view exists. onViewCreated observes two
 * live streams, builds the adapter with six row actions, fills the placeholder, registers the
 * toolbar menu and then observes the settings stream. Exports go through handleEstimateAction,
 * which checks the free-tier allowance, may show a loader, and gets a callback that hides it
 * before the share sheet opens.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import com.galvenix.invoiceapp.data.models.others.Selection
import androidx.lifecycle.ViewModelProvider
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.android.material.textview.MaterialTextView

class ArchiveEstimatesFragment : BaseFragment() {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ArchiveEstimatesBinding
    /**
     * Set in onViewCreated, so filterByQuery before that throws.
     */
    lateinit var adapter: EstimateAdapter
    var business: Business? = null
    /**
     * Holds the last estimate passed to convertEstimate; no other code here assigns it.
     */
    var estimate: Estimate? = null
    /**
     * Only a default until onViewCreated loads the saved option.
     */
    var sortOption: EstimateSortOption = EstimateSortOption.ISSUE_DATE_DESC

    /** The client filter of the list (the filter menu item of MenuItemAction 4) and that item. */
    var invoiceFilter = InvoiceFilter()
    var filterMenuItem: MenuItem? = null

    @get:JvmName("archiveViewModelLazy") private val archiveViewModel: EstimateViewModel by viewModels()

    private val businessViewModel: CurrencyFormatter by viewModels()

    private val estimateViewModel: BusinessViewModel by viewModels()

    /**
     * The three launchers share ResultContract(2) and differ only in the kind given to
     * ArchiveResultCallback: 0 for convertEstimate, 1 for openEstimate, 2 for exports.
     */
    private val pdfLauncher = registerForResult(ArchiveResultCallback(this, 0), ResultContract(2)) as ResultLauncher

    private val documentLauncher = registerForResult(ArchiveResultCallback(this, 1), ResultContract(2)) as ResultLauncher

    private val exportLauncher = registerForResult(ArchiveResultCallback(this, 2), ResultContract(2)) as ResultLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_archive_estimates, null, false)

        // Tracks which required view was not found: it stays includeEmptyLayout unless that view
        // exists and only the RecyclerView is missing.
        var missingViewId = R.id.includeEmptyLayout
        val emptyLayoutView: View? = ViewLookup.findChildViewById(rootView, R.id.includeEmptyLayout)
        if (emptyLayoutView != null) {
            val emptyLayout = TripleHolder.bind(emptyLayoutView)
            val recyclerView = ViewLookup.findChildViewById(rootView, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                // Assumes the layout root is a RelativeLayout; any other root throws
                // ClassCastException.
                val layout = rootView as RelativeLayout
                binding = ArchiveEstimatesBinding(layout, emptyLayout, recyclerView)
                return layout
            }
            missingViewId = R.id.recyclerView
        }
        // The message names the missing view's resource, and the call never returns.
        Failures.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(missingViewId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers dispatch to ArchiveEstimatesHandler bound to this fragment, with kinds 2
        // and 3; viewLifecycleOwner stops delivery once the view is destroyed.
        archiveViewModel.singleLiveEvent.observe(viewLifecycleOwner, ObserverAdapter(1, ArchiveEstimatesHandler(this, 2)))

        getSharedViewModel().channel.observe(viewLifecycleOwner, ObserverAdapter(1, ArchiveEstimatesHandler(this, 3)))

        // The adapter receives the six actions in this order, each pairing an icon with its label.
        val actions = listOf(
            Selection(R.drawable.ic_share, getString(R.string.text_share)),
            Selection(R.drawable.ic_send, getString(R.string.text_send)),
            Selection(R.drawable.ic_print, getString(R.string.text_print)),
            Selection(R.drawable.ic_duplicate, getString(R.string.text_duplicate)),
            Selection(R.drawable.ic_invoice_big, getString(R.string.text_invoice)),
            Selection(R.drawable.ic_archived_off, getString(R.string.text_unarchive))
        )

        adapter = EstimateAdapter(this, actions, getItemHost(),
            businessViewModel, getAppSettings().getDisplayOption())
        binding.recyclerView.adapter = adapter

        // Read after the adapter is built, replacing the field default.
        sortOption = getAppSettings().getEstimateSortOption()

        (binding.emptyLayout.third as MaterialTextView).setText(R.string.text_no_archive_estimates)
        (binding.emptyLayout.second as MaterialTextView).setText(R.string.text_no_archive_estimates_msg)
        (binding.emptyLayout.first as ImageView).setImageResource(R.drawable.ic_archived)
        // Both run last, after binding and adapter exist.
        setupMenu()
        observeArchive()
    }

    fun onMenuItemSelected(item: MenuItem) {
        ensureProfileMissingInfo(MenuItemAction(4, item, this))
    }

    fun filterByQuery(query: String) {
        AdapterFilter(adapter, 4).filter(query)
    }

    fun handleEstimateAction(
        estimate: Estimate,
        tv: InvoicePrinter,
        template: Template,
        q: Context2
    ) {
        // Hides the loader; it runs only through FinishCallback once shareInvoice reports back.
        val onFinishing = FinishAction(1, this)
        // If the estimate may not be exported, the code skips straight to requesting an upgrade.
        if (getAppSettings().isActionAllowed(estimate)) {
            // Without an active subscription the export is counted on the estimate before any output
            // is made.
            if (!getAppSettings().subscription.isActive()) {
                archiveViewModel.incrementExportCount(estimate)
            }
            // Ordinal 1 prints, ordinal 2 does nothing, ordinals 0, 3 and 4 share the estimate
            when (q.ordinal) {
                0, 3, 4 -> {
                }

                1 -> {
                    // For ordinal 1 the printer gets the PRINT type, SEPARATE image mode and no
                    // callback, so no loader is shown or hidden.
                    tv.shareSeparate(
                        requireContext(),
                        estimate.toInvoice(),
                        businessViewModel,
                        template,
                        Context2.PRINT
                    )
                    return
                }

                2 -> return

                else -> throw NoWhenBranchMatchedException()
            }
            val activity = activity
            // The loader is shown only while the fragment is added and resumed and its activity is
            // neither finishing nor destroyed; otherwise the export still runs without it.
            if (isAdded && isResumed && activity != null &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                archiveActivity?.showLoading()
            }
            // Ordinals 0, 3 and 4 arrive here with the app's saved image share mode; on completion
            // the callback hides the loader, then opens the share sheet.
            tv.shareInvoice(
                requireContext(),
                estimate.toInvoice(),
                businessViewModel,
                template,
                q,
                getAppSettings().getExportOptions(),
                FinishCallback(1, onFinishing, this)
            )
            return
        }
        // Passes false to requestUpgrade on the activity-scoped SecondaryViewModel.
        getSharedViewModel().onActionBlocked(false)
    }

    fun observeArchive() {
        // Each call adds another observer on the stream loadSettings returns, handled by
        // ArchiveEstimatesHandler kind 1.
        estimateViewModel.loadSettings().observe(viewLifecycleOwner, ObserverAdapter(1, ArchiveEstimatesHandler(this, 1)))
    }

    /* ----------  The names this screen uses for shared pieces ---------- */
    fun getArchiveViewModel(): EstimateViewModel = archiveViewModel

    /** Opens an estimate; whatever its screen changes, the list is read again. */
    fun openEstimate(intent: android.content.Intent) = documentLauncher.launch(intent)

    /** Opens the invoice editor on the estimate's invoice; the estimate is marked once the invoice is saved. */
    fun convertEstimate(estimate: Estimate, intent: android.content.Intent) {
        this.estimate = estimate
        // The estimate is stored before the launch so the field holds it when the result comes
        // back.
        pdfLauncher.launch(intent)
    }

    /**
     * Reloads by subscribing to the settings stream again.
     */
    fun reload() = observeArchive()

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    private fun getItemHost() = requireActivity()

    // The app's settings: list type, sort option, free-tier export limits, share mode.
    private fun getAppSettings(): SettingsViewModel = (requireActivity() as BaseActivity).getViewModel()

    private fun SettingsViewModel.getDisplayOption() = invoiceListType

    private fun SettingsViewModel.isActionAllowed(estimate: Estimate) = canExportEstimate(estimate)

    private val SettingsViewModel.subscription get() = preferences

    private fun PreferenceStore2.isActive() = isPremium()

    private fun SettingsViewModel.getExportOptions() = imageShareMode

    // The businesses shared by the screen's tabs; a refused export opens the paywall.
    private fun getSharedViewModel(): BusinessViewModel = ViewModelProvider(requireActivity())[BusinessViewModel::class.java]

    /**
     * The receiver is unused; the flag goes to the activity-scoped SecondaryViewModel.
     */
    private fun BusinessViewModel.onActionBlocked(allowed: Boolean) =
        ViewModelProvider(requireActivity())[SecondaryViewModel::class.java].requestUpgrade(allowed)

    /**
     * Null when detached or when the host is not a BaseActivity, so callers below become no-ops.
     */
    private val archiveActivity get() = activity as? BaseActivity

    private fun BaseActivity.showLoading() = BaseActivity.showSnackbarWithDefaults(this, null, 3)

    /** Hides the loader once an export is done. */
    fun hideLoader() {
        // Does nothing when there is no BaseActivity host or no snackbar helper.
        archiveActivity?.snackbarHelper?.dismissDialog()
    }

    // A search field in the toolbar while the list is shown, its text filtering the list; with it
    // the filter and sort items, which CaseDispatcher 4 handles.
    private fun setupMenu() = ArchiveTabMenu(this, R.string.text_estimate_sort, { invoiceFilter.filterOn }, { filterMenuItem = it }, ::filterByQuery, ::onMenuItemSelected).register()

    private fun ensureProfileMissingInfo(action: Provider2) {
        // When the fragment is not added the action is dropped, not queued.
        if (isAdded) action.invoke()
    }

    /**
     * The kind, here 4, is passed on to MultiTypeFilter unchanged.
     */
    private fun AdapterFilter(adapter: EstimateListAdapter, kind: Int) = MultiTypeFilter(adapter, kind)

    /**
     * The kind argument is ignored; the result only hides the loader.
     */
    private fun FinishAction(kind: Int, fragment: ArchiveEstimatesFragment): () -> Unit = { fragment.hideLoader() }

    /**
     * The kind is ignored and so is the second callback argument.
     */
    private fun FinishCallback(kind: Int, onFinished: () -> Unit, fragment: ArchiveEstimatesFragment) = object : Function2<Any?, Any?, Any?> {
        override fun invoke(first: Any?, second: Any?): Any? {
            onFinished()
            // The loader is hidden first, then the first argument is handed to the share sheet
            // with the current activity.
            ExportUtils.startShareSheet(fragment.activity, first)
            return Unit
        }
    }

    /**
     * Fixes the image mode to SEPARATE and passes no completion callback.
     */
    private fun InvoicePrinter.shareSeparate(context: android.content.Context, invoice: Invoice, formatter: AmountFormatter, template: Template, type: Context2) =
        shareInvoice(context, invoice, formatter, template, type, ImageShareMode.SEPARATE, null)

    // The empty placeholder's icon, description and title.
    private object TripleHolder {
        fun bind(view: View) = EmptyLayoutBinding.bind(view)
    }

    private val EmptyLayoutBinding.first get() = icon

    private val EmptyLayoutBinding.second get() = description

    private val EmptyLayoutBinding.third get() = title

    private object Failures {
        /**
         * Returning Nothing lets the compiler treat the call as ending the branch.
         */
        fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
    }
}
