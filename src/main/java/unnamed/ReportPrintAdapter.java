/*
 * The print framework calls onLayout before onWrite. onLayout sizes the page in points and in
 * pixels, builds one View per page through ReportState.buildPages, and keeps the attributes, pages
 * and pixel size in fields. onWrite then draws those same Views into a PrintedPdfDocument made
 * from the kept attributes. A new layout replaces the fields, so a write draws the pages of the
 * most recent layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Prints a report through the system print service: the report's pages are laid out at the screen
 * width for the chosen paper, and each is drawn onto one PDF page. The callback (may be null) hears
 * (true, null) once the document is written, (false, the error) when writing failed.
 */
public final class ReportPrintAdapter extends PrintDocumentAdapter {
    public final PrintScope scope;
    public final Function2 callback;
    public final BaseActivity activity;
    public final ReportState state;
    public final ReportPrint report;
    /**
     * Set by each onLayout and read by onWrite.
     */
    private PrintAttributes attributes;
    private List pages;
    private int pageWidth;
    private int pageHeight;

    public ReportPrintAdapter(PrintScope scope, Function2 callback, BaseActivity activity, ReportState state, ReportPrint report) {
        this.scope = scope;
        this.callback = callback;
        this.activity = activity;
        this.state = state;
        this.report = report;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
            LayoutResultCallback layoutResultCallback, Bundle extras) {
        // A cancelled layout returns before any field changes, so the previous layout stays in
        // place.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        this.attributes = newAttributes;
        // When no media size has been chosen yet, the page falls back to A4.
        PrintAttributes.MediaSize media = newAttributes.getMediaSize() != null ? newAttributes.getMediaSize() : PrintAttributes.MediaSize.ISO_A4;
        // Mils to PostScript points (1/72 inch).
        int pageWidthPt = media.getWidthMils() * 72 / 1000;
        // A4 (8267 x 11692 mils) gives 595 x 841 points, since integer division truncates.
        int pageHeightPt = media.getHeightMils() * 72 / 1000;
        this.pageWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        // The pixel page takes the screen width, and its height keeps the paper's ratio: a 1080 px
        // screen on A4 gives 1080 * 841 / 595 = 1526 px.
        this.pageHeight = this.pageWidth * pageHeightPt / pageWidthPt;
        this.pages = this.state.buildPages(this.activity, this.report, this.pageWidth, this.pageHeight, pageWidthPt, pageHeightPt);
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(ReportState.fileName(this.report) + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(this.pages.size())
                .build();
        // The layout counts as changed only when the attributes differ from the previous ones.
        layoutResultCallback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
            WriteResultCallback writeResultCallback) {
        // Built from the attributes of the last layout, so its page canvases are measured in
        // points of that paper.
        PrintedPdfDocument document = new PrintedPdfDocument(this.activity, this.attributes);
        try {
            for (int i = 0; i < this.pages.size(); i++) {
                // Checked before each page, and returning here still closes the document in
                // finally.
                if (cancellationSignal.isCanceled()) {
                    writeResultCallback.onWriteCancelled();
                    return;
                }
                View view = (View) this.pages.get(i);
                if (view.getWidth() == 0) {
                    // A page not yet on screen is laid out at the width and height it was built for.
                    view.measure(View.MeasureSpec.makeMeasureSpec(this.pageWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(this.pageHeight, View.MeasureSpec.EXACTLY));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                }
                PdfDocument.Page page = document.startPage(i);
                Canvas canvas = page.getCanvas();
                // Shrinks the pixel-wide view onto the point-wide page, for example 595 / 1080 ≈
                // 0.55; a view that is still zero wide is drawn unscaled.
                float scale = view.getWidth() > 0 ? (float) canvas.getWidth() / view.getWidth() : 1f;
                canvas.scale(scale, scale);
                view.draw(canvas);
                document.finishPage(page);
            }
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                document.writeTo(out);
            }
            // Every page is written, so the result names all pages.
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            if (this.callback != null) {
                this.callback.invoke(true, null);
            }
        } catch (IOException e) {
            // Only an IOException is turned into a failed write; any other exception leaves the
            // method.
            writeResultCallback.onWriteFailed(e.getMessage());
            if (this.callback != null) {
                this.callback.invoke(false, e);
            }
        } finally {
            document.close();
        }
    }
}
