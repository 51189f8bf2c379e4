package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.Tax
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The taxes of a business: the tax list and pick screens and the document editors load them here,
 * and the tax dialog saves through it. Each call answers once on a fresh LiveEvent.
 */
class ItemsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = TaxRepository(application)

    /** Intents the screens start (a screen observes it beside its list). */
    @JvmField
    val dataChanged = LiveEvent<Intent>()

    private fun <T> answer(block: suspend () -> T): LiveEvent<T> {
        val result = LiveEvent<T>()
        viewModelScope.launch(Dispatchers.IO) { result.postValue(block()) }
        return result
    }

    fun getTaxes(businessId: Long): LiveEvent<List<Tax>> = answer { repository.getTaxes(businessId) }

    fun loadItems(businessId: Long): LiveEvent<List<Tax>> = getTaxes(businessId)

    fun loadForBusiness(businessId: Long): LiveEvent<List<Tax>> = getTaxes(businessId)

    /** Answers the new row id. */
    fun insertTax(tax: Tax): LiveEvent<Long> = answer { repository.insert(tax) }

    /** Answers the number of rows changed. */
    fun update(tax: Tax): LiveEvent<Int> = answer { repository.update(tax) }

    fun delete(tax: Tax): LiveEvent<Int> = answer { repository.delete(tax) }
}
