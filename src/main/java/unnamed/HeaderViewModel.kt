package unnamed

import androidx.lifecycle.ViewModel

import com.galvenix.invoiceapp.data.models.templatedata.BackgroundInfo

/**
 * State of the customize screen's header and page-shade panels: the header background and the page
 * background picked for the template being edited (null when none was picked since the last reset).
 */
class HeaderViewModel : ViewModel() {
    var selectedHeader: BackgroundInfo? = null
    var selectedPageBackground: BackgroundInfo? = null
}
