/*
 * Handles payment-method picker results by mode. Modes 0 and 1 start the given Intent. Mode 2
 * returns the adapter's current items with result code -1 (RESULT_OK) and finishes. Any other mode
 * merges a loaded list with the activity's methods, one entry per description, and shows the
 * merged list.
 */
package unnamed

import android.content.Intent
import android.view.MenuItem
import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity
import java.util.Locale

class PaymentMethodSelectCallback(
    private val mode: Int,
    private val activity: PaymentMethodSelectActivity
) : Function1Callback<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (mode) {
            0, 1 -> activity.startActivity(o as Intent)
            2 -> {
                val item = o as MenuItem
                val intent = Intent()
                val ex = activity.adapter
                intent.putParcelableArrayListExtra("payment_method_list", ArrayList(ex.items))
                activity.setResult(-1, intent)
                activity.finish()
            }
            else -> {
                val list = o as MutableList<PaymentMethod>
                val list1 = ArrayList<PaymentMethod>()
                // An activity method whose id also appears in the loaded list is copied with id 0,
                // so the reduction below passes over it in favour of a nonzero-id entry.
                for (method0 in activity.paymentMethods) {
                    var method = method0
                    if (list.isNotEmpty()) {
                        val found = list.any { it.paymentId == method.paymentId }
                        if (found) {
                            method = method.copy(paymentId = 0L)
                        }
                    }
                    list1.add(method)
                }
                // A loaded method is marked selected exactly when the activity has a method with
                // the same description, compared case-sensitively here.
                val list2 = activity.paymentMethods.map { it.paymentMethodDesc }
                for (method in list) {
                    method.isSelected = list2.contains(method.paymentMethodDesc)
                }
                // Loaded methods come first, so when a description exists in both lists the group
                // starts with the loaded entry.
                val list3 = list + list1
                // Group case-insensitively by description and keep one entry per group
                val map = LinkedHashMap<String, MutableList<PaymentMethod>>()
                for (pm in list3) {
                    val s = pm.paymentMethodDesc.lowercase(Locale.ROOT)
                    map.getOrPut(s) { ArrayList() }.add(pm)
                }
                val list4 = ArrayList<PaymentMethod>()
                for (list5 in map.values) {
                    if (list5.isEmpty()) {
                        ErrorLog.fail("Empty collection can't be reduced.")
                        return
                    }
                    // Keeps the last entry after the first whose id is nonzero, else the first
                    // entry: group [A(id 5), B(id 0), C(id 7)] yields C, and [A(id 0), B(id 0)]
                    // yields A.
                    var o = list5[0]
                    for (i in 1 until list5.size) {
                        val method = list5[i]
                        if (method.paymentId == 0L) {
                            continue
                        }
                        o = method
                    }
                    list4.add(o)
                }
                val ex = activity.adapter
                val r = ex.items
                // The backing list is replaced in place; LinkedHashMap keeps groups in first-seen
                // description order.
                r.clear()
                r.addAll(list4)
                ex.notifyChanged()
                activity.updateEmptyState()
            }
        }
    }
}
