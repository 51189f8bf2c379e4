/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.security.GeneralSecurityException;

/** A key type's factory: parses and checks a key format, and makes a key from it. */
interface KeyFormatFactory {
    AbstractMessageLite parseKeyFormat(ByteSeq format) throws InvalidProtocolBufferException;

    void validateKeyFormat(AbstractMessageLite format) throws GeneralSecurityException;

    AbstractMessageLite createKey(AbstractMessageLite format) throws GeneralSecurityException;
}
