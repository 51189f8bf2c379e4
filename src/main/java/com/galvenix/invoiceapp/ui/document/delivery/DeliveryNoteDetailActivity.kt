/*
 * Shows one delivery note taken from the launching intent (number, item count, client, date,
 * delivery status, attachments) and lets the user duplicate, send, print or share it, with a
 * banner counting free exports left. onCreate binds the views, then waits for the business
 * settings and the note's template before setupViews fills the texts and wires the buttons.
 * updateStatusButton and updateExportRemaining redraw parts of the screen again when the view
 * model's updateUi fires or an upgrade screen returns. Exports go through performAction, which
 * checks the allowance, saves the note for free users and hands the note, as an invoice, to
 * InvoicePrinter with the loaded template. Child screens report back through the result launchers,
 * and an OK result is passed on to this screen's caller.
 */
package com.galvenix.invoiceapp.ui.document.delivery

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import unnamed.ExportUtils
import unnamed.ViewBindings

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote.DeliveryStatus
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import unnamed.BaseActivity
import unnamed.DeliveryNoteActionTask
import unnamed.BusinessViewModel
import unnamed.ColorResolver
import unnamed.Context2 as Context
import unnamed.DeliveryNoteActionHandler
import unnamed.DeliveryNoteDetailBinding
import unnamed.DeliveryNoteViewModel
import unnamed.EdgeToEdgeConfig
import unnamed.ExportRemainBinding
import unnamed.InvoicePrinter
import unnamed.InvoiceTemplateBuilder
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity
import unnamed.PreviewInvoiceViewModel
import unnamed.Provider2
import unnamed.ReceiptsViewModel
import unnamed.ShareModeDialog
import unnamed.TemplateListViewModel
import unnamed.ToolbarBinding
import unnamed.LiveDataObserver
import unnamed.UiHelpers.formatDate as getFormattedDate
import unnamed.getParcelableFromIntent
import unnamed.AppUtils.getUnknownClientLabel
import unnamed.setRtlFrame
import unnamed.setRtlImage
import unnamed.validate

class DeliveryNoteDetailActivity : BaseActivity() {
    private lateinit var binding: DeliveryNoteDetailBinding
    /**
     * The note's view model: observed for updateUi and intentEvent, and used to save, duplicate
     * and open child screens; its getter keeps the JVM name getDeliveryNoteViewModel.
     */
    @get:JvmName("getDeliveryNoteViewModel") val viewModel: DeliveryNoteViewModel by viewModels()
    private val templateViewModel: TemplateListViewModel by viewModels()
    private val previewViewModel: PreviewInvoiceViewModel by viewModels()
    val businessViewModel: BusinessViewModel by viewModels()
    /**
     * Built once with this activity; performAction prints, downloads and shares through this
     * single instance.
     */
    private val shareHelper = InvoicePrinter(InvoiceTemplateBuilder(this), this)

    /**
     * An empty note until onCreate takes the intent's note; every export and setupViews read it,
     * and an edit result replaces it.
     */
    @JvmField var deliveryNote: DeliveryNote = DeliveryNote()
    /**
     * An empty template until loadTemplate or a preview pick sets one; a load that yields null
     * keeps whatever was held before.
     */
    var template: Template = Template()
    val documentViewModel: ReceiptsViewModel by viewModels()

    /**
     * Handed out unchanged by getEdgeToEdgeConfig on every call.
     */
    private val edgeToEdgeConfig = EdgeToEdgeConfig(239)

    override fun getEdgeToEdgeConfig(): EdgeToEdgeConfig {
        return edgeToEdgeConfig
    }

