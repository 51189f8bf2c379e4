/*
 * Drives the screen where an invoice's template is customized. onCreate binds the layout view by
 * view, sets up the view-model listeners and creates a CustomizePresenter that holds the current
 * and saved templates. Template picks, background colours and header choices each build a Template
 * and hand it to presenter.applyTemplate, so the presenter is the single place the edited state
 * lives. Back press puts the saved template back into the presenter and the matching pager page
 * before navigation goes on. The presenter exists only after binding succeeds, so the template
 * handlers and back press all check it for null first.
 */
package com.galvenix.invoiceapp.ui.document.customize

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

import unnamed.ActivityCallback
import unnamed.ActivityCustomizeBinding
import unnamed.BaseActivity
import unnamed.CallbackWrapper
import unnamed.ColorViewModel
import unnamed.CombinedCallback
import unnamed.CustomizePresenter
import unnamed.HeaderViewModel
import unnamed.InvoiceListViewModel
import unnamed.InvoiceViewModel
import unnamed.ObserverAdapter
import unnamed.PresenterAction
import unnamed.PresenterCallback
import unnamed.PresenterClickListener
import unnamed.SettingsViewModel
import unnamed.SingleViewBinding
import unnamed.TemplateFragment
import unnamed.TemplatePagerAdapter
import unnamed.TemplateSelectionListener
import unnamed.TemplateViewModel
import unnamed.bu2
import unnamed.CommonUtils
import unnamed.w81

class CustomizeActivity : BaseActivity(), TemplateSelectionListener {
    /**
     * Assigned in onCreate only when every required view is found. After a failed bind, reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCustomizeBinding
    var presenter: CustomizePresenter? = null
    /**
     * Each viewModels() delegate creates its model lazily, scoped to this activity, so the models
     * outlive configuration changes.
     */
    private val invoiceViewModel: InvoiceViewModel by viewModels()
    private val templateViewModel: TemplateViewModel by viewModels()
    private val colorViewModel: ColorViewModel by viewModels()
    private val headerViewModel: HeaderViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val invoiceListViewModel: InvoiceListViewModel by viewModels()

    var template = Template()
    override fun onTemplateSelected(template: Template) {
        presenter?.let {
            it.resetState()
            // resetState runs before the template is applied, so the pick starts from cleared
            // state. The presenter gets a copy rather than the caller's instance.
            it.applyTemplate(template.copy())
        }
    }

    /**
     * Edits a copy of the presenter's current template: sets the field background, chooses black
     * or white field text for contrast and, for type 0 or 1, also recolours the title or header.
     * color must be a string Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    fun applyBackgroundColor(color: String) {
        val presenter = presenter ?: return
        var template = (presenter.currentTemplate as Template).copy()
        template.fieldBgColor = color
        val rgb = Color.parseColor(color)
        val r = Color.red(rgb)
        val g = Color.green(rgb)
        val b = Color.blue(rgb)

        // Calculate luminance
        val luminance = (0.2126 * r + 0.7152 * g + 0.0722 * b) / 255
        val textColor =
            if (luminance > 0.5) Color.BLACK else Color.WHITE // Choose black or white text
        // Masking with 0xFFFFFF drops the alpha byte, so the result has six hex digits:
        // Color.BLACK becomes "#000000" and Color.WHITE becomes "#FFFFFF".
        template.fieldTextColor = String.format("#%06X", 0xFFFFFF and textColor)
        if (template.type == 0) {
            template.titleTextColor = color
        } else if (template.type == 1) {
            val headerBgInfo = template.headerBgInfo
            if (headerBgInfo != null) {
                val backgroundColor = headerBgInfo.background
                // The header background is replaced only when it already holds a "#" colour. A
                // null or other kind of background is left as it is.
                if (backgroundColor != null && backgroundColor.startsWith("#")) {
                    template.headerBgInfo = headerBgInfo.copy(background = color)
                }
            }
        }
        // The edited copy reaches the presenter only here, after all its fields are set.
        presenter.applyTemplate(template)
    }

    /** A header or page background picked (PageHeaderAdapter's rows) is shown on the template being edited. */
    fun updateTemplate(template: Template) {
        // Does nothing until onCreate has created the presenter.
        presenter?.applyTemplate(template)
    }

    /**
     * Throws away unsaved edits before leaving. savedTemplate must be a non-null Template here, or
     * the casts throw.
     */
    override fun onBackPressed() {
        val presenter = presenter
        if (presenter != null) {
            presenter.applyTemplate(presenter.savedTemplate as Template)
            presenter.resetState()
            presenter.setCustomized((presenter.savedTemplate as Template).isCustomized)
            // The saved template is shown on pager fragment 1 when it is customized and on
            // fragment 0 otherwise. A null pagerAdapter skips this step.
            if ((presenter.savedTemplate as Template).isCustomized) {
                (presenter.pagerAdapter as TemplatePagerAdapter?)?.let {
                    (it.fragments[1] as TemplateFragment).showTemplate(presenter.savedTemplate as Template)
                }
            } else {
                (presenter.pagerAdapter as TemplatePagerAdapter?)?.let {
                    (it.fragments[0] as TemplateFragment).showTemplate(presenter.savedTemplate as Template)
                }
            }
            (presenter.callback as ActivityCallback).onTemplateChanged(presenter.currentTemplate as Template)
            // The default back handling runs only when the presenter's handleBack returns false.
            if (!presenter.handleBack()) {
                super.onBackPressed()
            }
            // Returning here keeps super.onBackPressed from running a second time below.
            return
        }
        super.onBackPressed()
    }

