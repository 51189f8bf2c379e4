/*
 * Shows a business's delivery notes in a list with status filter tabs, an empty state, an archive
 * notice and a floating first-note hint, and exports a chosen note through InvoicePrinter.
 * onCreate binds every required view by hand, fills the static texts, wires the click listeners
 * and the menu provider, and ends by selecting the "all" tab. selectFilterTab stores the chosen
 * tab's view id in selectedFilterId and observes the settings again. loadDeliveryNotes turns that
 * id, business and sortOption into a status-filtered query. binding is assigned only in onCreate,
 * so every other method must run after onCreate has succeeded.
 */
package com.galvenix.invoiceapp.ui.document.delivery

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import com.galvenix.invoiceapp.data.models.others.Selection
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView

import java.util.Objects

import unnamed.ExportUtils
import unnamed.DeliveryNotesAction as ActionCallback
import unnamed.DeliveryNotesMenu as ActionCallbacks
import unnamed.ActivityResultLauncher2
import unnamed.AmountFormatter
import unnamed.ArchiveNoticeBinding
import unnamed.BaseActivity
import unnamed.BusinessViewModel
import unnamed.Context2
import unnamed.CoroutineLauncher
import unnamed.DeliveryNoteViewModel
import unnamed.DeliveryNotesAdapter
import unnamed.DeliveryNotesClickListener
import unnamed.EmptyLayoutBinding
import unnamed.ErrorUtils as Failures
import unnamed.InvoicePrinter
import unnamed.LazyViewModel
import unnamed.ListFactory
import unnamed.AnyLiveEvent as LiveEvent
import unnamed.LoadDeliveryNoteBlock
import unnamed.Observer2
import unnamed.DeliveryNotesObserver as ObserverCallback
import unnamed.PostAction
import unnamed.ReceiptsViewModel
import unnamed.ResultContract
import unnamed.DeliveryNotesResult as ResultHandler
import unnamed.ResultListener
import unnamed.SalesTimeBinding
import unnamed.TemplateListViewModel
import unnamed.ToolbarBinding
import unnamed.UnaryCallback
import unnamed.Unreachable
import unnamed.ValueCallback
import unnamed.ViewFinder
import unnamed.ViewModelLambda
import unnamed.ViewModelScopes

class DeliveryNotesActivity : BaseActivity() {

    /**
     * Assigned once in onCreate after every view is found; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var binding: SalesTimeBinding

    @JvmField
    var floatingHintAnimation: TranslateAnimation? = null

    @JvmField
    var selectedNote: DeliveryNote? = null

    @JvmField
    var adapter: DeliveryNotesAdapter? = null

    /**
     * Holds the view id of the last view passed to selectFilterTab; the initial 0 matches no tab
     * id, so loadDeliveryNotes would fall to its else branch and pass a null status.
     */
    @JvmField
    var selectedFilterId = 0

    /**
     * loadDeliveryNotes does nothing while this is null, because the query needs its businessId.
     */
    @JvmField
    var business: Business? = null

    @JvmField
    var menuItem: MenuItem? = null

    /**
     * Created on the first read of value; getDeliveryNoteViewModel is the typed accessor every
     * method here uses for it.
     */
    @JvmField
    val deliveryNoteViewModel = LazyViewModel(
        DeliveryNoteViewModel::class,
        ViewModelLambda(this, 7),
        ViewModelLambda(this, 6),
        ViewModelLambda(this, 8),
    )

    /**
     * Its value is cast to AmountFormatter and handed to the printer on every export in
     * performAction.
     */
    @JvmField
    val invoiceViewModel = LazyViewModel(
        AmountFormatter::class,
        ViewModelLambda(this, 10),
        ViewModelLambda(this, 9),
        ViewModelLambda(this, 11),
    )

    @JvmField
    val businessViewModel = LazyViewModel(
        ReceiptsViewModel::class,
        ViewModelLambda(this, 13),
        ViewModelLambda(this, 12),
        ViewModelLambda(this, 14),
    )

    /**
     * Its value is a BusinessViewModel, which observeSettings uses to load the settings.
     */
    @JvmField
    val settingsViewModel = LazyViewModel(
        BusinessViewModel::class,
        ViewModelLambda(this, 1),
        ViewModelLambda(this, 0),
        ViewModelLambda(this, 2),
    )

