/*
 * Shows one estimate passed in by intent and lets the user duplicate it, turn it into an invoice,
 * print, download, send or share it, change its status, and open its preview or attachments.
 * onCreate wires the toolbar, the view model events and the paywall. handleIntent then takes the
 * estimate, waits for the settings and resolves its template through observeTemplate, and only
 * then calls bindViews, which fills the views and sets the buttons' click handlers. The estimate
 * and template fields are the shared state: launchers and events replace them and rebind the
 * screen, while exportEstimate converts the estimate to an invoice and hands it, with the
 * template, to the printer. For free users each export spends a credit, and updateExportRemaining
 * shows how many are left.
 */
package com.galvenix.invoiceapp.ui.document.estimates

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import android.content.Context
import androidx.activity.result.ActivityResult
import unnamed.ExportUtils
import java.math.BigDecimal
import java.util.Locale
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import unnamed.SecondaryViewModel
import unnamed.SettingsViewModel
import unnamed.ShareModeDialog
import unnamed.ActivityEstimateDetailBinding
import unnamed.AmountFormatter
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.BusinessViewModel
import unnamed.ColorResolver
import unnamed.CommonUtils
import unnamed.ConfirmDialogs
import unnamed.EdgeToEdgeConfig
import unnamed.EstimateDetailCallback
import unnamed.EstimateViewModel
import unnamed.ExportType
import unnamed.InvoicePrinter
import unnamed.InvoiceSamples
import unnamed.InvoiceTemplateBuilder
import unnamed.ReceiptsViewModel
import unnamed.StartActivityContract
import unnamed.TemplateListViewModel
import unnamed.ThemeColors
import unnamed.UiHelpers
import unnamed.setFrameRtl
import unnamed.setImageRtl

class EstimateDetailActivity : BaseActivity() {
    /* ----------  ViewModels ---------- */
    private val estimateViewModel       by viewModels<AmountFormatter>()
    /**
     * Runs the estimate actions used here: duplicate, convert, status, preview, attachments and
     * export count. Its singleLiveEvent is observed in onCreate.
     */
    val estimateActionViewModel by viewModels<EstimateViewModel>()
    private val templateViewModel       by viewModels<TemplateListViewModel>()
    /**
     * This delegate and businessViewModelLazy both ask the activity's ViewModelProvider for
     * BusinessViewModel under the default key, so they reach the same instance. Here it loads the
     * settings and stores a newly picked template for the business.
     */
    private val exportViewModel         by viewModels<BusinessViewModel>()
    /**
     * Kept as the Lazy itself rather than a delegated property, so Java code reaches it as a
     * field; the view model is created on first access.
     */
    @JvmField val businessViewModelLazy = viewModels<BusinessViewModel>()
    /**
     * Built while the activity is constructed, holding this activity as its context; it is only
     * used from exportEstimate.
     */
    private val invoicePrinter = InvoicePrinter(InvoiceTemplateBuilder(this), this)

    /* ----------  View binding ---------- */
    private lateinit var binding: ActivityEstimateDetailBinding
    /**
     * Resolves to the same ReceiptsViewModel instance as settingsViewModel below, since both come
     * from the activity's provider under the default key.
     */
    private val duplicatWorkerViewModel by viewModels<ReceiptsViewModel>()

    /** The receipts (attachments) model, read before a delete clears the estimate's files. */
    @JvmField val settingsViewModel = viewModels<ReceiptsViewModel>()

    /* ----------  State & flags ---------- */
    @JvmField var estimate = Estimate()
    /**
     * Set by observeTemplate or previewLauncher. bindViews only runs after observeTemplate has set
     * it, so the buttons it wires export with the resolved template.
     */
    var template  = Template()

    private val edgeToEdgeConfig = EdgeToEdgeConfig(239)

