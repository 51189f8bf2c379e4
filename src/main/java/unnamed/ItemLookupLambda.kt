/*
 * caseIndex chooses which ItemDaoLambda case RoomCalls.runSuspending executes and whether the
 * numeric result is posted as a Long or an Int.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.clientitem.Item
import kotlinx.coroutines.CoroutineScope

// Runs the item DAO call inside a database transaction and posts its numeric result
class ItemLookupLambda(
    val owner: CreateItemViewModel,
    val item: Item,
    val callback: LiveEvent<in Number>,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (caseIndex) {
            0 ->{
              val dao = owner.itemRepository.itemDao
              // Case 0 converts the result with toLong(); any other index runs ItemDaoLambda case
              // 1 and posts toInt(), which drops any fractional part.
              val result = RoomCalls.runSuspending(dao.database, false, true, ItemDaoLambda(dao, item, 0)) as Number
              callback.post(result.toLong())
            }
            else -> {
                val dao = owner.itemRepository.itemDao
                val result = RoomCalls.runSuspending(dao.database, false, true, ItemDaoLambda(dao, item, 1)) as Number
                callback.post(result.toInt())
            }
        }
        return Unit
    }
}