    @JvmField
    val documentViewModel = LazyViewModel(
        TemplateListViewModel::class,
        ViewModelLambda(this, 4),
        ViewModelLambda(this, 3),
        ViewModelLambda(this, 5),
    )

    /**
     * Default order until onCreate replaces it with the stored sort option; loadDeliveryNotes
     * passes whatever value it holds at call time.
     */
    @JvmField
    var sortOption = DeliveryNoteSortOption.ISSUE_DATE_DESC

    @JvmField
    val filter = InvoiceFilter()

    @JvmField
    val searchQuery = ""

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the handlers with
     * indices 0 to 4 are registered in that order during construction.
     */
    @JvmField
    val firstResultLauncher =
        registerForResult(ResultHandler(this, 0), ResultContract(2)) as ActivityResultLauncher2

    init {
        // Registered like the others, but the launcher it returns is not kept in a field.
        registerForResult(ResultHandler(this, 1), ResultContract(2))
    }

    @JvmField
    val thirdResultLauncher =
        registerForResult(ResultHandler(this, 2), ResultContract(2)) as ActivityResultLauncher2

    @JvmField
    val fourthResultLauncher =
        registerForResult(ResultHandler(this, 3), ResultContract(2)) as ActivityResultLauncher2

    @JvmField
    val fifthResultLauncher =
        registerForResult(ResultHandler(this, 4), ResultContract(2)) as ActivityResultLauncher2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is checked as a LinearLayout for the binding and
        // then becomes the content view.
        val view = layoutInflater.inflate(R.layout.activity_delivery_notes, null, false)

