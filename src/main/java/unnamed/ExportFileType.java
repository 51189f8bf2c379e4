package unnamed;

/**
 * The kinds of file the app exports, with the MIME type a viewer is asked to open them as. Also
 * named FileType by the statement and report exports.
 */
public enum ExportFileType {
    PDF_FILE("application/pdf"),
    CSV_FILE("text/csv");

    public final String mimeType;

    ExportFileType(String mimeType) {
        this.mimeType = mimeType;
    }
}
