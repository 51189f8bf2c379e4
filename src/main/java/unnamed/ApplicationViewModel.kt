package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * An AndroidX view model that holds the application, with [onViewModelCleared] run when the
 * view model is cleared.
 */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application) {
    open fun onViewModelCleared() {
    }

    override fun onCleared() {
        onViewModelCleared()
    }
}
