/*
 * Serves template lists, template options, saved templates and PDF previews. Each method returns a
 * new result holder right away, and a coroutine in the view model's scope fills it later. The
 * template list is cached in `TemplateListSingleton`. `getTemplates` reads the cache once it is
 * set and otherwise launches a load. `loadTemplates` queries the DAO on the IO dispatcher, keeps
 * only allowed ids, sorts them and stores the list in the cache. Clearing the view model cancels
 * its scope, which stops any work still running.
 */
package unnamed

import android.app.Application
import android.content.Context

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.data.models.templatedata.TemplateListSingleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ValuePair as DataPair

class TemplateListViewModel(application: Application) : ApplicationViewModel(application) {
    val templatesResult = ResultCallback<Any?>()
    val repository: Repository = Repository(application, 12)
    val customRepository: CustomRepository = CustomRepository(application)

    // Only templates with these ids are listed
    val allowedTemplateIds = arrayOf(
        1,
        22,
        3,
        5,
        4,
        2,
        34,
        51,
        39,
        47,
        20,
        17,
        7,
        8,
        14,
        16,
        9,
        12,
        21,
        10,
        13,
        15,
        11,
        52,
        45,
        30,
        42,
        43,
        44,
        46,
        23,
        27,
        6,
        19,
        24,
        25,
        29,
        26,
        49,
        31,
        32,
        38,
        33,
        35,
        36,
        37,
        41,
        50,
        48,
        40,
        62,
        53,
        55,
        58,
        56,
        57,
        59,
        61,
        60,
        54,
        18,
        28,
    )

    /**
     * Returns at once either way. The holder is already filled from the cache, or it is filled
     * when the load task (mode 0) finishes.
     */
    fun getTemplates(): ResultCallback<Any?> {
        val templatesResult = ResultCallback<Any?>()

        if (!TemplateListSingleton.instance.isInitialized()) {
            ViewModelScopes.get(this).launch(block = TemplateLoadTask(this, templatesResult, null, 0))
        } else {
            templatesResult.setData(TemplateListSingleton.instance.getTemplateList())
        }

        return templatesResult
    }

    fun loadTemplate(template: Template): ResultCallback<Any?> {
        val templateOptionsResult = ResultCallback<Any?>()

        // Customized templates are returned as they are, and others are loaded through
        // `TemplateSelector2` first.
        if (template.isCustomized) {
            templateOptionsResult.setData(template)
        } else {
            ViewModelScopes.get(this).launch(block = TemplateSelector2(this, templateOptionsResult, template))
        }
        return templateOptionsResult
    }

    /** The template list as an event (the first-template screen draws its previews from it). */
    fun loadTemplatesAsync(): LiveEvent<Any?> {
        val result = LiveEvent<Any?>()
        ViewModelScopes.get(this).launch { TemplateListLoader(this@TemplateListViewModel, result, 0).invoke(this) }
        return result
    }

    /** The user's customized templates (the second page of the template pickers). */
    fun getCustomizedTemplates(): LiveEvent<Any?> {
        val result = LiveEvent<Any?>()
        ViewModelScopes.get(this).launch { TemplateListLoader(this@TemplateListViewModel, result, 1).invoke(this) }
        return result
    }

    /** Saves the template as a customized one (a my_templates row); the holder gets the row id. */
    fun saveTemplate(template: Template): ResultHolder {
        val result = ResultHolder()
        // Worker kind 15 receives the holder, the view model and the template.
        ViewModelScopes.get(this).launch(block = SuspendWorker(result, this, template, null, null, 15) as suspend CoroutineScope.() -> Unit)
        return result
    }

    fun generatePdfPreview(
        context: Context?,
        printer: InvoicePrinter?,
        appCurrencyInfo: CurrencyInfo,
        appLanguageInfo: LanguageInfo,
        appTemplateList: List<Template>,
        amountFormat: AmountFormatter,
        enabled: Boolean
    ): ResultCallback<Any?> {
        val pdfGeneratedChannel = ResultCallback<Any?>()
        val resultRef = RefHolder()
        val stateRef = RefHolder()
        // The lock and the two reference holders are created per call and shared only with the
        // coroutine launched below.
        val lock = ConcurrencyFactory.create()
        // The time is taken when the call is made, before the coroutine starts.
        val currentTime: Long = System.currentTimeMillis()

        ViewModelScopes.get(this).launch(
            block = InvoicePdfCoroutine(
                resultRef,
                context!!,
                appCurrencyInfo,
                appLanguageInfo,
                enabled,
                stateRef,
                appTemplateList,
                currentTime,
                pdfGeneratedChannel,
                lock,
                printer,
                amountFormat,
                null
            )
        )
        return pdfGeneratedChannel
    }

    override fun onViewModelCleared() {
        ViewModelScopes.get(this).cancel()
    }

    companion object {
        @JvmStatic
        suspend fun loadTemplates(viewModel: TemplateListViewModel): List<Template> {
            val templateDao = viewModel.repository.templateDao
            // The query returns a pair: the template list first and a number second, which is
            // passed to the cache.
            val loaded = withContext(Dispatchers.IO, RepositoryQueryTask(templateDao, null, 18)) as DataPair
            var templateList = loaded.first as List<Template>

            // An empty list skips filtering, but the cache is still set, so later `getTemplates`
            // calls get the empty list without reloading.
            if (templateList.isNotEmpty()) {
                val allowedIds = viewModel.allowedTemplateIds.toSet()
                // Only membership in the array matters here. For example, a template with id 63 is
                // dropped.
                val list = templateList.filter { allowedIds.contains(it.templateId) }
                templateList = list.sortedWith(TemplateOrderComparator(viewModel))
            }

            // The cache is set after filtering and sorting, so it holds the same list that is
            // returned.
            TemplateListSingleton.instance.init(templateList, (loaded.second as Number).toInt())

            return templateList
        }

        @JvmStatic
        fun indexOfCustomizedId(customizedId: Long, list: List<Template>): Int {
            for ((index, item) in list.withIndex()) {
                if (item.customizedId == customizedId) {
                    return index
                }
            }
            return -1
        }

        @JvmStatic
        fun refreshTemplates(viewModel: TemplateListViewModel): ResultCallback<Any?> {
            val templatesResult = ResultCallback<Any?>()
            // Launches a load in mode 1 every time, whether or not the cache is set.
            ViewModelScopes.get(viewModel).launch(block = TemplateLoadTask(viewModel, templatesResult, null, 1))
            return templatesResult
        }

        @JvmStatic
        fun indexOfTemplateId(list: List<Template>, templateId: Int): Int {
            for ((index, item) in list.withIndex()) {
                if (item.templateId == templateId) {
                    return index
                }
            }
            return -1
        }
    }
}
