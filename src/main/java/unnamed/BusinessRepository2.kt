/*
 * Passes Business reads and writes through to the database's business DAO; create and saveBusiness
 * return a copy carrying the inserted row id, while update returns its argument as given.
 */
package unnamed

import android.app.Application

import com.galvenix.invoiceapp.data.models.businessdata.Business

/** The business repository is reached under both names. */
typealias BusinessRepository2 = BusinessRepository

public class BusinessRepository(application: Application) {
    val dao = AppDatabase.getDatabase(application).businessDao()

    suspend fun saveBusinesses(businesses: MutableList<Business>) = dao.insertAll(businesses)

    suspend fun saveBusiness(business: Business): Business {
        val id: Long = dao.insert(business)
        // The passed object keeps its old businessId; only the returned copy has the new id.
        return business.copy(businessId = id)
    }

    suspend fun getAll(): List<Business> = dao.getAll()

    suspend fun create(business: Business): Business = saveBusiness(business)

    suspend fun update(business: Business): Business {
        dao.update(business)
        return business
    }

    suspend fun getBusinessDetailsByBusinessId(businessId: Long): Business? = dao.get(businessId)

    suspend fun clearAll() {
        dao.deleteAll()
    }
}
