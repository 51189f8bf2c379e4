/*
 * Feeds an invoice to the Android print framework as a PDF. The framework calls onLayout first,
 * onWrite one or more times, and onFinish last. The three share only holder: the layout coroutine
 * is given it, and onWrite reads its bitmaps and pdfDocument, so a write depends on the layout
 * having filled them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;

/**
 * Prints an invoice through the system print service. Layout runs PrintLayoutCoroutine on the
 * printer's scope (one bitmap a page); writing draws each bitmap onto one page of the PDF, once
 * per layout however often the print service asks for it.
 */
public final class InvoicePrintAdapter extends PrintDocumentAdapter {
    public final CoroutineScope scope;
    public final Context context;
    public final Invoice invoice;
    public final InvoicePrinter printer;
    public final AmountFormatter formatter;
    public final Template template;
    /**
     * Created once per adapter and reused across layouts; onFinish closes and drops its document.
     */
    public final PrintDocumentHolder holder = new PrintDocumentHolder();

    public InvoicePrintAdapter(CoroutineScope scope, Context context, Invoice invoice, InvoicePrinter printer,
            AmountFormatter formatter, Template template) {
        this.scope = scope;
        this.context = context;
        this.invoice = invoice;
        this.printer = printer;
        this.formatter = formatter;
        this.template = template;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
            LayoutResultCallback callback, Bundle extras) {
        // Only newAttributes is forwarded. The coroutine also gets the cancellation signal and
        // callback, so reporting the layout's result is left to it.
        hn3.q(this.scope, null, null, new PrintLayoutCoroutine(cancellationSignal, callback, this.holder, this.context,
                this.invoice, newAttributes, this.printer, this.formatter, this.template), 3);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
            WriteResultCallback callback) {
        android.print.pdf.PrintedPdfDocument document = this.holder.pdfDocument;
        try {
            // The layout's document keeps the pages drawn by an earlier write of the same layout.
            for (int i = document.getPages().size(); i < this.holder.bitmaps.size(); i++) {
                if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                Bitmap bitmap = this.holder.bitmaps.get(i);
                PdfDocument.Page page = document.startPage(i);
                Canvas canvas = page.getCanvas();
                // The null source rect takes the whole bitmap, stretched to fill the full page
                // canvas.
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                document.finishPage(page);
            }
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                document.writeTo(out);
            }
            // Reports every page as written, whatever ranges were requested in pages.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // Only an IOException from writing out becomes a failure, carrying its message.
            callback.onWriteFailed(e.getMessage());
        }
    }

    @Override
    public void onFinish() {
        if (this.holder.pdfDocument != null) {
            // Nulled after closing, so a repeated onFinish does nothing.
            this.holder.pdfDocument.close();
            this.holder.pdfDocument = null;
        }
    }
}
