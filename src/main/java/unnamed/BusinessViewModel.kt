/*
 * Loads, saves and publishes business records for the screens. Most loaders start a coroutine in
 * viewModelScope and return a fresh event that gets one result. Create, update and refresh also
 * post their result to the shared business event. The selected business id lives in preferences
 * under selected_business_id: saveSelectedBusiness writes it, and loadBusinesses and
 * loadSelectedBusiness read it, falling back to defaultBusiness when nothing matches. Companion
 * helpers build format previews from a business's currency info and merge an edited business with
 * the current one before handing it to a callback.
 */
package unnamed

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.DataFormat
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import unnamed.AnyLiveEvent as LiveEvent
import unnamed.BusinessDataQuery as BusinessQuery

class BusinessViewModel(application: Application) : AndroidViewModel(application) {

    val business = LiveEvent()
    val repository = BusinessRepository2(application)
    /**
     * Its preferences hold the selected business id, which saveSelectedBusiness writes and
     * loadBusinesses and loadSelectedBusiness read.
     */
    val preferencesHolder = PreferenceStore2.getInstance(application)
    /**
     * Source of the business in use for init, loadSettings and the three aliases of loadSettings.
     */
    val settingsStore = BusinessSettingsStore(application)

    init {
        // business starts with the business in use, which its observers (the invoice detail
        // screen, the More tab) wait for; refreshBusiness and createBusiness post later ones.
        viewModelScope.launch { business.post(settingsStore.load()) }
    }

    /**
     * Each call returns a new event, so only its caller sees the result, and the shared business
     * event is not posted.
     */
    fun loadBusinesses(): LiveEvent {
        return LiveEvent().also {
            viewModelScope.launch {
                val all = repository.getAll()
                // The business in use (selected_business_id), else the first stored one. With no
                // stored business, callers get a default rather than nothing.
                val selectedId = preferencesHolder.preferences.getLong("selected_business_id", 0L)
                // Example: with stored ids 3 and 5 and a saved id of 5, business 5 is posted; with
                // a saved id matching neither, business 3 is posted.
                it.post(all.firstOrNull { b -> b.businessId == selectedId } ?: all.firstOrNull() ?: defaultBusiness())
            }
        }
    }

    /** All businesses, delivered by loadAllBusinesses (the businesses screen's list). */
    val channel = LiveEvent()

    /**
     * Posts the full stored list on the shared channel, so every observer of channel receives it,
     * unlike the per-call events.
     */
    fun loadAllBusinesses() {
        viewModelScope.launch {
            channel.post(repository.getAll())
        }
    }

    /**
     * A new event per call, carrying whatever settingsStore.load() returns.
     */
    fun loadSettings(): LiveEvent {
        return LiveEvent().also {
            viewModelScope.launch {
                it.post(settingsStore.load())
            }
        }
    }

    /** The currencies offered by the currency pickers (expense editor, dashboard). */
    fun loadCurrencies(): LiveEvent = LiveEvent().also { it.value = CurrencyRepository(getApplication<Application>()).getCurrencyList() }

    /** loadSettings under the names the expense screens call it by. */
    fun getCurrentBusiness(): LiveEvent = loadSettings()

    fun getBusinessSettings(): LiveEvent = loadSettings()

    fun getBusinessData(): LiveEvent = loadSettings()

    /**
     * The value returned by repository.create, not the argument, goes first to the shared business
     * event and then to the caller's event, so observers of business switch to the stored record.
     */
    fun createBusiness(business: Business): LiveEvent {
        return LiveEvent().also {
            viewModelScope.launch {
                val createBusiness = repository.create(business)
                this@BusinessViewModel.business.post(createBusiness)
                it.post(createBusiness)
            }
        }
    }

    /**
     * Same flow as createBusiness but with repository.update, so observers of business receive the
     * updated record.
     */
    fun updateBusiness(business: Business): LiveEvent {
        return LiveEvent().also {
            viewModelScope.launch {
                val updateBusiness = repository.update(business)
                this@BusinessViewModel.business.post(updateBusiness)
                it.post(updateBusiness)
            }
        }
    }