    val colorList = ArrayList<Any>()
    val headerList = ArrayList<Any>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and not attached, because setContentView adds it only after
        // binding succeeds.
        val view =
            layoutInflater
                .inflate(R.layout.activity_customize, null, false)
        // id holds the view looked up last, so a missing one can be named in the error
        var id = R.id.btnColors
        // The labelled block yields either a full ActivityCustomizeBinding or null at the first
        // lookup that gives null, and the later lookups are skipped. A view of the wrong type
        // makes its cast throw instead of returning null.
        val viewBinding = run bind@{
            val btnColors = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.btnHeaders
            val btnHeaders = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.btnShades
            val btnShades = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.btnTemplates
            val btnTemplates = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.includeToolbar
            val includeToolbar = w81.D(view, id) as View? ?: return@bind null
            val toolbar = SingleViewBinding(14, includeToolbar as MaterialToolbar)
            id = R.id.llColorList
            val llColorList = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.llCustomAction
            val llCustomAction = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.llHeaderList
            val llHeaderList = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.llPageBgList
            val llPageBgList = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.llTemplatePage
            val llTemplatePage = w81.D(view, id) as MaterialCardView? ?: return@bind null
            id = R.id.llTemplatesList
            val llTemplatesList = w81.D(view, id) as LinearLayout? ?: return@bind null
            id = R.id.recyclerViewHeaderList
            val recyclerViewHeaderList = w81.D(view, id) as RecyclerView? ?: return@bind null
            id = R.id.recyclerViewPageList
            val recyclerViewPageList = w81.D(view, id) as RecyclerView? ?: return@bind null
            id = R.id.tabLayoutColors
            val tabLayoutColors = w81.D(view, id) as TabLayout? ?: return@bind null
            id = R.id.tabLayoutTemplates
            val tabLayoutTemplates = w81.D(view, id) as TabLayout? ?: return@bind null
            id = R.id.viewPagerColors
            val viewPagerColors = w81.D(view, id) as ViewPager2? ?: return@bind null
            id = R.id.viewPagerTemplates
            val viewPagerTemplates = w81.D(view, id) as ViewPager2? ?: return@bind null

            ActivityCustomizeBinding(
                view as LinearLayout,
                btnColors,
                btnHeaders,
                btnShades,
                btnTemplates,
                toolbar,
                llColorList,
                llCustomAction,
                llHeaderList,
                llPageBgList,
                llTemplatePage,
                llTemplatesList,
                recyclerViewHeaderList,
                recyclerViewPageList,
                tabLayoutColors,
                tabLayoutTemplates,
                viewPagerColors,
                viewPagerTemplates
            )
        }
        // On failure, id still names the view that was missing. onCreate returns before
        // setContentView, so no presenter is created and binding stays unset.
        if (viewBinding == null) {
            bu2.k("Missing required view with ID: " + view.resources.getResourceName(id))
            return
        }
        binding = viewBinding
        setContentView(view)

        setupToolbar(
            binding.includeToolbar.root as MaterialToolbar,
            getString(R.string.text_customize),
            true
        )


        getSecondaryViewModel().upgradeEvent.d(this, ObserverAdapter(23, ActivityCallback(this, 3)))
        (binding.shownPanel as LinearLayout).visibility = View.VISIBLE
        (binding.hiddenPanel as LinearLayout).visibility = View.GONE
        templateViewModel.getTemplates().d(this, ObserverAdapter(23, ActivityCallback(this, 1)))


        //Intent
        val invoice = CommonUtils.getParcelableFromIntent(intent, "invoice", Invoice::class.java) as Invoice?
        invoice?.businessInfo?.businessId

        //Presenter
        val presenter = CustomizePresenter(
            this, binding,
            settingsViewModel, templateViewModel, colorViewModel,
            headerViewModel, invoiceViewModel, ActivityCallback(this, 2)
        )
        // The field is set only once construction is done, so the handlers see either null or a
        // complete presenter.
        this.presenter = presenter

        // Without an "invoice" extra, no sample invoice or template is loaded and the four option
        // buttons get no click listeners.
        invoice?.let {
            presenter.invoice = it
            val currency = it.businessInfo.currencyInfo
            val language = it.businessInfo.languageInfo
            // The sample invoice follows the invoice's business currency and language.
            invoiceListViewModel.getSampleInvoice(currency, language, false).d(
                this,
                ObserverAdapter(24, CallbackWrapper(26, PresenterAction(presenter, 0)))
            )
            // Loads the template stored on the invoice's business, so editing starts from the one
            // already in use.
            templateViewModel.loadTemplate(it.businessInfo.template).d(
                this,
                ObserverAdapter(24, CombinedCallback(19, presenter, PresenterCallback(13, presenter)))
            )

            (binding.firstOptionButton as LinearLayout).setOnClickListener(PresenterClickListener(presenter, 0))
            // Each option button passes its own index, 0 to 3 in button order, to
            // PresenterClickListener.
            binding.secondOptionButton.setOnClickListener(PresenterClickListener(presenter, 1))
            (binding.thirdOptionButton as LinearLayout).setOnClickListener(PresenterClickListener(presenter, 2))
            (binding.fourthOptionButton as LinearLayout).setOnClickListener(PresenterClickListener(presenter, 3))
        }

        addResultListener(R.menu.menu_save, ActivityCallback(this, 0))
    }


    companion object {
        const val DEFAULT_TYPE = 0
    }


}
