/*
 * Writes vendors through the app database's vendor DAO. A single insert returns the vendor
 * carrying its generated id.
 */
package unnamed

import android.app.Application
import unnamed.AppDatabase.performSuspending
import com.galvenix.invoiceapp.data.models.vendordata.Vendor

class VendorRepository(application: Application) {
    val database: VendorDao =
        AppStorage.getInstance(application).vendorDao()

    suspend fun insertVendor(vendor: Vendor): Vendor {
        // The caller gets a copy whose vendorId is the row id the insert reports, leaving the
        // passed vendor untouched.
        return vendor.copy(
            vendorId = performSuspending(database.db, false, true) { connection ->
                database.insertAdapter.insertAndReturnId(connection, vendor)
            }
        )
    }

    suspend fun insertVendors(vendors: List<Vendor>) {
        performSuspending(database.db, false, true) { connection ->
            database.insertAdapter.insert(connection, vendors)
        }
    }
}