    /* ----------  Activity result launchers ---------- */
    val duplicateLauncher = registerForActivityResult(StartActivityContract(2)) { result ->
        if (result.resultCode == RESULT_OK) setResult(RESULT_OK)
    }
    /**
     * Like duplicateLauncher, it only passes a successful return on as this screen's own RESULT_OK
     * and leaves the shown estimate as it is.
     */
    val invoiceLauncher = registerForActivityResult(StartActivityContract(2)) { result ->
        if (result.resultCode == RESULT_OK) setResult(RESULT_OK)
    }
    // A template picked in the preview or customize screen is the estimate's and its business's
    // from now on, as on the invoice detail.
    val previewLauncher = registerForActivityResult(StartActivityContract(2)) { result ->
        if (result.resultCode == RESULT_OK) {
            (result as ActivityResult).data?.let { CommonUtils.getParcelableFromIntent(it, "template", Template::class.java) as Template? }
                ?.let {
                    // The estimate takes the template first, so updateEstimate saves it with it;
                    // then the business record gets the same template through updateTemplate.
                    estimate.businessInfo.template = it
                    template = it
                    estimateActionViewModel.updateEstimate(estimate)
                    exportViewModel.updateTemplate(estimate.businessInfo, it)
                }
            // Set whenever the screen came back with RESULT_OK, even when no template was
            // returned.
            setResult(RESULT_OK)
        }
    }
    // The edited estimate comes back under "estimate" and is shown in place of the old one, with
    // the template it now has.
    val attachmentsLauncher = registerForActivityResult(StartActivityContract(2)) { result ->
        if (result.resultCode == RESULT_OK) {
            (result as ActivityResult).data?.let { CommonUtils.getParcelableFromIntent(it, "estimate", Estimate::class.java) as Estimate? }
                ?.let { estimate = it; observeTemplate { bindViews() } }
            setResult(RESULT_OK)
        }
    }
    /**
     * The upgrade screen's return only marks this screen's result; the export panel is refreshed
     * by the upgradeEvent observer instead.
     */
    val subscriptionLauncher = registerForActivityResult(StartActivityContract(2)) { result ->
        if (result.resultCode == RESULT_OK) setResult(RESULT_OK)
    }

    /* ----------  Lifecycle ---------- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any observer below fires, since
        // they all write to its views.
        binding = ActivityEstimateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        // This title is temporary: bindViews calls setupToolbar again with the estimate's number.
        setupToolbar(binding.includeToolbar.toolbar, getString(R.string.text_estimate_details), true)
        // The toolbar menu: archive state shown on prepare (case 6), items handled on select (case 7).
        addDualListener(EstimateDetailCallback(this, 6), EstimateDetailCallback(this, 7))
        // Any event, whatever its type, leaves this screen's result as RESULT_OK.
        estimateActionViewModel.singleLiveEvent.observe(this) {
            setResult(RESULT_OK)
            // The status button's change (the estimate itself) shows at once.
            if (it is Estimate) updateStatusBadge()
            // A screen asked for by class alone (the toolbar's edit, customize) starts with the estimate (case 8).
            if (it is Intent && it.hasExtra("intent_for_edit")) EstimateDetailCallback(this, 8).invoke(it)
        }
        // purchaseState is defined below as upgradeEvent, so this observer and the next react to
        // the same LiveData: each emission refreshes the export panel, and an Intent emission also
        // starts the upgrade screen.
        paywallViewModel().purchaseState.observe(this) {
            refreshExportPanel()
        }
        // The upgrade screen the paywall asks for opens through subscriptionLauncher.
        paywallViewModel().upgradeEvent.observe(this) { if (it is Intent) subscriptionLauncher.launch(it) }
        // Runs last, so the toolbar, observers and menu listeners are in place before the estimate
        // is loaded and bound.
        handleIntent(intent)
    }

    /* ----------  Intent handling ---------- */
    private fun handleIntent(intent: Intent) {
        val incoming =
            CommonUtils.getParcelableFromIntent(intent, "estimate", Estimate::class.java) as Estimate?
        if (ConfirmDialogs.checkEstimate(this, incoming)) return
        // A missing extra also stops here, leaving estimate at its empty default.
        if (incoming == null)return
        estimate = incoming

        val onTemplateLoaded: (Template) -> Unit = { bindViews() }
        // The template is resolved only after the settings LiveData emits; each emission calls
        // observeTemplate, and each resolved template calls bindViews.
        exportViewModel.loadSettings().observe(this) {
            observeTemplate(onTemplateLoaded)
        }
    }

