package unnamed

import android.app.Application
import android.content.ContentValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The unit codes stored for a business (item_units), for the unit field's dropdown. */
suspend fun AppDataViewModel.getItemUnits(businessId: Long): List<String> = withContext(Dispatchers.IO) {
    val db = AppDatabase.getDatabase(getApplication<Application>()).readableDatabase
    db.rawQuery(
        "SELECT unit_code FROM item_units WHERE unit_business_id=? ORDER BY unit_code",
        arrayOf(businessId.toString())
    ).use { cursor ->
        val units = ArrayList<String>()
        while (cursor.moveToNext()) {
            cursor.getString(0)?.takeIf { it.isNotBlank() }?.let { units.add(it) }
        }
        units
    }
}

/** Stores unit for the business unless it is blank or already stored; true when a row was added. */
suspend fun AppDataViewModel.insertUnitIfMissing(unit: String, businessId: Long): Boolean = withContext(Dispatchers.IO) {
    if (unit.isBlank()) return@withContext false
    val db = AppDatabase.getDatabase(getApplication<Application>()).writableDatabase
    val exists = db.rawQuery(
        "SELECT 1 FROM item_units WHERE unit_business_id=? AND unit_code=?",
        arrayOf(businessId.toString(), unit)
    ).use { it.moveToFirst() }
    if (exists) return@withContext false
    val values = ContentValues().apply {
        put("unit_business_id", businessId)
        put("unit_name", "")
        put("unit_code", unit)
    }
    db.insert("item_units", null, values) > 0
}
