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
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.android.material.textview.MaterialTextView

class ArchiveEstimatesFragment : BaseFragment() {
    private lateinit var binding: ArchiveEstimatesBinding
    private lateinit var adapter: EstimateAdapter
    var business: Business? = null
    var estimate: Estimate? = null
    private var sortOption: EstimateSortOption = EstimateSortOption.ISSUE_DATE_DESC

    private val archiveViewModel: EstimateViewModel by viewModels()

    private val businessViewModel: CurrencyFormatter by viewModels()

    private val estimateViewModel: BusinessViewModel by viewModels()

    private val pdfLauncher = registerForResult(ArchiveResultCallback(this, 0), ResultContract(2)) as ResultLauncher

    private val documentLauncher = registerForResult(ArchiveResultCallback(this, 1), ResultContract(2)) as ResultLauncher

    private val exportLauncher = registerForResult(ArchiveResultCallback(this, 2), ResultContract(2)) as ResultLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root's XML layout_* attributes are ignored; the
        // fragment container attaches the returned view.
        val rootView: View = inflater.inflate(R.layout.fragment_archive_estimates, null, false)

        // Tracks which required view is missing: the empty layout is checked first, then the list.
        var missingViewId = R.id.includeEmptyLayout
        val emptyLayoutView: View? = ViewLookup.findChildViewById(rootView, R.id.includeEmptyLayout)
        if (emptyLayoutView != null) {
            val emptyLayout = TripleHolder.bind(emptyLayoutView)
            val recyclerView = ViewLookup.findChildViewById(rootView, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                val layout = rootView as RelativeLayout
                binding = ArchiveEstimatesBinding(layout, emptyLayout, recyclerView)
                return layout
            }
            missingViewId = R.id.recyclerView
        }
        // Reached only when a required view is absent; the message names that view's resource.
        Failures.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(missingViewId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        archiveViewModel.singleLiveEvent.observe(viewLifecycleOwner, ObserverAdapter(1, ArchiveEstimatesHandler(this, 2)))

        getSharedViewModel().channel.observe(viewLifecycleOwner, ObserverAdapter(1, ArchiveEstimatesHandler(this, 3)))

        val actions = listOf(
            Selection(R.drawable.ic_share, getString(R.string.text_share)),
            Selection(R.drawable.ic_send, getString(R.string.text_send)),
            Selection(R.drawable.ic_print, getString(R.string.text_print)),
            Selection(R.drawable.ic_duplicate, getString(R.string.text_duplicate)),
            Selection(R.drawable.ic_invoice_big, getString(R.string.text_invoice)),
            Selection(R.drawable.ic_archived_off, getString(R.string.text_unarchive))
        )

        // Uses the binding set in onCreateView; the actions are handed to the adapter in the order
        // listed.
        adapter = EstimateAdapter(this, actions, getItemHost(),
            businessViewModel, getAppSettings().getDisplayOption())
        binding.recyclerView.adapter = adapter

        // Replaces the ISSUE_DATE_DESC default with the stored setting each time the view is
        // created.
        sortOption = getAppSettings().getEstimateSortOption()

        (binding.emptyLayout.third as MaterialTextView).setText(R.string.text_no_archive_estimates)
        (binding.emptyLayout.second as MaterialTextView).setText(R.string.text_no_archive_estimates_msg)
        (binding.emptyLayout.first as ImageView).setImageResource(R.drawable.ic_archived)
        setupMenu()
        observeArchive()
    }

    override fun onMenuItemSelected(item: MenuItem) {
        ensureProfileMissingInfo(MenuItemAction(4, item, this))
    }

    override fun filterByQuery(query: String) {
        AdapterFilter(adapter, 4).filter(query)
    }

    fun handleEstimateAction(
        estimate: Estimate,
        tv: InvoicePrinter,
        template: Template,
        q: Context2
    ) {
        val onFinishing = FinishAction(1, this)
        // If settings refuse the action, nothing is produced and the shared view model is told the
        // action was blocked.
        if (getAppSettings().isActionAllowed(estimate)) {
            // Without an active subscription the estimate goes to updateEstimate before any output
            // is made.
            if (!getAppSettings().subscription.isActive()) {
                archiveViewModel.updateEstimate(estimate)
            }
            // Ordinal 1 prints, ordinal 2 does nothing, ordinals 0, 3 and 4 share the estimate
            when (q.ordinal) {
                0, 3, 4 -> {
                }

                // Printing uses shareSeparate and returns early, so no loading indicator is shown
                // and onFinishing is never passed on.
                1 -> {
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
            // The loader appears only while the fragment is added and resumed and its activity is
            // alive; sharing runs either way.
            if (isAdded && isResumed && activity != null &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                archiveActivity?.showLoading()
            }
            // Reached only for ordinals 0, 3 and 4, with onFinishing wrapped as the finish
            // callback.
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
        getSharedViewModel().onActionBlocked(false)
    }

    private fun observeArchive() {
        estimateViewModel.loadSettings().observe(viewLifecycleOwner, ObserverAdapter(1, ArchiveEstimatesHandler(this, 1)))
    }
}
