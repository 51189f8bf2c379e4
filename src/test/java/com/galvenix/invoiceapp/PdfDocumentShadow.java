/*
 * startPage and finishPage must alternate: current holds the bitmap of the one open page, and
 * finishing moves it, with its PageInfo, into two lists kept index for index. close only sets a
 * flag, after which startPage and writeTo throw while finishPage still runs. writeTo builds the
 * whole file in memory so that each object's byte offset is known for the cross-reference table.
 */
package com.galvenix.invoiceapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Android's PdfDocument for the host (Robolectric has no native PDF writer): each page's canvas
 * draws into a bitmap of the page's size, and writeTo writes a PDF 1.4 file with one page a
 * finished page, the page's picture as a JPEG image filling it. Registered in
 * robolectric.properties.
 */
@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    /**
     * pages and pictures grow together in finishPage, so index i of both lists is the same page.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> pictures = new ArrayList<>();
    /**
     * Non-null only between startPage and finishPage.
     */
    private Bitmap current;
    private boolean closed;

    /**
     * Empty, so no native document is created on the host.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        // The Page constructor is called by reflection with the new canvas and the page info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (current == null) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        pictures.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    /**
     * Empty, as there is no native handle to free.
     */
    @Implementation
    protected void finalize() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        // Objects: 1 catalog, 2 page tree, then per page: page, contents, image.
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        // An offset is recorded just before each object, in object-number order, because the table
        // lists objects 1, 2, 3 and onward in that order.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>\nendobj\n");
        for (int i = 0; i < pages.size(); i++) {
            int width = pages.get(i).getPageWidth();
            int height = pages.get(i).getPageHeight();
            // For i = 1 the objects are page 6, contents 7 and image 8.
            int page = 3 + 3 * i;
            offsets.add(pdf.size());
            write(pdf, page + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>\nendobj\n");
            // The cm matrix scales the image's unit square to width by height from the origin, so
            // the picture fills the MediaBox.
            String draw = "q " + width + " 0 0 " + height + " 0 0 cm /Im0 Do Q\n";
            offsets.add(pdf.size());
            // Length counts chars, which equals the byte count because write uses one byte per
            // char.
            write(pdf, (page + 1) + " 0 obj\n<< /Length " + draw.length() + " >>\nstream\n" + draw + "endstream\nendobj\n");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The JPEG is written at quality 90; DCTDecode lets a reader decode those bytes as
            // they are, and the stream's Length is the JPEG's exact byte count.
            pictures.get(i).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            offsets.add(pdf.size());
            write(pdf, (page + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        // There is one more entry than objects, for the free object 0; each entry is 20 bytes, as
        // the format fixes.
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // ISO-8859-1 gives one byte per char, which keeps pdf.size() in step with the text's
        // length.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
