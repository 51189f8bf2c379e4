package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The payment methods of a business, for the payment method list and pick screens and the
 * document editors. Each call answers once on a fresh LiveEvent.
 */
class PaymentMethodViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val holder = PaymentMethodRepository(application)

    /** Intents the screens start. */
    @JvmField
    val messages = LiveEvent<Intent>()

    private fun <T> answer(block: suspend () -> T): LiveEvent<T> {
        val result = LiveEvent<T>()
        viewModelScope.launch(Dispatchers.IO) { result.postValue(block()) }
        return result
    }

    fun getPaymentMethods(businessId: Long): LiveEvent<List<PaymentMethod>> = answer { holder.getPaymentMethods(businessId) }

    fun loadPaymentMethods(businessId: Long): LiveEvent<List<PaymentMethod>> = getPaymentMethods(businessId)

    fun loadForBusiness(businessId: Long): LiveEvent<List<PaymentMethod>> = getPaymentMethods(businessId)

    /** Answers the new row id. */
    fun insert(method: PaymentMethod): LiveEvent<Long> = answer { holder.insert(method) }

    fun save(method: PaymentMethod): LiveEvent<Long> = insert(method)

    fun update(method: PaymentMethod): LiveEvent<Int> = answer { holder.update(method) }

    fun delete(method: PaymentMethod): LiveEvent<Int> = answer { holder.delete(method) }
}