    /* ----------  Template resolution ---------- */
    private fun observeTemplate(onResolved: (Template) -> Unit) {
        // Called from handleIntent and after the attachments editor returns; each call adds an
        // observer tied to this activity's lifecycle.
        templateViewModel.getTemplates(estimate.businessInfo.template)
            .observe(this) { resolved ->
                template = resolved as Template
                // template is assigned first, so onResolved (bindViews here) already reads the
                // resolved value.
                onResolved(resolved)
            }
    }

    /* ----------  UI binding ---------- */
    fun bindViews() = with(binding) {
        // Replaces the fixed title from onCreate with the estimate's number. The archived subtitle
        // is only added here, never cleared.
        setupToolbar(includeToolbar.toolbar, estimate.estimateDetail.number, true)
        if (estimate.isArchived) {
            includeToolbar.toolbar.subtitle = getString(R.string.text_archived)
        }
        // An empty client name falls back to the unknown-client label.
        tvClient.text = estimate.clientInfo.clientName.ifEmpty { AppUtils.getUnknownClientLabel() }

        // Formatted with the business's currency info by the AmountFormatter held in
        // estimateViewModel.
        tvEstimateAmount.text =
            estimateViewModel.format(estimate.totalAmount, estimate.businessInfo.currencyInfo)

        // The attachments frame is hidden when the estimate has none, so its click handler below
        // can only fire when some exist.
        flAttach.visibility = if (estimate.hasAttachments()) View.VISIBLE else View.GONE

        // The label is looked up by the estimate's dueDays among the terms built from the
        // application context. A dueDays with no entry gives null and an empty text; a listed one
        // gives "Due in " followed by its label.
        val dueDaysLabel = InvoiceSamples.buildDueTermsOptions(
            estimateActionViewModel.getApplication<Application>())[estimate.estimateDetail.dueDays]
        tvDueIn.text = if (dueDaysLabel != null) "Due in ".plus(dueDaysLabel) else ""
        // As the EstimateDetailClickListener 2 and 5 (and the tab's row menu): a copy
        // and an invoice are new documents, so a free user past the limit gets the upgrade screen.
        btnDuplicate.setOnClickListener {
            // The limit is checked at each tap, so a limit reached after binding still opens the
            // paywall.
            if (premiumManager().canCreateEstimate()) estimateActionViewModel.duplicate(estimate) else paywallViewModel().showPaywall(false)
        }
        btnInvoice.setOnClickListener {
            if (premiumManager().canCreateInvoice()) estimateActionViewModel.convertToInvoice(estimate) else paywallViewModel().showPaywall(false)
        }
        // Print offers Download or Print first (the EstimateDetailClickListener 3), and
        // EstimateDetailCallback 2 runs the choice (true: download), as the invoice detail's export does.
        btnPrint.setOnClickListener { ExportUtils.askDownloadOrPrint(this@EstimateDetailActivity, EstimateDetailCallback(this@EstimateDetailActivity, 2)) }
        // Send goes straight to exportEstimate, which does its own credit check.
        btnSend.setOnClickListener { exportEstimate(ExportType.SEND) }
        // With image sharing on, Share asks how first (EstimateDetailClickListener 1); the
        // EstimateDetailCallback 4 takes the answer (true: as images).
        btnShare.setOnClickListener {
            // Any mode other than OFF asks first; with OFF the share goes out directly, and
            // exportEstimate reads the mode again.
            if (premiumManager().getImageShareMode() != ImageShareMode.OFF) {
                ShareModeDialog(this@EstimateDetailActivity, EstimateDetailCallback(this@EstimateDetailActivity, 4)).show()
            } else {
                exportEstimate(ExportType.SHARE)
            }
        }
        // The preview opens for archived estimates too.
        llTemplatePage.setOnClickListener { estimateActionViewModel.openPreview(estimate) }
        // An archived estimate cannot be edited, nor its status changed: a toast says so, as the
        // EstimateDetailClickListener 6 has it.
        tvEstimateStatus.setOnClickListener {
            if (estimate.isArchived) {
                Toast.makeText(this@EstimateDetailActivity, getString(R.string.text_edit_disabled_estimate), Toast.LENGTH_SHORT).show()
            } else {
                // The statuses are offered (EstimateDetailClickListener 6); the picked one is saved by EstimateDetailCallback 1.
                val statuses = Estimate.EstimateStatus.values()
                // Label i is shown for status i, and the item id is i, so the array lists the
                // statuses' labels in the enum's declaration order, one for each value.
                val labels = intArrayOf(R.string.text_pending, R.string.text_approved, R.string.text_cancel)
                val menu = PopupMenu(this@EstimateDetailActivity, tvEstimateStatus)
                statuses.forEachIndexed { i, _ -> menu.menu.add(0, i, i, labels[i]) }
                // The item id indexes back into statuses; returning true marks the click as
                // handled.
                menu.setOnMenuItemClickListener { item -> EstimateDetailCallback(this@EstimateDetailActivity, 1).invoke(statuses[item.itemId]); true }
                menu.show()
            }
        }
        // Tapping the credits panel always asks for the upgrade, whatever count is left.
        includeExportRemain.container.setOnClickListener {
            paywallViewModel().showPaywall(false)
        }
        // The attachments open the editor on the estimate itself, so an archived one refuses them
        // with the toast of the toolbar's Edit (the EstimateDetailCallback 7).
        flAttach.setOnClickListener {
            if (estimate.isArchived) {
                Toast.makeText(this@EstimateDetailActivity, getString(R.string.text_edit_disabled_estimate), Toast.LENGTH_SHORT).show()
            } else {
                estimateActionViewModel.openAttachments(estimate)
            }
        }
        // Both panels are refreshed last, after the estimate and the listeners are set, so a
        // rebind after an edit redraws them too.
        updateStatusBadge()
        updateExportRemaining()
    }

