package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.clientitem.Item

/** The items of a business, through [itemDao]. */
class ItemRepository(application: Application) {
    val itemDao: ItemDao = AppDatabase.getDatabase(application).itemDao()

    suspend fun getItems(businessId: Long): List<Item> = itemDao.getItems(businessId)

    /** Gives the number of rows deleted. */
    suspend fun delete(item: Item): Int = itemDao.delete(item)
}
