/*
 * AEAD over a keyset. Encryption uses the primary entry and puts its payload bytes in front of the
 * inner ciphertext as a prefix. Decryption takes the first 5 bytes as a prefix, tries every entry
 * registered under it on the rest, then tries the NO_PREFIX entries on the whole input. The first
 * success is returned. In every constructor path both monitor fields are set to DEFAULT_MONITOR,
 * and the keyset is registered only when it has keys.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class KeysetAead implements CipherEngine {
    public final FieldSizeInfo keyset;
    public final ExportUtils encryptMonitor;
    public final ExportUtils decryptMonitor;

    public KeysetAead(FieldSizeInfo fieldSizeInfo) {
        Monitor monitor;
        ExportUtils exportUtils = ViewBindings.DEFAULT_MONITOR;
        this.keyset = fieldSizeInfo;
        // An empty keyset skips the thread-local monitor lookup and registration.
        if (((KeyInfo) fieldSizeInfo.keyInfo).keys.isEmpty()) {
            this.encryptMonitor = exportUtils;
            this.decryptMonitor = exportUtils;
            return;
        }
        ThreadLocal threadLocal = MonitorRegistry.registry.threadLocal;
        Monitor monitor2 = (Monitor) threadLocal.get();
        // With no monitor set for the current thread, the registry's fallback is used.
        if (monitor2 == null) {
            monitor = MonitorRegistry.fallback;
        } else {
            monitor = monitor2;
        }
        ViewBindings.register(fieldSizeInfo);
        monitor.getClass();
        this.encryptMonitor = exportUtils;
        this.decryptMonitor = exportUtils;
    }

    @Override 
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        ExportUtils exportUtils = this.encryptMonitor;
        CachedRecord cachedRecord = (CachedRecord) ((FieldSizeInfo) this.keyset).primaryEntry;
        try {
            // The prefix is copied before concatenation so the entry's own array is not passed on;
            // a null payload stays null.
            byte[] bArr3 = cachedRecord.payload;
            if (bArr3 != null) {
                bArr3 = Arrays.copyOf(bArr3, bArr3.length);
            }
            // The output is the prefix followed by the inner output, so a 5-byte prefix and a
            // 40-byte inner ciphertext give 45 bytes.
            byte[] bArrConcat = FileNameResolver.concat(bArr3, ((CipherEngine) cachedRecord.value).encrypt(bArr, bArr2));
            int i = cachedRecord.flags;
            exportUtils.getClass();
            return bArrConcat;
        } catch (GeneralSecurityException e) {
            exportUtils.getClass();
            throw e;
        }
    }

    @Override 
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) {
        ExportUtils exportUtils = this.decryptMonitor;
        // Only inputs longer than 5 bytes can hold a prefix plus a body; shorter ones go straight
        // to the no-prefix entries.
        boolean z = bArr.length > 5;
        FieldSizeInfo fieldSizeInfo = (FieldSizeInfo) this.keyset;
        if (z) {
            byte[] bArrCopyOf = Arrays.copyOf(bArr, 5);
            byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr, 5, bArr.length);
            // Matching entries are tried in list order; a failure is logged and the next one
            // tried.
            for (CachedRecord cachedRecord : (List<CachedRecord>) fieldSizeInfo.getEntries(bArrCopyOf)) {
                try {
                    byte[] bArrDecrypt = ((CipherEngine) cachedRecord.value).decrypt(bArrCopyOfRange, bArr2);
                    exportUtils.getClass();
                    return bArrDecrypt;
                } catch (GeneralSecurityException e) {
                    LogHolder.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Fallback: entries without a prefix get the entire input, and their failures are skipped
        // silently.
        for (CachedRecord cachedRecord2 : (List<CachedRecord>) fieldSizeInfo.getEntries(ListFactory.NO_PREFIX)) {
            try {
                byte[] bArrDecrypt2 = ((CipherEngine) cachedRecord2.value).decrypt(bArr, bArr2);
                exportUtils.getClass();
                return bArrDecrypt2;
            } catch (GeneralSecurityException unused) {
            }
        }
        exportUtils.getClass();
        // Reached only when every candidate entry failed to decrypt.
        Unreachable.report("decryption failed");
        return null;
    }
}
