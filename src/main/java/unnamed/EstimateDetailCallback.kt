/*
 * Handles the estimate detail screen's callbacks, choosing the action by caseId: each case casts
 * the incoming argument to the type it expects and acts on the activity. Cases 0 and 1 save
 * changes through a view model and observe the result with another instance of this class, case 3
 * or case 5, both of which set RESULT_OK on the activity. Other cases pick an export action,
 * prepare or handle the options menu, or route outgoing intents to the launcher that matches their
 * target activity. Every case returns Unit.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity

class EstimateDetailCallback(
        @JvmField val activity: EstimateDetailActivity,
        @JvmField val caseId: Int
) : Function1Callback<Any?, Any?> {
        /**
         * obj can be of any type; the type expected depends on caseId, and a mismatch throws
         * ClassCastException.
         */
        override fun invoke(obj: Any?): Any? {
            val unit = UnitValue.INSTANCE
            val activity = this.activity
            when (caseId) {
                0 -> {
                    // Saves the estimate's business info. When the result is observed, case 3 sets
                    // RESULT_OK (-1).
                    val result = (activity.businessViewModelLazy.value as BusinessViewModel)
                        .updateBusiness(activity.estimate.businessInfo)
                    val callback = EstimateDetailCallback(activity, 3)
                    result.observe(activity, ObserverAdapter(28, callback))
                    return unit
                }
                1 -> {
                    // The status is set on the held estimate before it is saved, so the rebind in
                    // case 5 shows the new status.
                    val status = obj as Estimate.EstimateStatus
                    activity.estimate.estimateStatus = status
                    val result = activity.estimateActionViewModel.updateEstimate(activity.estimate)
                    val callback = EstimateDetailCallback(activity, 5)
                    result.observe(activity, ObserverAdapter(28, callback))
                    return unit
                }
                2 -> {
                    // true asks for a download, and false asks for printing.
                    val download = obj as Boolean
                    if (download) {
                        // From API 30 on, the legacy storage permission is not checked. Below
                        // that, it must be granted (0 is PERMISSION_GRANTED), or else a permission
                        // dialog is shown, but only while the activity is neither finishing nor
                        // destroyed.
                        if (Build.VERSION.SDK_INT >= 30
                            || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                        ) {
                            activity.exportEstimate(DocumentAction.DOWNLOAD)
                        } else if (!activity.isFinishing && !activity.isDestroyed) {
                            StoragePermissionDialog(activity).show()
                        }
                    } else {
                        activity.exportEstimate(DocumentAction.PRINT)
                    }
                    return unit
                }
                3 -> {
                    activity.setResult(-1)
                    return unit
                }
                4 -> {
                    // true shares the estimate as an image, and false shares it through the plain
                    // share action.
                    val asImage = obj as Boolean
                    if (asImage) {
                        activity.exportEstimate(DocumentAction.SHARE_AS_IMAGE)
                    } else {
                        activity.exportEstimate(DocumentAction.SHARE)
                    }
                    return unit
                }
                5 -> {
                    activity.bindViews()
                    activity.setResult(-1)
                    return unit
                }
                6 -> {
                    val menu = obj as Menu
                    // An archived estimate hides archive and delete and shows unarchive. The edit
                    // item stays visible, but its icon is dimmed to an alpha of 65 out of 255.
                    val archived = activity.estimate.isArchived
                    val archiveItem: MenuItem? = menu.findItem(R.id.action_archive)
                    if (archiveItem != null) {
                        archiveItem.isVisible = !archived
                    }
                    val unarchiveItem: MenuItem? = menu.findItem(R.id.action_unarchive)
                    if (unarchiveItem != null) {
                        unarchiveItem.isVisible = archived
                    }
                    val deleteItem: MenuItem? = menu.findItem(R.id.action_delete_invoice)
                    if (deleteItem != null) {
                        deleteItem.isVisible = !archived
                    }
                    val icon: Drawable? = menu.findItem(R.id.action_edit_invoice).icon
                    if (icon != null) {
                        icon.alpha = if (archived) 65 else 255
                    }
                    return unit
                }
                7 -> {
                    val item = obj as MenuItem
                    val itemId = item.itemId
                    // Delete, archive and unarchive each go through a confirmation dialog,
                    // carrying an EstimateDetailAction with case 6, 1 or 0 respectively.
                    if (itemId == R.id.action_delete_invoice) {
                        ConfirmDialogs.show(activity, EstimateDetailAction(activity, 6))
                    } else if (itemId == R.id.action_edit_invoice) {
                        // Editing an archived estimate only shows a short toast; otherwise the
                        // view model starts the edit screen.
                        if (activity.estimate.isArchived) {
                            val string = activity.getString(R.string.text_edit_disabled_estimate)
                            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
                        } else {
                            EstimateViewModel.startNewEstimateActivity(activity.estimateActionViewModel, CreateOrEditEstimateActivity::class.java)
                        }
                    } else if (itemId == R.id.action_customize) {
                        EstimateViewModel.startNewEstimateActivity(activity.estimateActionViewModel, CustomizeActivity::class.java)
                    } else if (itemId == R.id.action_archive) {
                        ConfirmDialogs.show(activity, EstimateDetailAction(activity, 1))
                    } else if (itemId == R.id.action_unarchive) {
                        ConfirmDialogs.show(activity, EstimateDetailAction(activity, 0))
                    }
                    return unit
                }
                8 -> {
                    val intent = obj as Intent
                    val component: ComponentName? = intent.component
                    val className: String? = component?.className
                    // Preview and Customize both receive the estimate converted to an invoice
                    // under "invoice" and start through previewLauncher in the last branch.
                    if (!DateUtils.isClass(PreviewActivity::class.java, className)
                        && !DateUtils.isClass(CustomizeActivity::class.java, className)
                    ) {
                        if (DateUtils.isClass(PreviewAllPagesActivity::class.java, className)) {
                            // The all-pages preview gets the converted invoice but is started
                            // without a result launcher.
                            IntentExtras.putLarge(intent, "invoice", activity.estimate.toInvoice(), activity)
                            activity.startActivity(intent)
                        } else if (DateUtils.isClass(CreateOrEditInvoiceActivity::class.java, className)) {
                            // Passes false to toInvoice and sends a duplicate of the result,
                            // flagged with copy_request, through invoiceLauncher.
                            IntentExtras.putLarge(intent, "invoice", activity.estimate.toInvoice(false).duplicate(), activity)
                            intent.putExtra("copy_request", true)
                            activity.invoiceLauncher.launch(intent)
                        } else if (DateUtils.isClass(CreateOrEditEstimateActivity::class.java, className)) {
                            // copy_estimate_request chooses between editing a duplicate through
                            // duplicateLauncher and editing the held estimate itself through
                            // attachmentsLauncher.
                            val copyRequest = intent.getBooleanExtra("copy_estimate_request", false)
                            val estimate = activity.estimate
                            if (copyRequest) {
                                IntentExtras.putLarge(intent, "estimate", estimate.duplicate(), activity)
                                activity.duplicateLauncher.launch(intent)
                            } else {
                                IntentExtras.putLarge(intent, "estimate", estimate, activity)
                                activity.attachmentsLauncher.launch(intent)
                            }
                        } else {
                            // Any other target is started with no extras added.
                            activity.startActivity(intent)
                        }
                    } else {
                        IntentExtras.putLarge(intent, "invoice", activity.estimate.toInvoice(), activity)
                        activity.previewLauncher.launch(intent)
                    }
                    return unit
                }
                else -> {
                    // Every caseId above 8 launches the intent through activity.subscriptionLauncher.
                    val intent = obj as Intent
                    val launcher = activity.subscriptionLauncher
                    launcher.launch(intent)
                    return unit
                }
            }
        }
}
