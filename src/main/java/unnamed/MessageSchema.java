package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.gms.internal.play_billing.zzhr;

/**
 * Operations for one message type: create, freeze, check, merge, write, size, compare, hash and
 * parse messages passed as plain objects.
 */
public interface MessageSchema {
    MessageValue newInstance();

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    void mergeFrom(Object message, Object other);

    void writeTo(Object message, TypedDelegate output) throws zzgp;

    int getSerializedSize(SizeCalculator messageVar);

    boolean equalsMessage(MessageValue first, MessageValue second);

    int hashCodeOf(MessageValue message);

    void mergeFromBytes(Object message, byte[] data, int offset, int limit, IndexMessages extensions) throws zzhr;
}
