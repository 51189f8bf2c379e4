/*
 * Stand-in (not the real library): DataStore: the serializer of a preferences file, one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

interface ProtoSerializer {
    Object readFrom(FileInputStream input) throws IOException;

    void writeTo(Object value, OutputStream output) throws IOException;

    Object newEmptyPreferences();
}
