package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity
import com.galvenix.invoiceapp.ui.home.MainActivity
import kotlinx.coroutines.launch

/**
 * The estimates tab's observers, by kind: 1 the archived-estimate count (shows the archive
 * notice), 3 the business read (loads the list of the chosen filter tab), 4 the view model's
 * events (a list to show, a screen to open, a changed estimate), 5 the shared business changed.
 */
class EstimatesCallbacks(val fragment: EstimatesFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val archived = (value as? Number)?.toInt() ?: 0
                fragment.setFilterCardVisible(archived > 0 && fragment.getSettingsViewModel().isArchiveNoticeEnabled())
            }
            3 -> {
                val business = value as Business? ?: return
                fragment.business = business
                fragment.adapter.currencyInfo = business.currencyInfo
                val vm = fragment.getEstimatesViewModel()
                val businessId = business.businessId
                val sortOption = fragment.sortOption
                val filterId = fragment.selectedFilterId
                val filter = fragment.invoiceFilter
                vm.viewModelScope.launch {
                    val estimates = when (filterId) {
                        R.id.btnFilterApproved -> vm.queryEstimates(businessId, Estimate.EstimateStatus.APPROVED, sortOption)
                        R.id.btnFilterCancel -> vm.queryEstimates(businessId, Estimate.EstimateStatus.CANCEL, sortOption)
                        // Overdue: pending estimates past their due date; pending: the others.
                        R.id.btnFilterOverdue -> vm.getUpcomingEstimates(businessId, sortOption)
                        R.id.btnFilterPending -> vm.getNonUpcomingEstimates(businessId, sortOption)
                        else -> vm.estimateRepository.fetchEstimates(businessId, null, false, sortOption)
                    }
                    // The toolbar's filter (ActionDispatcher 19) applies on every status tab.
                    vm.singleLiveEvent.send(estimates.filter(filter))
                }
            }
            4 -> when (value) {
                is List<*> -> {
                    fragment.adapter.setItems(fragment.query, value)
                    fragment.showEmptyState(value.isEmpty(), fragment.business?.businessId ?: 0L)
                    // The archive notice is for an empty list only (EstimatesCallbacks 1 decides it then).
                    if (value.isNotEmpty()) fragment.setFilterCardVisible(false)
                }
                // Screens the view model already started itself carry FLAG_ACTIVITY_NEW_TASK.
                is Intent -> if (value.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0) fragment.startActivity(value)
                is Estimate -> fragment.loadBusinessData()
            }
            else -> fragment.loadBusinessData()
        }
    }
}

/** The estimates tab's deferred actions: 0 hides the loader after an export, 1 reloads the list. */
class EstimatesActions(val fragment: EstimatesFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.hideLoader()
            else -> fragment.loadBusinessData()
        }
    }
}

/**
 * The estimates tab's clicks: 0-4 the filter tabs (all, approved, overdue, cancelled, pending),
 * 5 and 6 the archive notice (opens the archived estimates; an unarchive there reloads the list
 * through launcher 2), 7 its button (asks, then hides it).
 */
class FilterClickListener(val fragment: EstimatesFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1, 2, 3, 4 -> fragment.selectFilterTab(view)
            5, 6 -> fragment.printLauncher.launch(
                Intent(fragment.requireContext(), ArchiveActivity::class.java).putExtra("archived_document_type", "estimate")
            )
            // Asked first, as on the other lists; Dismiss hides the notice for good.
            else -> ConfirmationDialog(fragment, fragment.requireActivity()).show()
        }
    }
}

/** The estimates tab's screens started for a result: the handler. */
typealias EstimatesResultCallback = EstimateActivityResultHandler

/**
 * The rows of the estimates tab and of the archived estimates. A tap opens the estimate; a long
 * press lists [actions]: share, send, print, duplicate, convert to invoice, then archive and
 * delete (estimates tab) or unarchive (archive).
 */
