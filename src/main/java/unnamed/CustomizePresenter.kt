package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The logic of the customize screen. savedTemplate is the business's template as loaded (back
 * restores it); currentTemplate is the one being edited and shown. The four option buttons
 * (0 colours, 1 headers, 2 page shades, 3 templates) each open their panel; back closes an open
 * panel before it leaves the screen.
 */
class CustomizePresenter(
    val activity: CustomizeActivity,
    val binding: ActivityCustomizeBinding,
    val settingsViewModel: SettingsViewModel,
    val templateViewModel: TemplateViewModel,
    val colorViewModel: ColorViewModel,
    val headerViewModel: HeaderViewModel,
    val invoiceViewModel: InvoiceViewModel,
    val callback: Any,
) {
    var invoice: Invoice? = null
    var currentTemplate: Any = Template()
    var savedTemplate: Any = Template()
    var pagerAdapter: Any? = null
    @set:JvmName("setCustomizedFlag") var isCustomized = false
    /** The formatting (currency and language) the settings view model loaded for the invoice. */
    var formatting: Any? = null
    private var openPanel: View? = null

    /** Forgets the picks of the colour, header and shade panels. */
    fun resetState() {
        colorViewModel.selectedColor = null
        headerViewModel.selectedHeader = null
        headerViewModel.selectedPageBackground = null
    }

    /** Shows the template and tells the screen, which redraws its preview. */
    fun applyTemplate(template: Template) {
        currentTemplate = template
        activity.template = template
        (callback as ActivityCallback).onTemplateChanged(template)
    }

    /** Page 1 of the templates pager holds the customized templates, page 0 the built-in ones. */
    fun setCustomized(customized: Boolean) {
        isCustomized = customized
        val pages = (pagerAdapter as TemplatePagerAdapter?)?.itemCount ?: 0
        (binding.viewPagerTemplates as ViewPager2).setCurrentItem(if (customized && pages > 1) 1 else 0, false)
    }

    /** The business's template, loaded with its content: kept to restore, and shown as a copy. */
    fun onTemplateLoaded(template: Template) {
        savedTemplate = template
        setCustomized(template.isCustomized)
        applyTemplate(template.copy())
    }

    fun onFormattingLoaded(value: Any?) {
        formatting = value
    }

    /**
     * Opens the panel of an option button over the option bar: the colours offer the palette, the
     * headers and page shades the backgrounds of the templates the templates panel holds.
     */
    fun showPanel(index: Int) {
        when (index) {
            0 -> showColors()
            1 -> binding.recyclerViewHeaderList.adapter = PageHeaderAdapter(activity, activity.headerList.filterIsInstance<Template>(), 0)
            2 -> binding.recyclerViewPageList.adapter = PageHeaderAdapter(activity, activity.headerList.filterIsInstance<Template>(), 1)
        }
        val panel = when (index) {
            0 -> binding.llColorList
            1 -> binding.llHeaderList
            2 -> binding.llPageBgList
            else -> binding.llTemplatesList
        } as View
        openPanel?.visibility = View.GONE
        panel.visibility = View.VISIBLE
        (binding.llCustomAction as View).visibility = View.GONE
        openPanel = panel
    }

    private fun showColors() {
        val pager = binding.viewPagerColors as ViewPager2
        if (pager.adapter != null) return
        activity.colorList.addAll(activity.resources.getStringArray(R.array.customize_colors))
        pager.adapter = ColorPageAdapter(activity, activity.colorList.filterIsInstance<String>(), colorViewModel)
        TabLayoutMediator(binding.tabLayoutColors as TabLayout, pager) { tab, position -> tab.text = (position + 1).toString() }.attach()
    }

    /** Closes an open panel; true when it did, so the back press stays on the screen. */
    fun handleBack(): Boolean {
        val panel = openPanel ?: return false
        panel.visibility = View.GONE
        (binding.llCustomAction as View).visibility = View.VISIBLE
        openPanel = null
        return true
    }
}
