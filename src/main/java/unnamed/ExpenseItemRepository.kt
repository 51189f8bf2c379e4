package unnamed

import android.app.Application

/** The expense items of the app's database, through their DAO. */
class ExpenseItemRepository(application: Application) {
    @JvmField
    val dao: ExpenseItemDao = ExpenseItemDao(AppStorage.getInstance(application))

    /** The same DAO under the name the seeding job reads it by. */
    @JvmField
    val expenseItemDao: ExpenseItemDao = dao
}
