package unnamed;

import android.graphics.Bitmap;
import android.print.pdf.PrintedPdfDocument;

import java.util.ArrayList;

/** What an invoice print job has laid out: one bitmap a page, and the PDF they are written into. */
public final class PrintDocumentHolder {
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public PrintedPdfDocument pdfDocument;

    public final ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public final PrintedPdfDocument getPdfDocument() {
        return pdfDocument;
    }

    public final void setPdfDocument(PrintedPdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }
}
