/*
 * Each helper runs one read against the vendor DAO inside performSuspending and posts the result
 * to the given LiveEvent.
 */
package unnamed

import unnamed.AppDatabase.performSuspending

object VendorSaveContinuation {

    suspend fun saveFirst(lambda: LiveEvent<Any?>, viewModel: VendorViewModel, id: Long) {
        val dao = viewModel.repository.database
        var vendorId = performSuspending(dao.db, true, false) { connection ->
            dao.queryById(connection, id)
        }
        // Posts whatever queryById returns for the given id.
        lambda.post(vendorId)
    }

    suspend fun saveSecond(lambda: LiveEvent<Any?>, viewModel: VendorViewModel, id: Long) {
        val dao = viewModel.repository.database
        var vendorById = performSuspending(dao.db, true, false) { connection ->
            dao.countById(connection, id)
        }
        // Posts the raw count for the id.
        lambda.post(vendorById)
    }

    suspend fun saveFlag(lambda: LiveEvent<Any?>, viewModel: VendorViewModel, id: Long) {
        val dao = viewModel.repository.database
        val savedInvoice = performSuspending(dao.db, true, false) { connection ->
            dao.countById(connection, id)
        }
        // Turns the count into a boolean: 3 posts true, 0 posts false.
        lambda.post((savedInvoice > 0))
    }
}