    /* ----------  Export ---------- */
    fun exportEstimate(type: ExportType) {
        // Only the download and share branches show the loader, so only they hand this on to hide
        // it.
        val onExportFinished = { hideLoader() }
        // canExportEstimate decides for this estimate; when it refuses, nothing is counted and the
        // paywall opens at the end instead.
        if (premiumManager().canExport(estimate)) {
            if (!premiumManager().subscriptionState.isPremium()) {
                // The credit is spent before the export runs, so the panel drops at once, e.g.
                // from 2 exports left to 1; premium users are never counted.
                estimateActionViewModel.incrementExportCount(estimate)
                updateExportRemaining()
                setResult(RESULT_OK)
            }
            when (type) {
                ExportType.PRINT -> {
                    // Each branch turns the estimate into an Invoice for the printer and passes
                    // the resolved template.
                    val invoice: Invoice = estimate.toInvoice()
                    // Print shows no loader, and exportDocument sends it out as separate pages
                    // with no completion action.
                    invoicePrinter.exportDocument(this, invoice, estimateViewModel, template, ExportType.PRINT)
                }
                ExportType.DOWNLOAD -> {
                    showLoader()
                    val invoice: Invoice = estimate.toInvoice()
                    invoicePrinter.exportDocument(
                        this, invoice, estimateViewModel, template, ExportType.DOWNLOAD,
                        onComplete = { onExportFinished() }
                    )
                }
                else -> {
                    showLoader()
                    val invoice: Invoice = estimate.toInvoice()
                    // Send and share use the image share mode stored in the settings view model at
                    // this moment.
                    val mode: ImageShareMode = premiumManager().getImageShareMode()
                    invoicePrinter.shareDocument(this, invoice, estimateViewModel, template, type, mode) {
                        onExportFinished()
                    }
                }
            }
            // Returns so the paywall below is only reached when canExport refused.
            return
        }
        paywallViewModel().showPaywall(false)
    }