class EstimateAdapter(
    val host: BaseFragment,
    val actions: List<Selection>,
    val activity: FragmentActivity,
    formatter: AmountFormatter,
    listType: Int,
) : EstimateListAdapter(activity, formatter, listType) {

    override fun onItemClick(clickedView: View, position: Int) {
        if (position < 0) return
        val estimate = getItem(position)
        if (clickedView.id == R.id.btnEstimateRowStatus) {
            // An archived estimate's status is not changed (the detail's
            // EstimateDetailClickListener 6, the archived delivery notes' row): a toast says so.
            if (estimate.isArchived) {
                Toast.makeText(activity, activity.getString(R.string.text_edit_disabled_estimate), Toast.LENGTH_SHORT).show()
            } else {
                pickStatus(estimate, clickedView)
            }
            return
        }
        val intent = Intent(activity, EstimateDetailActivity::class.java).putExtra("estimate", estimate)
        when (host) {
            is EstimatesFragment -> {
                host.selectedEstimate = estimate
                host.pdfLauncher.launch(intent)
            }
            is ArchiveEstimatesFragment -> {
                host.estimate = estimate
                host.openEstimate(intent)
            }
        }
    }

    /** The status button lists the statuses; the chosen one is saved and the list read again. */
    private fun pickStatus(estimate: Estimate, anchor: View) {
        val statuses = Estimate.EstimateStatus.values()
        val labels = intArrayOf(R.string.text_pending, R.string.text_approved, R.string.text_cancel)
        val menu = PopupMenu(activity, anchor)
        for (i in statuses.indices) {
            menu.menu.add(0, i, i, labels[i])
        }
        menu.setOnMenuItemClickListener { item ->
            estimate.estimateStatus = statuses[item.itemId]
            ViewModelProvider(host)[EstimateViewModel::class.java].updateEstimate(estimate).observe(host.viewLifecycleOwner) { reload() }
            true
        }
        menu.show()
    }

    override fun onItemLongClick(clickedView: View, position: Int) {
        if (position < 0) return
        val estimate = getItem(position)
        val menu = PopupMenu(activity, clickedView)
        for (i in actions.indices) {
            menu.menu.add(0, i, i, actions[i].name)
        }
        menu.setOnMenuItemClickListener { item ->
            onAction(estimate, item.itemId, position)
            true
        }
        menu.show()
    }

    private fun onAction(estimate: Estimate, action: Int, position: Int) {
        val settings = (activity as BaseActivity).getViewModel()
        when (action) {
            0 -> shareWith(estimate, Context2.SHARE)
            1 -> shareWith(estimate, Context2.SEND)
            2 -> shareWith(estimate, Context2.PRINT)
            // On the tab, the copy's editor reports through the launcher 3, which reloads the list;
            // in the archive, through its document launcher (ArchiveResultCallback).
            3 -> if (!settings.canCreateEstimate()) showPaywall() else {
                val copy = Intent(activity, CreateOrEditEstimateActivity::class.java)
                    .putExtra("estimate", estimate.duplicate()).putExtra("copy_estimate_request", true)
                if (host is EstimatesFragment) host.deleteLauncher.launch(copy) else (host as ArchiveEstimatesFragment).openEstimate(copy)
            }
            4 -> if (!settings.canCreateInvoice()) showPaywall() else {
                val invoice = Intent(activity, CreateOrEditInvoiceActivity::class.java)
                    .putExtra("invoice", estimate.toInvoice(false).duplicate()).putExtra("copy_request", true)
                if (host is EstimatesFragment) {
                    // The tab's result handler marks the estimate invoiced once the invoice is saved.
                    host.selectedEstimate = estimate
                    host.emailLauncher.launch(invoice)
                } else (host as ArchiveEstimatesFragment).convertEstimate(estimate, invoice)
            }
            // Archive (kind 25) or, in the archive, unarchive (kind 3) asks first; the dialog reloads the list.
            5 -> CaseDispatcher(if (host is ArchiveEstimatesFragment) 3 else 25, host, estimate).invoke()
            else -> DeleteConfirmationTask(host, estimate, position, estimate.estimateId, 1).invoke()
        }
    }

    private fun reload() {
        when (host) {
            is EstimatesFragment -> host.loadBusinessData()
            is ArchiveEstimatesFragment -> host.reload()
        }
    }

    private fun showPaywall() {
        (activity as? MainActivity)?.showPaywall()
            ?: ViewModelProvider(activity)[SecondaryViewModel::class.java].requestUpgrade(false)
    }

    /**
     * The estimate's template is loaded first; the tab then exports with it. With image sharing on,
     * Share asks how first: images (SHARE_AS_IMAGE) or a PDF (on the tab LambdaDispatcher 1 and
     * TemplateActionHandler 6, in the archive EstimateCallback), as the invoices tabs do.
     */
    private fun shareWith(estimate: Estimate, action: Context2) {
        val printer = InvoicePrinter(InvoiceTemplateBuilder(activity), host.viewLifecycleOwner)
        val templates = ViewModelProvider(host)[TemplateListViewModel::class.java]
        templates.loadTemplate(estimate.businessInfo.template).observe(host.viewLifecycleOwner) { template ->
            val asksHow = action == Context2.SHARE && (activity as BaseActivity).getViewModel().imageShareMode != ImageShareMode.OFF
            when (host) {
                is EstimatesFragment -> if (asksHow)
                    ShareModeDialog(activity, LambdaDispatcher(1, TemplateActionHandler(host, estimate, printer, template as Template, 6))).show()
                else host.onEstimateAction(estimate, printer, template as Template, action)
                is ArchiveEstimatesFragment -> if (asksHow)
                    ShareModeDialog(activity, ClickWrapper(5, EstimateCallback(host, estimate, printer, template as Template, 0))).show()
                else host.handleEstimateAction(estimate, printer, template as Template, action)
            }
        }
    }
}

