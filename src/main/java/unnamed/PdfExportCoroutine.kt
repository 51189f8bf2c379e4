package unnamed

import android.graphics.pdf.PdfDocument
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

/**
 * ExportUtils.exportPdf's IO step (InvoiceSyncContinuation's case 24, which stays out of the
 * build): writes the document to the file and closes it on every path. Gives the file, or null
 * when writing fails.
 */
class PdfExportCoroutine(private val file: File, private val document: PdfDocument) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(scope: CoroutineScope): File? = try {
        FileOutputStream(file).use { document.writeTo(it) }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        document.close()
    }
}
