/*
 * Writes a ReportFile as two named fields, filename and contents, through the given context; the
 * single INSTANCE keeps no state, and both field names are created once.
 */
package unnamed;

import java.io.IOException;

public final class FileEntryEncoder implements Encoder {
    public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
    public static final FieldName FILENAME_KEY = FieldName.of("filename");
    public static final FieldName CONTENTS_KEY = FieldName.of("contents");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts need obj to be a ReportFileData and obj2 an ObjectEncoderContext; any other
        // types throw ClassCastException.
        ReportFile file = (ReportFile) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.a(FILENAME_KEY, ((ReportFileData) file).filename);
        objectEncoderContext.a(CONTENTS_KEY, ((ReportFileData) file).contents);
    }
}
