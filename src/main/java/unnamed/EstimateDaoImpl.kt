package unnamed

/** The estimates' DAO under the name the loaders cast to. */
typealias EstimateDaoImpl = EstimateDao
