package unnamed

/** A LiveEvent of any value, for the files that name LiveEvent without a type argument. */
typealias AnyLiveEvent = LiveEvent<Any?>
