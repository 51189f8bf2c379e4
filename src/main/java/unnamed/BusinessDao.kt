package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.galvenix.invoiceapp.data.models.businessdata.Business

/**
 * The businesses' DAO (table businesses). A business is read with BusinessDataQuery on the
 * database; these are its writes.
 */
class BusinessDao(db: AppDatabase) : TableDao(db) {
    /** Stores the business over the row of its id (a new row for id 0) and gives the row id. */
    fun insert(business: Business): Long {
        val values = values(business)
        if (business.businessId == 0L) values.remove("business_id")
        return db.writableDatabase.insertWithOnConflict("businesses", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun insertAll(businesses: List<Business>): List<Long> {
        val sqlite = db.writableDatabase
        sqlite.beginTransaction()
        try {
            val ids = businesses.map { insert(it) }
            sqlite.setTransactionSuccessful()
            return ids
        } finally {
            sqlite.endTransaction()
        }
    }

    fun update(business: Business): Int = update("businesses", "business_id", values(business))

    /** The business of the id (BusinessDataQuery kind 0), or null. */
    fun get(businessId: Long): Business? =
        AppDatabase.perform(db, true, false, BusinessDataQuery(0, businessId, db)) as Business?

    /** Every stored business, in the order of their ids. */
    fun getAll(): List<Business> =
        query("SELECT business_id FROM businesses ORDER BY business_id") { it.long("business_id") }.mapNotNull { get(it) }

    fun deleteAll(): Int = db.writableDatabase.delete("businesses", null, null)

    private fun values(business: Business) = ContentValues().also { DocumentColumns.putBusiness(it, business) }
}
