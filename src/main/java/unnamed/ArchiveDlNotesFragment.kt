/*
 * Shows a business's archived delivery notes in a list that can be searched, filtered and sorted,
 * with share, send, print, duplicate and unarchive actions on each row. onViewCreated builds the
 * adapter, reads the stored sort option, sets the empty-state texts and the menu, and then
 * observes the settings. Each Business that arrives reloads the notes, keeps those passing
 * invoiceFilter and reapplies searchQuery. Intents from the delivery note view model go through
 * onResult, which adds selectedNote (or its duplicate) before launching. performDeliveryNoteAction
 * checks the export allowance before sharing or printing, and shows the upgrade dialog when export
 * is refused.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import unnamed.FragmentArchiveDlNotesBinding
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity
import unnamed.Context2 as ImageShareMode
import unnamed.DateUtils.isClass as matchesClass
import unnamed.IntentExtras.putLarge as putExtraData

class ArchiveDlNotesFragment : BaseFragment() {

    /**
     * Replaced on every settings emission, so it holds the business whose notes are listed now.
     */
    var selectedBusiness: Business? = null
    lateinit var binding: FragmentArchiveDlNotesBinding
    lateinit var adapter: NoteListAdapter
    lateinit var selectedNote: DeliveryNote
    /**
     * Kept so the previous query's observers can be removed before a new one is attached; without
     * it every settings emission would add one more source writing into the adapter.
     */
    private var notesLiveData: androidx.lifecycle.LiveData<*>? = null
    /**
     * Remembered so that a reload of the notes applies the current search text again.
     */
    private var searchQuery = ""

    private val deliveryNoteViewModel by viewModels<DeliveryNoteViewModel>()
    private val archiveViewModel by viewModels<BusinessViewModel>()
    private val amountFormatter by viewModels<AmountFormatter>()
    /**
     * The default is replaced in onViewCreated by the stored preference, and the value is read at
     * each loadNotes call.
     */
    var sortOption = DeliveryNoteSortOption.ISSUE_DATE_DESC

    /** The list's filter (the filter menu item of CaseDispatcher 2) and that item. */
    var invoiceFilter = com.galvenix.invoiceapp.data.models.others.InvoiceFilter()
    var filterMenuItem: android.view.MenuItem? = null

    /** The screens a row opens (0 the copy's editor, 1 the detail) report back to ActivityResultHandler3. */
    private val saveFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ActivityResultHandler3(this, 0).onActivityResult(it) }

    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ActivityResultHandler3(this, 1).onActivityResult(it) }

    private val documentTemplatePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ActivityResultHandler3(this, 2).onActivityResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned here, because onViewCreated and the later observers use binding.
        binding = FragmentArchiveDlNotesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        deliveryNoteViewModel.intentEvent.observe(viewLifecycleOwner) {
            onResult(it)
        }
        // The rows get five choices, in the order listed here, and the stored list type.
        adapter = DeliveryNoteItemHandler(
            this,
            listOf(
                Selection(R.drawable.ic_share, getString(R.string.text_share)),
                Selection(R.drawable.ic_send, getString(R.string.text_send)),
                Selection(R.drawable.ic_print, getString(R.string.text_print)),
                Selection(R.drawable.ic_duplicate, getString(R.string.text_duplicate)),
                Selection(R.drawable.ic_archived_off, getString(R.string.text_unarchive))
            ),
            requireActivity(),
            getPreferences().getInvoiceListType()
        )
        binding.recyclerView.adapter = adapter
        // Read before observeArchiveState, so the first loadNotes already uses the stored sort.
        sortOption = getPreferences().getDeliveryNoteSortOption()

        binding.includeEmptyLayout.txtTitle.setText(R.string.text_no_archive_dl_notes)
        binding.includeEmptyLayout.txtMessage.setText(R.string.text_no_archive_dl_note_msg)
        binding.includeEmptyLayout.imgEmpty.setImageResource(R.drawable.ic_archived)
        setupMenu()
        // Called last so the adapter and the empty layout exist when the first business arrives.
        observeArchiveState()
    }

    // A search field in the toolbar while the list is shown, its text filtering the list; with it
    // the filter and sort items, which CaseDispatcher 2 handles.
    private fun setupMenu() = ArchiveTabMenu(this, R.string.text_dl_note_sort, { invoiceFilter.filterOn }, { filterMenuItem = it }, ::onSearchQueryChanged) {
        // Every selected menu item goes to CaseDispatcher with code 2 and this fragment.
        CaseDispatcher(2, it, this).invoke()
    }.register()

    fun onSearchQueryChanged(status: String) {
        // Each query runs through a new filter instance.
        searchQuery = status
        // Filters the adapter's current list; a reload instead passes the new list to filter2.
        adapter.filter.filter(status)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupFragment() {
        // Restores the empty-state texts and redraws every row.
        binding.includeEmptyLayout.txtTitle.setText(R.string.text_no_archive_dl_notes)
        binding.includeEmptyLayout.txtMessage.setText(R.string.text_no_archive_dl_note_msg)
        adapter.notifyDataSetChanged()
    }


    /**
     * The detail screen gets the selected note and the editor (a copy request) its duplicate, each
     * reporting back through its launcher so the list is reloaded. Every other intent is started
     * as it is.
     */
    private fun onResult(intent: Intent) {
        // A null class name (no explicit component) matches neither screen, so the intent is
        // started as it is.
        val className = intent.component?.className
        // The isInitialized check avoids an exception when no row has been selected yet; in that
        // case both screen branches are skipped.
        val note = if (::selectedNote.isInitialized) selectedNote else null
        if (note != null && matchesClass(DeliveryNoteDetailActivity::class.java, className)) {
            putExtraData(intent, "delivery_note", note, requireContext())
            filePickerLauncher.launch(intent)
        } else if (note != null && matchesClass(CreateOrEditDeliveryNoteActivity::class.java, className)) {
            // The editor receives note.duplicate(), not the selected note itself.
            putExtraData(intent, "delivery_note", note.duplicate(), requireContext())
            saveFileLauncher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    fun performDeliveryNoteAction(
        deliveryNote: DeliveryNote,
        resultObserver: InvoicePrinter,
        template: Template,
        shareMode: ImageShareMode
    ) {
        // archiveActivity is read when the lambda runs, so it does nothing if the fragment has
        // been detached by then.
        val hideLoading = { archiveActivity?.hideLoading() }
        getPreferences().canExportDeliveryNote(deliveryNote).also {
            if (it) {
                if (!getPreferences().preferences.isPremium()) {
                    // Only non-premium users have the note upserted before the export goes ahead.
                    deliveryNoteViewModel.upsertDeliveryNote(deliveryNote)
                }
                when (shareMode) {
                    ImageShareMode.SHARE, ImageShareMode.SEND, ImageShareMode.SHARE_AS_IMAGE -> {
                        val activity = activity
                        // The loading indicator is shown only while the fragment is added and
                        // resumed and the activity is still alive; hideLoading is called in either
                        // case.
                        if (isAdded && isResumed && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            archiveActivity?.showLoading()
                        }
                        resultObserver.shareInvoice(
                            requireContext(),
                            deliveryNote.toInvoice(),
                            amountFormatter,
                            template,
                            shareMode,
                            getPreferences().getImageShareMode()
                        ) { intent, _ ->
                            onRunOnUiThread(hideLoading)
                            // Uses the activity captured above, which may be null.
                            ExportUtils.startShareSheet(activity, intent)
                        }
                    }

                    ImageShareMode.PRINT -> {
                        // The print path shows no loading indicator.
                        InvoicePrinter.shareInvoiceSeparately(
                            resultObserver,
                            requireContext(),
                            deliveryNote.toInvoice(),
                            amountFormatter,
                            template,
                            ImageShareMode.PRINT, null, 96
                        )
                    }

                    // No action is taken for DOWNLOAD in this screen.
                    ImageShareMode.DOWNLOAD -> {}
                }
            } else {
                getMainViewModel().showUpgradeDialog(false)
            }
        }
    }

    fun observeArchiveState() {
        // Each emission is cast to Business; a value of any other type throws ClassCastException.
        archiveViewModel.loadSettings().observe(viewLifecycleOwner) {
            onResultArchive(it as Business)
        }
    }

    /**
     * The business's archived notes that pass the filter fill the list in its currency, and the
     * empty state shows when there are none.
     */
    fun onResultArchive(business: Business) {
        selectedBusiness = business
        adapter.currencyInfo = business.currencyInfo
        notesLiveData?.removeObservers(viewLifecycleOwner)
        // The arguments are businessId, null, the current sortOption and true; notesLiveData is
        // updated before the observer is attached.
        deliveryNoteViewModel.loadNotes(business.businessId, null, sortOption, true).also { notesLiveData = it }.observe(viewLifecycleOwner) { all ->
            val notes = all.filter { applyInvoiceFilter(listOf(it.toInvoice()), invoiceFilter).isNotEmpty() }
            adapter.filter2(searchQuery, notes)
            // The empty state depends on the notes left after invoiceFilter, not after the search:
            // a search with no match keeps the empty layout hidden.
            binding.includeEmptyLayout.root.visibility = if (notes.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** The host screen's settings: limits, premium state, list type, sort and share choices. */
    private fun getPreferences(): SettingsViewModel = (requireActivity() as BaseActivity).getViewModel()

    /** The host screen's paywall. */
    private fun getMainViewModel(): SecondaryViewModel = (requireActivity() as BaseActivity).getSecondaryViewModel()

    /**
     * Null while detached or when the host is not a BaseActivity.
     */
    private val archiveActivity: BaseActivity? get() = activity as? BaseActivity

    private fun BaseActivity.showLoading() = BaseActivity.showSnackbarWithDefaults(this, null, 3)

    /**
     * Does nothing when snackbarHelper is null.
     */
    private fun BaseActivity.hideLoading() = snackbarHelper?.dismissDialog()

    private fun onRunOnUiThread(block: () -> Any?) {
        // Runs nothing while the fragment has no activity.
        activity?.runOnUiThread { block() }
    }

    fun getArchiveViewModel(): DeliveryNoteViewModel = deliveryNoteViewModel

    /**
     * requireActivity throws IllegalStateException while the fragment is not attached; the same
     * holds for requireContext and getString below.
     */
    fun getHostActivity(): Activity = requireActivity()

    fun getHostContext(): android.content.Context = requireContext()

    fun getStringRes(id: Int): String = getString(id)

    fun formatStringRes(id: Int, vararg args: Any?): String = getString(id, *args)
}
