package unnamed

import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.Tax
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores the business's taxes as the expense editor left them (each one updated in place) and
 * answers, once, the number of rows changed.
 */
fun ItemsViewModel.saveItems(taxes: List<*>): LiveEvent<Int> {
    val result = LiveEvent<Int>()
    viewModelScope.launch(Dispatchers.IO) {
        var changed = 0
        for (tax in taxes) {
            if (tax is Tax) changed += repository.update(tax)
        }
        result.postValue(changed)
    }
    return result
}
