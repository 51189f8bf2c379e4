package unnamed

/** The toolbar holder of the bindings (TypedDelegate kind 14) under the name the Kotlin screens use. */
typealias BindingHolder = TypedDelegate
