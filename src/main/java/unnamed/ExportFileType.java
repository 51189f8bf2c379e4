package unnamed;

/** The kind of an exported file, with the MIME type a viewer opens it as. */
public enum ExportFileType {
    CSV_FILE("text/csv"),
    PDF_FILE("application/pdf");

    public final String mimeType;

    ExportFileType(String mimeType) {
        this.mimeType = mimeType;
    }
}
