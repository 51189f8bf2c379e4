/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

/** Kotlin's three-argument function (the onCancellation handler: cause, value, context). */
interface Function3Callback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
