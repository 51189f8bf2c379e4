package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton

/** The currencies the app offers (the shared currency list), read with the app's context. */
class CurrencyRepository(@JvmField val context: Context) {
    fun getCurrencyList(): List<CurrencyInfo> = CurrencyListSingleton.getInstance().currencyList
}