        // Bind the layout's child views, remembering the ID of the first one that is missing.
        var missingId = R.id.btnFilterAll
        val boundBinding = run bind@{
            val btnFilterAll = ViewFinder.findChildViewById(view, R.id.btnFilterAll) as MaterialButton?
                ?: return@bind null
            // Before each lookup, missingId moves to that lookup's id, so a null result leaves it
            // naming exactly that view; for example, a missing recyclerView leaves missingId at
            // R.id.recyclerView.
            missingId = R.id.btnFilterCancel
            val btnFilterCancel = ViewFinder.findChildViewById(view, R.id.btnFilterCancel) as MaterialButton?
                ?: return@bind null
            missingId = R.id.btnFilterDelivered
            val btnFilterDelivered =
                ViewFinder.findChildViewById(view, R.id.btnFilterDelivered) as MaterialButton?
                    ?: return@bind null
            missingId = R.id.btnFilterPending
            val btnFilterPending = ViewFinder.findChildViewById(view, R.id.btnFilterPending) as MaterialButton?
                ?: return@bind null
            missingId = R.id.btnNew
            val btnNew = ViewFinder.findChildViewById(view, R.id.btnNew) as FloatingActionButton?
                ?: return@bind null
            missingId = R.id.flFloatingHint
            val flFloatingHint = ViewFinder.findChildViewById(view, R.id.flFloatingHint) as FrameLayout?
                ?: return@bind null
            missingId = R.id.includeArchiveNotice
            val archiveNoticeView = ViewFinder.findChildViewById(view, R.id.includeArchiveNotice)
                ?: return@bind null
            val includeArchiveNotice = ArchiveNoticeBinding.bind(archiveNoticeView)
            missingId = R.id.includeEmptyLayout
            val emptyLayoutView = ViewFinder.findChildViewById(view, R.id.includeEmptyLayout)
                ?: return@bind null
            val includeEmptyLayout = EmptyLayoutBinding.bind(emptyLayoutView)
            missingId = R.id.includeToolbar
            val toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar)
                ?: return@bind null
            val toolbar = toolbarView as MaterialToolbar
            val includeToolbar = ToolbarBinding(14, toolbar)
            missingId = R.id.listDeliveryNoteFilterTabs
            // The filter tab scroller must exist, but it is not stored in the binding.
            ViewFinder.findChildViewById(view, R.id.listDeliveryNoteFilterTabs) as HorizontalScrollView?
                ?: return@bind null
            missingId = R.id.recyclerView
            val recyclerView = ViewFinder.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                ?: return@bind null
            missingId = R.id.tvFloatHint
            val tvFloatHint = ViewFinder.findChildViewById(view, R.id.tvFloatHint) as TextView?
                ?: return@bind null
            SalesTimeBinding(
                view as LinearLayout,
                btnFilterAll,
                btnFilterCancel,
                btnFilterDelivered,
                btnFilterPending,
                btnNew,
                flFloatingHint,
                includeArchiveNotice,
                includeEmptyLayout,
                includeToolbar,
                recyclerView,
                tvFloatHint,
            )
        }
        // Failing here returns before binding is assigned and before setContentView, so none of
        // the setup below runs on a half-bound layout.
        if (boundBinding == null) {
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        binding = boundBinding
        setContentView(view)
        setupToolbar(
            (binding.includeToolbar as ToolbarBinding).root as MaterialToolbar,
            getString(R.string.text_delivery_notes),
            true,
        )

        getDeliveryNoteViewModel().intentEvent.observe(this, Observer2(27, ObserverCallback(this, 2)))
        getSecondaryViewModel().isActionEnabled.observe(this, Observer2(27, ObserverCallback(this, 3)))

        // The six entries reach the adapter in this order: share, send, print, duplicate, archive,
        // delete; requireNonNull throws if getString returns null.
        val descriptions = ListFactory.listOf(
            Selection(R.drawable.ic_share, Objects.requireNonNull(getString(R.string.text_share))),
            Selection(R.drawable.ic_send, Objects.requireNonNull(getString(R.string.text_send))),
            Selection(R.drawable.ic_print, Objects.requireNonNull(getString(R.string.text_print))),
            Selection(R.drawable.ic_duplicate, Objects.requireNonNull(getString(R.string.text_duplicate))),
            Selection(R.drawable.ic_archived, Objects.requireNonNull(getString(R.string.text_archive))),
            Selection(R.drawable.ic_delete, Objects.requireNonNull(getString(R.string.text_delete))),
        )
        // The stored list type is passed to the adapter as its selected position.
        val selectedPosition = getViewModel().getInvoiceListType()

        adapter = DeliveryNotesAdapter(this, descriptions, selectedPosition)
        (binding.recyclerView as RecyclerView).setAdapter(adapter)

        // Replaces the ISSUE_DATE_DESC default with the stored choice before selectFilterTab below
        // makes the first observeSettings call.
        sortOption = getViewModel().getDeliveryNoteSortOption()

        ((binding.includeEmptyLayout as EmptyLayoutBinding).title as MaterialTextView)
            .setText(R.string.text_empty_delivery_notes)
        ((binding.includeEmptyLayout as EmptyLayoutBinding).description as MaterialTextView)
            .setText(R.string.text_empty_delivery_notes_desc)
        ((binding.includeEmptyLayout as EmptyLayoutBinding).image as ImageView)
            .setImageResource(R.drawable.ic_delivery)

        ((binding.includeArchiveNotice as ArchiveNoticeBinding).root as MaterialCardView).visibility = View.GONE

        (binding.flFloatingHint as FrameLayout).setOnClickListener(DeliveryNotesClickListener(this, 0))
        (binding.btnNew as FloatingActionButton).setOnClickListener(DeliveryNotesClickListener(this, 1))

        // The animation is built only while the first note has not been created; in the other case
        // updateFloatingHint hides the hint instead.
        val showFirstDeliveryNoteHint = !getViewModel().preferences.isFirstDeliveryNoteCreated()
        if (showFirstDeliveryNoteHint) {
            // RELATIVE_TO_SELF values move the hint from its own position up by 15% of its own
            // height, so a 200 px tall hint rises 30 px. Each leg lasts 400 ms, and REVERSE with
            // INFINITE keeps it bouncing until it is cancelled.
            floatingHintAnimation =
                TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.15f).apply {
                    repeatCount = Animation.INFINITE
                    startOffset = 0L
                    repeatMode = Animation.REVERSE
                    interpolator = AccelerateInterpolator()
                    fillAfter = false
                    duration = 400L
                }
        }
        // Called after floatingHintAnimation is assigned, so the field is already set when the
        // hint's posted action runs.
        updateFloatingHint()

        // Cleared before the first tab is selected below.
        filter.clearFilter()

        (binding.btnFilterAll as MaterialButton).setOnClickListener(DeliveryNotesClickListener(this, 2))
        (binding.btnFilterCancel as MaterialButton).setOnClickListener(DeliveryNotesClickListener(this, 3))
        (binding.btnFilterDelivered as MaterialButton).setOnClickListener(DeliveryNotesClickListener(this, 4))
        (binding.btnFilterPending as MaterialButton).setOnClickListener(DeliveryNotesClickListener(this, 5))
        ((binding.includeArchiveNotice as ArchiveNoticeBinding).root).setOnClickListener(
            DeliveryNotesClickListener(this, 6),
        )
        ((binding.includeArchiveNotice as ArchiveNoticeBinding).textArchive).setOnClickListener(
            DeliveryNotesClickListener(this, 7),
        )
        ((binding.includeArchiveNotice as ArchiveNoticeBinding).buttonArchive).setOnClickListener(
            DeliveryNotesClickListener(this, 8),
        )
        // Selecting the "all" tab here also stores its id and makes the first observeSettings
        // call.
        selectFilterTab(binding.btnFilterAll as MaterialButton)

        val observerCallback = ObserverCallback(this, 0)
        val secondObserverCallback = ObserverCallback(this, 4)
        val actionCallback = ActionCallback(this, 0)
        val secondActionCallback = ActionCallback(this, 2)
        // The four callbacks are combined into one menu provider, which addMenuProvider attaches
        // to this activity.
        val bn1 = ActionCallbacks(actionCallback, secondActionCallback, secondObserverCallback, observerCallback)
        addMenuProvider(bn1)
    }

    /**
     * If getViewModel rejects the export, nothing is shared and setActionEnabled(false) is called
     * instead. Otherwise the note is upserted first for non-premium users only, and then q's
     * ordinal picks the path. Ordinal 1 goes through shareInvoiceSeparately, 2 returns, and 0, 3
     * and 4 show a snackbar and then go through shareInvoice. Any other ordinal reaches
     * noWhenBranchMatched.
     */
    fun performAction(
        note: DeliveryNote,
        tv: InvoicePrinter,
        template: Template,
        q: Context2,
    ) {
        // Runs on the UI thread just before the share sheet opens, on the 0, 3 and 4 path only.
        val zj = ActionCallback(this, 1)
        if (getViewModel().canExportDeliveryNote(note)) {
            if (!getViewModel().preferences.isPremium()) {
                getDeliveryNoteViewModel().upsertDeliveryNote(note)
            }
            // Dispatch on the position of the requested action in Context2.
            when (q.ordinal) {
                // Passes Context2.PRINT whatever value q holds.
                1 -> InvoicePrinter.shareInvoiceSeparately(
                    tv,
                    this,
                    note.toInvoice(),
                    invoiceViewModel.value as AmountFormatter,
                    template,
                    Context2.PRINT,
                    null,
                    96,
                )

                2 -> return

                0, 3, 4 -> {
                    // The snackbar is skipped once the activity is finishing or destroyed, but the
                    // share below still runs.
                    if (!isFinishing && !isDestroyed) {
                        BaseActivity.showSnackbarWithDefaults(
                            this,
                            null,
                            3,
                        )
                    }
                    // The result callback ignores its second argument and switches to the UI
                    // thread with runOnUiThread before it runs zj and opens the share sheet with
                    // the returned intent.
                    tv.shareInvoice(
                        this,
                        note.toInvoice(),
                        invoiceViewModel.value as AmountFormatter,
                        template,
                        q,
                        getViewModel().getImageShareMode(),
                        { intent, _ -> runOnUiThread { zj.invoke(); ExportUtils.startShareSheet(this, intent) } },
                    )
                }

                else -> Unreachable.noWhenBranchMatched()
            }
        } else {
            getSecondaryViewModel().setActionEnabled(false)
        }
    }

    /**
     * Fetches one note by id in the view model's coroutine scope and passes the value posted to a
     * LiveEvent on to onLoaded through ValueCallback. Each call creates its own LiveEvent, so a
     * call's observer sees only the result of that call.
     */
    fun loadDeliveryNote(noteId: Long, onLoaded: UnaryCallback) {
        val viewModel = getDeliveryNoteViewModel()
        val result = LiveEvent()
        CoroutineLauncher.launch(
            ViewModelScopes.of(viewModel),
            null,
            null,
            LoadDeliveryNoteBlock(result, viewModel, noteId, null, 1),
            3,
        )
        val callback = ValueCallback(6, onLoaded)
        result.observe(this, Observer2(27, callback))
    }

    /** Loads the business's unarchived notes under the selected tab's status, in sortOption's order. */
    fun loadDeliveryNotes() {
        // Without a business there is no id to query, so the method returns without loading
        // anything.
        val businessId = business?.businessId ?: return
        // For example, after selectFilterTab(btnFilterDelivered) the status is DELIVERED;
        // btnFilterAll, or the initial 0, falls to else and passes null.
        val status = when (selectedFilterId) {
            R.id.btnFilterPending -> DeliveryNote.DeliveryStatus.PENDING
            R.id.btnFilterDelivered -> DeliveryNote.DeliveryStatus.DELIVERED
            R.id.btnFilterCancel -> DeliveryNote.DeliveryStatus.CANCEL
            else -> null
        }
        getDeliveryNoteViewModel().loadNotes(businessId, status, sortOption)
            .observe(this, Observer2(27, ObserverCallback(this, 5)))
    }

    /**
     * Loads the settings from the BusinessViewModel and observes the result with this activity as
     * owner; selectFilterTab calls it after every tab change.
     */
    fun observeSettings() {
        (settingsViewModel.value as BusinessViewModel).loadSettings()
            .observe(this, Observer2(27, ObserverCallback(this, 1)))
    }

    fun getDeliveryNoteViewModel(): DeliveryNoteViewModel = deliveryNoteViewModel.value as DeliveryNoteViewModel

    /**
     * Clears all four tabs before it marks view, so when view is one of them exactly one tab ends
     * up selected. selectedFilterId is stored before observeSettings, so any work that
     * observeSettings sets off reads the new tab.
     */
    fun selectFilterTab(view: View) {
        (binding.btnFilterAll as MaterialButton).isSelected = false
        (binding.btnFilterCancel as MaterialButton).isSelected = false
        (binding.btnFilterDelivered as MaterialButton).isSelected = false
        (binding.btnFilterPending as MaterialButton).isSelected = false
        view.isSelected = true
        selectedFilterId = view.id
        observeSettings()
    }

    /**
     * Writes the visibility only when it would change; hiding uses GONE, so the card takes no
     * space.
     */
    fun setArchiveNoticeVisible(visible: Boolean) {
        if (visible) {
            if (((binding.includeArchiveNotice as ArchiveNoticeBinding).root as MaterialCardView).visibility != View.VISIBLE) {
                ((binding.includeArchiveNotice as ArchiveNoticeBinding).root as MaterialCardView).visibility = View.VISIBLE
            }
        } else {
            if (((binding.includeArchiveNotice as ArchiveNoticeBinding).root as MaterialCardView).visibility == View.VISIBLE) {
                ((binding.includeArchiveNotice as ArchiveNoticeBinding).root as MaterialCardView).visibility = View.GONE
            }
        }
    }

    /**
     * Showing the empty layout also loads the note with noteId and hands it to the activity's
     * callback; hiding it starts no load.
     */
    fun setEmptyLayoutVisible(visible: Boolean, noteId: Long) {
        ((binding.includeEmptyLayout as EmptyLayoutBinding).container as LinearLayout).visibility =
            if (visible) View.VISIBLE else View.GONE
        if (visible) {
            loadDeliveryNote(noteId, ObserverCallback(this, 7))
        }
    }

    /**
     * While no delivery note has been created, sets the first-note text, shows the hint and posts
     * a PostAction on it, which runs later on the UI thread. Otherwise the hint is hidden and any
     * attached animation is cancelled, reset and detached, so it stops repeating.
     */
    fun updateFloatingHint() {
        if (!getViewModel().preferences.isFirstDeliveryNoteCreated()) {
            (binding.tvFloatHint as TextView).setText(R.string.text_first_delivery_note)
            (binding.flFloatingHint as FrameLayout).visibility = View.VISIBLE
            val hint: View = binding.flFloatingHint as FrameLayout
            hint.post(PostAction(14, hint, this))
            return
        }
        (binding.flFloatingHint as FrameLayout).visibility = View.GONE
        // Touched only when an animation is attached, so repeated calls while the hint is hidden
        // do nothing here.
        if ((binding.flFloatingHint as FrameLayout).animation != null) {
            (binding.flFloatingHint as FrameLayout).animation?.cancel()
            (binding.flFloatingHint as FrameLayout).animation?.reset()
            (binding.flFloatingHint as FrameLayout).clearAnimation()
            (binding.flFloatingHint as FrameLayout).animation = null
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