/**
 * The archived estimates' observers, by kind: 1 the business read (loads its archived
 * estimates), 2 the view model's events (a list to show, a screen to open, a changed estimate),
 * 3 the businesses changed (the list is read again).
 */
class ArchiveEstimatesHandler(val fragment: ArchiveEstimatesFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val business = value as Business? ?: return
                fragment.business = business
                fragment.adapter.currencyInfo = business.currencyInfo
                val vm = fragment.getArchiveViewModel()
                val sortOption = fragment.sortOption
                vm.viewModelScope.launch {
                    vm.singleLiveEvent.send(EstimateListCoroutine(vm, business.businessId, sortOption, fragment.invoiceFilter)())
                }
            }
            2 -> when (value) {
                is List<*> -> {
                    fragment.adapter.setItems("", value)
                    fragment.binding.emptyLayout.root.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Intent -> if (value.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0) fragment.startActivity(value)
                is Estimate -> fragment.reload()
            }
            else -> if (fragment.view != null) fragment.reload()
        }
    }
}

/**
 * The archived estimates' screens started for a result: whatever they changed, the list is read
 * again and the archive reports it, as the archived delivery notes' ActivityResultHandler3 does,
 * so the estimates tab that opened it lists a saved copy.
 */
class ArchiveResultCallback(val fragment: ArchiveEstimatesFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        if ((result as? ActivityResult)?.resultCode == Activity.RESULT_OK && fragment.view != null) {
            // Kind 0, the converted estimate's invoice editor: a saved invoice marks the estimate invoiced.
            val estimate = fragment.estimate
            if (kind == 0 && (result as ActivityResult).data?.getBooleanExtra("copy_request", false) == true && estimate != null) {
                estimate.isInvoiceCreated = true
                fragment.getArchiveViewModel().updateEstimate(estimate)
            }
            fragment.reload()
            fragment.activity?.setResult(Activity.RESULT_OK)
        }
    }
}
