package unnamed

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.MenuProvider
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import unnamed.DateUtils.isClass as matchesClass
import unnamed.IntentExtras.putLarge as putExtraData

/**
 * The delivery notes list screen's observers (its ObserverCallback), chosen by kind: 0 a toolbar
 * item (sort), 1 the business settings (starts the list load), 2 an intent of the view model, 3 the
 * upgrade screen's intent, 4 the search text, 5 the loaded list, 7 whether the business has
 * archived notes (the archive notice).
 */
class DeliveryNotesObserver(private val activity: DeliveryNotesActivity, private val kind: Int) :
    UnaryCallback, Function1Callback<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> if ((value as MenuItem).itemId == R.id.action_sort) {
                // The stored choice is kept by the settings; this screen reloads in the new order.
                val options = DeliveryNoteSortOption.values()
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.text_dl_note_sort)
                    .setSingleChoiceItems(
                        options.map { it.getLabel(activity) }.toTypedArray(),
                        options.indexOf(activity.sortOption),
                    ) { dialog, which ->
                        activity.sortOption = options[which]
                        activity.loadDeliveryNotes()
                        dialog.dismiss()
                    }
                    .show()
            }
            1 -> {
                activity.business = value as Business?
                activity.loadDeliveryNotes()
            }
            2 -> {
                val intent = value as Intent
                val className = intent.component?.className
                val note = activity.selectedNote
                if (matchesClass(DeliveryNoteDetailActivity::class.java, className) && note != null) {
                    putExtraData(intent, "delivery_note", note, activity)
                    activity.firstResultLauncher.launch(intent)
                } else if (matchesClass(CreateOrEditDeliveryNoteActivity::class.java, className)) {
                    // A copy request opens the editor on a duplicate of the selected note.
                    if (intent.getBooleanExtra("copy_delivery_note_request", false) && note != null) {
                        putExtraData(intent, "delivery_note", note.duplicate(), activity)
                        activity.thirdResultLauncher.launch(intent)
                    } else {
                        activity.fourthResultLauncher.launch(intent)
                    }
                } else if (matchesClass(ArchiveActivity::class.java, className)) {
                    // The archive opens on its delivery notes tab.
                    activity.fifthResultLauncher.launch(intent.putExtra("archived_document_type", "delivery_note"))
                } else {
                    activity.startActivity(intent)
                }
            }
            3 -> activity.startActivity(value as Intent)
            4 -> activity.adapter?.filter?.filter(value as String?)
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val notes = value as List<DeliveryNote>
                val adapter = activity.adapter ?: return Unit
                activity.business?.let { adapter.currencyInfo = it.currencyInfo }
                adapter.filter2("", notes)
                activity.setEmptyLayoutVisible(notes.isEmpty(), activity.business?.businessId ?: 0L)
                if (notes.isNotEmpty()) {
                    activity.setArchiveNoticeVisible(false)
                }
            }
            else -> activity.setArchiveNoticeVisible(
                value == true && activity.getViewModel().isArchiveNoticeEnabled()
            )
        }
        return Unit
    }
}

/**
 * The delivery notes list screen's actions without a value (its ActionCallback): 0 the search
 * opens (the filter tabs and new-note button step aside), 1 a share has finished (the progress is
 * dismissed), 2 the search closes (the full list is back).
 */
class DeliveryNotesAction(private val activity: DeliveryNotesActivity, private val kind: Int) : Provider2 {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (activity.binding.btnNew as View).visibility = View.GONE
                (activity.binding.btnFilterAll as View).isEnabled = false
            }
            1 -> activity.snackbarHelper?.dismissDialog()
            else -> {
                (activity.binding.btnNew as View).visibility = View.VISIBLE
                (activity.binding.btnFilterAll as View).isEnabled = true
                activity.adapter?.filter?.filter("")
            }
        }
        return Unit
    }
}

/**
 * The delivery notes list screen's toolbar (its ActionCallbacks): the search of [TripleListener]
 * (open, close, text) and a sort item whose selection goes to [onSelect].
 */
class DeliveryNotesMenu(
    onExpand: Provider2,
    onCollapse: Provider2,
    onQuery: Function1Callback<Any?, Any?>,
    private val onSelect: Function1Callback<Any?, Any?>,
) : MenuProvider {
    private val search = TripleListener(onExpand, onCollapse, onQuery)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        search.onCreateMenu(menu, menuInflater)
        menu.add(Menu.NONE, R.id.action_sort, Menu.NONE, R.string.text_dl_note_sorting)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.action_sort) {
            return false
        }
        onSelect.invoke(menuItem)
        return true
    }
}

/**
 * Results of the screens the delivery notes list opened (its ResultHandler; kind names the
 * launcher): a note saved, copied, changed or restored from the archive reloads the list and the
 * first-note hint.
 */
class DeliveryNotesResult(private val activity: DeliveryNotesActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1) {
            activity.updateFloatingHint()
            activity.observeSettings()
        }
    }
}

/**
 * Loads into [result] whether the business [businessId] has archived delivery notes (kind 1, the
 * list screen's archive notice).
 */
class LoadDeliveryNoteBlock(
    private val result: LiveEvent<Any?>,
    private val viewModel: DeliveryNoteViewModel,
    private val businessId: Long,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val archived = viewModel.repository.findDeliveryNotes(
            businessId, null, true, DeliveryNoteSortOption.ISSUE_DATE_DESC
        ) as List<*>
        result.postValue(archived.isNotEmpty())
    }
}

/** Starts the first-note hint's bounce once the hint is laid out (kind 14 of the screens' posts). */
class PostAction(private val kind: Int, private val view: View, private val activity: DeliveryNotesActivity) :
    Runnable {
    override fun run() {
        activity.floatingHintAnimation?.let { view.startAnimation(it) }
    }
}
