package unnamed

import android.app.Application

// The names the estimate loaders use for the shared query classes.

/** One statement by a single id (archive, unarchive, archived count, currencies...). */
typealias SuspendQuery = DatabaseQueryTask

/** The DAO of recent_estimate. */
typealias RecentEstimateDao = EstimateConverters

/** The per-business queries; kind 3 reads the business's recent estimate. */
typealias RecentEstimateQuery = BusinessDataQuery

/** Holds the DAO of the recent estimate of each business. */
class RecentEstimateRepository(application: Application) {
    val dao = RecentEstimateDao(AppDatabase.getDatabase(application))
}

/** The editor's lookup of the business's latest estimate (kind 4 of RecentEstimateLoader). */
typealias EstimateViewModelTask = EstimateActionTask
