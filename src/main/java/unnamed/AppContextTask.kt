package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.nio.file.Files

/**
 * MainSetupTask's start-up clean-up (InvoiceSyncContinuation's case 23, which stays out of the
 * build): empties the app's "intent_extra_transport" folder, where files handed between screens
 * are left. Only its direct children are deleted, and a linked folder is left alone. The
 * constructor keeps the call form (context, unused continuation slot, case index).
 */
class AppContextTask(private val context: Context, unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val dir = File(context.filesDir, "intent_extra_transport")
            val names = dir.list()
            if (names != null && names.isNotEmpty() && !Files.isSymbolicLink(dir.toPath())) {
                for (name in names) File(dir, name).delete()
            }
        } catch (ignored: Throwable) {
        }
    }
}