    /**
     * A template picked on a document's detail screen becomes its business's. Only the stored
     * business's template is written (SequenceQuery); the document's own copy of the business,
     * which may be older, is not. The event gives the rows changed.
     */
    fun updateTemplate(business: Business, template: Template): LiveEvent {
        return LiveEvent().also {
            viewModelScope.launch {
                it.post(DatabaseCalls.perform(repository.dao.db, false, true, SequenceQuery(null, template, business.businessId)))
            }
        }
    }

    /**
     * Only businessId is read from the argument; the stored row is reloaded and published to both
     * the shared and the returned event.
     */
    fun refreshBusiness(business: Business): LiveEvent {
        return LiveEvent().also {
            viewModelScope.launch {
                val reason = repository.getBusinessDetailsByBusinessId(business.businessId)
                this@BusinessViewModel.business.post(reason)
                it.post(reason)
            }
        }
    }

    /**
     * When the query yields null, for example for an id with no stored row, the in-memory default
     * business is returned rather than null.
     */
    suspend fun loadSelectedBusiness(): Business {
        val selectedBusinessId =
            preferencesHolder.preferences.getLong("selected_business_id", 0L)
        val dao = repository.dao
        val selected = CursorUtil.execute(
            dao.database,
            true,
            false,
            BusinessQuery(0, selectedBusinessId, dao.database),
        ) as Business?
        return selected ?: defaultBusiness()
    }

    /**
     * Only the id is written, and nothing is posted; loadBusinesses and loadSelectedBusiness see
     * it on their next call.
     */
    fun saveSelectedBusiness(business: Business) {
        preferencesHolder.preferences.edit { putLong("selected_business_id", business.businessId) }
    }

    /**
     * Built in memory and never stored: id 1, the US dollar currency info shown, and the language
     * that defaultLanguageInfo finds for the device locale.
     */
    fun defaultBusiness(): Business {
        val currencyInfo = CurrencyInfo("United State", "US", "USD", "$", 0, 0, 2)
        val languageInfo = defaultLanguageInfo()
        return Business(1L, currencyInfo, languageInfo)
    }

    /**
     * Falls back to the no-argument LanguageInfo() when the device language is not among the
     * resource codes.
     */
    fun defaultLanguageInfo(): LanguageInfo {
        val languageFormats = buildLanguageFormats()
        val findLanguageInfo = findLanguageInfo(languageFormats)
        return findLanguageInfo
    }

    fun buildLanguageFormats(): ArrayList<DataFormat> {
        val languageFormats = ArrayList<DataFormat>()
        val context = getApplication<Application>()
        val displays = context.resources.getStringArray(R.array.invoice_lang)
        val values = context.resources.getStringArray(R.array.invoice_lang_values)

        // Codes and labels are paired by index, and any entries past the shorter array are
        // dropped; 5 labels and 4 codes give 4 formats.
        for (index in 0 until minOf(displays.size, values.size)) {
            languageFormats.add(DataFormat(values[index], displays[index]))
        }

        return languageFormats
    }

    fun buildRoundOffOptions(selectedRoundOff: RoundOffMethod?): DataPair<List<DataFormat>, DataFormat> {
        val context = getApplication<Application>()
        val options = listOf(
            DataFormat(
                "NO_ROUNDING",
                context.getString(R.string.text_no_rounding),
                context.getString(R.string.text_no_rounding_desc)
            ),
            DataFormat(
                "WHOLE_NUMBER",
                context.getString(R.string.text_round_whole),
                "(e.g., 100.30 → 100)"
            ),
            DataFormat(
                "HALF_NUMBER",
                context.getString(R.string.text_round_half),
                "(e.g., 100.30 → 100.50)"
            )
        )
        // The method's name is compared with each option's code, ignoring case; a null method or
        // an unmatched name selects the first option, NO_ROUNDING.
        val selectedOption = selectedRoundOff
            ?.let { roundOff ->
                options.firstOrNull { option -> option.formatPattern.equals(roundOff.name, ignoreCase = true) }
            }
            ?: options.first()
        return DataPair(options, selectedOption)
    }

