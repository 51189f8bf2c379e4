/*
 * Routes one callback to several behaviours chosen by the integer kind fixed at construction,
 * casting the single argument to the type that kind expects. Kind 0 takes a Business. Kind 1 takes
 * a flag that may trigger inserting a unit. Kind 2 takes the unit list and kind 3 a menu item.
 * Kind 4 also takes a menu item, and any other value takes a new row id. Most kinds read or write
 * the activity's expenseItem or binding, so those must be ready before the callback fires.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

class ExpenseItemEditCallback(
    val activity: CreateOrEditExpenseItemActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // A wrong argument type for the kind fails here with a ClassCastException.
                val business = p1 as Business
                activity.currencyInfo = business.currencyInfo
                activity.expenseItem.itemBusinessId = business.businessId
                // Views are rebuilt only after the currency and business id are stored, so they
                // pick up both values.
                activity.setupViews()
            }
            1 -> {
                val isAdded = p1 as Boolean?
                if (isAdded == false) {
                    val viewModel = activity.unitViewModel.value
                    val businessId2 = activity.expenseItem.itemBusinessId
                    // Uppercasing with Locale.ROOT stores typed "kg" as "KG" whatever the device
                    // language.
                    val unitName = activity.binding.unitInput.text.toString().uppercase(Locale.ROOT)
                    // The new unit is tied to the same business as the item being edited.
                    val unit = ItemUnit(businessId = businessId2, unitName = unitName)
                    val result = LiveEvent<Any?>()
                    viewModel.viewModelScope.launch {
                        result.post(viewModel.insertUnit(unit))
                    }
                }
            }
            2 -> {
                val units = p1 as List<*>
                val unitAdapter: UnitListAdapter =
                    UnitListAdapter(activity, ArrayList(units))
                activity.binding.unitInput.setAdapter(unitAdapter)
            }
            3 -> {
                val menuItem = p1 as MenuItem
                if (menuItem.itemId == R.id.action_save) {
                    activity.saveItem()
                } else if (menuItem.itemId == R.id.action_delete) {
                    // Delete is only signalled to the caller through the "delete_doc_item" extra;
                    // nothing is removed from storage here.
                    val intent = Intent()
                    intent.putExtra("delete_doc_item", true)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            4 -> {
                val menuItem = p1 as MenuItem
                activity.saveItem()
            }
            else -> {
                // Every kind above 4 lands here, and the argument must be the id of the stored
                // item.
                val itemId = p1 as Long
                val intent2 = Intent()
                // The item is returned with the new id so the caller holds the stored row's key.
                intent2.putExtra("item", activity.expenseItem.copy(itemId = itemId))
                // The flag is true only when the screen was not opened for editing.
                intent2.putExtra("new_item_created", !activity.isEditing)
                activity.setResult(Activity.RESULT_OK, intent2)
                activity.finish()
            }
        }
    }
}
