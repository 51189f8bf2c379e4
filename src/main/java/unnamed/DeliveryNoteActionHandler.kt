/*
 * Handles callbacks for the delivery-note detail screen: each instance is tied to one activity and
 * one case index, and invoke casts the value it gets to the type that case expects, then acts on
 * the activity. Some cases chain to others. Case 0 observes the business refresh with a case-1
 * handler, and case 3 observes the note update with a case-4 handler. The other cases handle the
 * print or download choice, sharing, preparing the menu and handling its clicks, and routing
 * outgoing intents to the matching launcher.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity
import unnamed.DateUtils.isClass as matchesClass
import unnamed.IntentExtras.putLarge as putExtraData
import unnamed.ConfirmDialogs.show as showConfirmation
import unnamed.DeliveryNoteActionTask as DeliveryNoteDialogAction

class DeliveryNoteActionHandler(private val activity: DeliveryNoteDetailActivity, private val caseIndex: Int) : Function1Callback<Any?, Unit> {

    override fun invoke(value: Any?) {
        // An index outside 0..8 reaches the else branch, which expects an Intent; a value of
        // another type there fails the cast with ClassCastException.
        when (caseIndex) {

            // Re-fetches the note's business info, then observes the result with a case-1 handler
            // so the screen's result is set once it arrives.
            0 -> {
                val callback = value as Long?
                activity.businessViewModel.refreshBusiness(activity.deliveryNote.businessInfo).observe(activity,
                    LiveDataObserver(26, DeliveryNoteActionHandler(activity, 1)))
            }

            1 -> {
                val result = value as Int?
                activity.setResult(-1)
            }

            2 -> {
                val isDownload = value as Boolean
                // true asks for a download and false for a print.
                if (isDownload) {
                    // Storage permission is only needed below Android 11
                    if (Build.VERSION.SDK_INT >= 30
                        || ContextCompat.checkSelfPermission(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")[0]) == 0) {
                        activity.performAction(DocumentAction.DOWNLOAD)
                    } else if (!activity.isFinishing && !activity.isDestroyed) {
                        DeliveryNoteDialog(activity).show()
                    }
                } else {
                    activity.performAction(DocumentAction.PRINT)
                }
            }

            3 -> {
                val deliveryStatus = value as DeliveryNote.DeliveryStatus
                // The status is set on the in-memory note before saving, so case 4's setupViews
                // draws the new status.
                activity.deliveryNote.deliveryStatus = deliveryStatus
                activity.viewModel.updateDeliveryNote(activity.deliveryNote).observe(activity,
                    LiveDataObserver(26, DeliveryNoteActionHandler(activity, 4)))
            }

            4 -> {
                val id = value as Long?
                activity.setupViews()
                activity.setResult(-1)
            }
            5 -> { val shareAsImage = value as Boolean
                if (shareAsImage) {
                    activity.performAction(DocumentAction.SHARE_AS_IMAGE)
                } else {
                    activity.performAction(DocumentAction.SHARE)
                } }

            6 -> {
                val rootMenu = value as Menu
                // Archived notes show only Unarchive; active notes show Archive and Delete.
                val isArchived = activity.deliveryNote.isArchived

                rootMenu.findItem(R.id.action_archive)?.isVisible = !isArchived
                rootMenu.findItem(R.id.action_unarchive)?.isVisible = isArchived
                rootMenu.findItem(R.id.action_delete_invoice)?.isVisible = !isArchived

                val editItem = rootMenu.findItem(R.id.action_edit_invoice)
                editItem.icon?.let {
                    // 0x41 (65 of 255) dims the edit icon while leaving the item visible; a tap is
                    // then refused in case 7 with a toast.
                    it.alpha = if (isArchived) 0x41 else 0xFF
                }
            }

            7 -> {
                val selectedItem = value as MenuItem
                val itemId = selectedItem.itemId
                // Delete, archive and unarchive each go through a confirmation dialog, passing a
                // DeliveryNoteActionTask with its own index (4, 1 or 3).
                if (itemId == R.id.action_delete_invoice) {
                    showConfirmation(activity, DeliveryNoteDialogAction(activity, 4))
                } else if (itemId == R.id.action_edit_invoice) {
                    if (activity.deliveryNote.isArchived) {
                        val message = activity.getString(R.string.text_edit_disabled_dl_note)
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    } else {
                        activity.viewModel.launchActivity(CreateOrEditDeliveryNoteActivity::class.java)
                    }
                } else if (itemId == R.id.action_customize) {
                    activity.viewModel.launchActivity(CustomizeActivity::class.java)
                } else if (itemId == R.id.action_archive) {
                    showConfirmation(activity, DeliveryNoteDialogAction(activity, 1))
                } else if (itemId == R.id.action_unarchive) {
                    showConfirmation(activity, DeliveryNoteDialogAction(activity, 3))
                }
            }

            8 -> {
                val newIntent = value as Intent
                val className = newIntent.component?.className
                // Preview and Customize intents skip this branch and go to the else below, where
                // they get the note as an invoice and use previewLauncher. For example, a
                // PreviewActivity intent goes there, and a PreviewAllPagesActivity intent gets the
                // same extra but uses plain startActivity.
                if (!matchesClass(PreviewActivity::class.java, className) && !matchesClass(CustomizeActivity::class.java, className)) {
                    if (matchesClass(PreviewAllPagesActivity::class.java, className)) {
                        putExtraData(newIntent, "invoice", activity.deliveryNote.toInvoice(), activity)
                        activity.startActivity(newIntent)
                    } else if (matchesClass(CreateOrEditDeliveryNoteActivity::class.java, className)) {
                        // A true copy flag sends deliveryNote.duplicate() to
                        // copyDeliveryNoteLauncher; otherwise the current note goes to
                        // editDeliveryNoteLauncher.
                        val isCopyRequest = newIntent.getBooleanExtra("copy_delivery_note_request", false)
                        val deliveryNote = activity.deliveryNote
                        if (isCopyRequest) {
                            putExtraData(newIntent, "delivery_note", deliveryNote.duplicate(), activity)
                            activity.copyDeliveryNoteLauncher.launch(newIntent)
                        } else {
                            putExtraData(newIntent, "delivery_note", deliveryNote, activity)
                            activity.editDeliveryNoteLauncher.launch(newIntent)
                        }
                    } else {
                        // An intent for any other class is started unchanged.
                        activity.startActivity(newIntent)
                    }
                } else {
                    putExtraData(newIntent, "invoice", activity.deliveryNote.toInvoice(), activity)
                    activity.previewLauncher.launch(newIntent)
                }
            }

            else -> {
                // Used by every index above 8, which launches the Intent through activityLauncher.
                val intent = value as Intent
                activity.activityLauncher.launch(intent)
            }

        }
    }
}
