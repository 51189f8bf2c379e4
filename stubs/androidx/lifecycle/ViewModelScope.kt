// Stand-in for AndroidX lifecycle-viewmodel-ktx's `viewModelScope` (that artifact is not served
// here): the view model's coroutine scope on the main thread, cancelled when the view model is
// cleared, made once per view model as the library does.
package androidx.lifecycle

import java.io.Closeable
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

private class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}

private val scopes = WeakHashMap<ViewModel, CoroutineScope>()

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) {
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { addCloseable(it) }
        }
    }
