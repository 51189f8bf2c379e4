package unnamed

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import java.util.Currency
import java.util.Locale

/**
 * The business settings store: SwitchableDelegate's type 17 (built from the Application) as its
 * callers use it, the device's currency and the selected business.
 */
class BusinessSettingsStore(application: Application) {
    @JvmField
    val target = CurrencyRepository(application)

    /**
     * The currency of the SIM's country (two letters), else the network's (not on CDMA), else the
     * first configured locale's, else the default locale's: the currency list's entry of that
     * country, else of that currency code, else the Currency itself, else US dollars.
     */
    fun getCurrencyInfo(): CurrencyInfo {
        val context = target.context
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountryIso = try {
            when {
                telephonyManager.simCountryIso.length == 2 -> telephonyManager.simCountryIso
                telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA -> telephonyManager.networkCountryIso
                else -> ""
            }
        } catch (e: Exception) {
            ""
        } ?: ""
        val localeCountry = context.resources.configuration.locales.get(0).country
        val countryCode = simCountryIso.ifEmpty { localeCountry.ifEmpty { Locale.getDefault().country ?: "" } }
        val currency = try {
            if (countryCode.isEmpty()) Currency.getInstance(Locale.getDefault()) else Currency.getInstance(Locale("", countryCode))
        } catch (e: Exception) {
            null
        }
        val currencies = target.getCurrencyList()
        return currencies.firstOrNull { it.countryCode.equals(countryCode, ignoreCase = true) }
            ?: currencies.firstOrNull { it.currencyCode.equals(currency?.currencyCode, ignoreCase = true) }
            ?: currency?.let { CurrencyInfo(it.displayName, countryCode, it.currencyCode, it.symbol, 0, 0, maxOf(it.defaultFractionDigits, 0)) }
            ?: CurrencyInfo("United State", "US", "USD", "$", 0, 0, 2)
    }

    /** The selected business; with none stored, a new one in the device's currency. */
    fun load(): Business {
        val context = target.context
        val businessId = PreferenceStore2.getInstance(context).preferences.getLong("selected_business_id", 0L)
        val database = AppDatabase.getDatabase(context)
        return AppDatabase.perform(database, true, false, BusinessDataQuery(0, businessId, database)) as Business?
            ?: Business(currencyInfo = getCurrencyInfo())
    }
}
