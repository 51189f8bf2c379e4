package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * ExportUtils.exportImages' IO step: writes the page bitmaps as WebP. Combined, the pages are
 * stacked into one image of the page width (the export file); otherwise each page goes to its own
 * file, name_1.webp, name_2.webp..., in the export's folder. Gives the files, or null when writing
 * fails.
 */
class ImageExportCoroutine(
    private val bitmaps: List<Bitmap>,
    private val combined: Boolean,
    private val width: Int,
    private val webpFile: File,
    private val imageDir: File,
    private val fileName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<File>? {
    override suspend fun invoke(scope: CoroutineScope): List<File>? = try {
        if (combined) {
            val page = Bitmap.createBitmap(width, maxOf(1, bitmaps.sumOf { it.height }), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(page)
            var top = 0f
            for (bitmap in bitmaps) {
                canvas.drawBitmap(bitmap, 0f, top, null)
                top += bitmap.height
            }
            write(page, webpFile)
            listOf(webpFile)
        } else {
            imageDir.deleteRecursively()
            imageDir.mkdirs()
            bitmaps.mapIndexed { index, bitmap -> File(imageDir, "${fileName}_${index + 1}.webp").also { write(bitmap, it) } }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    @Suppress("DEPRECATION")
    private fun write(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it) }
    }
}
