package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton
import java.util.Currency
import java.util.Locale

/** The currencies the app offers (the shared currency list), read with the app's context. */
class CurrencyRepository(@JvmField val context: Context) {
    /**
     * Nothing in the app fills the shared list (its source is not in this build), so on first use
     * it is filled with one currency a country, as the platform knows them, by country name. The
     * default currency's country keeps the name the app's default business gives it (CurrencyInfo),
     * so the pickers, which match by country name, find it.
     */
    fun getCurrencyList(): List<CurrencyInfo> {
        val shared = CurrencyListSingleton.getInstance()
        synchronized(shared) {
            if (shared.currencyList.isEmpty()) {
                val byCountry = LinkedHashMap<String, CurrencyInfo>()
                val default = CurrencyInfo()
                for (locale in Locale.getAvailableLocales()) {
                    val country = locale.country
                    if (country.length != 2 || byCountry.containsKey(country)) continue
                    val currency = try { Currency.getInstance(locale) } catch (e: IllegalArgumentException) { null } ?: continue
                    val name = if (country == default.countryCode) default.currencyCountry else locale.getDisplayCountry(Locale.ENGLISH)
                    byCountry[country] = CurrencyInfo(name, country, currency.currencyCode,
                        currency.getSymbol(locale), 0, 0, maxOf(currency.defaultFractionDigits, 0))
                }
                shared.setCurrencyList(ArrayList(byCountry.values.sortedBy { it.currencyCountry }))
            }
            return shared.currencyList
        }
    }
}
