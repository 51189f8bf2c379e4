package unnamed

import kotlinx.coroutines.sync.Mutex

/** The lock a coroutine and its jobs share: a kotlinx coroutines Mutex, unlocked. */
object ConcurrencyFactory {
    @JvmStatic
    fun create(): Mutex = Mutex()
}
