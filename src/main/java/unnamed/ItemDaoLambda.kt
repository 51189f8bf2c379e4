package unnamed

import com.galvenix.invoiceapp.data.models.clientitem.Item

/**
 * A write of one item run in a transaction on the items' database: kind 0 inserts it and gives the
 * new row id, kind 1 updates its row and gives the rows updated.
 */
class ItemDaoLambda(private val dao: ItemDao, private val item: Item, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> dao.insert(item)
        else -> dao.update(item)
    }
}
