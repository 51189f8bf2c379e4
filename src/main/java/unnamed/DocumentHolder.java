package unnamed;

import android.graphics.Bitmap;
import android.print.pdf.PrintedPdfDocument;

import java.util.ArrayList;

/** What a report print job has laid out: one bitmap a page, and the PDF they are written into. */
public final class DocumentHolder {
    public PrintedPdfDocument document;
    public final ArrayList<Bitmap> pages = new ArrayList<>();
}