    /**
     * Runs on every return from the upgrade screen, whatever the result, so the export banner
     * follows the premium state the user now has.
     */
    private val upgradeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        toggleBottomView()
    }
    /**
     * Like the two launchers below, this one only forwards an OK result to the caller and ignores
     * any data.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
    }
    private val imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
    }
    private val pdfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
    }

    /**
     * Forwards an OK result only; a cancelled child screen leaves this screen's result untouched.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
            }
        }
    // Preview and customize report a change back here; it is passed on to the caller. A template
    // picked there is the note's and its business's from now on, as on the invoice detail.
    val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The template is read under the "template" key; when it is absent nothing is saved,
            // but RESULT_OK is still set.
            result.data?.let { getParcelableFromIntent(it, "template", Template::class.java) }?.let {
                deliveryNote.businessInfo.template = it
                template = it
                viewModel.updateDeliveryNote(deliveryNote)
                businessViewModel.updateTemplate(deliveryNote.businessInfo, it)
            }
            setResult(RESULT_OK)
        }
    }
    // A saved copy is a new note: the caller is told its list changed.
    val copyDeliveryNoteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
    }
    // The edited note comes back under "delivery_note" and is shown in place of the old one, with
    // its template loaded again (DeliveryNoteActionTask 0) for the next share or print.
    val editDeliveryNoteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // When the returned intent has no "delivery_note", the shown note stays as it was,
            // though RESULT_OK is still passed on.
            result.data?.let { getParcelableFromIntent(it, "delivery_note", DeliveryNote::class.java) }?.let {
                deliveryNote = it
                DeliveryNoteActionTask(this, 0).invoke()
            }
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is attached only by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_delivery_note_detail, null, false)

        // Fails the same way as a generated view binding when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by id in turn; the first absent one throws, so the
        // binding is never built with a missing view.
        val btnDuplicate = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.btnDuplicate)
            ?: missingView(R.id.btnDuplicate)
        val btnPrint = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.btnPrint)
            ?: missingView(R.id.btnPrint)
        val btnSend = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.btnSend)
            ?: missingView(R.id.btnSend)
        val btnShare = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.btnShare)
            ?: missingView(R.id.btnShare)
        val flAttach = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flAttach)
            ?: missingView(R.id.flAttach)
        val flIcons = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flIcons)
            ?: missingView(R.id.flIcons)
        val includeExportRemain = ViewBindings.findChildViewById<View>(view, R.id.includeExportRemain)
            ?: missingView(R.id.includeExportRemain)
        // The export banner's include gets its own binding, whose root and tvExports
        // updateExportRemaining later uses.
        val exportRemainBinding = ExportRemainBinding.bind(includeExportRemain)
        val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
            ?: missingView(R.id.includeToolbar)
        // The toolbar include is cast directly, so the included layout's root must be a
        // MaterialToolbar or a ClassCastException is thrown.
        val toolbarBinding = ToolbarBinding(14, includeToolbar as MaterialToolbar)
        val ivAttach = ViewBindings.findChildViewById<ImageView>(view, R.id.ivAttach)
            ?: missingView(R.id.ivAttach)
        val ivPageZoom = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPageZoom)
            ?: missingView(R.id.ivPageZoom)
        val llBottomViewDeliveryNote = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBottomViewDeliveryNote)
            ?: missingView(R.id.llBottomViewDeliveryNote)
        val llTemplatePage = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.llTemplatePage)
            ?: missingView(R.id.llTemplatePage)
        val tvClient = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvClient)
            ?: missingView(R.id.tvClient)
        val tvDeliveryNoteDate = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvDeliveryNoteDate)
            ?: missingView(R.id.tvDeliveryNoteDate)
        val tvDeliveryNoteStatus = ViewBindings.findChildViewById<MaterialButton>(view, R.id.tvDeliveryNoteStatus)
            ?: missingView(R.id.tvDeliveryNoteStatus)
        val tvTotalItems = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvTotalItems)
            ?: missingView(R.id.tvTotalItems)

        // The layout's root must be a LinearLayout; any other root type throws here.
        val root = view as LinearLayout
        binding = DeliveryNoteDetailBinding(
            root, btnDuplicate, btnPrint, btnSend, btnShare, flAttach, flIcons,
            exportRemainBinding, toolbarBinding, ivAttach, ivPageZoom, llBottomViewDeliveryNote,
            llTemplatePage, tvClient, tvDeliveryNoteDate, tvDeliveryNoteStatus, tvTotalItems
        )
        setContentView(root)

        // Apply window insets to the bottom action bar
        applyWindowInsets(binding.llBottomViewDeliveryNote)

        // A generic title is shown first; setupViews replaces it with the note's number once the
        // template has loaded.
        setupToolbar(binding.includeToolbar.root, getString(R.string.text_delivery_notes), true)

        // The toolbar menu: archive state shown on prepare (case 6), items handled on select (case 7).
        addDualListener(
            DeliveryNoteActionHandler(this, 6),
            DeliveryNoteActionHandler(this, 7)
        )

        // Only the status button and the right-to-left icons are redrawn here, not the whole
        // screen.
        viewModel.updateUi.observe(this) {
            updateStatusButton()
        }
        viewModel.intentEvent.observe(this, LiveDataObserver(26, DeliveryNoteActionHandler(this, 8)))
        // Each emitted value is cast to Intent (any other value throws) and launched;
        // upgradeLauncher's callback then rechecks the banner.
        getSecondaryViewModel().upgradeEvent.observe(this) {
            upgradeLauncher.launch(it as Intent)
        }

        // The note is kept only when validate returns false; when it returns true the let block is
        // skipped, setupViews never runs and the screen keeps its empty default note.
        getParcelableFromIntent(intent, "delivery_note", DeliveryNote::class.java).takeUnless {
            validate(this, it)
        }?.let {
            deliveryNote = it
            val onLoaded = { setupViews() }
            // Null settings are skipped; each non-null emission starts another template load, so
            // setupViews can run more than once and simply reassigns texts and listeners.
            businessViewModel.loadSettings().observe(this) { settings ->
                if (settings != null) {
                    loadTemplate(onLoaded)
                }
            }
        }
    }

    /**
     * Only upgradeLauncher is passed in, so the banner is refreshed when the upgrade screen
     * closes.
     */
    private fun openSubscription(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(this, UpgradeToPremiumActivity::class.java))
    }

    /**
     * Shown before a download or share; the callbacks in performAction close it through
     * dismissProgressDialog.
     */
    private fun showProgressDialog() = BaseActivity.showSnackbarWithDefaults(this, null, 3)

    private fun dismissProgressDialog() {
        // The safe call makes this a no-op when no snackbar helper is present.
        snackbarHelper?.dismissDialog()
    }

    /** Loads the note's template, then runs [next] (the detail screen's setup). */
    fun observeTemplate(next: Provider2) = loadTemplate { next.invoke() }

    /**
     * The status button offers the three delivery states; the chosen one is saved through the
     * handler's case 3, which redraws the screen.
     */
    private fun showStatusMenu() {
        val menu = PopupMenu(this, binding.tvDeliveryNoteStatus)
        // Labels are matched to DeliveryStatus.values() by position, so the enum must keep the
        // order pending, delivered, cancel and have no more than three values.
        val statuses = DeliveryStatus.values()
        val labels = intArrayOf(R.string.text_pending, R.string.text_delivered, R.string.text_cancel)
        // Each item's id and order are the status's index, e.g. DELIVERED gets id 1 and sorts
        // second.
        statuses.forEachIndexed { i, _ -> menu.menu.add(Menu.NONE, i, i, labels[i]) }
        menu.setOnMenuItemClickListener { item ->
            DeliveryNoteActionHandler(this, 3).invoke(statuses[item.itemId])
            true
        }
        menu.show()
    }

    private fun loadTemplate(onLoaded: () -> Unit) {
        // A new observer is added on every call; onLoaded runs on each emission, including a null
        // one, so setup never waits on a template that fails to load.
        templateViewModel.loadTemplate(deliveryNote.businessInfo.template).observe(this) { loadedTemplate ->
            loadedTemplate?.let {
                template = it as Template
            }
            onLoaded()
        }
    }

    /** The toolbar's items (edit, customize, archive, unarchive, delete); DeliveryNoteActionHandler 6 and 7 show and run them. */
    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        // The invoice detail's menu resource is reused here; its items are shown and handled by
        // the handlers given to addDualListener.
        menuInflater.inflate(R.menu.menu_invoice_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs one export of the shown note: PRINT and DOWNLOAD go through shareInvoiceSeparately, and
     * every other action is shared with the settings' image mode.
     */
    fun performAction(action: Context) {
        val onShareFinished = { dismissProgressDialog() }

        // When no export is allowed, the code falls through to ask for the upgrade.
        if (getViewModel().canExportDeliveryNote(deliveryNote)) {
            // For free users the note is saved and the banner redrawn before the export begins;
            // premium users skip both, so the screen's result is only set for free exports.
            if (!getViewModel().preferences.isPremium()) {
                viewModel.upsertDeliveryNote(deliveryNote)
                updateExportRemaining()
                setResult(RESULT_OK)
            }
            when (action) {
                Context.PRINT -> {
                    // Printing gets no progress snackbar and no completion callback.
                    InvoicePrinter.shareInvoiceSeparately(
                        shareHelper, this,
                        deliveryNote.toInvoice(),
                        previewViewModel,
                        template,
                        Context.PRINT, null, 96
                    )
                }
                Context.DOWNLOAD -> {
                    showProgressDialog()
                    // The completion callback ignores both of its arguments and only closes the
                    // progress snackbar.
                    InvoicePrinter.shareInvoiceSeparately(
                        shareHelper, this,
                        deliveryNote.toInvoice(),
                        previewViewModel,
                        template,
                        Context.DOWNLOAD,
                        { _, _ -> onShareFinished() }, 32
                    )
                }
                else -> {
                    showProgressDialog()
                    // Any action other than print or download uses the image share mode chosen in
                    // the settings.
                    shareHelper.shareInvoice(
                        this,
                        deliveryNote.toInvoice(),
                        previewViewModel,
                        template,
                        action,
                        getViewModel().getImageShareMode(),
                        { intent, _ -> onShareFinished(); ExportUtils.startShareSheet(this, intent) }
                    )
                }
            }
            // Returning here keeps an allowed export from also requesting the upgrade below.
            return
        }
        getSecondaryViewModel().requestUpgrade(false)
    }

    fun setupViews() {
        // Replaces the generic title set in onCreate with the note's own number.
        setupToolbar(
            binding.includeToolbar.root,
            deliveryNote.deliveryNoteDetail.number,
            true
        )
        if (deliveryNote.isArchived) {
            binding.includeToolbar.root.subtitle = getString(R.string.text_archived)
        }
        // Built from the item count and a localized word, e.g. three items give "3 " followed by
        // text_items.
        binding.tvTotalItems.text = "${deliveryNote.items.size} ${getString(R.string.text_items)}"

        // The attachment frame is removed from layout entirely when the note has no attachments.
        binding.flAttach.visibility = if (deliveryNote.hasAttachments()) View.VISIBLE else View.GONE

        val clientName = deliveryNote.clientInfo.clientName
        // An empty client name falls back to the shared unknown-client label.
        binding.tvClient.text = if (clientName.isEmpty()) getUnknownClientLabel() else clientName
        // The issue date is formatted with the business's own date pattern, not the device locale.
        binding.tvDeliveryNoteDate.text = getFormattedDate(
            deliveryNote.businessInfo.currencyInfo.dateFormatPattern,
            deliveryNote.deliveryNoteDetail.issueDate
        )

        // A copy is a new note: past the free limit the upgrade screen opens, as from the list and the archive.
        binding.btnDuplicate.setOnClickListener {
            if (getViewModel().canCreateDeliveryNote()) viewModel.duplicateInvoice() else getSecondaryViewModel().requestUpgrade(false)
        }

        // Send exports the note's PDF and sends it, as the DeliveryNoteActionListener 0 and the list row's Send do.
        binding.btnSend.setOnClickListener {
            performAction(Context.SEND)
        }
        // Print offers Download or Print first (the DeliveryNoteActionListener 3), and
        // DeliveryNoteActionHandler 2 runs the choice (true: download), as the invoice detail's export does.
        binding.btnPrint.setOnClickListener {
            ExportUtils.askDownloadOrPrint(this, DeliveryNoteActionHandler(this, 2))
        }
        // With image sharing on, Share asks how first (images or a PDF) and DeliveryNoteActionHandler 5
        // takes the answer, as the notes list and the invoice detail ask.
        binding.btnShare.setOnClickListener {
            if (getViewModel().getImageShareMode() != ImageShareMode.OFF) {
                ShareModeDialog(this, DeliveryNoteActionHandler(this, 5)).show()
            } else {
                performAction(Context.SHARE)
            }
        }

        // Tapping the template page opens the preview (all pages for an archived note), as on the
        // invoice and estimate detail screens.
        binding.llTemplatePage.setOnClickListener {
            viewModel.launchActivity(if (deliveryNote.isArchived) PreviewAllPagesActivity::class.java else PreviewActivity::class.java)
        }

        // An archived note's status is not changed: a toast says it cannot be edited, as the
        // DeliveryNoteActionListener 5 and the archive's row (DeliveryNoteItemHandler) have it.
        binding.tvDeliveryNoteStatus.setOnClickListener {
            if (deliveryNote.isArchived) {
                Toast.makeText(this, getString(R.string.text_edit_disabled_dl_note), Toast.LENGTH_SHORT).show()
            } else {
                showStatusMenu()
            }
        }

        // The banner's whole root is the tap target for the upgrade screen.
        binding.includeExportRemain.root.setOnClickListener {
            openSubscription(upgradeLauncher)
        }

        // The attachments open the editor on the note itself, so an archived note refuses them with
        // the toast of the toolbar's Edit (the DeliveryNoteActionHandler 7).
        binding.flAttach.setOnClickListener {
            if (deliveryNote.isArchived) {
                Toast.makeText(this, getString(R.string.text_edit_disabled_dl_note), Toast.LENGTH_SHORT).show()
            } else {
                viewModel.launchActivity(CreateOrEditDeliveryNoteActivity::class.java)
            }
        }
        // The status button and banner are drawn last, so both show the note as it now stands.
        updateStatusButton()
        updateExportRemaining()
    }

    /**
     * Colours the status button by delivery state (the unpaid colours for pending, the paid ones
     * for delivered, the cancel ones for cancelled) and mirrors the icons for Arabic.
     */
    fun updateStatusButton() {
        val colorUnpaid = ContextCompat.getColor(this, R.color.color_unpaid)
        val colorUnpaidText = ContextCompat.getColor(this, R.color.color_unpaid_text)
        val colorPaid = ContextCompat.getColor(this, R.color.color_paid)
        val colorPaidText = ContextCompat.getColor(this, R.color.color_paid_text)
        val colorCancel = ContextCompat.getColor(this, R.color.color_cancel)
        val colorCancelText = ContextCompat.getColor(this, R.color.color_cancel_text)
        when (deliveryNote.deliveryStatus) {
            DeliveryStatus.PENDING -> {
                binding.tvDeliveryNoteStatus.setText(R.string.text_pending)
                binding.tvDeliveryNoteStatus.backgroundTintList = ColorStateList.valueOf(colorUnpaid)
                binding.tvDeliveryNoteStatus.setTextColor(colorUnpaidText)
            }
            DeliveryStatus.DELIVERED -> {
                binding.tvDeliveryNoteStatus.setText(R.string.text_delivered)
                binding.tvDeliveryNoteStatus.backgroundTintList = ColorStateList.valueOf(colorPaid)
                binding.tvDeliveryNoteStatus.setTextColor(colorPaidText)
            }
            DeliveryStatus.CANCEL -> {
                binding.tvDeliveryNoteStatus.setText(R.string.text_cancel)
                binding.tvDeliveryNoteStatus.backgroundTintList = ColorStateList.valueOf(colorCancel)
                binding.tvDeliveryNoteStatus.setTextColor(colorCancelText)
            }
        }
        ("ar".equals(deliveryNote.businessInfo.languageInfo.languageCode, ignoreCase = true)).apply {
            binding.flIcons.setRtlFrame(this)
            binding.ivAttach.setRtlImage(this)
            binding.ivPageZoom.setRtlImage(this)
        }
        // Posted so the card is laid out again after this frame's text, tint and mirroring changes
        // are applied.
        binding.llTemplatePage.post {
            binding.llTemplatePage.requestLayout()
        }
    }

    /**
     * Refreshes the banner only when its visibility disagrees with the premium state: a premium
     * user with the banner visible, or a free user with it gone; when they already agree, nothing
     * is redrawn.
     */
    fun toggleBottomView() {
        if (getViewModel().preferences.isPremium() && binding.includeExportRemain.root.visibility == View.VISIBLE) {
            updateExportRemaining()
        } else if (!getViewModel().preferences.isPremium() && binding.includeExportRemain.root.visibility == View.GONE) {
            updateExportRemaining()
        }
    }

    /**
     * Hides the banner for premium users; for free users it shows how many exports of this note
     * remain.
     */
    private fun updateExportRemaining() {
        if (getViewModel().preferences.isPremium()) {
            binding.includeExportRemain.root.visibility = View.GONE
            return
        }
        binding.includeExportRemain.root.visibility = View.VISIBLE
        // Exports still available for this delivery note on the free plan
        val remainingExport = if (getViewModel().canExportDeliveryNote(deliveryNote)) {
            2 - deliveryNote.exportCount
        } else {
            0
        }
        // Only exactly one remaining export takes the singular word; 0 and 2 take the plural.
        val exportName = if (remainingExport == 1) {
            getString(R.string.text_export)
        } else {
            getString(R.string.text_exports)
        }
        if (remainingExport == 0) {
            // With nothing left the text switches to the out-of-credits message in the upgrade
            // button's colour.
            binding.includeExportRemain.tvExports.run {
                setTextColor(resources.getColor(R.color.color_upgrade_button, theme))
                text = getString(R.string.text_out_of_credits)
            }
        } else {
            binding.includeExportRemain.tvExports.run {
                // E.g. one left gives "1 " followed by the lower-cased singular word and
                // text_export_left_dl_note, coloured with the theme's colorTertiary.
                text = "$remainingExport ${exportName.lowercase()} ${getString(R.string.text_export_left_dl_note)}"
                setTextColor(
                    ColorResolver.getInstance()
                        .getSystemPrimaryColor(this@DeliveryNoteDetailActivity, R.attr.colorTertiary)
                )
            }
        }
    }

    companion object {
        /** The screen's default result code (RESULT_CANCELED) that its dialogs and tasks name. */
        const val defaultResultCode = 0

        @JvmField
        val `$r8$clinit` = 0
    }
}
