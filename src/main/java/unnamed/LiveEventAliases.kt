package unnamed

/** A LiveEvent of any value, for the files that name LiveEvent without a type argument. */
typealias AnyLiveEvent = LiveEvent<Any?>

/** A ResultCallback of any value, for the files that name ResultCallback without a type argument. */
typealias AnyResultCallback = ResultCallback<Any?>

/** A b02 (MutableLiveData) of any value, for the files that name b02 without a type argument. */
typealias AnyMutableLiveData = b02<Any?>