    companion object {
        // Preview uses December 31 of the current year.
        @JvmStatic
        fun buildDateFormat(business: Business): DataFormat {
            val dateFormats = DatePickerDialogs.DATE_PATTERNS
            val dateFormatIndex = business.currencyInfo.dateFormat
            // An index of 6 or more uses the first pattern; index 9, for example, previews with
            // DATE_PATTERNS[0].
            val pattern = if (dateFormatIndex < 6) dateFormats[dateFormatIndex] else dateFormats[0]
            val nonContextInstance = Calendar.getInstance().apply {
                set(Calendar.YEAR, get(Calendar.YEAR))
                set(Calendar.MONTH, Calendar.DECEMBER)
                set(Calendar.DAY_OF_MONTH, 31)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            val format =
                ViewUtils.formatDate(
                    pattern,
                    nonContextInstance.timeInMillis,
                )
            // The pattern is kept as the format's code and the formatted sample as its shown text.
            val dateFormat = DataFormat(pattern, format)
            return dateFormat
        }

        // Preview formats a sample amount of 1,000,000.
        @JvmStatic
        fun buildCurrencyFormat(business: Business): DataFormat {
            val currencyFormats = DatePickerDialogs.CURRENCY_PATTERNS
            val currencyFormatIndex = business.currencyInfo.currencyFormat
            // Same fallback as buildDateFormat: an index of 6 or more uses CURRENCY_PATTERNS[0].
            val pattern = if (currencyFormatIndex < 6) currencyFormats[currencyFormatIndex] else currencyFormats[0]
            // The code is worked out again inline with the same rule, so it equals pattern;
            // formatAmount receives both the raw index and that pattern.
            val currencyFormat =
                DataFormat(
                    business.currencyInfo.currencyFormat.let { index ->
                        if (index < 6) currencyFormats[index] else currencyFormats[0]
                    },
                    ListFactory.formatAmount(
                        business.currencyInfo.currencyFormat,
                        pattern,
                        BigDecimal("1000000"),
                    ),
                )
            return currencyFormat
        }

        @JvmStatic
        fun applyBusinessSettings(
            currentBusiness: Business,
            updatedBusiness: Business,
            business: Function1<Business, Unit>,
        ) {
            // An empty name marks a partial update: onto a copy of currentBusiness go the
            // template, the language, and the currency's country code and symbol, while
            // currentBusiness itself is left unchanged.
            if (updatedBusiness.businessName.isEmpty()) {
                val copy = currentBusiness.copy()
                copy.template = updatedBusiness.template
                copy.languageInfo = updatedBusiness.languageInfo
                copy.currencyInfo =
                    copy.currencyInfo.copyCountryCodeAndSymbol(updatedBusiness.currencyInfo)
                business(copy)
                return
            }
            // Otherwise updatedBusiness itself is changed: its currency info takes formats from
            // the current one, and the logo, stamp flags and last document numbers are carried
            // over, so the edited record keeps the current numbering.
            updatedBusiness.currencyInfo.updateFormatForCurrencyAndDate(currentBusiness.currencyInfo)
            updatedBusiness.businessLogo = currentBusiness.businessLogo
            updatedBusiness.isDefaultLogo = currentBusiness.isDefaultLogo
            updatedBusiness.paidStampOnInvoice = currentBusiness.paidStampOnInvoice
            updatedBusiness.approvedStampOnEstimate = currentBusiness.approvedStampOnEstimate
            updatedBusiness.lastEstimateNumber = currentBusiness.lastEstimateNumber
            updatedBusiness.lastInvoiceNumber = currentBusiness.lastInvoiceNumber
            updatedBusiness.lastDeliveryNoteNumber = currentBusiness.lastDeliveryNoteNumber
            updatedBusiness.lastExpenseNumber = currentBusiness.lastExpenseNumber
            // The callback receives the very instance the caller passed in, now modified.
            business(updatedBusiness)
        }

        @JvmStatic
        fun findLanguageInfo(languageFormats: ArrayList<DataFormat>): LanguageInfo {
            // Only the language part of the locale is compared, so a device set to en-GB matches
            // an entry whose code is en.
            val currentLanguageCode = Locale.getDefault().language
            val selectedLanguage = languageFormats.firstOrNull { language ->
                currentLanguageCode == language.formatPattern
            }
            return if (selectedLanguage != null) {
                LanguageInfo(selectedLanguage.formatPattern, selectedLanguage.formatDisplay)
            } else {
                LanguageInfo()
            }
        }
    }
}
