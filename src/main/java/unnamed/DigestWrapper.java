package unnamed;

import java.security.MessageDigest;

/** Holds a SHA-256 MessageDigest made by ExportUtils.createDigest. */
public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
