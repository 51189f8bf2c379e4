package unnamed

import android.app.Application
import android.content.ContentValues
import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit
import kotlinx.coroutines.CoroutineScope

/** The item units a business has used (table item_units), by their code. */
class ItemUnitRepository(application: Application) {
    val database: AppDatabase = AppDatabase.getDatabase(application)

    /** The business's units, by code. */
    fun getUnits(businessId: Long): List<ItemUnit> {
        database.readableDatabase.rawQuery(
            "SELECT unit_id, unit_business_id, unit_name, unit_code FROM item_units WHERE unit_business_id=? ORDER BY unit_code",
            arrayOf(businessId.toString())
        ).use { cursor ->
            val units = ArrayList<ItemUnit>()
            while (cursor.moveToNext()) {
                units.add(ItemUnit(cursor.getLong(0), cursor.getLong(1), cursor.getString(2) ?: "", cursor.getString(3) ?: ""))
            }
            return units
        }
    }

    /** Stores the unit code for the business unless it has it already (or it is blank); gives its row id, 0 when blank. */
    fun addIfMissing(unitCode: String, businessId: Long): Long {
        if (unitCode.isBlank()) return 0L
        getUnits(businessId).firstOrNull { it.unitCode == unitCode }?.let { return it.unitId }
        val values = ContentValues()
        values.put("unit_business_id", businessId)
        values.put("unit_name", "")
        values.put("unit_code", unitCode)
        return database.writableDatabase.insertOrThrow("item_units", null, values)
    }
}

/**
 * The item editor's unit jobs: [kind] 0 posts the codes of the business's units, 1 stores [unitCode]
 * when the business does not have it yet and posts its row id.
 */
class ItemUnitTask(
    private val kind: Int,
    private val repository: ItemUnitRepository,
    private val businessId: Long,
    private val unitCode: String?,
    private val result: LiveEvent<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            result.postValue(repository.getUnits(businessId).map { it.unitCode })
        } else {
            result.postValue(repository.addIfMissing(unitCode ?: "", businessId))
        }
    }
}

/** Stores an item (a new row for id 0, else over its row) and posts the row id. */
class ItemSaveTask(
    private val repository: ItemRepository,
    private val item: com.galvenix.invoiceapp.data.models.clientitem.Item,
    private val result: LiveEvent<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = repository.itemDao
        result.postValue(if (item.itemId == 0L) dao.insert(item) else dao.update(item).let { item.itemId })
    }
}
