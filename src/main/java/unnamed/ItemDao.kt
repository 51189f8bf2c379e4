package unnamed

import android.content.ContentValues
import com.galvenix.invoiceapp.data.models.clientitem.Item

/**
 * The items' DAO (table items). A business's items are read with ItemsLoader (by name, ignoring
 * case); [lock] is the amount converter that query class reads the discount with.
 */
class ItemDao(db: AppDatabase) : TableDao(db) {
    @JvmField
    val lock = BigDecimalConverter()

    @Suppress("UNCHECKED_CAST")
    fun getItems(businessId: Long): List<Item> =
        AppDatabase.perform(db, true, false, ItemsLoader(businessId, this, 0)) as List<Item>

    /** Gives the new row id. */
    fun insert(item: Item): Long = insert("items", "item_id", values(item))

    /** Gives the number of rows updated. */
    fun update(item: Item): Int = update("items", "item_id", values(item))

    /** Gives the number of rows deleted (the row of the item's id, passed as a parameter). */
    fun delete(item: Item): Int = delete("items", "item_id", item.itemId)

    private fun values(item: Item) = ContentValues().apply {
        put("item_id", item.itemId)
        put("item_business_id", item.itemBusinessId)
        put("item_name", item.itemName)
        put("item_price", Converters.fromBigDecimal(item.itemPrice))
        put("item_quantity", Converters.fromBigDecimal(item.itemQuantity))
        put("item_unit", item.itemUnit)
        put("item_tax_rate", Converters.fromBigDecimal(item.itemTaxRate))
        put("item_description", item.itemDescription)
        put("item_amount", Converters.fromBigDecimal(item.itemAmount))
        put("discount_amount", Converters.fromBigDecimal(item.itemDiscountAmount))
        put("tax_amount", Converters.fromBigDecimal(item.itemTaxAmount))
        put("item_discount_value", Converters.fromBigDecimal(item.itemDiscount.discountValue))
        put("item_discount_type", item.itemDiscount.discountType.name)
    }
}
