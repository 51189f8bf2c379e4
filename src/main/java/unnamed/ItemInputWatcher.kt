package unnamed

/** The item editor's figure fields (0 discount, 1 price, 2 quantity, 3 tax) are watched by the ItemNameWatcher. */
typealias ItemInputWatcher = ItemNameWatcher
