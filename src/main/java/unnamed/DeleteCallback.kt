package unnamed

import android.app.Activity
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem
import com.galvenix.invoiceapp.data.models.vendordata.Vendor
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity
import com.galvenix.invoiceapp.ui.vendors.VendorActivity

/**
 * The delete of one list row, once confirmed: [kind] 0 a client of the clients tab
 * ([owner] ClientsListFragment), 1 an expense item (ExpenseItemActivity), 2 an item of the items
 * tab (ItemsFragment), 3 a vendor (VendorActivity). The row leaves the list when the delete is
 * stored.
 */
class DeleteCallback(private val owner: Any, private val record: Any, private val position: Int, val kind: Int) : () -> Unit {
    /** The title of the confirmation. */
    val title: Int
        get() = when (kind) {
            0 -> R.string.text_delete_client
            3 -> R.string.text_delete_vendor
            else -> R.string.text_delete_item
        }

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner as ClientsListFragment
                fragment.viewModel.deleteClient(record as Client).observe(fragment.viewLifecycleOwner) { count ->
                    val adapter = fragment.adapter
                    if (count != null && count > 0 && adapter != null) {
                        adapter.allClients.remove(record)
                        adapter.filteredClients.remove(record)
                        adapter.refresh()
                        fragment.updateEmptyState(adapter.items.isEmpty())
                    }
                }
            }
            1 -> {
                val activity = owner as ExpenseItemActivity
                if (activity.getExpenseViewModel().deleteExpenseItem(record as ExpenseItem) > 0) {
                    // The whole list goes too, or the search brings the item back.
                    activity.adapter?.allItems?.remove(record)
                    removeRow(activity.adapter?.items)
                    activity.adapter?.notifyDataSetChanged()
                    activity.updateEmptyState()
                }
            }
            2 -> {
                val fragment = owner as ItemsFragment
                val viewModel = fragment.itemViewModel.value as CreateItemViewModel
                if (viewModel.itemRepository.itemDao.delete(record as Item) > 0) {
                    val adapter = fragment.adapter ?: return
                    adapter.allItems.remove(record)
                    adapter.filteredItems.remove(record)
                    adapter.refresh()
                    fragment.updateEmptyState(adapter.items.isEmpty())
                }
            }
            else -> {
                val activity = owner as VendorActivity
                val vendor = record as Vendor
                val deleted = AppDatabase.getDatabase(activity).writableDatabase
                    .delete("vendors", "vendor_id=?", arrayOf(vendor.vendorId.toString()))
                // The reload also stores the new count against the free limit.
                if (deleted > 0) activity.loadVendors()
            }
        }
    }

    private fun removeRow(rows: MutableList<Any?>?) {
        if (rows == null) return
        if (!rows.remove(record) && position in rows.indices) rows.removeAt(position)
    }
}

/** Asks before the delete; yes runs it. Nothing is shown on a finishing or destroyed activity. */
fun show(activity: Activity, callback: DeleteCallback) {
    if (activity.isFinishing || activity.isDestroyed) return
    object : ConfirmDialog(activity, callback.title, R.string.text_delete_entry_msg, R.string.text_delete, R.string.text_cancel, true) {
        override fun n() = callback()
    }.show()
}
