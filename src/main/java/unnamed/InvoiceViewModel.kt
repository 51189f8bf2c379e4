package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Invoices of the customize screen and of the invoice loading tasks (BusinessDataTask reads them
 * through repository).
 */
class InvoiceViewModel(application: Application) : AndroidViewModel(application) {
    val repository = InvoiceRepository(application)
}
