package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The unit codes stored for a business, for the expense item editor's unit dropdown. */
suspend fun AppDataViewModel.getItemUnits(businessId: Long): List<String> = withContext(Dispatchers.IO) {
    repository.getUnits(businessId).map { it.unitCode }
}

/** Stores the unit code for the business unless it is blank or already stored; true when a row was added. */
suspend fun AppDataViewModel.insertUnitIfMissing(unit: String, businessId: Long): Boolean = withContext(Dispatchers.IO) {
    val known = repository.getUnits(businessId).any { it.unitCode == unit }
    repository.addIfMissing(unit, businessId) > 0 && !known
}