    /* ----------  Export remaining panel ---------- */
    private fun updateExportRemaining() {
        // Free users see the panel; premium users get it hidden at the end.
        if (!premiumManager().subscriptionState.isPremium()) {
            binding.includeExportRemain.container.visibility = View.VISIBLE
            var remaining = 0
            // remaining counts down from 2 by exportCount and stays 0 when the estimate cannot be
            // exported: exportCount 0 gives 2, and exportCount 1 gives 1.
            if (premiumManager().canExport(estimate)) {
                remaining = 2 - estimate.exportCount
            }
            // The singular label is used only when exactly one is left ("1 export" against "2
            // exports"). It is lowercased with Locale.ROOT, so the casing does not depend on the
            // device's locale.
            val exportLabel = getString(if (remaining == 1) R.string.text_export else R.string.text_exports)
            // Zero credits swap the text for the out-of-credits message in the upgrade colour and
            // return before the normal colour is set.
            if (remaining == 0) {
                binding.includeExportRemain.tvExportRemain.setTextColor(
                    resources.getColor(R.color.color_upgrade_button, theme))
                binding.includeExportRemain.tvExportRemain.text = getString(R.string.text_out_of_credits)
                return
            }
            binding.includeExportRemain.tvExportRemain.text =
                "$remaining ${exportLabel.lowercase(Locale.ROOT)} ${getString(R.string.text_export_left_estimate)}"
            // ThemeColors.instance is created on first use, so the !! below always finds an
            // instance.
            if (ThemeColors.instance == null) {
                ThemeColors.instance = ThemeColors(1)
            }
            binding.includeExportRemain.tvExportRemain.setTextColor(
                ThemeColors.instance!!.resolveColor(this, R.attr.colorTertiary))
            return
        }
        binding.includeExportRemain.container.visibility = View.GONE
    }

    // Re-renders the panel only when its visibility no longer matches the premium state
    private fun refreshExportPanel() {
        // A user who just bought premium still has the panel visible, so it is re-run and hidden.
        // A free user whose panel is gone gets it shown. A panel that already matches the state is
        // left untouched.
        if (premiumManager().subscriptionState.isPremium()
            && binding.includeExportRemain.container.visibility == View.VISIBLE) {
            updateExportRemaining()
            return
        }
        if (premiumManager().subscriptionState.isPremium()) return
        if (binding.includeExportRemain.container.visibility != View.GONE) return
        updateExportRemaining()
    }

    /**
     * Returns the config built once when the activity was constructed.
     */
    override fun getEdgeToEdgeConfig() = edgeToEdgeConfig

