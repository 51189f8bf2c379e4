package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' launch and withContext in the form the code calls them: launch takes the
 * context and start as nullable (null for the defaults) and the default mask the compiler passes.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    private suspend fun runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)

    /** withContext called from a hand-written state machine, which passes its own continuation. */
    @JvmStatic
    fun runWithContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val run = ::runIn as Function3<CoroutineContext, Any, Continuation<*>, Any?>
        return run.invoke(context, block, continuation)
    }

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = SignInUtils.getSignedInAccount(context)
}
