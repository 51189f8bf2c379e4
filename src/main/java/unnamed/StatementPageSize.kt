package unnamed

import android.content.Context
import android.content.Intent
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File

/** The A4 page of the exports in pixels: width (210 mm) first, height (297 mm) second. */
object StatementPageSize {
    @JvmStatic
    fun size(context: Context): DataPair<Int, Int> = DataPair(
        context.resources.getDimensionPixelOffset(R.dimen.page_width_210_dp),
        context.resources.getDimensionPixelOffset(R.dimen.page_height_297dp)
    )
}

/** The main dispatcher under its short name. */
object nt1 {
    @JvmField
    val a = Dispatchers.Main
}

/** Hands a saved export file to [onSaved] as a download's (an empty intent, the file's path), on the main dispatcher. */
class ReadFileTask(
    private val context: Context,
    private val file: File,
    private val onSaved: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = onSaved.invoke(Intent(), file.absolutePath)
}
