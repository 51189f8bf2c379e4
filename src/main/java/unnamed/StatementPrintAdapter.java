/*
 * Serves the print framework's two calls in order: onLayout keeps the attributes, measures the
 * printable page, asks InvoicePrinter for the statement's page views and reports how many there
 * are; onWrite then renders those same views into a fresh PDF and streams it into the framework's
 * file descriptor. The attributes and page list are the state the two share, so a write needs a
 * layout before it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.export.StatementPrint;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

/**
 * Prints a client statement through the system print service: layout builds the statement's pages
 * (InvoicePrinter.buildStatementPages, against the A4 page of StatementPageSize as the download's
 * are) at the print page size; each write draws the pages into a PDF of its own. A failure is
 * reported to showToast with the message.
 */
public final class StatementPrintAdapter extends PrintDocumentAdapter {
    public final CoroutineScope scope;
    public final Function2<Object, Object, Object> showToast;
    public final Context context;
    public final InvoicePrinter printer;
    public final StatementPrint statement;
    public final AmountFormatter formatter;
    public final CurrencyInfo currencyInfo;
    /**
     * Set by onLayout; onWrite builds its PDF from these, so it stays null until a layout has run.
     */
    private PrintAttributes attributes;
    private PrintedPdfDocument document;
    /**
     * Page views of the last layout, drawn in list order as PDF pages 0, 1, and on.
     */
    private ArrayList pages = new ArrayList();

    public StatementPrintAdapter(CoroutineScope scope, Function2<Object, Object, Object> showToast, Context context, InvoicePrinter printer,
            StatementPrint statement, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        this.scope = scope;
        this.showToast = showToast;
        this.context = context;
        this.printer = printer;
        this.statement = statement;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
            LayoutResultCallback callback, Bundle extras) {
        // A cancelled layout stops before any page is built.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        this.attributes = newAttributes;
        // This document only gives the page width and height the attributes lead to; it is closed
        // once the pages are built.
        this.document = new PrintedPdfDocument(this.context, newAttributes);
        DataPair<Integer, Integer> reference = StatementPageSize.size(this.context);
        this.pages = this.printer.buildStatementPages(this.context, this.statement, this.document.getPageWidth(),
                this.document.getPageHeight(), reference.first, reference.second, this.formatter, this.currencyInfo);
        this.document.close();
        // With no page views nothing can be printed, so the layout fails instead of reporting zero
        // pages.
        if (this.pages.isEmpty()) {
            callback.onLayoutFailed("page error");
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(InvoicePrinter.statementFileName(this.statement) + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(this.pages.size())
                .build();
        // true says the content changed, so the framework asks for a new write after this layout.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
            WriteResultCallback callback) {
        // Each write fills a document of its own: the one written before is closed.
        this.document = new PrintedPdfDocument(this.context, this.attributes);
        int width = this.document.getPageWidth();
        int height = this.document.getPageHeight();
        for (int i = 0; i < this.pages.size(); i++) {
            // Returning here skips the try below, so the document is closed by hand first.
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                this.document.close();
                callback.onWriteCancelled();
                return;
            }
            View page = (View) this.pages.get(i);
            // The page views belong to no window, so each needs an exact measure and layout to the
            // page size before it can draw.
            page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, width, height);
            PrintedPdfDocument.Page pdfPage = this.document.startPage(i);
            Canvas canvas = pdfPage.getCanvas();
            page.draw(canvas);
            this.document.finishPage(pdfPage);
        }
        try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            this.document.writeTo(out);
            // Every page is written whatever pageRanges asked for, and ALL_PAGES reports that.
            callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
        } catch (IOException e) {
            // The failure goes to the framework and, when a toast callback exists, to the user
            // with the same message.
            callback.onWriteFailed(e.getMessage());
            if (this.showToast != null) {
                this.showToast.invoke(e.getMessage(), null);
            }
        } finally {
            // Releases the document on success and failure alike.
            this.document.close();
        }
    }
}
