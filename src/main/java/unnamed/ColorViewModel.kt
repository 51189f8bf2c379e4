package unnamed

import androidx.lifecycle.ViewModel

/**
 * State of the customize screen's colour panel: the colour picked for the template being edited
 * (null when none was picked since the last reset). Kept in a view model so it outlives a
 * configuration change.
 */
class ColorViewModel : ViewModel() {
    var selectedColor: String? = null
}