    /** The toolbar's items (edit, customize, archive, unarchive, delete); EstimateDetailCallback 6 and 7 show and run them. */
    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        // The invoice detail's menu layout is reused for estimates.
        menuInflater.inflate(R.menu.menu_invoice_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Paints the status badge and the due line from estimateStatus. A cancelled estimate shows its
     * due date or the no-date text, an approved one tells whether an invoice was created, and a
     * pending one counts the days to dueDate and turns overdue once that date is past. It runs
     * from bindViews and again when a changed Estimate arrives on singleLiveEvent, then mirrors
     * some icons for Arabic.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStatusBadge() {
        val colorPaid = ColorResolver.resolveColor(this , R.color.color_paid)
        val colorOverdue = ColorResolver.resolveColor(this , R.color.color_overdue)
        val colorOverdueText = ColorResolver.resolveColor(this , R.color.color_overdue_text)
        val colorUnpaid = ColorResolver.resolveColor(this , R.color.color_unpaid)
        val colorPaidText = ColorResolver.resolveColor(this , R.color.color_paid_text)
        val colorUnpaidText = ColorResolver.resolveColor(this , R.color.color_unpaid_text)
        val colorCancel = ColorResolver.resolveColor(this , R.color.color_cancel)
        val colorCancelText = ColorResolver.resolveColor(this , R.color.color_cancel_text)

        val dueInText     = getString(R.string.text_due_in)
        val dueTodayText  = getString(R.string.text_due_today)
        val dueNextDayText = getString(R.string.text_due_next_day)
        val daysLeftText  = getString(R.string.text_days)
        val dueOnText     = getString(R.string.text_due_on)
        val overdueText   = getString(R.string.text_overdue)
        val noDueDateText = getString(R.string.text_no_due_date)

        if (ThemeColors.instance == null) {
            ThemeColors.instance = ThemeColors(1)
        }
        // This neutral colour is used only for a pending estimate with no due date.
        val secondNeutralColor = ThemeColors.instance!!.resolveColor(this, R.attr.colorOnBackground)



        // Read once, so every branch compares against the same moment.
        val now = UiHelpers.currentCalendar()
        // Made visible before the branches; every branch below writes its text and colour.
        binding.tvDueIn.visibility = View.VISIBLE
        when (estimate.estimateStatus) {
            Estimate.EstimateStatus.CANCEL -> {
                binding.tvEstimateStatus.text = getString(R.string.text_cancel)
                binding.tvEstimateStatus.backgroundTintList = ColorStateList.valueOf(colorCancel)
                binding.tvEstimateStatus.setTextColor(colorCancelText)
                // A dueDate of 0 or less means none; any other value is formatted with the
                // business's date pattern.
                binding.tvDueIn.text = if (estimate.estimateDetail.dueDate > 0)
                    "$dueOnText ${UiHelpers.formatDate(estimate.businessInfo.currencyInfo.dateFormatPattern, estimate.estimateDetail.dueDate)}"
                else noDueDateText
                binding.tvDueIn.setTextColor(colorCancelText)
            }
            Estimate.EstimateStatus.APPROVED    -> {
                binding.tvEstimateStatus.text = getString(R.string.text_approved)
                binding.tvEstimateStatus.backgroundTintList = ColorStateList.valueOf(colorPaid)
                binding.tvEstimateStatus.setTextColor(colorPaidText)
                binding.tvDueIn.text = if (estimate.isInvoiceCreated) getString(R.string.text_invoice_created) else getString(R.string.text_invoice_not_created)
                binding.tvDueIn.setTextColor(colorPaidText)
            }
            Estimate.EstimateStatus.PENDING -> {
                if (estimate.estimateDetail.dueDate > 0) {
                    // A due date three days ahead gives 3, shown as dueInText, 3, daysLeftText; 0
                    // gives the due-today text and 1 the next-day text.
                    val daysLeft = UiHelpers.daysUntil(now, estimate.estimateDetail.dueDate)
                    if (daysLeft >= 0) {
                        binding.tvEstimateStatus.text = getString(R.string.text_pending)
                        binding.tvEstimateStatus.backgroundTintList = ColorStateList.valueOf(colorUnpaid)
                        binding.tvEstimateStatus.setTextColor(colorUnpaidText)
                        binding.tvDueIn.setTextColor(colorUnpaidText)

                        when {
                            daysLeft == 0L -> binding.tvDueIn.text = dueTodayText
                            daysLeft == 1L -> binding.tvDueIn.text = dueNextDayText
                            else           -> binding.tvDueIn.text = "$dueInText $daysLeft $daysLeftText"
                        }
                    } else {
                        // A negative count means past due: -4 shows overdueText - 4 daysLeftText,
                        // with the sign flipped for display.
                        binding.tvEstimateStatus.text = getString(R.string.text_overdue)
                        binding.tvDueIn.setTextColor(colorOverdueText)
                        binding.tvEstimateStatus.backgroundTintList = ColorStateList.valueOf(colorOverdue)
                        binding.tvEstimateStatus.setTextColor(colorOverdueText)
                        binding.tvDueIn.text = "$overdueText - ${-daysLeft} $daysLeftText"
                    }
                } else {
                    binding.tvDueIn.visibility = View.VISIBLE
                    binding.tvEstimateStatus.text = getString(R.string.text_pending)
                    binding.tvEstimateStatus.backgroundTintList = ColorStateList.valueOf(colorUnpaid)
                    binding.tvEstimateStatus.setTextColor(colorUnpaidText)
                    binding.tvDueIn.text = noDueDateText
                    binding.tvDueIn.setTextColor(secondNeutralColor)
                }
            }
        }

        // Only the "ar" language code, in any letter case, mirrors the icons; every other code
        // lays them out left to right.
        val translate =  "ar".equals(estimate.businessInfo.languageInfo.languageCode, ignoreCase = true)
        binding.flIcons.setFrameRtl(translate)
        binding.ivAttach.setImageRtl(translate)
        binding.ivPageZoom.setImageRtl(translate)
        // The relayout is posted so it runs after the mirroring above has been applied to the
        // views.
        binding.llTemplatePage.post {
            binding.llTemplatePage.requestLayout()
        }
    }

    /* ----------  The names this screen uses for the shared view models ---------- */
    // Free-tier state and export quota: the settings view model.
    private fun premiumManager(): SettingsViewModel = getViewModel()

    /**
     * These aliases give the shared view models the names this screen uses; this one forwards to
     * canExportEstimate.
     */
    private fun SettingsViewModel.canExport(estimate: Estimate) = canExportEstimate(estimate)

    // The business's template, read from the template list.
    private fun TemplateListViewModel.getTemplates(template: Template) = loadTemplate(template)

    /**
     * isPremium is read from the settings' preferences through this alias.
     */
    private val SettingsViewModel.subscriptionState get() = preferences

    // The upgrade prompt: the secondary view model; its upgrade event is the purchase state.
    private fun paywallViewModel(): SecondaryViewModel = getSecondaryViewModel()

    /**
     * This makes purchaseState and upgradeEvent one and the same LiveData.
     */
    private val SecondaryViewModel.purchaseState get() = upgradeEvent

    /**
     * Every caller in this screen passes false.
     */
    private fun SecondaryViewModel.showPaywall(allowed: Boolean) = requestUpgrade(allowed)

    private fun AmountFormatter.format(amount: BigDecimal, currencyInfo: CurrencyInfo) = formatCurrency(amount, currencyInfo)

    /**
     * Shows the loading snackbar with no message; hideLoader dismisses it.
     */
    private fun showLoader() = BaseActivity.showSnackbarWithDefaults(this, null, 3)

    /**
     * Does nothing when snackbarHelper is null.
     */
    private fun hideLoader() {
        snackbarHelper?.dismissDialog()
    }

    // The launchers' contract hands back the ActivityResult untyped.
    private val Any?.resultCode get() = (this as ActivityResult).resultCode

    // Print and download go out as separate pages; send and share use the chosen image share mode.
    private fun InvoicePrinter.exportDocument(
        context: Context, invoice: Invoice, formatter: AmountFormatter, template: Template,
        type: ExportType, onComplete: (() -> Unit)? = null
    ) = shareInvoice(context, invoice, formatter, template, type, ImageShareMode.SEPARATE, doneCallback(onComplete))

    /**
     * Unlike exportDocument, this passes the caller's image share mode through and requires a
     * completion action.
     */
    private fun InvoicePrinter.shareDocument(
        context: Context, invoice: Invoice, formatter: AmountFormatter, template: Template,
        type: ExportType, mode: ImageShareMode, onComplete: () -> Unit
    ) = shareInvoice(context, invoice, formatter, template, type, mode, doneCallback(onComplete))

    /**
     * The printer calls back with two values. onComplete runs first and hides any loader; the
     * first value then goes to the share sheet, and the second is ignored.
     */
    private fun doneCallback(onComplete: (() -> Unit)?) = object : Function2<Any?, Any?, Any?> {
        override fun invoke(first: Any?, second: Any?): Any? {
            onComplete?.invoke()
            ExportUtils.startShareSheet(this@EstimateDetailActivity, first)
            return Unit
        }
    }

    /** Runs an action a dialog of this screen hands over (e.g. the permission prompt's "allow"). */
    fun showDialog(action: Runnable) = action.run()

    /**
     * requestCode is a mutable static field shared by every instance of the screen; it is zero
     * until something sets it.
     */
    companion object {
        /** The code the screen's requests are made with. */
        @JvmField
        var requestCode = 0
    }
}
