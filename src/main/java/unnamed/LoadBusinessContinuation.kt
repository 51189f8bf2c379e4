package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business

class LoadBusinessContinuation(
    private val forceRefresh: Boolean,
    private val repository: BusinessViewModel,
    private val callback: LiveEvent<Any?>
) {
    suspend operator fun invoke() {
        // Check if we need to refresh from the source or use current stored values
        if (forceRefresh) {
            // Force a refresh from the store and construct a new Business object
            repository.settingsStore.target.getCurrencyList()

            // These are read after refresh so they reflect the reloaded store.
            val currency = repository.settingsStore.getCurrencyInfo()
            val languageInfo = repository.defaultLanguageInfo()

            // Only currency and language are set. Every other Business field keeps its constructor
            // default.
            val business = Business(currencyInfo = currency, languageInfo = languageInfo)

            callback.post(business)
        } else {
            // Load the business settings from the local repository
            val selectedBusiness = repository.loadSelectedBusiness()

            callback.post(selectedBusiness) // Post the result back to the callback
        }
    }
}
