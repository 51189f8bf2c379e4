package unnamed

import android.annotation.SuppressLint
import android.app.Activity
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

/**
 * Lists archived delivery notes. Search, theme changes and archive state changes all update the
 * same adapter.
 */
class ArchiveDlNotesFragment : BaseFragment() {

    var selectedBusiness: Business? = null
    lateinit var binding: FragmentArchiveDlNotesBinding
    lateinit var adapter: NoteListAdapter
    lateinit var selectedNote: DeliveryNote

    private val deliveryNoteViewModel by viewModels<DeliveryNoteViewModel>()
    private val archiveViewModel by viewModels<BusinessViewModel>()
    private val dashboardViewModel by viewModels<DashboardViewModel>()
    var sortOption = DeliveryNoteSortOption.ISSUE_DATE_DESC

    /**
     * The returned intent must carry a URI, because requireNotNull throws when it does not.
     */
    private val saveFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        dashboardViewModel.handleSaveFileResult(requireNotNull(result.data?.data))
    }

    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        dashboardViewModel.handleFileSelection(
            requireNotNull(result.data?.data),
            R.string.text_no_items_found_for_import
        )
    }

    private val documentTemplatePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        // A cancelled pick or a result without a URI leaves the default template unchanged.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            dashboardViewModel.setDefaultTemplate(uri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArchiveDlNotesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again when it is recreated.
        deliveryNoteViewModel.liveResult.observe(viewLifecycleOwner) {
            onResult(it)
        }
        // Statement-type messages are ignored here. Dark-mode messages rebuild the list so that
        // rows pick up the new theme.
        getMainViewModel().channel.observe(viewLifecycleOwner) {
            when {
                it.contains(getMainViewModel().statementType) -> {}
                it.contains(getMainViewModel().channelDarkMode) -> {
                    setupFragment()
                }
            }
        }
        // These are the row actions for archived notes, so the last one unarchives instead of
        // archiving.
        adapter = NoteListAdapter(
            this,
            listOf(
                Selection(R.drawable.ic_share, getString(R.string.text_share)),
                Selection(R.drawable.ic_send, getString(R.string.text_send)),
                Selection(R.drawable.ic_print, getString(R.string.text_print)),
                Selection(R.drawable.ic_duplicate, getString(R.string.text_duplicate)),
                Selection(R.drawable.ic_archived_off, getString(R.string.text_unarchive))
            ),
            getUserActivity(),
            getPreferences().getAmountFormat()
        )
        binding.recyclerView.adapter = adapter
        // The stored sort option replaces the ISSUE_DATE_DESC default once the view exists.
        sortOption = getPreferences().getDeliveryNoteSortOption()

        binding.includeEmptyLayout.txtTitle.setText(R.string.text_no_archive_dl_notes)
        binding.includeEmptyLayout.txtMessage.setText(R.string.text_no_archive_dl_note_msg)
        binding.includeEmptyLayout.imgEmpty.setImageResource(R.drawable.ic_archived)
        setupMenu()
        observeArchiveState()
    }


    override fun onMenuItemClick(item: MenuItem) {
        // Theme and FAB changes touch views, so they are routed through onRunOnUiThread.
        onRunOnUiThread {
            when (item.itemId) {
                R.id.action_dark_mode -> {
                    setDarkModeFabAddInvoice()
                    updateTheme()
                }
            }
        }
    }

    override fun onSearchQueryChanged(status: String) {
        // Each query runs through a new AdapterFilter instance.
        adapter.AdapterFilter().filter(status)
    }

    /**
     * A theme change affects every row, so the whole data set is refreshed rather than single
     * items.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupFragment() {
        // The empty-state texts are applied again because the theme change rebuilds the screen.
        binding.includeEmptyLayout.txtTitle.setText(R.string.text_no_archive_dl_notes)
        binding.includeEmptyLayout.txtMessage.setText(R.string.text_no_archive_dl_note_msg)
        adapter.bindAdapter()
        adapter.notifyDataSetChanged()
    }


    /**
     * An Altered status reloads the list so that an unarchived note drops out, and other statuses
     * are ignored. Every other result goes to the shared invoice handler.
     */
    private fun onResult(result: Pair<Long, DataResult<*>>) {
        when (result.second) {
            is DataResult.Status -> {
                when ((result.second as DataResult.Status).status) {
                    is ArchiveAlteredStatus.Altered -> {
                        deliveryNoteViewModel.reload()
                    }

                    else -> {}
                }
            }

            else -> onStandardInvoiceResult(
                archiveViewModel,
                result,
                documentTemplatePickerLauncher,
                requireActivity(),
                binding.root
            )
        }
    }

    /**
     * The action runs only when canAccess allows it; otherwise the upgrade dialog is shown. For
     * non-premium users the note is marked as used before the action runs.
     */
    fun performDeliveryNoteAction(
        deliveryNote: DeliveryNote,
        resultObserver: ResultObserver,
        template: Template,
        shareMode: ImageShareMode
    ) {
        // Kept as a lambda so the share callback can hide the loader on the UI thread once sharing
        // finishes.
        val hideLoading = { archiveActivity?.hideLoading() }
        getPreferences().canAccess(deliveryNote).also {
            if (it) {
                if (!getPreferences().billing.isPremium()) {
                    deliveryNoteViewModel.markAsUsed(deliveryNote)
                }
                when (shareMode) {
                    ImageShareMode.SHARE, ImageShareMode.EMAIL_ATTACHMENT, ImageShareMode.CLOUD -> {
                        val activity = activity
                        // The loader is shown only while the fragment is attached and resumed and
                        // the activity is alive. Hiding is requested in every case.
                        if (isAdded && isResumed && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            archiveActivity?.showLoading()
                        }
                        resultObserver.share(
                            requireContext(),
                            deliveryNote.toInvoice(),
                            archiveViewModel,
                            template,
                            shareMode,
                            getPreferences().getShareOptions()
                        ) {
                            onRunOnUiThread(hideLoading)
                        }
                    }

                    ImageShareMode.PRINT -> {
                        resultObserver.print(
                            requireContext(),
                            deliveryNote.toInvoice(),
                            archiveViewModel,
                            template,
                            ImageShareMode.PRINT
                        )
                    }

                    // No action is taken for EMAIL_AND_APP in this screen.
                    ImageShareMode.EMAIL_AND_APP -> {}
                }
            } else {
                getMainViewModel().showUpgradeDialog(false)
            }
        }
    }

    private fun observeArchiveState() {
        dashboardViewModel.getDashboardArchiveError().observe(viewLifecycleOwner) {
            onResultArchive(it)
        }
    }

    /**
     * Only failures are reported, as a snackbar with the exception message.
     */
    fun onResultArchive(result: Pair<Long, DataResult<*>>) {
        when (val output = result.second) {
            is DataResult.Failure -> {
                binding.root.showSnackBar(output.exception.message)
            }

            else -> {}
        }
    }
}
