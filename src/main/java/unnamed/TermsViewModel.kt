package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The terms and conditions of a business, for the terms list and pick screens and the document
 * editors. Each call answers once on a fresh LiveEvent.
 */
class TermsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = TermsRepository(application)

    /** Intents the screens start. */
    @JvmField
    val dataChanged = LiveEvent<Intent>()

    private fun <T> answer(block: suspend () -> T): LiveEvent<T> {
        val result = LiveEvent<T>()
        viewModelScope.launch(Dispatchers.IO) { result.postValue(block()) }
        return result
    }

    fun getTerms(businessId: Long): LiveEvent<List<TermsConditions>> = answer { repository.getTerms(businessId) }

    fun loadForBusiness(businessId: Long): LiveEvent<List<TermsConditions>> = getTerms(businessId)

    fun termsForBusiness(businessId: Long): LiveEvent<List<TermsConditions>> = getTerms(businessId)

    /** Answers the new row id. */
    fun insert(terms: TermsConditions): LiveEvent<Long> = answer { repository.insert(terms) }

    fun save(terms: TermsConditions): LiveEvent<Long> = insert(terms)

    /** Saves each new entry; answers the new ids in order. */
    fun saveTerms(terms: List<TermsConditions>): LiveEvent<List<Long>> = answer { terms.map { repository.insert(it) } }

    fun update(terms: TermsConditions): LiveEvent<Int> = answer { repository.update(terms) }

    fun delete(terms: TermsConditions): LiveEvent<Int> = answer { repository.delete(terms) }
}
