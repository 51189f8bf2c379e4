package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import kotlinx.coroutines.launch

/**
 * The current business for the item form when no business is passed in: [loadSettings] answers
 * it once, read from the settings store as [BusinessViewModel.loadSettings] does.
 */
class DataViewModel(application: Application) : AndroidViewModel(application) {
    private val settingsStore = BusinessSettingsStore(application)

    fun loadSettings(): LiveEvent<Business> {
        return LiveEvent<Business>().also {
            viewModelScope.launch {
                it.post(settingsStore.load() as Business)
            }
        }
    }
}
