/*
 * Schema operations on messages passed as plain Objects, so one implementation serves one message
 * type; writing and parsing report failure through checked exceptions.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.gms.internal.play_billing.zzhr;

public interface MessageSchema {
    Object newInstance();

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    void mergeFrom(Object message, Object other);

    void writeTo(Object message, TypedDelegate output) throws zzgp;

    int getSerializedSize(Object messageVar);

    boolean equalsMessage(Object first, Object second);

    int hashCodeOf(Object message);

    /**
     * Reads the bytes of data from offset up to limit into message.
     */
    void mergeFromBytes(Object message, byte[] data, int offset, int limit, Object extensions) throws zzhr;
}
