package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * ExportUtils.exportImages' IO step: writes the page bitmaps as WebP. Combined, the pages are
 * stacked, at most [ImageShareMode.MAX_COMBINED_PAGES] to an image of the page width (a WebP is at
 * most 16383 pixels high: eleven pages of a 1080-pixel screen are not), one image being the export
 * file; otherwise, and for more images, each goes to its own file, name_1.webp, name_2.webp..., in
 * the export's folder. Gives the files, or null when writing fails.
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
        val images = if (combined) bitmaps.chunked(ImageShareMode.MAX_COMBINED_PAGES).map { pages ->
            val page = Bitmap.createBitmap(width, maxOf(1, pages.sumOf { it.height }), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(page)
            var top = 0f
            for (bitmap in pages) {
                canvas.drawBitmap(bitmap, 0f, top, null)
                top += bitmap.height
            }
            page
        } else bitmaps
        if (combined && images.size == 1) {
            write(images[0], webpFile)
            listOf(webpFile)
        } else {
            imageDir.deleteRecursively()
            imageDir.mkdirs()
            images.mapIndexed { index, bitmap -> File(imageDir, "${fileName}_${index + 1}.webp").also { write(bitmap, it) } }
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
